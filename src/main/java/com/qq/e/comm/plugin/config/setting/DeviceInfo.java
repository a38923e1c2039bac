/*
 * Gathers device, screen, locale, carrier and OS facts for one application context and keeps most
 * of them in fields after the first read. Screen size, density, display metrics and a host
 * resource integer are filled only by initScreenInfo, so their getters return 0 or null until it
 * has run. Build id, code name, release version and unique id are read lazily into volatile
 * fields, and getUniqueId and getReleaseVersion use double-checked locking on the instance. The
 * carrier group from getDeviceType feeds getNetworkTypeName and getSimOperatorType, and the two
 * orientation checks both go through getOrientationName.
 */
package com.qq.e.comm.plugin.config.setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Build.VERSION;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.common.decrypt_string;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.CheckUtil;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.SdkVersion;
import com.tencent.gatherer.cache.AppVersionResolver;
import com.tencent.gatherer.cache.ResolveOptions;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import yaq.gdtadv;

public class DeviceInfo {

    private final Context appContext;
    private volatile String cachedSdkName;
    private DisplayMetrics displayMetrics;
    /**
     * Static, so one cell id is shared by every instance and by both the CDMA and GSM readers; the
     * first location read wins and later calls return it whatever location they are given.
     */
    private static Integer cachedCellId;

    private int screenWidth;
    private int screenHeight;
    private int densityDpi;
    private AtomicInteger permissionCheckCount;
    private boolean permissionGranted;
    private long lastPermissionCheck;
    private String language;
    private int resourceValue;

    private String orientationName;
    public final String deviceModel = Build.MODEL;
    public final String packageName;

    private volatile String networkOperator;
    private volatile String uniqueId;
    private volatile String releaseVersion;
    private volatile String buildId;
    private volatile String codeName;

    private volatile String deviceModelName;

    /**
     * When bit 8192 of the application flags is set, pixels are divided by density and truncated,
     * so 1080 px at density 3.0 gives 360; otherwise raw pixels are returned.
     */
    private int scaleForCompat(float density, int pixels) {
        return (this.appContext.getApplicationInfo().flags & 8192) != 0 ? (int) (pixels / density) : pixels;
    }

    public DeviceInfo(Context context) {
        this.appContext = context.getApplicationContext();
        // A null application context leaves packageName null, and most other readers here would
        // then throw on appContext.
        this.packageName = appContext == null ? null : appContext.getPackageName();
    }

    private int getCellIdCdma(CdmaCellLocation location) {
        if (cachedCellId == null) {
            cachedCellId = location.getBaseStationId();
        }

        return cachedCellId;
    }

    private int getCellIdGsm(GsmCellLocation location) {
        if (cachedCellId == null) {
            cachedCellId = location.getCid();
        }

        return cachedCellId;
    }

    private int computeDensityDpi(DisplayMetrics metrics) {
        // SDK levels above 3 report the real densityDpi; at 3 or below, which includes getSdkInt's
        // fallback when SDK_INT cannot be read, a fixed 120 is used.
        if (this.getSdkInt() > 3) {
            return metrics.densityDpi;
        }

        return 120;
    }

    private DisplayMetrics fetchDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private int computeScreenHeight(DisplayMetrics metrics) {
        // Only above SDK level 3 is the height passed through scaleForCompat; the width reader
        // below follows the same rule.
        if (this.getSdkInt() > 3) {
            return this.scaleForCompat(metrics.density, metrics.heightPixels);
        }

        return metrics.heightPixels;
    }

    private int computeScreenWidth(DisplayMetrics metrics) {
        if (this.getSdkInt() > 3) {
            return this.scaleForCompat(metrics.density, metrics.widthPixels);
        }

        return metrics.widthPixels;
    }

    private String getSerialNumber() {
        return (String) gdtadv.getobjresult(457, 0, this);
    }

