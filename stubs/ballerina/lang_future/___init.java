/*
 * Stand-in for the init of the library module ballerina/lang.future, which the module initialises
 * before itself. The parts of that module that this one reads need no set-up, so init and start
 * have nothing to do.
 */
package ballerina.lang_future;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static void ballerina_lang_future__init_(Strand strand) {
    }

    public static void ballerina_lang_future__start_(Strand strand) {
    }
}
