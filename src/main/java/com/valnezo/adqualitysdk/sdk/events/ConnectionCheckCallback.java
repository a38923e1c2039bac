/*
 * Takes the result of a connection check and queues a ProbeTask on the controller's handler. The
 * probe runs at once if the connection is judged fine or the check was forced; otherwise it waits
 * for the controller's retry delay.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ConnectionCheckCallback
        implements ConnectionChecker.Callback {

    public final AdController owner;

    private boolean forced;

    public ConnectionCheckCallback(AdController controller, boolean flag) {
        owner = controller;
        forced = flag;
    }

    @Override
    public final void onResult(int result) {
        // Clearing the handler first drops any probe still waiting, so repeated results do not
        // pile up queued probes.
        AdController.getHandler(owner).removeCallbacksAndMessages(null);
        long delay = (AdController.isConnectionOk(owner, result) || forced) ? 0L : AdController.getRetryDelay(owner);

        AdController.getHandler(owner).postDelayed(new ProbeTask(this), delay);
    }

}
