/*
 * A pass-through decorator whose three overrides return the delegate's answers unchanged, while
 * everything else comes from the base class.
 */
package com.welsavel.ignite.authenticator.decorator;

import com.welsavel.ignite.authenticator.listeners.api.AuthenticationServiceListener;

// forwards partner id, auth token and readiness checks to the delegate object
public final class ForwardingDecorator extends BaseDecorator {

    public ForwardingDecorator(
        com.welsavel.ignite.authenticator.decorator.AuthenticatorHost host,
        com.fyber.inneractive.sdk.ignite.h listener) {
        // The listener is cast before it reaches the base constructor, so an argument that is not
        // an AuthenticationServiceListener throws ClassCastException here.
        super(host, (AuthenticationServiceListener) listener);
    }

    @Override
    public String getPartnerId() {
        return delegate.getPartnerId();
    }

    @Override
    public String getAuthToken() {
        return delegate.getAuthToken();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }
}
