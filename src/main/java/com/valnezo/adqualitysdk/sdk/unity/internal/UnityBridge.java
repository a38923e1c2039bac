package com.valnezo.adqualitysdk.sdk.unity.internal;

import android.app.Activity;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualityAdType;
import com.valnezo.adqualitysdk.sdk.ISAdQualityConfig;
import com.valnezo.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.valnezo.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitError;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitListener;
import com.valnezo.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.valnezo.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.valnezo.adqualitysdk.sdk.ISAdQualitySegment;
import com.valnezo.adqualitysdk.sdk.IronSourceAdQuality;
import com.valnezo.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.valnezo.adqualitysdk.sdk.unity.state.CipherState;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Static entry points called from Unity that forward to IronSourceAdQuality. The single instance
 * holds only the init listener.
 */
public class UnityBridge {
    static {
        // Must run before INSTANCE and before any decryptChars call, because decryptChars reads
        // alphabet and gridWidth.
        initCharTables();
    }
    private static final UnityBridge INSTANCE = new UnityBridge();
    private UnityISAdQualityInitListener initListener = null;
    private static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    /**
     * json must parse as a JSON object. Each key is compared against a decoded name.
     */
    public static void setSegment(String json) {
        try {
            ISAdQualitySegment.Builder builder = new ISAdQualitySegment.Builder();
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Known keys map to typed setters, and any other key is stored as a string in
                // custom data. A repeated setter call for the same field keeps the last value
                // read.
                if (key.equals(decryptChars(4, decrypt_string.decrypt(new int[]{47438, 79, 76, 77, 74}), (byte) 5).intern())) {
                    builder.setSegmentName(jsonObject.optString(key));
                } else if (key.equals(decryptChars(3, decrypt_string.decrypt(new int[]{33484, 206, 204, 125}), (byte)(3 + 73))
                        .intern())) {
                    // optInt converts numeric strings and truncates fractions. A non-numeric value
                    // gives 0.
                    builder.setAge(jsonObject.optInt(key));
                } else if (key.equals(decryptChars(6, decrypt_string.decrypt(new int[]{57334, 246, 242, 243, 252, 247, 254}), (byte) 111)
                        .intern())) {
                    builder.setGender(jsonObject.optString(key));
                } else if (key.equals(decryptChars(5, decrypt_string.decrypt(new int[]{2847, 23, 29, 18, 23, 162}), (byte)(4 + 77))
                        .intern())) {
                    builder.setLevel(jsonObject.optInt(key));
                } else if (key.equals(decryptChars(4, decrypt_string.decrypt(new int[]{21863, 97, 99, 108, 107}), (byte)(5 + 120))
                        .intern())) {
                    // When the value is missing or not numeric, -1 is passed instead of 0.
                    builder.setInAppPurchasesTotal(jsonObject.optDouble(key, -1));
                } else if (key.equals(decryptChars(8, decrypt_string.decrypt(new int[]{54747, 220, 213, 208, 216, 200, 213, 218, 219}), (byte) 0)
                        .intern())) {
                    // Any non-zero number counts as paying. Missing or non-numeric values give 0,
                    // which counts as not paying.
                    builder.setIsPaying(jsonObject.optInt(key) != 0);
                } else if (key.equals(decryptChars(16, decrypt_string.decrypt(new int[]{45875, 34, 57, 50, 59, 38, 56, 55, 49, 61, 53, 60, 49, 35, 48, 62, 50}), (byte) 113)
                        .intern())) {
                    // A non-numeric value gives 0.
                    builder.setUserCreationDate(jsonObject.optLong(key));
                } else {
                    builder.setCustomData(key, jsonObject.optString(key));
                }
            }

            // Any exception, such as malformed JSON or a builder rejecting a value, skips this
            // call entirely, so no partial segment is applied.
            IronSourceAdQuality.getInstance().setSegment(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike setSegment, nothing here is caught. An exception from the enum mapping, the builder
     * or the send reaches the caller.
     */
    public static void sendCustomMediationRevenue(int networkIntValue, int adTypeIntValue, String placement, double revenue) {
        ISAdQualityCustomMediationRevenue.Builder revenueBuilder = new ISAdQualityCustomMediationRevenue.Builder()
                .setMediationNetwork(ISAdQualityMediationNetwork.fromInt(networkIntValue)).setAdType(ISAdQualityAdType.fromInt(adTypeIntValue))
                .setPlacement(placement).setRevenue(revenue);

        IronSourceAdQuality.getInstance().sendCustomMediationRevenue(revenueBuilder.build());

    }

    private static UnityBridge getInstance() {

            return INSTANCE;

    }

    private static UnityISAdQualityInitListener fetchInitListener() {
        // null until setInitListener has been called.
        return getInstance().initListener;
    }

    public static UnityISAdQualityInitListener getUnityListener() {
        return fetchInitListener();
    }

    /**
     * Replaces any earlier listener. null clears it, and the init callbacks then do nothing.
     */
    public static void setInitListener(UnityISAdQualityInitListener listener) {

        getInstance().initListener = listener;

    }
    public static void changeUserId(String userId) {
        IronSourceAdQuality.getInstance().changeUserId(userId);
    }
    public static void setUserConsent(boolean consent) {
        IronSourceAdQuality.getInstance().setUserConsent(consent);
    }

    public static void initialize(String appKey, String userId, boolean useUserId, boolean testMode, ISAdQualityLogLevel logLevel
            , String initSource, boolean coppa, ISAdQualityDeviceIdType deviceIdType, boolean hasListener) {
        // The activity is read at call time and passed on as given.
        Activity activity = getActivity();
        ISAdQualityConfig.Builder configBuilder = new ISAdQualityConfig.Builder().setTestMode(testMode).setLogLevel(logLevel);
        // A null source leaves the builder's own default in place.
        if(initSource != null) {
            configBuilder.setInitializationSource(initSource);
        }
        // coppa and deviceIdType are always applied, whatever value they hold.
        configBuilder.setCoppa(coppa);
        configBuilder.setDeviceIdType(deviceIdType);
        if(hasListener){
            // The Unity listener is read at callback time, not when initialize runs. A listener
            // set after initialize still receives the result, and a cleared one is simply skipped.
            configBuilder.setAdQualityInitListener(new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitSuccess() {
                    UnityISAdQualityInitListener fetchedInitListener = UnityBridge.getUnityListener();
                    if (fetchedInitListener != null) {
                        fetchedInitListener.adQualitySdkInitSuccess();
                    }
                }

                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                    UnityISAdQualityInitListener fetchedInitListener = UnityBridge.getUnityListener();
                    if (fetchedInitListener != null) {
                        // The error enum is passed to Unity as its int value.
                        fetchedInitListener.adQualitySdkInitFailed(error.getValue(), message);
                    }
                }
            });
        }
        // The user id is applied only when the flag is set, so a null or empty id can still be
        // passed when unused.
        if(useUserId) {
            configBuilder.setUserId(userId);
        }
        IronSourceAdQuality.getInstance().initialize(activity, appKey, configBuilder.build());
    }

