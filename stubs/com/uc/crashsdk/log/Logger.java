// Stand-in for the UC crash SDK's Logger.
package com.uc.crashsdk.log;

public class Logger {
    public static void log(String text, String text2) {
    }
}
