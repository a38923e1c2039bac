/*
 * Watches network connectivity on API level 23 and above and forwards changes to a
 * NetworkChangeListener. onStart first unregisters any callback it holds. If the current
 * connection type matches a decoded value, it reports a lost connection at once. It then registers
 * a ConnectivityManager.NetworkCallback for a request built with one capability. The callback
 * turns availability, capability and link-property events into listener calls that carry the
 * network type and JSON data from NetworkInfoUtil. onStop unregisters that callback but keeps the
 * reference, so a later onStart reuses the same object, while onInit drops it so the next onStart
 * builds a new one.
 */
package com.valnezo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import com.common.decrypt_string;

import org.json.JSONObject;

public class NetworkStateMonitor implements NetworkMonitor {
    /**
     * Created lazily by onStart and left set by onStop, so registration can repeat with the same
     * object.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * API level below which onStart and onStop do nothing.
     */
    private int minSdkVersion = 23;
    private final NetworkChangeListener listener;
    private String logTag = decrypt_string.decrypt(new int[]{53643, 231, 228});

    public NetworkStateMonitor(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInit() {
        // Clearing the reference makes the next onStart build a fresh callback.
        this.networkCallback = null;
    }

    @Override
    public void onStop(Context context) {
        // There is nothing to undo without a callback or a context; the system service is looked
        // up by a decoded name and cast to ConnectivityManager.
        if (Build.VERSION.SDK_INT >= this.minSdkVersion && this.networkCallback != null && context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{9147, 216, 212, 213, 213, 222, 216, 207, 210, 205, 210, 207, 194}));
            if (connectivityManager != null) {
                // Any failure here is reported and logged rather than thrown to the caller.
                try {
                    connectivityManager.unregisterNetworkCallback(this.networkCallback);
                } catch (Exception e) {
                    ErrorReporter2.getInstance().report(e);
                    Log.e(this.logTag, decrypt_string.decrypt(new int[]{23327, 81, 122, 107, 104, 112, 109, 116, 92, 126, 115, 115, 125, 126, 124, 116, 63, 121, 112, 109, 63, 104, 126, 108, 63, 113, 112, 107, 63, 109, 122, 120, 118, 108, 107, 122, 109, 122, 123, 63, 112, 109, 63, 126, 115, 109, 122, 126, 123, 102, 63, 106, 113, 109, 122, 120, 118, 108, 107, 122, 109, 122, 123}));
                }
            }
        }
    }

    @Override
    public void onStart(final Context context) {
        if (Build.VERSION.SDK_INT >= this.minSdkVersion) {
            // Unregistering first keeps repeated onStart calls from registering the same callback
            // twice.
            onStop(context);
            // Checks the current connection type once at start; when it matches the decoded value,
            // the listener hears of the lost connection at once.
            if (NetworkInfoUtil.getConnectionType(context).equals(decrypt_string.decrypt(new int[]{62060, 2, 3, 2, 9}))) {
                this.listener.onConnectionLost();
            }
            if (this.networkCallback == null) {
                // Explicit reference to this monitor, used by the anonymous callback to reach
                // listener.
                final NetworkStateMonitor monitor2 = this;
                this.networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // With a null network, falls back to the connection type and the active
                        // network from NetworkInfoUtil.
                        if (network != null) {
                            monitor2.listener.onNetworkAvailable(NetworkInfoUtil.getNetworkType(network, context), NetworkInfoUtil.getNetworkData(context, network));
                        } else {
                            NetworkChangeListener changeListener = monitor2.listener;
                            String connectionType = NetworkInfoUtil.getConnectionType(context);
                            changeListener.onNetworkAvailable(connectionType, NetworkInfoUtil.getNetworkData(context, NetworkInfoUtil.getActiveNetwork(context)));
                        }
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        if (network != null) {
                            monitor2.listener.onNetworkChanged(NetworkInfoUtil.getNetworkType(network, context), NetworkInfoUtil.getNetworkData(context, network));
                        }
                    }

                    @Override
                    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                        if (network != null) {
                            monitor2.listener.onNetworkChanged(NetworkInfoUtil.getNetworkType(network, context), NetworkInfoUtil.getNetworkData(context, network));
                        }
                    }

                    @Override
                    public void onLost(Network network) {
                        // A lost network is reported only if the connection type looked up now
                        // matches the decoded value. When it does not match, the listener hears
                        // nothing.
                        if (NetworkInfoUtil.getConnectionType(context).equals(decrypt_string.decrypt(new int[]{46947, 13, 12, 13, 6}))) {
                            monitor2.listener.onConnectionLost();
                        }
                    }
                };
            }
            // Registration runs on every onStart and reuses the existing callback after onStop has
            // unregistered it.
            NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{38922, 105, 101, 100, 100, 111, 105, 126, 99, 124, 99, 126, 115}));
                if (connectivityManager != null) {
                    connectivityManager.registerNetworkCallback(request, this.networkCallback);
                }
            } catch (Exception e) {
                // Registration failures are reported and logged, not thrown.
                ErrorReporter2.getInstance().report(e);
                Log.e(this.logTag, decrypt_string.decrypt(new int[]{14326, 184, 147, 130, 129, 153, 132, 157, 181, 151, 154, 154, 148, 151, 149, 157, 214, 129, 151, 133, 214, 152, 153, 130, 214, 151, 148, 154, 147, 214, 130, 153, 214, 132, 147, 145, 159, 133, 130, 147, 132}));
            }
        }
    }

    @Override
    public JSONObject getInfo(Context context) {
        // Describes the currently active network, whether or not a callback is registered.
        return NetworkInfoUtil.getNetworkData(context, NetworkInfoUtil.getActiveNetwork(context));
    }
}
