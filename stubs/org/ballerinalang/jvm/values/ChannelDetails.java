/*
 * Stand-in for the host runtime's ChannelDetails: a worker channel that a function waits on. The
 * module's functions wait on none, so they hand the strand an empty array of these.
 */
package org.ballerinalang.jvm.values;

public class ChannelDetails {

    public final String name;

    public ChannelDetails(String name) {
        this.name = name;
    }
}