    /**
     * These fields have no initializers on purpose. The static block above fills them before
     * INSTANCE is created, and an initializer here would run later and overwrite those values.
     */
    private static char[] alphabet;
    private static char gridWidth;
    /**
     * Fills 25 chars read as a 5-wide grid, indices 0 to 24. Calling it again restores the same
     * values.
     */
    public static void initCharTables() {
        gridWidth = 5;
        alphabet = new char[] {
                'n','a','m','e','g','d','r','l','v','i','p','t','s',
                'P','y','u','C','o','D','q','w','x','z','{','|',
        };
    }

    // Decodes an encoded string two characters at a time through the character grid set up in initCharTables()
    private static String decryptChars(int data, String str, byte start) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The working fields live as statics in CipherState, so the lock keeps concurrent decodes
        // from overwriting each other's intermediate values.
        synchronized (CipherState.cipherLock) {
            char[] key = alphabet;
            char gridCols = gridWidth;
            // result holds exactly data chars. str needs at least data chars, or indexing throws.
            char[] result = new char[data];
            int extraStart = data;
            // An odd length leaves the last character unpaired. It is decoded alone by subtracting
            // start, and only the even-length prefix goes through the pair loop.
            if (extraStart % 2 != 0) {
                extraStart--;
                result[extraStart] = (char) (charArray[extraStart] - start);
            }
            // Pairs are decoded through a 25-entry table read as 5 columns, where index = row * 5
            // + col. For example, a code of 7 means row 1, column 2, which is index 7.
            if (extraStart > 1) {
                CipherState.cipherKey = 0;
                while (CipherState.cipherKey < extraStart) {
                    CipherState.cipherCharB = charArray[CipherState.cipherKey];
                    CipherState.cipherCharA = charArray[CipherState.cipherKey + 1];
                    // A pair of identical codes is not looked up in the table. Both are shifted
                    // back by start, just like the odd trailing character.
                    if (CipherState.cipherCharB == CipherState.cipherCharA) {
                        result[CipherState.cipherKey] = (char) (CipherState.cipherCharB - start);
                        result[CipherState.cipherKey + 1] = (char) (CipherState.cipherCharA - start);
                    } else {
                        CipherState.cipherCounter = CipherState.cipherCharB / gridCols;
                        CipherState.cipherOffset = CipherState.cipherCharB % gridCols;
                        CipherState.cipherIndex = CipherState.cipherCharA / gridCols;
                        CipherState.cipherSeed = CipherState.cipherCharA % gridCols;
                        // When both codes share a column, each moves up one row with wraparound.
                        // For example, row 0 becomes (0 + 4) % 5 = 4.
                        if (CipherState.cipherOffset == CipherState.cipherSeed) {
                            CipherState.cipherCounter = (CipherState.cipherCounter + gridCols - 1) % gridCols;
                            CipherState.cipherIndex = (CipherState.cipherIndex + gridCols - 1) % gridCols;
                            result[CipherState.cipherKey] = key[CipherState.cipherCounter * gridCols + CipherState.cipherOffset];
                            result[CipherState.cipherKey+1] = key[CipherState.cipherIndex * gridCols + CipherState.cipherSeed];
                        } else if (CipherState.cipherCounter == CipherState.cipherIndex) {
                            CipherState.cipherOffset = (CipherState.cipherOffset + gridCols - 1) % gridCols;
                            CipherState.cipherSeed = (CipherState.cipherSeed + gridCols - 1) % gridCols;
                            result[CipherState.cipherKey] = key[CipherState.cipherCounter * gridCols + CipherState.cipherOffset];
                            result[CipherState.cipherKey+1] = key[CipherState.cipherIndex * gridCols + CipherState.cipherSeed];
                        } else {
                            result[CipherState.cipherKey] = key[CipherState.cipherCounter * gridCols + CipherState.cipherSeed];
                            result[CipherState.cipherKey+1] = key[CipherState.cipherIndex * gridCols + CipherState.cipherOffset];
                        }
                    }
                    // Moves to the next pair.
                    CipherState.cipherKey += 2;
                }
            }
            return new String(result);
        }
    }

}
