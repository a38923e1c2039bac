/*
 * Abstract base for a chain task that is both an EventQueue and a ResultCallback. Subclasses
 * decide shouldRun, isAllowed and isAvailable. Every other method passes this instance and its
 * arguments to a gdtadv helper, picked by a numeric index, and returns that helper's result cast
 * to the declared type.
 */
package com.qq.e.comm.plugin.chain;

import android.content.pm.ResolveInfo;

import com.qq.e.comm.plugin.chain.callback.ChainCallback;
import com.qq.e.comm.plugin.chain.callback.ResultCallback;

import yaq.gdtadv;

public abstract class AbstractTask implements EventQueue, ResultCallback {

    public ClickContext config;

    public ChainCallback callback;

    private boolean initialized;

    public AbstractTask() {
        initialized = false;
    }

    public abstract boolean shouldRun();

    public abstract boolean isAllowed();

    public abstract boolean isAvailable();

    public String resolveLabel(ResolveInfo info) {
        return (String) gdtadv.getobjresult(153, 0, this, info);
    }

    /**
     * Declared final, as are isReady, canHandle, handle and onConfirm, so subclasses cannot change
     * how these interface calls are routed. setState, onCancel, handleUrl, isEnabled and
     * resolveLabel can still be overridden.
     */
    @Override
    public final void applyFlag(boolean flag) {
        gdtadv.getVresult(154, 0, this, flag);
    }

    @Override
    public final boolean isReady() {
        return gdtadv.getZresult(155, 0, this);
    }

    @Override
    public final boolean canHandle(ClickContext config) {
        return gdtadv.getZresult(156, 0, this, config);
    }

    @Override
    public final boolean handle(ClickContext config, ChainCallback context) {
        return gdtadv.getZresult(157, 0, this, config, context);
    }

    public boolean handleUrl(String url, ResultCallback tag) {
        return gdtadv.getZresult(158, 0, this, url, tag);
    }

    @Override
    public void setState(boolean flag) {
        gdtadv.getVresult(159, 0, this, flag);
    }

    public boolean isEnabled() {
        return gdtadv.getZresult(160, 0, this);
    }

    @Override
    public void onCancel() {
        gdtadv.getVresult(161, 0, this);
    }

    @Override
    public final boolean onConfirm() {
        return gdtadv.getZresult(162, 0, this);
    }
}
