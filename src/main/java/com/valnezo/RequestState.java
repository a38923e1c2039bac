/*
 * Collects request-related values into one AdUnitDataStore, and each setter writes a single value
 * under its own fixed decoded key. Some setters filter their input first, skipping empty strings
 * or negative numbers so that nothing is written. The floor and ceiling pair is scoped to an ad
 * unit: it goes through putAdUnitValue or removeAdUnitKey with the unit's config from
 * AdUnitMapper. The init event is written from a newly started background thread instead of the
 * caller's thread.
 */
package com.valnezo;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.WaterfallConfiguration;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestState {

    /**
     * Public and shared; every method in this class writes into this single store instance.
     */
    public AdUnitDataStore dataStore = new AdUnitDataStore();

    public void setIntValue(int value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{42857, 8, 26, 12, 5}), value);
    }

    public void init(Context context) {
        dataStore.init(context);
    }

    /**
     * When waterfallConfiguration is null, the JSON object stays empty and the unit's key is
     * removed instead of stored. Example: a null configuration gives length 0, so removeAdUnitKey
     * runs for that ad unit.
     */
    public void putFloorAndCeiling(IronSource.AD_UNIT adUnit, WaterfallConfiguration waterfallConfiguration) {
        JSONObject eventDetailValue = new JSONObject();
        if (waterfallConfiguration != null) {
            try {
                eventDetailValue.put(decrypt_string.decrypt(new int[]{3410, 52, 62, 32}), waterfallConfiguration.getFloor());
                eventDetailValue.put(decrypt_string.decrypt(new int[]{46272, 163, 172, 174, 167}), waterfallConfiguration.getCeiling());
            } catch (JSONException e) {
                ErrorReporter2.getInstance().reportCrash(e);
            }
        }

        // The branch depends on the object's length, not on the null check. If the floor put
        // succeeds but the ceiling put throws, the length is 1 and the object is still stored
        // holding only the floor.
        if (eventDetailValue.length() == 0) {
            dataStore.removeAdUnitKey(decrypt_string.decrypt(new int[]{12112, 57, 62, 54, 32}), AdUnitMapper.getAdUnitConfig(adUnit));
        } else {
            dataStore.putAdUnitValue(decrypt_string.decrypt(new int[]{12112, 57, 62, 54, 32}), eventDetailValue, AdUnitMapper.getAdUnitConfig(adUnit));
        }
    }

    /**
     * Each getter runs in its own try block, and a failure reports the crash and returns before
     * putAll. As a result, nothing from this map is written unless all three getters succeed.
     */
    public void putTestSuite(TestSuite testSuite) {
        HashMap<String, Object> testSuiteDataDict = new HashMap<>();

        try {
            testSuiteDataDict.put(decrypt_string.decrypt(new int[]{17248, 15, 13, 22}), testSuite.getFirstValue());
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            return;
        }

        try {
            testSuiteDataDict.put(decrypt_string.decrypt(new int[]{37571, 172, 174, 179, 181}), testSuite.getSecondValue());
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            return;
        }

        try {
            testSuiteDataDict.put(decrypt_string.decrypt(new int[]{61730, 81, 70, 73, 84}), testSuite.getThirdValue());
            dataStore.putAll(testSuiteDataDict);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
        }
    }

    /**
     * Each call starts a new thread, so the method returns before the event is stored. Events sent
     * in quick succession may therefore reach the store in any order. The event data is wrapped in
     * a one-element JSONArray.
     */
    public void sendInitEvent(final InitEvent initEvent) {
        new Thread(new SafeRunnable2() {
            @Override
            public void execute() {
                dataStore.putArray(decrypt_string.decrypt(new int[]{4194, 11, 12, 15}), new JSONArray().put(initEvent.getData()));
            }
        }).start();
    }

    /**
     * Takes a boxed Boolean, so a null argument is passed to the store unchecked.
     */
    public void setBooleanValue(Boolean value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{41320, 14, 27}), value);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so in either case nothing is written under
     * this key.
     */
    public void putNonEmptyString(String value) {
        if (!TextUtils.isEmpty(value)) {
            dataStore.putValue(decrypt_string.decrypt(new int[]{30519, 86, 85, 67}), value);
        }
    }

    public void putJsonObject(JSONObject value) {
        // The explicit cast makes the call resolve against a putValue parameter of type Object.
        dataStore.putValue(decrypt_string.decrypt(new int[]{14401, 44, 37}), (Object) value);
    }

    public void setFlag(boolean value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{37613, 142, 131, 158, 153}), value);
    }

    /**
     * Negative values are dropped without any report, while zero is stored.
     */
    public void setNonNegativeInt(int value) {
        if (value >= 0) {
            dataStore.putValue(decrypt_string.decrypt(new int[]{21450, 169, 167, 186, 163, 174}), value);
        }
    }

    /**
     * Memory info is read once, and both the total memory and the low-memory flag come from that
     * same snapshot, so the two stored values describe one moment.
     */
    public void putMemoryInfo(Context context) {
        ConsentStorage consentStorage = SdkCore.getInstance().getPlacementStore();
        ActivityManager.MemoryInfo memInfo = consentStorage.getMemoryInfo(context);
        Long totalMemory = consentStorage.getTotalMemory(memInfo);
        dataStore.putValue(decrypt_string.decrypt(new int[]{38132, 149, 130, 149, 157, 152, 185, 145, 153}), totalMemory);
        Boolean lowMemory = consentStorage.isLowMemory(memInfo);
        dataStore.putValue(decrypt_string.decrypt(new int[]{14051, 143, 140, 148, 174}), lowMemory);
    }

    /**
     * Same empty check as putNonEmptyString: null or "" writes nothing.
     */
    public void putOptionalText(String value) {
        if (!TextUtils.isEmpty(value)) {
            dataStore.putValue(decrypt_string.decrypt(new int[]{18769, 48, 53, 32, 14, 56, 63, 56, 37, 14, 51, 61, 62, 51}), value);
        }
    }

    public void putObjectValue(JSONObject value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{53235, 135, 152, 148, 131}), (Object) value);
    }

    public void setEnabledFlag(boolean value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{63667, 212, 195, 218}), value);
    }

    /**
     * Unlike setNonNegativeInt, this setter stores any int, including negative values.
     */
    public void setCountValue(int value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{27800, 241, 236, 232}), value);
    }

    public void putStringValue(String value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{31546, 91, 74, 81, 67}), value);
    }

    public void setNameValue(String value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{61569, 224, 244, 229, 245}), value);
    }

    public void setSessionName(String value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{38694, 65, 73, 73, 65, 74, 67, 121, 81, 71, 82, 67, 84, 121, 75, 71, 84, 77}), value);
    }

    public void writeMetaDataValue(String value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{43630, 9, 1, 1, 9, 2, 11, 49, 25, 15, 26, 11, 28, 49, 3, 15, 28, 5}), value);
    }

    public void setTag(String value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{11679, 242, 235}), value);
    }

    public void setMessage(String value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{64867, 14, 6, 7, 21}), value);
    }

    public void setId(String value) {
        dataStore.putValue(decrypt_string.decrypt(new int[]{38598, 181, 175, 162}), value);
    }

    /**
     * Null or empty tags are skipped, so nothing is written for them.
     */
    public void setOptionalTag(String value) {
        if (!TextUtils.isEmpty(value)) {
            dataStore.putValue(decrypt_string.decrypt(new int[]{24173, 24, 30, 4, 9}), value);
        }
    }
}
