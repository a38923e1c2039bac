/*
 * Delivers an init failure to a set of listeners. Run calls adQualitySdkInitFailed with the stored
 * error and message on each non-null listener, then clears the set so the same listeners are not
 * told again through it.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.valnezo.adqualitysdk.sdk.ISAdQualityInitError;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Iterator;
import java.util.Set;

public final class InitFailureNotifier
        extends ReportTask
{

    private Set listeners;
    private ISAdQualityInitError error;
    private String message;

    public InitFailureNotifier(Set listeners, ISAdQualityInitError error, String message)
    {
        super();
        this.listeners = listeners;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run()
    {
        Set<ISAdQualityInitListener> listenerSet = this.listeners;
        Iterator<ISAdQualityInitListener> iterator = listenerSet.iterator();
        while (iterator.hasNext())
        {
            ISAdQualityInitListener listener = iterator.next();
            if (listener != null)
                listener.adQualitySdkInitFailed(this.error, this.message);
        }
        // Clearing changes the set the caller passed in, because the constructor keeps that
        // reference as given.
        listenerSet.clear();
    }

}
