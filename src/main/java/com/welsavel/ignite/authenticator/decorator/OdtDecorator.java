/*
 * Adds an ODT step in front of a delegate decorator. On start it loads a stored token from
 * encrypted storage once, hands an unexpired one to the IgniteManager, and otherwise marks a
 * request as pending. The forceBind and odtRequested flags, the pending flag and the delegate's
 * readiness together decide what happens next: initialization passes to the delegate, the
 * connector is asked for ODT, or a property request goes to the service once a session exists.
 * Binding is forwarded only when the delegate is ready or binding is forced. destroy drops the
 * connector and request handler before destroying the delegate.
 */
package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.welsavel.ignite.authenticator.AuthResult;
import com.welsavel.ignite.authenticator.AuthenticatorListener;
import com.welsavel.ignite.authenticator.IgniteManager;
import com.welsavel.ignite.authenticator.events.EventCode;
import com.welsavel.ignite.authenticator.events.EventReporter;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.handlers.RequestHandler;
import com.welsavel.ignite.authenticator.listeners.api.AuthenticationServiceListener;
import com.welsavel.ignite.authenticator.logger.ILogger;
import com.welsavel.ignite.authenticator.logger.Logger2;
import com.welsavel.ignite.authenticator.parsers.ResponseParser;
import com.welsavel.ignite.authenticator.utils.events.ExceptionEventUtils;
import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;
import com.welsavel.ignite.encryption.storage.EncryptedPrefsStore;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

public final class OdtDecorator extends BaseDecorator {

    // Connector used to communicate with the system.
    public AuthenticatorListener odtConnector;
    /**
     * When true, onBound forwards the binding even if the delegate is not ready, and initialize
     * hands off to the delegate instead of asking the connector.
     */
    public boolean forceBind = false;
    /**
     * Decides whether the constructor creates odtConnector and whether onBound and initialize ask
     * it for ODT.
     */
    public boolean odtRequested = false;

    // Request handler to fetch property from service
    public RequestHandler requestHandler;

    // Whether an auth request is pending
    public final AtomicBoolean pendingRequest = new AtomicBoolean(false);
    /**
     * Filled from encrypted storage on the first initialize call; once it is non-null, later calls
     * skip the storage read even if the token has expired.
     */
    public AuthResult cachedToken;
    /**
     * Receives an unexpired cached token as its authResult; destroy clears it, so a later
     * initialize cannot hand it a token.
     */
    public IgniteManager igniteManager;
    public final ResponseParser tokenParser;
    public final EncryptedPrefsStore encryptionStorage;

    /**
     * The parser and encrypted store are built from the delegate's context, and the connector
     * exists only when odtRequested is true, which the null checks on odtConnector elsewhere rely
     * on.
     */
    public OdtDecorator(AuthDecorator mDelegate, boolean forceBind, boolean odtRequested,
        AuthenticationServiceListener listener, IgniteManager igniteManager) {
        super(mDelegate, listener);
        this.igniteManager = igniteManager;
        this.forceBind = forceBind;
        tokenParser = new ResponseParser();
        encryptionStorage = new EncryptedPrefsStore(mDelegate.getContext());
        this.odtRequested = odtRequested;
        if (odtRequested) {
            odtConnector = new AuthenticatorListener(mDelegate.getContext(), this, this);
        }
    }

    @Override
    public void onBound(ComponentName name, IBinder service) {
        // Readiness is read once here for both the unsupported notice and the final binding
        // decision; the ODT request below reads it again.
        boolean isReady = this.delegate.isReady();
        if (!isReady && this.listener != null) {
            // The listener is told ODT is unsupported whenever the delegate is not ready at bind
            // time, even if forceBind later lets the binding through.
            this.listener.onOdtUnsupported();
        }
        if (odtConnector != null && delegate.isReady() && odtRequested) {
            odtConnector.requestOdt();
        }
        // Without readiness or forceBind, super.onBound is skipped, so the base class never sees
        // this binding.
        if(isReady || forceBind)
            super.onBound(name, service);
    }

