// Stand-in for the Ignite authenticator's AuthenticatorListener.
package com.welsavel.ignite.authenticator;

public class AuthenticatorListener {
    public void requestOdt() {
    }

    public Object receiver;

    public Object context;

    public Object host;

    public Object callback;

    public Object authenticator;

    public Object decorator;
}
