package app.permission.flow;

/**
 * Callback with no arguments and no result.
 */
public interface VoidCallback {
    /**
     * action to fire
     */
    void onAction();
}
