/*
 * Stand-in for the host runtime's LaunchUtils: marks the program as started before module init and
 * as stopped after a normal end; ObserveUtils observes only while it runs.
 */
package org.ballerinalang.jvm.launch;

public class LaunchUtils {

    private static volatile boolean running;

    public static void startListeners(boolean isService) {
        running = true;
    }

    public static void stopListeners(boolean isService) {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }
}
