/*
 * Loads optional modules by class name through reflection, so the SDK still runs when a module is
 * not on the classpath.
 */
package com.valtavo.msdk.manager.invoke;

public class TFactory {
    /**
     * A new instance of the named optional module, or null when it can't be loaded or made.
     */
    public static Object getClass(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
