// Stand-in for the mediation SDK's core consent (CMP) data store.
package com.valnezo

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.valnezo.environment.ContextProvider
import java.io.File
import java.util.TimeZone

interface ConsentStorage {
    interface BannerViewFactory

    fun getCmpData(key: Any?): Any?

    fun getIdentifier(context: android.content.Context): String =
        com.valnezo.mediationsdk.SdkManager.getInstance().getAdvertiserId(context)

    // Device values read by DeviceInfoCache and RequestState; a value the platform does not give is null.
    fun getDeviceModel(context: Context): String? = Build.MODEL
    fun getOsVersion(): String? = Build.VERSION.RELEASE
    fun getManufacturer(): String? = Build.MANUFACTURER
    fun getBrand(): String? = Build.BRAND
    fun getSerial(context: Context): String? = Build.SERIAL
    fun getPlatform(): String? = "Android"
    fun getNetInfo(): Any? = appContext()?.let { NetworkInfoUtil.getNetworkType(it) }
    fun getAdId(context: Context): String? = getIdentifier(context)
    fun getOperatorName(context: Context): String? = telephony(context)?.networkOperatorName
    fun getSimOperator(context: Context): String? = telephony(context)?.simOperator
    fun getCarrierName(): String? = appContext()?.let { telephony(it)?.simOperatorName }
    fun getPhoneType(context: Context): String? = telephony(context)?.phoneType?.toString()
    fun getDataConnection(context: Context): String? = runCatching { telephony(context)?.dataState?.toString() }.getOrNull()
    fun getCpuCount(context: Context): Int = Runtime.getRuntime().availableProcessors()
    fun getTimezone(): String? = TimeZone.getDefault().id
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        return info
    }
    fun getAvailableMemory(info: ActivityManager.MemoryInfo): Long? = info.availMem
    fun getTotalMemory(info: ActivityManager.MemoryInfo): Long? = info.totalMem
    fun isLowMemory(info: ActivityManager.MemoryInfo): Boolean? = info.lowMemory
    fun getOptOutPreference(context: Context): String? = null
    fun getRmtAvailable(context: Context): String? = null
    fun getRawDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    fun getAppState(context: Context): String? {
        val state = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(state)
        return if (state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) "foreground" else "background"
    }
    fun getAppStateIndex(): Int? = null
    fun getCountryCode(context: Context): String? = context.resources.configuration.locales[0].country
    fun getWifiStatus(context: Context): String? = runCatching {
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled?.toString()
    }.getOrNull()
    fun getUsbStatus(): String? = null
    fun getBluetoothStatus(context: Context): String? = null
    fun getScreenLayout(context: Context): Float? = context.resources.configuration.screenLayout.toFloat()
    fun getScreenUnlocked(): Any? =
        appContext()?.let { (it.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked?.not() }
    fun getScreenDensity(): Int? = Resources.getSystem().displayMetrics.densityDpi
    fun getOrientation(): Any? = Resources.getSystem().configuration.orientation
    fun getCellularStatus(): Any? = null
    fun getCpuUsage(): Any? = null
    fun getSignalLevel(context: Context): Int? = null
    fun getMoshiFlag(): Boolean? = null
    fun isRooted(): Boolean? = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
    fun isEmulator(context: Context): Boolean? =
        Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.PRODUCT.contains("sdk")
    fun isAnimationEnabled(context: Context): Boolean? =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
    fun getBatteryHealth(context: Context): Int = battery(context)?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) ?: -1
    fun getHealth(context: Context): Int? = getBatteryHealth(context)
    fun getUsbState(context: Context): Boolean? =
        battery(context)?.let { it.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == BatteryManager.BATTERY_PLUGGED_USB }
    fun isCharging(context: Context): Boolean? = battery(context)?.let {
        val status = it.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    // Identifiers and states read by DeviceInfoReporter.
    fun getAdvertisingId(context: Context): String? = getIdentifier(context)
    fun getAdvertisingIdOptOut(context: Context): String? = null
    fun getFallbackId(context: Context): String? = getRawDeviceId(context)
    // No consent is stored here, so the advertising id is not allowed.
    fun isAdvertisingIdAllowed(context: Context): Boolean = false
    fun getTrackingId(context: Context): String? = null
    fun getExtraInfo(context: Context): String? = null
    fun getState(): Any? = null
    fun getStatusInfo(): String? = null
    fun checkState(activity: android.app.Activity): Boolean = activity.hasWindowFocus()
    // Free bytes under a folder, read by FileCacheManager before a download.
    fun getAvailableBytes(path: String): Long = File(path).usableSpace

    private fun appContext(): Context? = ContextProvider.getInstance().applicationContext
    private fun telephony(context: Context): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    private fun battery(context: Context): Intent? =
        context.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
}
