/*
 * Exposes SDK state to bridge callers as static and instance methods that take a List of arguments
 * or an AdEventDispatcher and return a plain value, JSON or null. Arguments are unpacked by
 * position and type through BridgeArgs.getArg and getList. Most lookups go to the dispatcher's ad
 * manager and config holder, or to the AdFilterRegistry, OverlayManager, ActivityTracker2 and Gate
 * singletons. The static counters indexA and indexB are rewritten modulo 128 on most calls, so
 * they are state shared by every method, and dispatchCommand reads them to choose its argument
 * layout. decodeSequence produces the tag that sendLog logs under.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualityAdType;
import com.valnezo.adqualitysdk.sdk.IronSourceAdQuality;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Inherits getArg and getList from BridgeArgs, which every list-based method here uses to pull
 * typed arguments by index.
 */
public final class AdQualityApi extends BridgeArgs {

    /**
     * flagA and flagB choose which input decodeSequence reads; flagB starts true and nothing in
     * this class assigns either flag, so the byte input is the one used.
     */
    private static boolean flagA = true;
    /**
     * indexA and indexB are kept in the range 0 to 127 by the modulo 128 updates; indexB starts at
     * 0.
     */
    private static int indexA = 1;
    private static boolean flagB = true;
    private static int indexB;
    /**
     * Subtracted from every table lookup in decodeSequence.
     */
    private static int keyLength = 36;
    /**
     * Lookup table indexed by each input element, shifted by the offset.
     */
    private static char[] charTable = {};

    // Reads the chosen input backwards and maps each element through the char table.
    private static String decodeSequence(String charStr, int[] intArr, int offset, String byteStr) throws UnsupportedEncodingException {
        // The byte input is built from byteStr using the charset name returned by the decrypt
        // call; a null byteStr leaves bytes null.
        byte[] bytes = byteStr != null ? byteStr.getBytes(decrypt_string.decrypt(new int[]{})) : null;
        char[] chars = charStr != null ? charStr.toCharArray() : null;
        String strResult;
        // The loop position and length are held in the static SequenceLock fields, so the lock
        // stops concurrent decodes from sharing one position.
        synchronized (SequenceLock.lock) {
            char[] input;
            if (flagB) {
                input = new char[bytes.length];
            } else if (flagA) {
                input = new char[chars.length];
            } else {
                input = new char[intArr.length];
            }
            char[] table = charTable;
            int cnt = keyLength;
            SequenceLock.flag = 0;
            SequenceLock.sequence = input.length;
            // Output position i is filled from input element n-1-i, so for n = 3 output 0 comes
            // from input 2 and output 2 from input 0; byte elements add the offset, while char and
            // int elements subtract it.
            while (SequenceLock.flag < SequenceLock.sequence) {
                if (flagB) {
                    input[SequenceLock.flag] = (char) (table[bytes[SequenceLock.sequence - 1 - SequenceLock.flag] + offset] - cnt);
                } else if (flagA) {
                    input[SequenceLock.flag] = (char) (table[chars[SequenceLock.sequence - 1 - SequenceLock.flag] - offset] - cnt);
                } else {
                    input[SequenceLock.flag] = (char) (table[intArr[SequenceLock.sequence - 1 - SequenceLock.flag] - offset] - cnt);
                }
                SequenceLock.flag++;
            }
            strResult = new String(input);
        }
        return strResult;
    }

    /**
     * Logs the first argument, a String, under a tag decoded from the byte path of decodeSequence
     * and interned so that equal tags share one instance; returns null, so the bridge gets no
     * value back.
     */
    public static Object sendLog(List<Object> params) throws UnsupportedEncodingException {
        indexA = (indexB + 1) % 128;
        // Color.blue(0) takes the low byte of 0, which is 0, so the offset passed is 127.
        Logger2.logTagged(decodeSequence(null, null, Color.blue(0) + 127, decrypt_string.decrypt(new int[]{})).intern(), BridgeArgs.getArg(params, 0, String.class));
        indexA = (indexB + 85) % 128;
        return null;
    }

