/*
 * Stand-in for the host runtime's ObserveUtils: records on the strand the action a caller observes
 * while the program runs, and clears it when the observation stops.
 */
package org.ballerinalang.jvm.observability;

import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Strand;

public class ObserveUtils {

    public static void startCallableObservation(Strand strand, String connectorName, String actionName) {
        if (LaunchUtils.isRunning()) {
            strand.observedAction = connectorName + ":" + actionName;
        }
    }

    public static void stopObservation(Strand strand) {
        strand.observedAction = null;
    }
}
