/*
 * Stand-in for the host runtime's BErrorType: an error type with the type of its reason and of its
 * detail.
 */
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {

    public final BType reasonType;
    public BType detailType;

    public BErrorType(String name, BPackage pkg, BType reasonType) {
        super(name, pkg);
        this.reasonType = reasonType;
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }

    @Override
    public int getTag() {
        return ERROR;
    }
}
