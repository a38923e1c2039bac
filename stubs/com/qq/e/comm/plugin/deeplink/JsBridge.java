// Stand-in for the GDT SDK's JS bridge contract (implemented by the plugin's routers, BaseRouter and its subclasses).
package com.qq.e.comm.plugin.deeplink;

import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.appaction.BaseActionHandler;

public interface JsBridge {

    JsBridge addHandler(ActionBase handler);

    JsBridge addProcessor(String scheme, BaseActionHandler processor);

    void evaluateJsonCall(JsonCall jsonCall);

    void evaluateRequest(CallbackResponse response);

    Result2<String> handleMessage(String message);

    void handleUrl(String url);

    /**
     * Hands an action's outcome back to the page as the answer to its request.
     */
    default void dispatch(ActionEvent event) {
        evaluateRequest(new CallbackResponse(event.request,
                CallbackResponse.Status.valueOf(event.type.name()), event.data));
    }

    default void dispatchEvent(ActionEvent event) {
        dispatch(event);
    }

    /**
     * Registers a handler under the given name.
     */
    default JsBridge registerHandler(String name, BaseActionHandler handler) {
        return addProcessor(name, handler);
    }
}
