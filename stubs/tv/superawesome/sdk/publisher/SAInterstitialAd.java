// Stand-in for the SuperAwesome SDK's interstitial ad front door.
package tv.superawesome.sdk.publisher;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class SAInterstitialAd {
    private static SAInterface listener;
    private static final Set<Integer> loaded = new HashSet<>();

    public static void setListener(SAInterface value) {
        listener = value;
    }

    /**
     * Nothing is fetched here; the real SDK requests the ad over the network.
     */
    public static void load(int placementId, int lineItemId, int creativeId, Context context) {
        if (!loaded.add(placementId)) {
            notify(placementId, SAEvent.adAlreadyLoaded);
            return;
        }
        notify(placementId, SAEvent.adLoaded);
    }

    public static boolean hasAdAvailable(int placementId) {
        return loaded.contains(placementId);
    }

    public static void play(int placementId, Context context) {
        if (!loaded.remove(placementId)) {
            notify(placementId, SAEvent.adFailedToShow);
            return;
        }
        notify(placementId, SAEvent.adShown);
        notify(placementId, SAEvent.adClosed);
    }

    private static void notify(int placementId, SAEvent event) {
        if (listener != null) {
            listener.onEvent(placementId, event);
        }
    }
}
