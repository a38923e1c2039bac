/*
 * Exposes Android platform operations as static functions that take a positional argument list:
 * wrapping a VideoView through ListenerFactory, reading either half of a Pair, building context
 * info, and registering or unregistering broadcast receivers. The Context-based calls first turn
 * the raw Context into a ContextUtils instance, and the receiver calls return null, so callers get
 * no value back.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class AndroidFunctions extends BaseCommand2 {

    public static Object getVideoView(List<Object> args) {
        return ListenerFactory.wrap(getArg(args, 0, VideoView.class));
    }

    public static Object getPairSecond(List<Object> args) {
        return getArg(args, 0, Pair.class).second;
    }

    public static Object getPairFirst(List<Object> args) {
        return getArg(args, 0, Pair.class).first;
    }

    public static Object getContextInfo(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        return ContextUtils.createInstance(context);
    }

    /**
     * Argument 0 is the Context and argument 1 the receiver, the same positions registerReceiver
     * uses, so one argument list can serve both calls.
     */
    public static Object unregisterReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        ContextUtils.unregisterReceiver(ContextUtils.createInstance(context), receiver);
        return null;
    }

    /**
     * Reads Clock2 directly and takes no arguments.
     */
    public static long getElapsedTime() {
        return Clock2.now();
    }

    public static Object registerReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        // The IntentFilter is argument 2, so all three arguments must be present.
        IntentFilter filter = getArg(args, 2, IntentFilter.class);
        ContextUtils.registerReceiver(ContextUtils.createInstance(context), receiver, filter);
        return null;
    }
}
