/*
 * Implements TachikomaContext by forwarding each call to an IOfflineCompoTachikomaContext given at
 * construction. Callbacks and handlers are wrapped in other types before being passed on, and
 * registrations with a null handler are silently dropped.
 */
package com.kwad.components.offline.tachikoma;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.tk.IOfflineCompoTachikomaContext;
import com.kwad.sdk.components.HostActionHandler;
import com.kwad.sdk.components.TachikomaContext;
import com.kwad.sdk.components.TachikomaInvokeCallback;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.TKBridgeHandler;
import com.kwad.sdk.utils.CheckUtils;

import java.util.Map;

public final class OfflineCompoTachikomaAdapter implements TachikomaContext {

    private final IOfflineCompoTachikomaContext tachikomaContext;

    /**
     * Rejects a null context at construction, so every forwarding method can use the field without
     * a null check.
     */
    public OfflineCompoTachikomaAdapter(@NonNull IOfflineCompoTachikomaContext iTK2Context) {
        CheckUtils.checkNotNull(iTK2Context);
        tachikomaContext = iTK2Context;
    }

    /**
     * Unlike the register methods, this does not check the callback for null; it is always wrapped
     * in a PackageNameProbe before being passed on.
     */
    @Override
    public final void executeWithCallback(String key, String param, TachikomaInvokeCallback tkInvokerCallback) {
        tachikomaContext.execute(key, param, new PackageNameProbe(tkInvokerCallback));
    }

    /**
     * A null handler returns without registering anything; a non-null one is wrapped in an
     * XteaState first.
     */
    @Override
    public final void registerTKBridge(TKBridgeHandler bridgeHandler) {
        if (bridgeHandler == null) {
            return;
        }
        tachikomaContext.registerTKBridge(new XteaState(bridgeHandler));
    }

    /**
     * A null handler is ignored; a non-null one is registered wrapped in an AdInfoCache.
     */
    @Override
    public final void registerJsBridge(JsBridgeHandler jsBridgeHandler) {
        if (jsBridgeHandler == null) {
            return;
        }
        tachikomaContext.registerJsBridge(new AdInfoCache(jsBridgeHandler));
    }

    @Override
    public final Object execute(String method) {
        return tachikomaContext.execute(method);
    }

    @Override
    public final int getUniqId() {
        return tachikomaContext.getUniqId();
    }

    @Override
    public final View getView() {
        return tachikomaContext.getView();
    }

    @Override
    public final void onDestroy() {
        tachikomaContext.onDestroy();
    }

    @Override
    public final void setCustomEnv(final Map<String, Object> extraEnv) {
        tachikomaContext.setCustomEnv(extraEnv);
    }

    /**
     * A null handler is ignored; a non-null one is registered wrapped in a
     * HostActionHandlerAdapter.
     */
    @Override
    public final void registerHostActionHandler(HostActionHandler hostActionHandler) {
        if (hostActionHandler != null) {
            tachikomaContext.registerHostActionHandler(new HostActionHandlerAdapter(hostActionHandler));
        }
    }

}
