/*
 * Maps channel ids to implementation class names and builds handler objects from them by
 * reflection. setupChannelMapping must run before createHandler: it picks a pair of class names by
 * matching the operator name from SdkManager and stores them under ids 1 and 7. createHandler then
 * loads the class for an id and calls its constructor with the current Activity. The two load
 * methods read configuration assets and wrap the resulting key-value pairs in ConfigMap.
 */
package app.login.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.common.decrypt_string;

import app.device.storage.AppHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Suppresses the lint hint to use SparseArray for the Integer-keyed HashMap below.
 */
@SuppressLint("UseSparseArrays")
public class ChannelManager {

    /**
     * Created on the first getInstance call and shared after that.
     */
    private static ChannelManager instance = null;

    /**
     * Filled only by setupChannelMapping, which writes ids 1 and 7; createHandler and lookupValue
     * read it. Entries are never cleared, so a later call with no match keeps the earlier pair.
     */
    private Map<Integer, String> channelNames = new HashMap<>();

    private ChannelManager() {
    }

    private boolean containsChannel(int channelId) {
        return channelNames.containsKey(channelId);
    }

    /**
     * Returns null for an id with no entry, for example any id other than 1 or 7.
     */
    public String lookupValue(int channelId) {
        if (channelNames.containsKey(channelId)) {
            return channelNames.get(channelId);
        }
        return null;
    }

