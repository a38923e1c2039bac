/*
 * Runs a runtime-permission flow on top of the shared PermissionManager. Permission entries and a
 * few settings are parsed from an XML asset into a map, a one-time policy dialog may be shown, and
 * then every configured key is requested under one fixed request code. The singleton keeps the
 * activity and result listener from the latest requestPermissions call. PermissionManager reports
 * back through onGranted, onPending and onPermissionsDenied, which either forward to that listener
 * or start a write-settings check. The host activity must pass its permission results to
 * onRequestPermissionsResult, or the flow never continues.
 */
package app.permission.flow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.common.decrypt_string;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.device.storage.InstallMarker;
import app.login.sdk.AppUtils;
import app.login.sdk.SdkManager;
import app.permission.check.SettingsOpener;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PermissionManager2 implements PermissionListener {
    /**
     * Created on the first getInstance call. All state below lives on this one object, so a second
     * requestPermissions call replaces the activity and listener stored by the first.
     */
    private static PermissionManager2 instance;
    private Activity activity;
    private PermissionResultListener listener;
    private PermissionHost host;
    /**
     * Maps each entry's key attribute to its config. It stays null when the asset could not be
     * read.
     */
    private Map<String, PermissionConfig> items;
    /**
     * Set after the first init even when loading returned null, so a failed load is not retried by
     * later init or requestPermissions calls.
     */
    private boolean initialized = false;
    private boolean debugEnabled = false;
    private boolean dialogShown = false;
    private boolean enabled = true;
    /**
     * Read from the settings element in the asset. It decides whether onGranted opens the
     * write-settings check or just reports cancel to the listener.
     */
    private boolean openSettingsOnDeny = false;
    /**
     * Set true only when the rationale dialog sends the user to settings. requestWithListener and
     * onGranted clear it.
     */
    private boolean requesting = false;
    /**
     * Sent with every request. onRequestPermissionsResult forwards only results that carry this
     * exact value.
     */
    private static final int requestCode = 20210611;
    /**
     * Filled from the settings element by loadConfig; getCachedName and getCachedPath fall back to
     * the SDK config reader when these are empty.
     */
    private String cachedName;
    private String cachedPath;
    /**
     * Becomes true when the exit dialog's neutral button opens permission settings. It is reset at
     * the start of each request and each settings prompt, and callers read it through
     * getCancelled.
     */
    private boolean cancelled = false;

    private PermissionManager2() {
    }

    public static PermissionManager2 getInstance() {
        if (instance == null) {
            instance = new PermissionManager2();
        }
        return instance;
    }
    /**
     * Reads the asset as one string and walks it with a pull parser. Permission elements are
     * collected into a new map. A settings element instead writes openSettingsOnDeny, cachedName
     * and cachedPath on this object, so calling this method has side effects even when its result
     * is ignored.
     */
    private Map<String, PermissionConfig> loadConfig(Context context) {
        String xml = AppUtils.readAssetText(context, decrypt_string.decrypt(new int[]{5318,165,177,153,182,163,180,171,175,181,181,175,169,168,181,232,190,171,170}));
        String logTag = decrypt_string.decrypt(new int[]{15975,36,48,53,47,52,35,44});
        // A missing asset yields null rather than an empty map; after init this makes getItemNames
        // return null.
        if (xml == null) {
            Log.e(logTag, decrypt_string.decrypt(new int[]{37635,101,98,106,111,35,119,108,35,111,108,98,103,35,96,116,92,115,102,113,110,106,112,112,106,108,109,112,45,123,110,111}));
            return null;
        }
        XmlPullParser parser = Xml.newPullParser();
        Map<String, PermissionConfig> permissions = new HashMap<>();
        try {
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            // Only START_TAG events do work; every other event just advances until END_DOCUMENT.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        // A repeated key replaces the earlier entry, and a missing key attribute
                        // gives a null key, which HashMap accepts.
                        if (decrypt_string.decrypt(new int[]{32549,85,64,87,72,76,86,86,76,74,75}).equals(tag)) {
                            String key = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{38055,201,198,202,194}));
                            String title = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{56322,97,108,99,111,103}));
                            String message = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{59428,67,86,75,81,84}));
                            PermissionConfig config = new PermissionConfig(key, title, message);
                            permissions.put(key, config);

                            Log.d(logTag, decrypt_string.decrypt(new int[]{36243,255,252,242,247,179,242,179,247,242,253,244,246,225,252,230,224,179,227,246,225,254,250,224,224,250,252,253,169,179}) + key + decrypt_string.decrypt(new int[]{17814,173,182,241,228,249,227,230,172}) + message);
                        } else if (decrypt_string.decrypt(new int[]{55085,93,72,95,64,68,94,94,68,66,67,94}).equals(tag)) {
                            String value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{20700,171,174,181,168,185,143,185,168,168,181,178,187,175}));
                            if (!TextUtils.isEmpty(value)) {
                                try {
                                    Log.d(logTag, decrypt_string.decrypt(new int[]{280,107,124,115,56,123,109,106,106,125,118,108,56,118,125,125,124,56,111,106,113,108,125,56,107,125,108,108,113,118,127,107,56,104,125,106,117,113,107,107,113,119,118,34}) + value);
                                    // Boolean.valueOf gives true only for "true" in any letter
                                    // case and never throws. For example "TRUE" gives true, while
                                    // "yes" or "1" gives false.
                                    openSettingsOnDeny = Boolean.valueOf(value);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Both fields are overwritten each time this element appears, and
                            // become null if its attributes are absent.
                            cachedName = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{20389,213,215,204,211,196,198,220,240,215,201}));
                            cachedPath = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{47914,95,89,79,88,107,77,88,79,79,71,79,68,94,127,88,70}));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return permissions;
    }
    /**
     * Idempotent: only the first call loads, whether or not it succeeded.
     */
    public void init(Context context) {
        if (initialized) return;
        items = loadConfig(context);
        initialized = true;
    }
    /**
     * Returns null before the config is loaded, and collects the permission keys; the order follows
     * the HashMap and is not stable.
     */
    private List<String> getItemNames() {
        if (items == null) return null;
        List<String> names = new ArrayList<>();
        for (String key : items.keySet()) {
            names.add(key);
        }

        return names;
    }
    /**
     * Requires items to be loaded, since items.get is called on it. Keys with no config are
     * skipped. For two known keys, the result is the start string followed by each config's
     * message wrapped in the two separators, in array order.
     */
    private String buildMessage(String[] permissions) {
        int count = permissions.length;
        String msg = decrypt_string.decrypt(new int[]{41480});
        for (int i = 0; i < count; i++) {
            String permission = permissions[i];
            PermissionConfig config = items.get(permission);
            if (config != null) {
                msg += decrypt_string.decrypt(new int[]{14197,67429})
                        + config.getMessage() + decrypt_string.decrypt(new int[]{33977,111784});
            }
        }
        return msg;
    }

    /**
     * Builds a cancelable dialog whose text wraps buildMessage output. Any exception while
     * building or showing it is printed and swallowed, so the flow then simply stops.
     */
    private void showRationaleDialog(final String[] permissions, final boolean showSettings) {//申请权限提示框
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle(decrypt_string.decrypt(new int[]{44172,117711,80604,121279,75643,128445,74153}));
            final String message = buildMessage(permissions);
            builder.setMessage(decrypt_string.decrypt(new int[]{63690,112368,112204,104178,105157,96311,103337,108274,96017,94342,67526,105179,112166,94154,94539,95093,93476,104546,101966,234}) + message + decrypt_string.decrypt(new int[]{657,177,91602,103617}));
            builder.setCancelable(true);
            builder.setPositiveButton(decrypt_string.decrypt(new int[]{16348,110556,93734,86500,89555}), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.d(decrypt_string.decrypt(new int[]{16652,79,91,94,68,95,72,71}), decrypt_string.decrypt(new int[]{2389,32,38,48,39,117,54,52,59,54,48,57,117,33,58,117,58,37,48,59,117,37,48,39,56,60,38,38,60,58,59,123,117,38,58,117,52,37,37,117,62,60,57,57,117,38,48,57,51,123}));
                    // Closes every activity in the task of the SDK's current activity, not only
                    // the activity stored in this object.
                    SdkManager.getInstance().getCurrentActivity().finishAffinity();
                }
            });
            final String neutral;
            if(showSettings){
                neutral = decrypt_string.decrypt(new int[]{28297,78217,80550,68042,129241});
            }else{
                neutral = decrypt_string.decrypt(new int[]{48699,116309,27,27,124321});
            }
            builder.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With showSettings, the app settings screen is opened on the application
                    // context and requesting records that. Otherwise the same permissions are
                    // asked again through requestAll.
                    if(showSettings){
                        requesting = true;
                        SettingsOpener.openSettings(SdkManager.getInstance().getApplication());
                    }else{
                        requestAll(permissions);
                    }
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily loads config, then either reports cancel when nothing is configured or requests every
     * configured key. The request may wait until a policy grid dialog is dismissed, depending on a
     * stored marker.
     */
    public void requestPermissions(final Activity activity, final PermissionResultListener listener) {
        if (!initialized) {
            init(activity);
        }

        final List<String> names = getItemNames();

        final String permList = decrypt_string.decrypt(new int[]{44842,105,125,120,98,121,110,97});
        // Both a failed load (null) and an asset with no permission elements end here, and the
        // listener gets onCancel immediately.
        if (names == null || names.isEmpty()) {
            Log.d(permList, decrypt_string.decrypt(new int[]{14385,69,89,84,67,84,17,88,66,17,95,94,17,85,80,95,86,84,67,94,68,66,17,65,84,67,92,88,66,66,88,94,95}));
            listener.onCancel();
        } else {
            // When the marker is absent (the default is false), the grid dialog must be completed
            // before any request is made.
            if (!InstallMarker.getBoolean(activity,decrypt_string.decrypt(new int[]{4028,223,203,227,204,217,206,209,213,207,207,213,211,210,227,216,213,221,208,211,219,227,207,212,211,203,217,216}), false)) {
                Log.d(permList, decrypt_string.decrypt(new int[]{52751,97,96,120,47,123,96,47,124,103,96,120,47,127,106,125,98,102,124,124,102,96,97,47,107,102,110,99,96,104,33}));

                // Passes the cachedPath field directly, so the config-reader fallback in
                // getCachedPath does not apply here. The grid receives a fresh copy of the config
                // values.
                PrivacyPolicyDialog.showGrid(activity, cachedPath, new ArrayList<>(items.values()), new SimpleCallback() {
                    @Override
                    public void onDone() {
                        // The marker is written before requesting, so the grid is not shown again
                        // even if the request is later denied.
                        InstallMarker.putBoolean(activity,decrypt_string.decrypt(new int[]{50354,209,197,237,194,215,192,223,219,193,193,219,221,220,237,214,219,211,222,221,213,237,193,218,221,197,215,214}), true);
                        requestWithListener(activity, names, listener);
                    }
                });
            } else {
                Log.d(permList, decrypt_string.decrypt(new int[]{56793,189,182,183,254,173,249,170,177,182,174,249,169,188,171,180,176,170,170,176,182,183,249,189,176,184,181,182,190,247}));
                requestWithListener(activity, names, listener);
            }
        }
    }

    /**
     * The stored activity is what requestAll and both dialogs use. The stored listener receives
     * all results until the next call replaces it.
     */
    private void requestWithListener(Activity activity,List<String> names, PermissionResultListener listener){
        this.activity = activity;
        this.listener = listener;
        requesting = false;
        cancelled = false;
        // The names passed on are the keys from getItemNames, so the strings sent to
        // PermissionManager are the key attributes of the config entries.
        requestAll(names.toArray(new String[names.size()]));
    }

    private void requestAll(String[] names) {
        // Results come back to this object's PermissionListener methods, not to the caller.
        PermissionManager.getInstance().requestPermissions(activity, requestCode, names, this);
    }

    @Override
    public void onGranted() {
        requesting = false;
        if(openSettingsOnDeny){//如果点击拒绝后是否出现设置页面,就打开，否则就不管
            openSettingsPrompt(activity);
        } else{
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
    @Override
    public void onPending() {
    }

    @Override
    public void onPermissionsDenied(String[] deniedPermissions, String[] neverAskAgainPermissions) {
        if (listener != null) {
            listener.onPermissionResult(deniedPermissions, neverAskAgainPermissions);
        }
    }
    /**
     * Must be called from the host activity's permission callback. Results with any other request
     * code are only logged.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        final String permList = decrypt_string.decrypt(new int[]{29421,174,186,191,165,190,169,166});
        Log.d(permList, decrypt_string.decrypt(new int[]{3296,163,183,161,149,148,143,176,133,146,141,137,147,147,137,143,142,192,205,205,222,192,143,142,178,133,145,149,133,147,148,176,133,146,141,137,147,147,137,143,142,147,178,133,147,149,140,148,204,146,133,145,149,133,147,148,163,143,132,133,192,221,192}) + requestCode );
        if (requestCode == PermissionManager2.requestCode) {
            Log.d(permList, decrypt_string.decrypt(new int[]{53981,158,138,156,168,169,178,141,184,175,176,180,174,174,180,178,179,231,253,178,179,143,184,172,168,184,174,169,141,184,175,176,180,174,174,180,178,179,174,143,184,174,168,177,169,253,190,188,177,177,184,185,243}));
            PermissionManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }
    /**
     * Shows the privacy policy dialog once per install, unless the operator name contains a fixed
     * string, and otherwise runs the callback at once. Either way, the callback is what continues
     * the caller's flow.
     */
    public void checkPermissions(final Activity activity, final VoidCallback callback) {
        //隐私弹窗 根据一个本地值来判断
        loadConfig(activity);
        boolean firstCheck = InstallMarker.getBoolean(activity, decrypt_string.decrypt(new int[]{59785,234,254,214,249,251,224,255,232,234,240,214,237,224,232,229,230,238,214,250,225,230,254,236,237}), false);
        final String permList = decrypt_string.decrypt(new int[]{48915,80,68,65,91,64,87,88});
        // getOperatorName is called on every path where the marker is unset, so that call must
        // return a non-null string.
        if (!firstCheck && !SdkManager.getInstance().getOperatorName().contains(decrypt_string.decrypt(new int[]{25825,211,210,210}))) {
            Log.d(permList, decrypt_string.decrypt(new int[]{45383,41,40,48,103,51,40,103,52,47,40,48,103,55,53,46,49,38,36,62,103,35,46,38,43,40,32,105}));
            PrivacyPolicyDialog.showPolicy(activity, getCachedName(), getCachedPath(), new SimpleCallback() {//直接弹出隐私弹窗
                @Override
                public void onDone() {
                    // The callback runs before the marker is stored, so an exception inside it
                    // leaves the marker unset and the dialog reappears next time.
                    callback.onAction();

                    InstallMarker.putBoolean(activity, decrypt_string.decrypt(new int[]{10433,162,182,158,177,179,168,183,160,162,184,158,165,168,160,173,174,166,158,178,169,174,182,164,165}), true);
                }
            });
        } else {
            Log.d(permList, decrypt_string.decrypt(new int[]{50829,233,226,227,170,249,173,254,229,226,250,173,253,255,228,251,236,238,244,173,233,228,236,225,226,234,163}));
            callback.onAction();
        }
    }
    public void openSettingsPrompt(Activity activity) {
        cancelled = false;
        PermissionManager.getInstance();
        // Granted leads the listener to onCancel, and denied leads to the exit dialog. The
        // listener and activity used are those stored by the last requestWithListener call.
        PermissionManager.checkWriteSettings(activity, new WriteSettingsCallback() {

            @Override
            public void onGranted() {
                Log.d(decrypt_string.decrypt(new int[]{25171,16,4,1,27,0,23,24}), decrypt_string.decrypt(new int[]{56669,42,47,52,41,56,125,46,56,41,41,52,51,58,46,125,45,56,47,48,52,46,46,52,50,51,125,60,49,47,56,60,57,36,125,58,47,60,51,41,56,57,115}));
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onDenied() {
                Log.d(decrypt_string.decrypt(new int[]{6271,60,40,45,55,44,59,52}), decrypt_string.decrypt(new int[]{20840,31,26,1,28,13,72,27,13,28,28,1,6,15,27,72,24,13,26,5,1,27,27,1,7,6,72,31,9,27,72,12,13,6,1,13,12,70}));
                showExitDialog();
            }
        });
    }


    /**
     * Queries the config reader only while the field is empty. An empty reader value keeps the
     * field empty, so the next call queries again.
     */
    public String getCachedPath() {
        if (TextUtils.isEmpty(cachedPath)) {
            cachedPath = SdkManager.getInstance().getConfigReader().getString(decrypt_string.decrypt(new int[]{55993,250,238,235,241,230,236,235,234,252,230,248,254,235,252,252,244,252,247,237,230,236,235,245}));
        }
        return cachedPath;
    }

    public String getCachedName() {
        if (TextUtils.isEmpty(cachedName)) {
            cachedName = SdkManager.getInstance().getConfigReader().getString(decrypt_string.decrypt(new int[]{8971,72,92,89,67,84,91,89,66,93,74,72,82,84,94,89,71}));
        }
        return cachedName;
    }
    /**
     * Checks the field only and never triggers the config-reader fallback used by getCachedName.
     */
    public boolean hasCachedName() {//有缓存的名称？
        return !TextUtils.isEmpty(cachedName);
    }
    /**
     * Uses the activity stored by requestWithListener, so it must run after a request has started.
     * Exceptions are printed and swallowed, as in the rationale dialog.
     */
    private void showExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(decrypt_string.decrypt(new int[]{2328,93787,106312,97323,99055}));
            builder.setMessage(decrypt_string.decrypt(new int[]{21725,72423,72283,80613,79570,119840,81854,68325,121606,122001,109521,79564,72241,115677,122204,122722,114995,78965,74329,253,91341,72499,78308,122723,76723,91340,253,78750,115341,109521,122666,67216,68445,75814,76290,122723,76723,72432,121606,122001,68573,65778}));
            builder.setCancelable(true);
            builder.setPositiveButton(decrypt_string.decrypt(new int[]{4946,99154,82600,97642,94557}), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.d(decrypt_string.decrypt(new int[]{13855,92,72,77,87,76,91,84}), decrypt_string.decrypt(new int[]{19339,254,248,238,249,171,232,234,229,232,238,231,171,255,228,171,228,251,238,229,171,251,238,249,230,226,248,248,226,228,229,165,171,248,228,171,234,251,251,171,224,226,231,231,171,248,238,231,237,165}));
                    SdkManager.getInstance().getCurrentActivity().finishAffinity();
                }
            });
            builder.setNeutralButton(decrypt_string.decrypt(new int[]{4263,85927,83080,96228,100087}), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Marked before settings open, so callers polling getCancelled after returning
                    // can tell that the user chose settings.
                    cancelled = true;
                    SettingsOpener.openPermissionSettings(SdkManager.getInstance().getApplication());
                }
            });

            builder.show();

        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Host, debugEnabled, enabled and dialogShown are plain stored values. No other method in this
     * class reads them, so they matter only to callers.
     */
    public PermissionHost getHost() {
        return host;
    }

    public void setHost(PermissionHost host) {
        this.host = host;
    }

    public boolean getDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean getEnabled(){
        return enabled;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
    public boolean getDialogShown(){return dialogShown;};
    public void setDialogShown(boolean dialogShown){
        this.dialogShown = dialogShown;
    };
    /**
     * Reports whether the exit dialog's settings button was pressed since the last request or
     * prompt reset it.
     */
    public boolean getCancelled(){return cancelled;};
    public boolean getRequesting() {
        return requesting;
    }
}
