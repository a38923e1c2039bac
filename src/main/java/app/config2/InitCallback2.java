/*
 * Callback that receives the config and a message once init runs.
 */
package app.config2;

public interface InitCallback2 {
    void onInit(ConfigInfo info, String msg);
}