    public static ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }
        return instance;
    }

    /**
     * Reads a properties file from the app assets, named by an encoded string, and wraps its
     * entries in a ConfigMap.
     */
    public ConfigMap loadChannelConfig(Context context) {
        Map<String, String> properties = AppUtils.loadPropertiesFromAssets(context,
                decrypt_string.decrypt(new int[]{61435,152,140,164,159,158,141,158,151,148,139,158,137,164,152,148,149,157,146,156,136,213,139,137,148,139,158,137,143,146,158,136}));
        return new ConfigMap(properties);
    }

    /**
     * Each map entry holds a match key and two class names: index 0 goes to id 1 and index 1 to id
     * 7.
     */
    public void setupChannelMapping(Context context) {
        String operatorName = SdkManager.getInstance().getOperatorName();

        Map<String, String[]> channelMapping = new HashMap<>();
        String[] initialClassNames = new String[]{
                decrypt_string.decrypt(new int[]{34018,129,141,143,204,129,149,145,137,204,144,138,145,134,137,204,173,178,178,173,183,145,135,144}),
                decrypt_string.decrypt(new int[]{63831,52,56,58,121,34,57,62,54,51,36,51,60,121,37,63,36,51,60,121,24,7,7,24,22,51})
        };
        channelMapping.put(decrypt_string.decrypt(new int[]{32195,172,179,179,172}), initialClassNames);

        // Decides which class pairs the three operator keys receive; the first and last map
        // entries are the same in both branches.
        boolean configEnabled = SdkManager.getInstance().isConfigEnabled();
        String thirdOperatorKey = decrypt_string.decrypt(new int[]{11812,82,77,82,75});
        String sharedClassName = decrypt_string.decrypt(new int[]{62952,139,135,133,198,157,134,129,137,140,155,140,131,198,154,128,155,140,131,198,160,157,137,191,141,129,169,140});
        String secondOperatorKey = decrypt_string.decrypt(new int[]{1374,54,43,63,41,59,55});
        String firstOperatorKey = decrypt_string.decrypt(new int[]{5200,40,57,49,63,61,57});

        // In this branch all three operator keys share the same first class name, and the first
        // and third keys also share the second one.
        if (configEnabled) {
            String commonClassName = decrypt_string.decrypt(new int[]{29546});
            String alternateClassName = decrypt_string.decrypt(new int[]{51705,154,150,148,215,140,151,144,152,157,138,157,146,215,139,145,138,157,146,215,173,150,137,182,151,182,143,156,139,138,156,152,138,184,157});
            channelMapping.put(firstOperatorKey, new String[]{commonClassName, alternateClassName});
            // The second operator key gets sharedClassName as its id 7 class in both branches.
            channelMapping.put(secondOperatorKey, new String[]{commonClassName, sharedClassName});
            channelMapping.put(thirdOperatorKey, new String[]{commonClassName, alternateClassName});
        } else {
            channelMapping.put(firstOperatorKey, new String[]{
                    decrypt_string.decrypt(new int[]{63368,235,231,229,166,235,255,251,227,166,250,224,251,236,227,166,208,225,233,231,197,225,221,251,237,250}),
                    decrypt_string.decrypt(new int[]{60441,122,118,116,55,108,119,112,120,125,106,125,114,55,107,113,106,125,114,55,65,112,120,118,84,112,88,125})
            });
            channelMapping.put(secondOperatorKey, new String[]{
                    decrypt_string.decrypt(new int[]{66,33,45,47,108,33,53,49,41,108,48,42,49,38,41,108,10,55,35,21,39,43,23,49,39,48}),
                    sharedClassName
            });
            channelMapping.put(thirdOperatorKey, new String[]{
                    decrypt_string.decrypt(new int[]{40533,54,58,56,123,54,34,38,62,123,39,61,38,49,62,123,3,28,3,26,0,38,48,39}),
                    decrypt_string.decrypt(new int[]{42536,75,71,69,6,93,70,65,73,76,91,76,67,6,90,64,91,76,67,6,126,65,94,71,105,76})
            });
        }

        String[] finalClassNames = new String[]{
                decrypt_string.decrypt(new int[]{3634,81,93,95,28,81,69,65,89,28,64,90,65,86,89,28,122,93,92,93,64,103,65,87,64}),
                decrypt_string.decrypt(new int[]{6286,237,225,227,160,251,224,231,239,234,253,234,229,160,252,230,253,234,229,160,198,225,224,225,252,207,234})
        };
        channelMapping.put(decrypt_string.decrypt(new int[]{45104,88,95,94,95,66}), finalClassNames);

        // The first entry whose key appears in operatorName wins. For example, if operatorName
        // contains the key for secondOperatorKey, id 1 gets that entry's first class name, id 7
        // gets sharedClassName, and the method returns. HashMap order is unspecified, so when the
        // name contains several keys, which entry wins depends on that order.
        for (Map.Entry<String, String[]> entry : channelMapping.entrySet()) {
            if (operatorName.contains(entry.getKey())) {
                channelNames.put(1, entry.getValue()[0]);
                channelNames.put(7, entry.getValue()[1]);
                return;
            }
        }

        // Reached only when no key matched; the error is logged and channelNames keeps whatever it
        // held before.
        SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{29418,140,139,131,134,202,158,133,202,134,133,139,142,202,147,142,154,134,159,141,131,132,202,137,133,132,140,131,141,153,198,202,132,133,158,202,153,159,154,154,133,152,158,202,137,130,139,132,132,143,134,208,202}) + operatorName);
    }

    /**
     * Reads an asset through AppHelper, decrypting it, then parses the text into key-value pairs
     * for a ConfigMap.
     */
    public ConfigMap loadPlatformConfig(Context context) {
        String configString = AppHelper.readDecryptedAsset(
                context,
                decrypt_string.decrypt(new int[]{43664,243,231,207,227,245,228,228,249,254,247,227,190,228,232,228})
        );

        Map<String, String> configMap = AppUtils.parseKeyValuePairs(configString);
        return new ConfigMap(configMap);
    }

    /**
     * Returns null when the id is unmapped, the class is not found, or construction fails; callers
     * must handle null.
     */
    public Object createHandler(int channelId) {
        try {
            if (!containsChannel(channelId)) {
                SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{48997,49,10,10,9,22,72,72,72,72,72,72,72,72,72,72,72,72,72,72,72,72,72,72,72,72,91,91,91,91,91,91,91,91,49,13,0,69,6,10,11,3,12,2,69,10,3,69,17,13,0,69,38,50,55,45,54,33,46,69,12,22,69,11,10,17,69,22,16,21,21,10,23,17,69,21,9,16,2,12,11,69,17,28,21,0,95}) + channelId);
                return null;
            }
            Class<?> clazz = Class.forName(lookupValue(channelId));
            // The target class must declare a constructor taking exactly one Activity; otherwise
            // NoSuchMethodException falls to the general catch below.
            Constructor<?> constructor = clazz.getDeclaredConstructor(Activity.class);
            // The argument comes from SdkManager, so the current activity has to be set before
            // this call.
            return constructor.newInstance(SdkManager.getInstance().getCurrentActivity());
        } catch (ClassNotFoundException e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{7563,223,228,228,231,248,166,166,166,166,166,166,166,166,166,166,166,166,166,166,166,166,166,166,166,166,181,181,181,181,181,181,181,181}) + e.getMessage());
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{43870,115,115,115,115,115,115,115,96,57,59,42,19,59,45,45,63,57,59,100}) + e.getMessage() + decrypt_string.decrypt(new int[]{65380,72,3,1,16,39,5,17,23,1,94}) + e.getCause() + decrypt_string.decrypt(new int[]{30953,197,142,140,157,186,157,136,138,130,189,155,136,138,140,211}) + e.getStackTrace());
            e.printStackTrace();
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{32631,127139,76201,25,2,27,27}));
        }
        return null;
    }
}