    /**
     * Reads the provider name from the dispatcher's ad manager; getCountryCode, getUserId and
     * getAppKey take the same path for their own fields.
     */
    public static String getProviderName(AdEventDispatcher dispatcher) {
        indexA = (indexB + 51) % 128;
        String result = dispatcher.getAdManager().getProviderName();
        indexB = (indexA + 61) % 128;
        return result;
    }

    public static String getCountryCode(AdEventDispatcher dispatcher) {
        indexB = (indexA + 125) % 128;
        String result = dispatcher.getAdManager().getCountryCode();
        int i = indexB + 121;
        indexA = i % 128;
        if (i % 2 != 0) {
        } else {
            if (((Object[]) null)[0] == null) {
            }
        }
        return result;
    }

    public static String getUserId(AdEventDispatcher dispatcher) {
        int i = indexB + 3;
        indexA = i % 128;
        com.valnezo.adqualitysdk.sdk.events.AdRequest2 manager = dispatcher.getAdManager();
        if (i % 2 == 0) {
            manager.getUserId();
            throw null;
        }
        String result = manager.getUserId();
        int i2 = indexA + 93;
        indexB = i2 % 128;
        if (i2 % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return result;
    }

    /**
     * Passes an event name (argument 0) and a JSON payload (argument 1) straight to
     * dispatcher.handleEvent and returns null; no callback is stored here.
     */
    public static Object registerCallback(AdEventDispatcher dispatcher, List<Object> args) {
        indexB = (indexA + 61) % 128;
        dispatcher.handleEvent(BridgeArgs.getArg(args, 0, String.class), BridgeArgs.getArg(args, 1, JSONObject.class));
        indexA = (indexB + 29) % 128;
        return null;
    }

    /**
     * The sample rate comes from the AdFilterRegistry singleton, not from the dispatcher.
     */
    public static double getSampleRate() {
        indexA = (indexB + 63) % 128;
        double result = AdFilterRegistry.getInstance().getSampleRate();
        indexB = (indexA + 71) % 128;
        return result;
    }

    public static JSONObject getExtras(AdEventDispatcher dispatcher) {
        indexB = (indexA + 79) % 128;
        JSONObject result = dispatcher.buildDeviceInfo();
        int i = indexA + 75;
        indexB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Each call allocates a new payload, so callers never share one instance.
     */
    public static AdEventPayload createAdResponse() {
        AdEventPayload payload = new AdEventPayload();
        int i = indexA + 25;
        indexB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return payload;
    }

    /**
     * getSessionDuration and fetchAdData both use this to read the last-touch TimeSpan tracked by
     * the OverlayManager singleton.
     */
    private static TimeSpan getLastTouch() {
        indexB = (indexA + 37) % 128;
        TimeSpan result = com.valnezo.adqualitysdk.sdk.events.OverlayManager.getInstance().getLastTouch();
        int i = indexB + 57;
        indexA = i % 128;
        if (i % 2 != 0) {
        } else {
            if (((Object[]) null)[0] == null) {
            }
        }
        return result;
    }

    public static String getSessionId(AdEventDispatcher dispatcher) {
        indexB = (indexA + 59) % 128;
        String result = dispatcher.getConfigHolder().getSessionId();
        indexA = (indexB + 17) % 128;
        return result;
    }

    /**
     * Returns the start time of the last-touch span unchanged; no difference between times is
     * computed here.
     */
    public static long getSessionDuration() {
        indexB = (indexA + 121) % 128;
        long result = com.valnezo.adqualitysdk.sdk.events.AdQualityApi.getLastTouch().getStartTime();
        indexA = (indexB + 85) % 128;
        return result;
    }

    /**
     * Uses the first argument as a String key into the registry's config holder and returns
     * whatever value it maps to.
     */
    public static Object getStoredValue(List<Object> args) {
        indexA = (indexB + 125) % 128;
        String arg = BridgeArgs.getArg(args, 0, String.class);
        Object result = AdFilterRegistry.getInstance().getHolder().getValue(arg);
        return result;
    }

    public static String getSessionToken() {
        int i = indexA + 71;
        indexB = i % 128;
        if (i % 2 != 0) {
            AdFilterRegistry.getInstance().getHolder().getSessionToken();
            throw null;
        }
        String result = AdFilterRegistry.getInstance().getHolder().getSessionToken();
        int i2 = indexA + 101;
        indexB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Passes the registry's raw JSON through JsonUtils.wrap before returning it.
     */
    public static JSONObject getConfigJson() {
        int i = indexA + 103;
        indexB = i % 128;
        if (i % 2 != 0) {
            JsonUtils.wrap(AdFilterRegistry.getInstance().getJson());
            throw null;
        }
        JSONObject result = JsonUtils.wrap(AdFilterRegistry.getInstance().getJson());
        indexB = (indexA + 43) % 128;
        return result;
    }

    public static boolean isConsentGiven() {
        indexA = (indexB + 13) % 128;
        boolean result = AdFilterRegistry.getInstance().isConsentGiven();
        int i = indexA + 87;
        indexB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The current activity comes from the ActivityTracker2 singleton, not from the dispatcher.
     */
    public static Activity getCurrentActivity() {
        int i = indexA + 45;
        indexB = i % 128;
        com.valnezo.adqualitysdk.sdk.events.ActivityTracker2 tracker = com.valnezo.adqualitysdk.sdk.events.ActivityTracker2.getInstance();
        if (i % 2 != 0) {
            tracker.getCurrentActivity();
            throw null;
        }
        return tracker.getCurrentActivity();
    }

    public static boolean isInitialized() {
        indexB = (indexA + 41) % 128;
        boolean result = AdFilterRegistry.getInstance().isInitialized();
        int i = indexA + 125;
        indexB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the ad manager object itself, typed as Object, rather than any one of its fields.
     */
    public static Object getUserInfo(AdEventDispatcher dispatcher) {
        indexB = (indexA + 125) % 128;
        com.valnezo.adqualitysdk.sdk.events.AdRequest2 manager = dispatcher.getAdManager();
        int i = indexA + 79;
        indexB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return manager;
    }

    public static long getTimestamp() {
        indexB = (indexA + 109) % 128;
        long now = com.valnezo.adqualitysdk.sdk.events.Clock2.now();
        indexB = (indexA + 53) % 128;
        return now;
    }

    public static String getAppKey(AdEventDispatcher dispatcher) {
        indexB = (indexA + 55) % 128;
        String result = dispatcher.getAdManager().getAppKey();
        indexA = (indexB + 65) % 128;
        return result;
    }

    /**
     * Forwards a named command and its parameter list to the loader held by Gate. Which argument
     * holds which depends on the parity of indexA + 55: for indexA = 1 the sum is 56, which is
     * even, so the command name is argument 0 and the list is argument 1; an odd sum swaps them.
     */
    public final Object dispatchCommand(List<Object> args) {
        int i = indexA + 55;
        indexB = i % 128;
        String cmd;
        List<Object> params;
        com.valnezo.adqualitysdk.sdk.events.AdQualityLoader loader;
        if (i % 2 != 0) {
            cmd = BridgeArgs.getArg(args, 1, String.class);
            params = BridgeArgs.getList(args, 0);
            loader = com.valnezo.adqualitysdk.sdk.events.Gate.getInstance().getLoader();
            // With no loader available, the command is dropped and null is returned.
            if (loader == null) {
                return null;
            }
        } else {
            cmd = BridgeArgs.getArg(args, 0, String.class);
            params = BridgeArgs.getList(args, 1);
            loader = com.valnezo.adqualitysdk.sdk.events.Gate.getInstance().getLoader();
            if (loader == null) {
                return null;
            }
        }
        loader.dispatch(cmd, params);
        int i2 = indexB + 25;
        indexA = i2 % 128;
        return null;
    }

    /**
     * Wraps the EventHandler in argument 0 in an AdInput and registers it with
     * dispatcher.forwardEvent; with a null handler nothing is registered, and null is returned in
     * both cases.
     */
    public final Object bindCallback(AdEventDispatcher dispatcher, List<Object> args, EventBus context) {
        EventHandler callback = BridgeArgs.getArg(args, 0, EventHandler.class);
        if (callback != null) {
            dispatcher.forwardEvent(new AdInput() {
                @Override
                public final JSONObject process(String event, JSONObject data) {
                    // The handler receives the event name and data as a two-element list together
                    // with the captured EventBus and dispatcher; its value must be a JSONObject,
                    // or the cast throws ClassCastException.
                    List<Object> callArgs = Arrays.asList(
                            new Object[]{event, data}
                    );
                    Object result = callback.handle(context, dispatcher, callArgs).getValue();
                    return (JSONObject) result;
                }
            });
            indexA = (indexB + 107) % 128;
        }
        indexA = (indexB + 87) % 128;
        return null;
    }

    public static String getSdkVersion() {
        int i = indexB + 81;
        indexA = i % 128;
        if (i % 2 == 0) {
            IronSourceAdQuality.getSDKVersion();
            throw null;
        }
        String result = IronSourceAdQuality.getSDKVersion();
        int i2 = indexB + 81;
        indexA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static Object getContext(AdEventDispatcher dispatcher) {
        indexA = (indexB + 121) % 128;
        Context result = dispatcher.getContext();
        indexA = (indexB + 71) % 128;
        return result;
    }

    /**
     * createAdRequest, createAdConfig and createAdEvent each return a new builder on every call,
     * with no shared configuration.
     */
    public static AdRequestBuilder createAdRequest() {
        AdRequestBuilder request = new com.valnezo.adqualitysdk.sdk.events.AdRequestBuilder();
        indexB = (indexA + 3) % 128;
        return request;
    }

    public static AdConfigBuilder createAdConfig() {
        AdConfigBuilder config = new com.valnezo.adqualitysdk.sdk.events.AdConfigBuilder();
        indexB = (indexA + 107) % 128;
        return config;
    }

    public static AdEventBuilder createAdEvent() {
        AdEventBuilder event = new com.valnezo.adqualitysdk.sdk.events.AdEventBuilder();
        indexA = (indexB + 109) % 128;
        return event;
    }

    /**
     * Maps the integer in argument 0 to an ISAdQualityAdType and returns that enum constant's name
     * in lower case.
     */
    public static String getAdFormatName(List<Object> args) {
        indexB = (indexA + 117) % 128;
        ISAdQualityAdType adType = ISAdQualityAdType.fromInt(BridgeArgs.getArg(args, 0, Integer.class).intValue());
        String name = adType.name().toLowerCase();
        return name;
    }

    public static JSONObject getSessionInfo() {
        indexA = (indexB + 13) % 128;
        JSONObject sessionInfo = AdFilterRegistry.getInstance().getHolder().getSessionInfo();
        int i = indexA + 121;
        indexB = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return sessionInfo;
    }

    /**
     * Serialises the registry's config holder through its toJson method.
     */
    public static JSONObject getAppInfo() {
        int i = indexA + 51;
        indexB = i % 128;
        com.valnezo.adqualitysdk.sdk.events.AdConfigHolder holder = AdFilterRegistry.getInstance().getHolder();
        if (i % 2 != 0) {
            holder.toJson();
            holder = null;
            holder.toJson();
        }
        JSONObject json = holder.toJson();
        return json;
    }

    /**
     * Builds a JSON object from the last-touch span's code, count, start time and end time, passed
     * to JsonUtils.build in that order.
     */
    public static JSONObject fetchAdData() {
        int i = indexB + 9;
        indexA = i % 128;
        if (i % 2 == 0) {
            TimeSpan span = getLastTouch();
            JsonUtils.build(span.getCode(), span.getCount(), span.getStartTime(), span.getEndTime());
            Object obj = null;
            obj.hashCode();
        }
        TimeSpan span2 = getLastTouch();
        JSONObject result = JsonUtils.build(span2.getCode(), span2.getCount(), span2.getStartTime(), span2.getEndTime());
        int i2 = indexB + 21;
        indexA = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return result;
    }
}
