/*
 * Support-checking sink that also receives a status value with two flags.
 */
package app.login.sdk;

public interface ExtendedEventSink extends SupportChecker {
    int LEVEL_6 = 6;

    void reportStatus(String value, boolean firstFlag, boolean secondFlag);
}