    @Override
    public void initialize() {
        // The stored token is read only while nothing is cached, so repeated start calls do not
        // touch encrypted storage again.
        if (this.cachedToken == null) {
            String addLogs =  decrypt_string.decrypt(new int[]{14487 ,216 ,249 ,242 ,211 ,195 ,214 ,226 ,227 ,255 ,242 ,249 ,227 ,254 ,244 ,246 ,227 ,248 ,229});
            ILogger logger = Logger2.INSTANCE.logger;
            if (logger != null) {
                logger.i(decrypt_string.decrypt(new int[]{10532 ,1 ,87 ,4 ,30 ,4 ,77 ,74 ,77 ,80 ,77 ,69 ,72 ,77 ,94 ,77 ,74 ,67 ,4 ,74 ,65 ,83 ,4 ,109 ,67 ,74 ,77 ,80 ,65 ,4 ,69 ,81 ,80 ,76 ,65 ,74 ,80 ,77 ,71 ,69 ,80 ,77 ,75 ,74 ,4 ,87 ,65 ,87 ,87 ,77 ,75 ,74}),
                        new Object[]{addLogs});
            }
            try {
                // Key setup failures are reported as encryption events and then swallowed, so the
                // code still goes on to read the stored secret.
                this.encryptionStorage.keyManager.initKeys();
            } catch (
                    InvalidAlgorithmParameterException | UnrecoverableEntryException |
                    IOException | NoSuchProviderException | NoSuchAlgorithmException |
                    CertificateException | NoSuchPaddingException | KeyStoreException |
                    InvalidKeyException e) {
                EventReporter.report(EventType.ENCRYPTION_EXCEPTION,
                        ExceptionEventUtils.createEventParams(e,
                                EventCode.FAILED_INIT_ENCRYPTION));
            } catch (Exception e)
            {
                // Any other exception is reported with the same event type and code as the listed
                // crypto exceptions.
                EventReporter.report(EventType.ENCRYPTION_EXCEPTION,
                        ExceptionEventUtils.createEventParams(e,
                                EventCode.FAILED_INIT_ENCRYPTION));
            }
            String tokenData = this.encryptionStorage.readSecret();
            // cachedToken is assigned whether or not the token is still valid, which is what stops
            // later calls from re-reading storage.
            cachedToken = this.tokenParser.parseResponse(tokenData);
            long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            // Expiry is compared in whole seconds and must be strictly later. At 5,000,999 ms the
            // current time is 5,000 s, so an expiry of 5,001 is used, while an expiry of 5,000
            // sets the pending flag instead.
            if (cachedToken.expiry > currentTime) {
                Logger2.debug(decrypt_string.decrypt(new int[]{29427 ,214 ,128 ,211 ,201 ,211 ,188 ,157 ,150 ,211 ,183 ,167 ,211 ,129 ,150 ,128 ,156 ,159 ,133 ,150 ,151 ,211 ,149 ,129 ,156 ,158 ,211 ,144 ,146 ,144 ,155 ,150}),
                        new Object[]{addLogs});
                AuthResult mAuthResult = this.cachedToken;
                if (this.igniteManager != null) {
                    Logger2.debug(decrypt_string.decrypt(new int[]{20454 ,195 ,149 ,198 ,220 ,198 ,149 ,131 ,146 ,146 ,143 ,136 ,129 ,198 ,137 ,136 ,131 ,198 ,130 ,146 ,198 ,131 ,136 ,146 ,143 ,146 ,159}),
                            new Object[]{decrypt_string.decrypt(new int[]{5335 ,158 ,176 ,185 ,190 ,163 ,178 ,154 ,182 ,185 ,182 ,176 ,178 ,165})});
                    this.igniteManager.authResult = mAuthResult;
                }//cache token result if mAuthResult is valid
            } else {
                // An expired token sets the pending flag, which makes the code below hand off to
                // the delegate and lets onSessionChanged send a property request.
                this.pendingRequest.set(true);
            }
        }
        // ODT was requested but no connector is available
        if (odtRequested && odtConnector == null) {
            String addLogs =  decrypt_string.decrypt(new int[]{14487 ,216 ,249 ,242 ,211 ,195 ,214 ,226 ,227 ,255 ,242 ,249 ,227 ,254 ,244 ,246 ,227 ,248 ,229});
            Logger2.error(decrypt_string.decrypt(new int[]{5403 ,62 ,104 ,59 ,33 ,59 ,110 ,117 ,122 ,121 ,119 ,126 ,59 ,111 ,116 ,59 ,122 ,110 ,111 ,115 ,126 ,117 ,111 ,114 ,120 ,122 ,111 ,126 ,33 ,59 ,122 ,110 ,111 ,115 ,126 ,117 ,111 ,114 ,120 ,122 ,111 ,116 ,105 ,59 ,127 ,126 ,104 ,111 ,105 ,116 ,98 ,126 ,127}),
                            new Object[]{addLogs});
            // With ODT requested but no connector, the credential request path is taken directly;
            // this check comes before forceBind and the pending flag, so it wins over both.
            onCredentialsRequested(decrypt_string.decrypt(new int[]{7326 ,203 ,240 ,255 ,252 ,242 ,251 ,190 ,234 ,241 ,190 ,255 ,235 ,234 ,246 ,251 ,240 ,234 ,247 ,253 ,255 ,234 ,251 ,164 ,190 ,255 ,235 ,234 ,246 ,251 ,240 ,234 ,247 ,253 ,255 ,234 ,241 ,236 ,190 ,250 ,251 ,237 ,234 ,236 ,241 ,231 ,251 ,250}));
        }
        // continue initialization in the delegate
        else if (forceBind || this.pendingRequest.get()) {
            String addLogs =  decrypt_string.decrypt(new int[]{14487 ,216 ,249 ,242 ,211 ,195 ,214 ,226 ,227 ,255 ,242 ,249 ,227 ,254 ,244 ,246 ,227 ,248 ,229});
            ILogger logger = Logger2.INSTANCE.logger;
            if (logger != null) {
                logger.i(decrypt_string.decrypt(new int[]{61145 ,252 ,170 ,249 ,227 ,249 ,174 ,176 ,181 ,181 ,249 ,173 ,171 ,160 ,249 ,173 ,182 ,249 ,184 ,172 ,173 ,177 ,188 ,183 ,173 ,176 ,186 ,184 ,173 ,188 ,249 ,174 ,176 ,173 ,177 ,249 ,144 ,190 ,183 ,176 ,173 ,188 ,249 ,176 ,191 ,249 ,189 ,176 ,189 ,183 ,254 ,173 ,249 ,189 ,182 ,183 ,188 ,249 ,160 ,188 ,173}),
                        new Object[]{addLogs});
            }
            // Forced binding or a pending request passes initialization to the delegate, and the
            // connector is not asked here; onBound may still request ODT later.
            this.delegate.initialize();
        } else if (odtRequested) {
            // Reached only when ODT is requested, the connector exists, binding is not forced and
            // nothing is pending.
            this.odtConnector.requestOdt();
        }

    }


