/*
 * Listener that receives one string value when a result arrives.
 */
package app.login.sdk;

public interface StringResultListener {
    void onResult(String value);
}
