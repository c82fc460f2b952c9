/*
 * Stand-in for the host runtime's Strand: the context a function runs on, with the frame stack that
 * generated code saves to and restores from, the cancel flag, and the extern-result hand-back.
 * Externs here block rather than yield, so no strand is ever yielded.
 */
package org.ballerinalang.jvm.scheduling;

import java.util.Map;

import org.ballerinalang.jvm.values.ChannelDetails;

public class Strand {

    public Object[] frames = new Object[100];
    public int resumeIndex;
    public volatile boolean cancel;
    public boolean blockedOnExtern;
    public Object returnValue;
    public final Scheduler scheduler;
    public final Strand parent;
    public final Map<String, Object> properties;
    public ChannelDetails[] channelDetails = new ChannelDetails[0];
    /** The action observed by ObserveUtils, or null. */
    public String observedAction;
    private boolean yielded;

    public Strand(Scheduler scheduler) {
        this(scheduler, null, null);
    }

    public Strand(Scheduler scheduler, Strand parent, Map<String, Object> properties) {
        this.scheduler = scheduler;
        this.parent = parent;
        this.properties = properties;
    }

    public void updateChannelDetails(ChannelDetails[] channels) {
        this.channelDetails = channels;
    }

    public boolean isYielded() {
        return yielded;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