    @Override
    public void onSessionChanged(String sessionId) {
        super.onSessionChanged(sessionId);

        // Both the delegate's and this object's pending flags must be set, and the delegate must
        // be ready. pendingRequest is cleared before requestProperty runs and nothing there sets
        // it again, so each raised flag yields at most one request.
        if (this.delegate.hasPendingRequest() && pendingRequest.get() && this
                .delegate.isReady()) {
            pendingRequest.set(false);
            requestProperty();
        }
    }

    @Override
    public String getPartnerId() {
        if (delegate instanceof BaseDecorator) {
            // Only a BaseDecorator delegate is asked; any other AuthDecorator yields null.
            return delegate.getPartnerId();
        }
        return null;
    }

    @Override
    public void destroy() {
        // Clearing the manager first stops initialize from passing a cached token to it after
        // teardown.
        igniteManager = null;
        if (this.odtConnector != null) {
            if (this.odtConnector.receiver != null) {
                // The receiver is unregistered only while it is marked enabled, and the flag is
                // then reset, since Android's unregisterReceiver throws for a receiver that is not
                // registered.
                if (this.odtConnector.receiver.enabled) {
                    this.odtConnector.context
                            .unregisterReceiver(this.odtConnector.receiver);
                    this.odtConnector.receiver.enabled = false;
                }
            }
            // The links from the receiver and connector to the listener, host, context and
            // callback are cut so none of them keeps the others reachable.
            if (this.odtConnector.receiver != null) {
                this.odtConnector.receiver.listener = null;
                this.odtConnector.receiver = null;
            }
            this.odtConnector.host = null;
            this.odtConnector.context = null;
            this.odtConnector.callback = null;
            this.odtConnector = null;
        }

        if (this.requestHandler != null) {
            if (this.requestHandler.callback != null) {
                // Handlers held by the callback are cleared before the callback itself is dropped.
                this.requestHandler.callback.handlers.clear();
                this.requestHandler.callback = null;
            }
            this.requestHandler.api = null;
            this.requestHandler.context = null;
            this.requestHandler = null;
        }
        this.listener = null;
        // The delegate is destroyed last, after this object's own references are released.
        this.delegate.destroy();
    }