    // Reads a named integer resource of the host package; 0 when it is missing or cannot be read.
    private int readResourceValue() {
        // Hosts whose SDK version code is under 460 get 0 without any resource lookup.
        if (SdkVersion.getVersionCode() < 460) {
            return 0;
        } else {
            try {
                Resources resources = this.appContext.getResources();
                String resourceName = decrypt_string.decrypt(new int[]{8273, 60, 56, 63, 14, 34, 50, 35, 52, 52, 63, 14, 38, 56, 53, 37, 57, 14, 51, 36, 50, 58, 52, 37});
                String resourceType = decrypt_string.decrypt(new int[]{5826, 171, 172, 182, 167, 165, 167, 176});
                String packageName = this.appContext.getPackageName();
                // getIdentifier returns 0 when no resource of that decoded name and type exists in
                // the host package, which falls through to 0 below.
                int resourceId = resources.getIdentifier(resourceName, resourceType, packageName);

                if (resourceId != 0) {
                    return this.appContext.getResources().getInteger(resourceId);
                } else {
                    return 0;
                }
            } catch (Throwable e) {
                return 0;
            }
        }
    }

    /**
     * True only when the CheckUtil switch for the decoded key is off and the global setting has
     * the user's agreement.
     */
    public static boolean canReadDeviceId() {
        return !CheckUtil.isEnabled(decrypt_string.decrypt(new int[]{44949, 241, 240, 227, 252, 246, 240, 202, 252, 241}))
                && GlobalSetting.isAgreeReadDeviceId();
    }

    // Whether the interstitial download dialog fills the screen; no setting names it here, so it stays a plain field.
    public boolean interstitialDialogFullScreen;

    public boolean isInterstitialDialogFullScreen() {
        return interstitialDialogFullScreen;
    }

    public String getBuildId() {
        if (this.buildId == null) {
            this.buildId = Build.ID;
        }
        return this.buildId;
    }

    public void setNetworkOperator(String operator) {
        // Only the first non-empty operator is kept; later calls are ignored while the field holds
        // text, and empty input never clears it.
        if (!TextUtils.isEmpty(operator) && TextUtils.isEmpty(this.networkOperator)) {
            int atIndex = operator.indexOf(decrypt_string.decrypt(new int[]{13258, 141, 142, 158, 135, 165, 168, 153, 142, 129}));
            // When the decoded marker is found past index 0, the text is cut one character before
            // the marker: a marker at index 6 keeps characters 0 to 4.
            if (atIndex > 0) {
                operator = operator.substring(0, atIndex - 1);
            }

            this.networkOperator = operator;
        }
    }

    /**
     * Reads through getNetworkOperator rather than the stored field and matches exact decoded
     * codes. Four codes give PRIMARY, two SECONDARY and two TERTIARY, and null or any other code
     * gives NONE.
     */
    public DeviceType getDeviceType() {
        String operator = this.getNetworkOperator();
        if (operator != null) {
            if (operator.equals(decrypt_string.decrypt(new int[]{43587, 119, 117, 115, 115, 115})) || operator.equals(decrypt_string.decrypt(new int[]{7305, 189, 191, 185, 185, 187})) || operator.equals(decrypt_string.decrypt(new int[]{30886, 146, 144, 150, 150, 145})) || operator.equals(decrypt_string.decrypt(new int[]{1558, 34, 32, 38, 36, 38}))
            ) {
                return DeviceType.PRIMARY;
            }

            if (operator.equals(decrypt_string.decrypt(new int[]{41508, 16, 18, 20, 20, 21})) || operator.equals(decrypt_string.decrypt(new int[]{54824, 28, 30, 24, 24, 30}))
            ) {
                return DeviceType.SECONDARY;
            }

            if (operator.equals(decrypt_string.decrypt(new int[]{34258, 230, 228, 226, 226, 225})) || operator.equals(decrypt_string.decrypt(new int[]{57568, 212, 214, 208, 208, 213}))
            ) {
                return DeviceType.TERTIARY;
            }
        }

        return DeviceType.NONE;
    }

