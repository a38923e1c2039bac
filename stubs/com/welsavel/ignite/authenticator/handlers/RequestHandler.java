// Stand-in for the Ignite authenticator's RequestHandler.
package com.welsavel.ignite.authenticator.handlers;

public class RequestHandler {
    public Object callback;

    public Object api;

    public Object context;
}
