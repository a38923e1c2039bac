package app.device.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the pay orders that are not yet delivered and the logged-in user, and reports delivered
 * orders back to the union SDK so it stops resending them.
 */
public class CacheUtils {
    private static final String PREFS_NAME = "pay_orders";
    private static final String KEY_ORDERS = "pending_orders";
    private static final String KEY_USER_ID = "user_id";

    private static Context appContext;
    /**
     * Guarded by its own monitor, and every change is written to prefs once a context is set.
     */
    private static final Set<String> pendingOrders = new HashSet<>();
    private static String userId;

    public static void registerMissOrderHandler(Context context, MissOrderEventHandler handler) {
        appContext = context.getApplicationContext();
        synchronized (pendingOrders) {
            // Orders saved before registration were only held in memory, so they are merged with
            // the stored set and neither is lost.
            pendingOrders.addAll(prefs().getStringSet(KEY_ORDERS, Collections.<String>emptySet()));
            store();
        }
        // A user id given before registration could not be stored then, so it is written now.
        if (userId != null) {
            prefs().edit().putString(KEY_USER_ID, userId).apply();
        }
        // The handler is registered only after the pending orders are loaded.
        VivoUnionSDK.registerMissOrderEventHandler(appContext, handler);
    }

    public static void savePayOrder(String transNo) {
        synchronized (pendingOrders) {
            pendingOrders.add(transNo);
            store();
        }
    }

    public static void saveUserId(String id) {
        userId = id;
        // Before registration the id is only kept in memory.
        if (appContext != null) {
            prefs().edit().putString(KEY_USER_ID, id).apply();
        }
    }

    public static void reportOrderComplete(String transNo, boolean delivered) {
        complete(Collections.singletonList(transNo), delivered);
    }

    /**
     * Orders handed back by the missing-order handler are delivered by the game, then reported.
     */
    public static void checkOrders(List<String> transNos) {
        complete(transNos, true);
    }

    private static void complete(List<String> transNos, boolean delivered) {
        synchronized (pendingOrders) {
            // Orders not in the set are ignored, but the SDK is still told of every order given.
            pendingOrders.removeAll(transNos);
            store();
        }
        VivoUnionSDK.reportOrderComplete(transNos, delivered);
    }

    private static void store() {
        if (appContext != null) {
            // This stores a copy, so the prefs never hold the live set that changes later.
            prefs().edit().putStringSet(KEY_ORDERS, new HashSet<>(pendingOrders)).apply();
        }
    }

    private static SharedPreferences prefs() {
        // Callers check appContext first, since it is null before registration.
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
