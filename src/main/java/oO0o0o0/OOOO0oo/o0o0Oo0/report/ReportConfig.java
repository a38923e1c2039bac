package oO0o0o0.OOOO0oo.o0o0Oo0.report;

/**
 * Process-wide login state shared by the login code: the stage the login has reached and the
 * number of failed logins.
 */
public class ReportConfig {
    public static volatile int defaultLevel = 0;

    public static volatile int sequence = 0;

    public static volatile boolean reportEnabled = false;

    /** Scheme of the game SDK's own links, which the in-app browser hands to the system. */
    public static final String SDK_NAME = "gamesdk:";
}
