/*
 * Stand-in for the host runtime's BLock: the lock that guards one module-level variable.
 */
package org.ballerinalang.jvm;

import java.util.concurrent.locks.ReentrantLock;

public class BLock extends ReentrantLock {
}
