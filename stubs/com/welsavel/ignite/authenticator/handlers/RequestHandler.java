// Stand-in for the Ignite authenticator's pending token request.
package com.welsavel.ignite.authenticator.handlers;

import android.content.Context;

import com.welsavel.ignite.authenticator.callbacks.b;
import com.welsavel.ignite.authenticator.decorator.OdtDecorator;
import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;

public class RequestHandler {
    public IIgniteServiceAPI api;
    public OdtDecorator decorator;
    public Context context;
    public b callback;

    public RequestHandler(IIgniteServiceAPI api, OdtDecorator decorator) {
        this.api = api;
        this.decorator = decorator;
        this.context = decorator.getContext();
        this.callback = new b(this);
    }
}