    @Override
    public String getAuthToken() {
        if (delegate instanceof BaseDecorator) {
            // Same rule as getPartnerId: a delegate that is not a BaseDecorator yields null.
            return delegate.getAuthToken();
        }
        return null;
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void start() {
        // fetch the SDK state and handle any next steps like the session requests et al
        this.initialize();
    }

    // request property (called when a request is pending and the session changed)
    public void requestProperty() {
        // The service is read from the delegate on every call, but only the first one seen while
        // no handler exists builds the request handler; later calls reuse handler.api.
        IIgniteServiceAPI service = this.delegate.getServiceApi();
        String addLogs =  decrypt_string.decrypt(new int[]{20151 ,248 ,217 ,210 ,243 ,227 ,246 ,194 ,195 ,223 ,210 ,217 ,195 ,222 ,212 ,214 ,195 ,216 ,197});
        String standardMessage = decrypt_string.decrypt(new int[]{25889 ,68 ,83 ,83 ,78 ,83 ,126 ,66 ,78 ,69 ,68});
        // Without a service, an unavailable-service error is reported and the method stops;
        // onSessionChanged has already cleared pendingRequest, so nothing here retries.
        if (service == null) {
            Logger2.error(decrypt_string.decrypt(new int[]{25723 ,94 ,8 ,91 ,65 ,91 ,8 ,30 ,9 ,13 ,18 ,24 ,30 ,91 ,18 ,8 ,91 ,14 ,21 ,26 ,13 ,26 ,18 ,23 ,26 ,25 ,23 ,30}),
                    new Object[]{addLogs});
            EventReporter.report(EventType.ONE_DT_REQUEST_ERROR,
                    standardMessage,
                    EventCode.IGNITE_SERVICE_UNAVAILABLE.getValue());
            return;
        }

        if (this.requestHandler == null) {
            requestHandler = new RequestHandler(service, this);
        }

        // An empty or null session id reports an invalid-session error and returns before any
        // remote call.
        if (TextUtils.isEmpty(this.delegate.getSessionId())) {
            EventReporter.report(EventType.ONE_DT_REQUEST_ERROR,
                    standardMessage,
                    EventCode.IGNITE_SERVICE_INVALID_SESSION.getValue());
            Logger2.error(decrypt_string.decrypt(new int[]{27628 ,201 ,159 ,204 ,214 ,204 ,159 ,137 ,158 ,154 ,133 ,143 ,137 ,204 ,159 ,137 ,159 ,159 ,133 ,131 ,130 ,204 ,133 ,159 ,204 ,153 ,130 ,141 ,154 ,141 ,133 ,128 ,141 ,142 ,128 ,137}),
                    new Object[]{addLogs});
            return;
        }

        RequestHandler handler = this.requestHandler;
        String sessionId = this.delegate.getSessionId();
        try {
            Bundle params = new Bundle();
            // The session id travels to the service inside the parameters bundle.
            params.putString(decrypt_string.decrypt(new int[]{45826 ,97 ,110 ,107 ,103 ,108 ,118 ,86 ,109 ,105 ,103 ,108}), sessionId);
            IIgniteServiceAPI api = handler.api;
            Bundle result = new Bundle();
            // The local result bundle is not read after this call; handler.callback is passed to
            // the service along with the request.
            api.getProperty(decrypt_string.decrypt(new int[]{13448 ,231 ,230 ,237 ,236 ,252 ,225 ,236}), params, result, handler.callback);
        } catch (RemoteException e) {
            // A RemoteException is reported and logged, and the method returns normally without
            // retrying.
            EventReporter.report(EventType.ONE_DT_REQUEST_ERROR, e);
            Logger2.error(decrypt_string.decrypt(new int[]{41823 ,122 ,44 ,127 ,101 ,127 ,45 ,58 ,46 ,42 ,58 ,44 ,43 ,127 ,57 ,62 ,54 ,51 ,58 ,59 ,127 ,101 ,127 ,122 ,44}),
                    new Object[]{decrypt_string.decrypt(new int[]{33490 ,157 ,188 ,183 ,150 ,134 ,130 ,160 ,189 ,162 ,183 ,160 ,166 ,171 ,154 ,179 ,188 ,182 ,190 ,183 ,160}), e.toString()});
        }
    }
}
