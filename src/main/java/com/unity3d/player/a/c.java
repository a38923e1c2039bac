package com.unity3d.player.a;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Keeps the connection type in {@code d.b} up to date: 0 when no network is available,
 * 1 for a cellular connection and 2 for any other transport.
 */
public final class c extends ConnectivityManager.NetworkCallback {
    /**
     * Shared state object whose field b receives the connection type; it is written from the
     * system's network callback.
     */
    public final d a;

    public c(d state) {
        this.a = state;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Any network reporting the cellular transport counts as 1, even if it has other
        // transports too.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            a.b = 1;
        } else {
            a.b = 2;
        }
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        // Losing a network resets the type to 0 without checking whether another network is still
        // up.
        a.b = 0;
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        a.b = 0;
    }
}
