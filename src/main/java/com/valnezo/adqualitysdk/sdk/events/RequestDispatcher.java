/*
 * Builds each request address from a fixed endpoint prefix and the request's path, then schedules
 * a FetchTask for it, while returning at once whatever the AsyncStore already holds under the
 * request key. Requests made before AdFilterRegistry reports loaded wait in pendingTasks until a
 * registry callback, registered in the constructor, drains and runs them. A host string is decoded
 * once at class load and read through getApiHost. Static accessors let FetchTask and queued tasks
 * reach the listener, the store and the pending list.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles sending requests and retrieving cached responses.
 */
public final class RequestDispatcher {
    private static int stateIndex = 1;
    private static int stateFlag;
    /**
     * Set to 40 by initOffset and subtracted from every char in decode, so it has to be set before
     * the first decode runs.
     */
    private static int offset;

    private AdTaskRunner listener;
    private AsyncStore client;
    /**
     * Guarded by this dispatcher's monitor: fetch adds to it and the registry callback copies and
     * clears it under the same lock.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Prefix of every request address, read under the lock in getEndpoint.
     */
    private String endpoint;

    /**
     * Value decoded once when the class is loaded.
     */
    private static String apiHost;

    static {
        // Must come first, because decode subtracts offset and the host below would come out
        // differently if offset were still 0.
        initOffset();
        float length = PointF.length(0.0F, 0.0F);
        String groupName = decrypt_string.decrypt(new int[]{9456});
        String encodedHost = decrypt_string.decrypt(new int[]{6820, 124275, 124242, 176, 183, 124287, 124266, 190,
                183, 124242, 177, 124228, 124246, 124281, 132, 124287, 124237, 168, 124282, 124282, 168, 189, 124286,
                177, 174, 189, 132, 179, 191, 124284, 124275, 177, 124272, 124243, 189, 124275, 185, 124284, 175, 168,
                124280, 129, 191, 171, 168, 173, 168, 190, 191, 129, 124280, 168, 174, 184, 189, 180, 124255, 132, 180,
                124241, 191, 124235, 168, 124250, 178, 189, 183, 175, 124278, 124272, 124271});
        // PointF.length(0, 0) is 0, so the sign term is 0 and rotation is 69.
        int rotation = 69 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int hostLength = android.os.Process.getGidForName(groupName) + 71;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom-controls timeout moves the shift to 127, 128 or 129.
        apiHost = decode(rotation, hostLength,
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 128, encodedHost, false)
                .intern();
        int next = stateFlag + 67;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Creates a dispatcher for issuing requests.
     *
     * @param context   context used by the response store
     * @param listener  runner providing the loader state
     * @param endpoint  prefix of every request address
     */
    public RequestDispatcher(final Context context, final AdTaskRunner listener, final String endpoint) {
        super();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Both char sequences are decoded below into the two strings that, with the context,
        // configure the response store.
        String scopeChars = decrypt_string.decrypt(new int[]{14445, 116640, 103, 111, 109, 108, 105, 111, 109, 124,
                126, 108, 110, 105, 126, 99, 97, 105, 124, 116640, 108, 110, 116640, 120, 103});
        String cacheChars = decrypt_string.decrypt(new int[]{6502, 99, 101, 116, 99, 114, 124587, 124594, 98, 100,
                117, 105, 105, 107, 106, 103, 124587, 117});
        float minVolume = AudioTrack.getMinVolume();
        String scope = decode(10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24, Color.rgb(0, 0, 0) + 16777353, scopeChars,
                true).intern();
        String cache = decode(9 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                17 - ExpandableListView.getPackedPositionGroup(0L), 136 - (KeyEvent.getMaxKeyCode() >> 16),
                cacheChars, false).intern();
        this.client = new AsyncStore(context, scope, cache);
        this.listener = listener;
        this.endpoint = endpoint;
        final RequestDispatcher self = this;
        // The registry is a singleton, so this callback lives as long as it does. Copying and
        // clearing under the lock, then running the copies outside it, lets other threads keep
        // queueing. A task queued while the copies run waits for the next callback.
        AdFilterRegistry.getInstance().addCallback(new ActionCallback() {
            @Override
            public final void run() {
                List<Runnable> pending;
                synchronized (self) {
                    pending = new ArrayList<>(RequestDispatcher.getPendingTasks(self));
                    RequestDispatcher.getPendingTasks(self).clear();
                }
                for (Runnable run : pending) {
                    run.run();
                }
            }
        });
    }

    /**
     * FetchTask reads the runner's loader through this to check connectivity and to wait for the
     * network.
     */
    public static AdTaskRunner getListener(RequestDispatcher requestDispatcher) {
        int i = stateIndex + 41;
        stateFlag = i % 128;
        AdTaskRunner adTaskRunner = requestDispatcher.listener;
        if (i % 2 != 0) {
            throw null;
        }
        return adTaskRunner;
    }

    /**
     * Subtracts {@link #offset} from each shifted char, then rotates and optionally reverses the result.
     */
    private static String decode(int rotation, int length, int shift, String source, boolean reverse) {
        // A null source gives a null array, and the loop then throws for any length above 0. The
        // source also needs at least length chars.
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (DecoderState.lock) {
            char[] result = new char[length];
            DecoderState.index = 0;
            while (true) {
                int index = DecoderState.index;
                if (index >= length) {
                    break;
                }
                DecoderState.current = chars[index];
                // Each output char is source char + shift - offset. With shift 128 and offset 40,
                // a char of value 100 becomes 188.
                result[DecoderState.index] = (char) (DecoderState.current + shift);
                int position = DecoderState.index;
                result[position] -= offset;
                DecoderState.index = position + 1;
            }
            // Moves the first rotation chars to the end. For "abcde" with rotation 2, copy[0..2)
            // lands at positions 3 and 4 and copy[2..5) at 0 to 2, giving "cdeab". A rotation
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int tail = DecoderState.rotation;
                System.arraycopy(copy, 0, result, length - tail, tail);
                int head = DecoderState.rotation;
                System.arraycopy(copy, head, result, 0, length - head);
            }
            // Reversal happens after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (true) {
                    int index = DecoderState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    DecoderState.index = index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    public static void initOffset() {
        offset = 40;
    }

    /**
     * FetchTask writes each successful body into this store via putTimestamped, under the request
     * key.
     */
    public static AsyncStore getClient(RequestDispatcher requestDispatcher) {
        int i = stateFlag = (stateIndex + 5) % 128;
        AsyncStore asyncStore = requestDispatcher.client;
        int next = i + 65;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{64360, 12, 1, 30, 1, 12, 13, 72, 10, 17,
                    72, 18, 13, 26, 7}));
        }
        return asyncStore;
    }

    /**
     * FetchTask passes this host to Clock2.buildUrl when it turns a response body into its result.
     */
    public static String getApiHost() {
        int i = stateFlag = (stateIndex + 13) % 128;
        String str = apiHost;
        stateIndex = (i + 81) % 128;
        return str;
    }

    private String getEndpoint() {
        synchronized (this) {
            int i = stateIndex + 3;
            int next = i % 128;
            stateFlag = next;
            if (i % 2 != 0) {
                throw null;
            }
            String str = this.endpoint;
            stateIndex = (next + 71) % 128;
            return str;
        }
    }

    /**
     * Returns the live list, not a copy, so callers have to hold the dispatcher's lock while they
     * touch it, as the constructor's callback does.
     */
    public static List getPendingTasks(RequestDispatcher requestDispatcher) {
        int i = stateFlag;
        int next = i + 23;
        stateIndex = next % 128;
        List<Runnable> list = requestDispatcher.pendingTasks;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{44768, 132, 137, 150, 137, 132, 133, 192,
                    130, 153, 192, 154, 133, 146, 143}));
        }
        i += 95;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Static entry point that FetchTask's network wait and queued tasks use to run sendRequest
     * again.
     */
    public static void dispatchRequest(RequestDispatcher requestDispatcher, AdRequest3 adRequest, MessageListener messageListener) {
        int i = stateIndex + 113;
        stateFlag = i % 128;
        requestDispatcher.sendRequest(adRequest, messageListener);
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{34723, 199, 202, 213, 202, 199, 198, 131,
                    193, 218, 131, 217, 198, 209, 204}));
        }
    }

    private void sendRequest(AdRequest3 adRequest3, MessageListener messageListener) {
        String path = adRequest3.getPath();
        // The address is endpoint + a decoded separator + the request path.
        StringBuilder builder = new StringBuilder().append(getEndpoint());
        int rotation = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String probe = decrypt_string.decrypt(new int[]{19730});
        String separatorChars = decrypt_string.decrypt(new int[]{27409, 17});
        // The length argument is the sign of elapsedRealtime, so a single char is decoded when the
        // clock is positive.
        String url = builder.append(decode(rotation, elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1,
                87 - TextUtils.indexOf(probe, probe, 0), separatorChars, true).intern()).append(path).toString();
        String key = adRequest3.getKey();
        // When the registry is not enabled, nothing is scheduled and the caller only sees the
        // cached value.
        if (AdFilterRegistry.getInstance().isEnabled()) {
            if (!AdFilterRegistry.getInstance().isAllowed()) {
                int i = stateFlag + 81;
                stateIndex = i % 128;
                if (i % 2 == 0) {
                    client.get(key);
                    throw null;
                }
                // When the registry disallows, a value already cached under the key suppresses the
                // fetch. Otherwise, and always when allowed, a FetchTask is scheduled.
                if (client.get(key) != null) {
                    return;
                }
            }
            Clock2.runTask(new FetchTask(this, url, adRequest3, key, messageListener));
            int i = stateIndex + 33;
            stateFlag = i % 128;
            int parity = i % 2;
        }
    }

    /**
     * Wraps the id and token in an AdRequest3.Builder and delegates to the overload below.
     */
    public final String fetch(String requestId, String requestToken, MessageListener messageListener) {
        String fetch = fetch(new AdRequest3.Builder(requestId, requestToken), messageListener);
        int i = stateFlag + 101;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fetch;
    }

    /**
     * FetchTask also calls this again after a 403 or 404 whose address contains a decoded marker,
     * so a retry takes the same queue-or-send path.
     */
    public final String fetch(final AdRequest3 adRequest3, final MessageListener messageListener) {
        // An empty or null id or token gives null without touching the queue or the store.
        if (TextUtils.isEmpty(adRequest3.getId()) || TextUtils.isEmpty(adRequest3.getToken())) {
            return null;
        }
        String key = adRequest3.getKey();
        boolean z = false;
        synchronized (this) {
            // Only the loaded check and the queueing are done under the lock. sendRequest runs
            // after the lock is released, gated by z.
            boolean isLoaded = AdFilterRegistry.getInstance().isLoaded();
            if (!isLoaded) {
                final RequestDispatcher self = this;
                this.pendingTasks.add(new BaseTask() {
                    @Override
                    public final void execute() {
                        RequestDispatcher.dispatchRequest(self, adRequest3, messageListener);
                    }
                });
            } else {
                z = isLoaded;
            }
        }
        if (z) {
            sendRequest(adRequest3, messageListener);
        }
        // Returns what was stored before this request finishes, possibly null. The fresh body
        // reaches the listener later through ResultTask.
        return client.get(key);
    }
}
