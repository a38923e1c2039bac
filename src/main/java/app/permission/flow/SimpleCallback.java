package app.permission.flow;

/**
 * Called once when a dialog step is finished.
 */
public interface SimpleCallback {
    void onDone();
}
