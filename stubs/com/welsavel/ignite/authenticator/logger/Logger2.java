// Stand-in for the Ignite authenticator's Logger2.
package com.welsavel.ignite.authenticator.logger;

public class Logger2 {
    public static void error(String text, String text2) {
    }

    public static String INSTANCE;

    public static void debug(String text, Object[] objects) {
    }

    public static void error(String text, Object[] objects) {
    }

    public static void debug(String text, String text2) {
    }
}
