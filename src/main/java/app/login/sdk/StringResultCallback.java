/*
 * Callback that receives one string result, named as JSON.
 */
package app.login.sdk;

public interface StringResultCallback {

    void onResult(String json);

}
