/*
 * Callback pair through which the HTTP helpers report either an error message or the response
 * text.
 */
package app.net.callback;

public interface HttpCallback {

    void onFailure(String error);

    void onSuccess(String response);
}
