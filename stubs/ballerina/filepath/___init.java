/*
 * Stand-in for the init of the library module ballerina/filepath, which the module initialises
 * before itself. The parts of that module that this one reads need no set-up, so init and start
 * have nothing to do.
 */
package ballerina.filepath;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static void ballerina_filepath__init_(Strand strand) {
    }

    public static void ballerina_filepath__start_(Strand strand) {
    }
}
