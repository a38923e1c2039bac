// Stand-in for the Ignite authenticator's connector to the Ignite app: it registers the command
// receiver and asks the decorator for the token.
package com.welsavel.ignite.authenticator;

import android.content.Context;
import android.content.IntentFilter;

import com.welsavel.ignite.authenticator.callbacks.a;
import com.welsavel.ignite.authenticator.decorator.AuthDecorator;
import com.welsavel.ignite.authenticator.decorator.OdtDecorator;
import com.welsavel.ignite.authenticator.listeners.internal.InternalListener;
import com.welsavel.ignite.authenticator.receiver.CommandReceiver;

public class AuthenticatorListener implements InternalListener {
    public static final String ACTION_COMMAND = "com.welsavel.ignite.ACTION_COMMAND";
    public Context context;
    public AuthDecorator host;
    public final Authenticator authenticator = new Authenticator();
    public OdtDecorator decorator;
    public CommandReceiver receiver;
    public a callback;

    public AuthenticatorListener(Context context, AuthDecorator host, OdtDecorator decorator) {
        this.context = context;
        this.host = host;
        this.decorator = decorator;
    }

    /** Listens for the Ignite app's commands and asks for the token now. */
    public void requestOdt() {
        if (context != null && receiver == null) {
            receiver = new CommandReceiver(this);
            context.registerReceiver(receiver, new IntentFilter(ACTION_COMMAND));
            receiver.enabled = true;
        }
        onOdtRequested();
    }

    @Override
    public void onOdtRequested() {
        if (decorator != null) {
            decorator.requestProperty();
        }
    }

    /** The connection as the command receiver sees it. */
    public final class Authenticator {
        public boolean isActive() {
            return host != null && host.isReady();
        }

        /** Drops the cached state and asks the service again. */
        public void refresh() {
            if (host != null) {
                host.initialize();
            }
        }
    }
}