    public String getUniqueId() {
        if (this.uniqueId != null) {
            return this.uniqueId;
        } else {
            // Double-checked locking: the volatile field lets the unlocked read see a fully
            // published value, and the second check inside the lock stops two threads from both
            // resolving it.
            synchronized (this) {
                if (this.uniqueId == null) {
                    ResolveOptions options = new ResolveOptions(true, true);
                    this.uniqueId = AppVersionResolver.resolveVersion(this.appContext, options);
                }

                return this.uniqueId;
            }
        }
    }

    public String getCodeName() {
        if (this.codeName == null) {
            this.codeName = VERSION.CODENAME;
        }

        return this.codeName;
    }

    public String getNetworkTypeName() {
        DeviceType deviceType = getDeviceType();
        if (deviceType == null) {
            return null;
        }
        switch (deviceType) {
            case PRIMARY:
                return decrypt_string.decrypt(new int[]{7900, 171, 181});
            case SECONDARY:
                return decrypt_string.decrypt(new int[]{13945, 12, 23, 18, 23, 22, 14});
            // TERTIARY and NONE both reach this default name.
            default:
                return decrypt_string.decrypt(new int[]{46283, 174, 175});
        }
    }

    public int getDensityDpi() {
        return this.densityDpi;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public String getDeviceIdentifier() {
        return (String) gdtadv.getobjresult(458, 0, this);
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public DisplayMetrics getDisplayMetrics2() {
        return this.displayMetrics;
    }

    public Map<String, String> getDeviceExtras() {
        return (Map<String, String>) gdtadv.getobjresult(459, 0, this);
    }


    public String getLanguage5() {
        if (this.language == null) {
            // Lower-casing with Locale.US keeps the result independent of the device locale's case
            // rules, for example the Turkish dotless i.
            this.language = Locale.getDefault().getLanguage().toLowerCase(Locale.US);
            // An empty default language is replaced by a decoded fallback, so callers never
            // receive an empty string.
            if (this.language.length() == 0) {
                this.language = decrypt_string.decrypt(new int[]{17087, 218, 209});
            }
        }
        return this.language;
    }

    public int getResourceValue() {
        return this.resourceValue;
    }

    public NetworkType getNetworkType() {
        return HttpStatusUtil.getNetworkType();
    }

    public String getNetworkOperator() {
        return (String) gdtadv.getobjresult(460, 0, this);
    }

    public String getReleaseVersion() {
        if (this.releaseVersion != null) {
            return this.releaseVersion;
        } else {
            synchronized (this) {
                if (this.releaseVersion == null) {
                    try {
                        // RELEASE_OR_CODENAME exists only from API level R; the catch falls back
                        // to RELEASE if reading it fails.
                        this.releaseVersion = VERSION.SDK_INT >= Build.VERSION_CODES.R ? VERSION.RELEASE_OR_CODENAME : VERSION.RELEASE;
                    } catch (Throwable e) {
                        this.releaseVersion = VERSION.RELEASE;
                    }
                }

                return this.releaseVersion;
            }
        }
    }


    public String getOrientationName() {
        String orientationName;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Every other value, including
        // undefined, takes the second name. The value is read fresh on each call and the field is
        // only written.
        if (this.appContext.getResources().getConfiguration().orientation == 2) {
            orientationName = decrypt_string.decrypt(new int[]{62964, 152});
        } else {
            orientationName = decrypt_string.decrypt(new int[]{10516, 100});
        }
        this.orientationName = orientationName;
        return orientationName;
    }

    public boolean isLandscape() {
        return this.appContext.getResources().getConfiguration().orientation == 2;
    }

    /**
     * 3 is returned only if reading SDK_INT throws, and it makes the screen readers take their
     * oldest-device branch.
     */
    public int getSdkInt() {
        int sdkInt = 3;

        try {
            sdkInt = VERSION.SDK_INT;
        } catch (Exception e) {
            // keeps the fallback value
        }

        return sdkInt;
    }

    public String getOperator() {
        return networkOperator;
    }

    /**
     * The answer is kept for 60 s after each real check. Below API 23 there are no runtime
     * permissions, so it is true. From 23 on, a budget from settings (default Integer.MAX_VALUE)
     * limits how many real checks happen.
     */
    public boolean isPermissionGranted() {
        long currentTime = System.currentTimeMillis();
        // The timestamp is updated before checking, so a failed or skipped check still starts a
        // new 60 s window.
        if (currentTime - this.lastPermissionCheck < 60000L) {
            return this.permissionGranted;
        } else {
            this.lastPermissionCheck = currentTime;
            if (VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.permissionGranted = true;
                return true;
            } else {
                // Created lazily and without a lock, so the budget is read from settings once per
                // instance.
                if (this.permissionCheckCount == null) {
                    this.permissionCheckCount = new AtomicInteger(ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{ 7790,28,30,29,30,13 }), Integer.MAX_VALUE));
                }

                // getAndDecrement tests the value before the decrement. With a budget of 2, the
                // first two windows check and every later window returns the last result. With 0
                // it stays at the initial false.
                if (this.permissionCheckCount.getAndDecrement() > 0) {
                    try {
                        // checkSelfPermission returns 0 for granted; a throw keeps whatever result
                        // was held before.
                        this.permissionGranted = this.appContext.checkSelfPermission(decrypt_string.decrypt(new int[]{ 36648,73,70,76,90,71,65,76,6,88,77,90,69,65,91,91,65,71,70,6,122,109,105,108,119,120,96,103,102,109,119,123,124,105,124,109 })) == 0;
                    } catch (Throwable e) {
                        // keeps the previous result
                    }
                }

                return this.permissionGranted;
            }
        }
    }

