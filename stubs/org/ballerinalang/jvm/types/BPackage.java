/*
 * Stand-in for the host runtime's BPackage: the organisation, name and version of a module.
 */
package org.ballerinalang.jvm.types;

public class BPackage {

    public final String org;
    public final String name;
    public final String version;

    public BPackage(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BPackage && org.equals(((BPackage) o).org) && name.equals(((BPackage) o).name)
                && version.equals(((BPackage) o).version);
    }

    @Override
    public int hashCode() {
        return (org + "/" + name + ":" + version).hashCode();
    }

    @Override
    public String toString() {
        return org + "/" + name;
    }
}
