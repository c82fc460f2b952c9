/*
 * Stand-in for the host runtime's BUnionType: a value or type belongs to it when it belongs to a
 * member.
 */
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class BUnionType extends BType {

    private final List<BType> memberTypes;

    public BUnionType(BType[] memberTypes) {
        super(Arrays.stream(memberTypes).map(BType::getName).collect(Collectors.joining("|")), null);
        this.memberTypes = Arrays.asList(memberTypes);
    }

    public List<BType> getMemberTypes() {
        return memberTypes;
    }

    @Override
    public int getTag() {
        return UNION;
    }
}