    /**
     * Must run before getScreenWidth, getScreenHeight, getDensityDpi, getDisplayMetrics2 or
     * getResourceValue are used. It fetches the metrics first because the density and size steps
     * read them, and calling it again refreshes all five values.
     */
    public void initScreenInfo() {
        this.displayMetrics = this.fetchDisplayMetrics(this.appContext);
        this.densityDpi = this.computeDensityDpi(this.displayMetrics);
        this.screenWidth = this.computeScreenWidth(this.displayMetrics);
        this.screenHeight = computeScreenHeight(this.displayMetrics);
        this.resourceValue = this.readResourceValue();
    }

    public boolean hasPrimaryOrientation() {
        String orientation = getOrientationName();
        String checkOrientation = decrypt_string.decrypt(new int[]{ 23071,115 });
        return checkOrientation.equals(orientation);
    }

    public boolean hasSecondaryOrientation() {
        String orientation = getOrientationName();
        String checkOrientation = decrypt_string.decrypt(new int[]{ 5724,44 });
        return checkOrientation.equals(orientation);
    }

    // The web view user agent that SDK start records.
    private volatile String userAgent;

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * 1 once a user agent is recorded, 0 before.
     */
    public int getUserAgentState() {
        return android.text.TextUtils.isEmpty(userAgent) ? 0 : 1;
    }

    /**
     * No OpenUDID store is kept on this host, so there is none to report.
     */
    public String getOpenUdid() {
        return null;
    }

    /**
     * The SIM serial needs a carrier privilege that apps do not have, so it is not read.
     */
    public String getSimIccid() {
        return null;
    }

    /**
     * The SIM operator's carrier group, 0 when it is none of the known ones.
     */
    public int getSimOperatorType() {
        // Returns the enum ordinal, so the reported number depends on DeviceType's declaration
        // order, and reordering that enum changes what is reported.
        return getDeviceType().ordinal();
    }

    /**
     * No location lookup is kept here, so the region fields are unknown.
     */
    public String getProvince() {
        return null;
    }

    public String getCounty() {
        return null;
    }

    public String getRegion() {
        return null;
    }

    public String getCity() {
        return null;
    }

    /**
     * The wall-clock time of the last boot, in milliseconds.
     */
    public String getBootTime() {
        // Subtracting time since boot from the current wall clock gives the boot instant, so
        // changing the system clock shifts the result and two calls can differ by a millisecond.
        return String.valueOf(System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime());
    }
}
