/*
 * Adapts CountdownTimer to a single TickListener: when the inherited timer expires it calls
 * onTick, and restart re-arms the countdown through restartTimer.
 */
package com.valnezo;

public class CallbackTimer extends CountdownTimer<CallbackTimer.TickListener> {


    public CallbackTimer(long interval) {
        super(interval);
    }

    public void setListener(TickListener listener) {
        super.setListener(listener);
    }

    @Override
    public void TimerExpired() {

        // Without a listener the expiry passes silently.
        if(listener != null) {
            listener.onTick();
        }
    }

    public void restart() {
        restartTimer();
    }

    public interface TickListener {
        void onTick();
    }
}
