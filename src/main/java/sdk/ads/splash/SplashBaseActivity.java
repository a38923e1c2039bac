package sdk.ads.splash;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.concurrent.Executors;

import app.login.sdk.SdkManager;
import app.login.sdk.SdkManager2;
import app.permission.flow.PermissionManager2;
import app.permission.flow.VoidCallback;
import app.device.storage.InstallMarker;
import app.device.storage.PrefsUtil;
import app.device.storage.ResUtil;
import app.config2.ConfigInfo;
import app.ad.sdk.AdSdk;
import app.analytics.talkingdata.TalkingDataManager;
import ads.listener.AdError2;
import ads.listener.AdErrorListener;
import ads.listener.Callback2;
import ads.listener.InitCallback2;
import ad.loader.CrashReporter;
import ad.loader.DebugLogger;
import ad.loader.OaidHelper;
import app.ads.strategy.AdManager;
import app.ads.strategy.AdStrategyManager;

public abstract class SplashBaseActivity extends Activity {

    private boolean isOaidSet = false;

    private Handler handler = new Handler();

    private BroadcastReceiver broadcastReceiver;

    private boolean hasPaused = false;

    /**
     * Fallback for the privacy path. If no OAID source has claimed isOaidSet within 1500 ms of
     * being posted, this claims it, sets a fixed custom id and continues startup. That way ad init
     * never waits on a device that gives no OAID.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // isOaidSet is shared by the timeout and every OAID callback. The first one to flip it
            // sets the custom id and calls getCoing, and later arrivals do nothing, so init is
            // scheduled only once.
            if (!isOaidSet) {
                isOaidSet = true;
                DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{64379,    20,    26,    18,    31,    91,    22,    8,    26,    91,    14,    22,    91,    29,    30,    15,    24,    19,    91,    26,    23,    23,    91,    15,    18,    22,    30,    31,    91,    20,    14,    15}));
                AdStrategyManager.getInstance().reportExtra(decrypt_string.decrypt(new int[]{58524,    93986,    114075,    195,    243,    253,    245,    248}), decrypt_string.decrypt(new int[]{11796,    109987,    97730,    96037,    107313,    75,    117,    120,    120,    52,    96,    125,    121,    113,    112,    52,    123,    97,    96}), decrypt_string.decrypt(new int[]{8932}));
                SdkManager.getInstance().setCustomId(decrypt_string.decrypt(new int[]{8932}));
                getCoing();
            }
        }
    };

    /**
     * 华为手机特殊处理，开屏广告有时候不回调, 超过10秒跳转到主页
     */
    private static final int MSG_AD_TIMEOUT = 1001;
    private static final int AD_TIMEOUT = 10 * 1000;
    /**
     * Messages go to onTimeoutMessage. That method always returns false, so the handler also sees
     * the message as not consumed.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
	        @Override
	        public boolean handleMessage(Message msg) {
	        	return onTimeoutMessage(msg);
	        }
	    });
    
    /**
     * Uses the MSA manager's token as the custom id. An empty token is ignored so another source
     * can still win.
     */
    private void fechMSAOaid() {
        app.config2.InitCallback2 unisdkCallback = new app.config2.InitCallback2() {

            @Override
            public void onInit(ConfigInfo configInfo, String info) {
                DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{65368,    55,    54,    23,    57,    49,    60,    10,    61,    43,    45,    52,    44,    120,    117,    117,    102,    120,    55,    57,    49,    60,    8,    57,    42,    57,    53,    98}) + configInfo.toString() + decrypt_string.decrypt(new int[]{10067,    127,    62,    32,    52,    105}) + info);
                String tempCustomId = configInfo.getToken();
                if (!isOaidSet && !TextUtils.isEmpty(tempCustomId)) {
                    isOaidSet = true;
                    SdkManager.getInstance().setCustomId(tempCustomId);
                    getCoing();
                }
            }
        };

        app.config2.SdkManager.getInstance()
                .init(SdkManager.getInstance().getApplication(), unisdkCallback);
    }

    /**
     * Used as the second source after fetchAAID, and as the first source on the privacy path. Only
     * a non-empty OAID claims isOaidSet.
     */
    private void fechUMOaid() {

        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {

                DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{27477,    58,    59,    0,    24,    18,    48,    33,    26,    52,    60,    49,    117,    120,    120,    107,    117,    58,    52,    60,    49,    111}) + oaid);
                if (!isOaidSet && !TextUtils.isEmpty(oaid)) {
                    isOaidSet = true;
                    if (TextUtils.isEmpty(oaid)) {
                        AdStrategyManager.getInstance().reportExtra(decrypt_string.decrypt(new int[]{41423,    76401,    129224,    144,    160,    174,    166,    171}), decrypt_string.decrypt(new int[]{12556,    111291,    90842,    92221,    113705,    83,    111291,    90842,    87657,    90012,    83,    89,    65}), decrypt_string.decrypt(new int[]{57708}));
                    } else {
                        AdStrategyManager.getInstance().reportExtra(decrypt_string.decrypt(new int[]{41423,    76401,    129224,    144,    160,    174,    166,    171}), decrypt_string.decrypt(new int[]{46995,    78884,    123973,    120195,    124172,    204,    78884,    123973,    119030,    121091,    204,    198,    222}), decrypt_string.decrypt(new int[]{57708}));
                    }

                    SdkManager.getInstance().setCustomId(oaid);

                    getCoing();
                }
            }
        });
    }


    /**
     * Runs the OaidHelper lookup on a new single-thread executor, off the main thread. Both an
     * empty result and an exception fall through to fechUMOaid, so a failed lookup still leads to
     * one more attempt.
     */
    private void fetchAAID() {

        Executors.newSingleThreadExecutor().execute(new Runnable() {

            @Override
            public void run() {

                String oaid = null;
                try {
                    oaid = OaidHelper.fetchOaid(getApplicationContext());
                    Log.e(decrypt_string.decrypt(new int[]{23354,    119,    91,    83,    84,    123,    89,    78,    83,    76,    83,    78,    67}), decrypt_string.decrypt(new int[]{44384,    1,    4,    9,    4,    90}) + oaid);
                    // This is also reached when another source already set isOaidSet. In that case
                    // fechUMOaid runs, but its own isOaidSet check keeps it from scheduling init
                    // again.
                    if (!isOaidSet && !TextUtils.isEmpty(oaid)) {
                        isOaidSet = true;
                        SdkManager.getInstance().setCustomId(oaid);
                        getCoing();
                    } else {
                        fechUMOaid();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fechUMOaid();
                }

            }
        });
    }

    /**
     * Callers may be on a background thread or a listener thread. Posting to the main looper makes
     * initSoldeVel always run on the main thread, after a 500 ms delay.
     */
    private void getCoing() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                initSoldeVel();
            }
        }, 500);
    }

    private void initSoldeVel() {
        // Success and failure both continue to startSplash on the UI thread. A failed ad init
        // still shows the splash instead of leaving the user on this screen. onError is left
        // empty.
        AdManager.getInstance().init(SplashBaseActivity.this, new InitCallback2() {

            @Override
            public void onInitFailed(String reason) {
                DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{47864,    145,    150,    145,    140,    173,    150,    145,    185,    156,    171,    188,    179,    216,    213,    213,    198,    216,    151,    150,    177,    150,    145,    140,    190,    153,    145,    148,    157,    156,    212,    157,    138,    138,    151,    138,    181,    139,    159,    216,    194,    216}) + reason);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startSplash();
                    }
                });
            }

            @Override
            public void onInitSuccess() {
                DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{18136,    177,    182,    177,    172,    141,    182,    177,    153,    188,    139,    156,    147,    248,    245,    245,    230,    248,    183,    182,    145,    182,    177,    172,    139,    173,    187,    187,    189,    171,    171}));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startSplash();
                    }
                });

            }
        }, new AdErrorListener() {

            @Override
            public void onError(AdError2 errorCode) {
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 如果是加载后跳回来的，直接结束
        super.onCreate(savedInstanceState);
        // If this activity was relaunched into an existing task, it is not the root and closes
        // right away. The usual case is coming back after loading. The return skips all setup,
        // including receiver registration.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        //开发模式下
        if (AdManager.getInstance().isConfigFlagSet()) {
            DebugLogger.enabled = true;
        }

        setContentView(ResUtil.getViewId(SplashBaseActivity.this, decrypt_string.decrypt(new int[]{191,    237,    145,    211,    222,    198,    208,    202,    203,    145,    222,    220,    203,    214,    201,    214,    203,    198,    224,    204,    207,    211,    222,    204,    215})));

        Resources res = getResources();
        iv_splash = (ImageView) findViewById(ResUtil.getViewId(SplashBaseActivity.this, decrypt_string.decrypt(new int[]{54755,    177,    205,    138,    135,    205,    138,    149,    188,    144,    147,    143,    130,    144,    139})));

        // The drawable is picked by current orientation: portrait gets one resource name, anything
        // else the other.
        Drawable drawable = ResUtil.getDrawableByName(SplashBaseActivity.this, res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? decrypt_string.decrypt(new int[]{31645,    207,    179,    249,    239,    252,    234,    252,    255,    241,    248,    179,    228,    232,    243,    194,    252,    243,    249,    239,    242,    244,    249,    194,    235,    194,    238,    237,    241,    252,    238,    245}) : decrypt_string.decrypt(new int[]{41720,    170,    214,    156,    138,    153,    143,    153,    154,    148,    157,    214,    129,    141,    150,    167,    153,    150,    156,    138,    151,    145,    156,    167,    144,    167,    139,    136,    148,    153,    139,    144}));

        // A null drawable means the configured resource is missing. A second, fallback name per
        // orientation is tried so the screen is not left blank white.
        if (drawable == null) {
            //配置有误会执行，SC配置文件哪里操作不对，iv_splash显示白屏
            DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{12350,    87828,    86839,    113087,    89212,    113536,    85840,    90203,    93833,    94174,    91252,    91840,    118578,    98113,    83222,    110310,    113562}));
            drawable = ResUtil.getDrawableByName(SplashBaseActivity.this,res.getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT? decrypt_string.decrypt(new int[]{38936,    74,    54,    124,    106,    121,    111,    121,    122,    116,    125,    54,    124,    125,    126,    121,    109,    116,    108,    71,    110,    71,    107,    104,    116,    121,    107,    112}): decrypt_string.decrypt(new int[]{29676,    190,    194,    136,    158,    141,    155,    141,    142,    128,    137,    194,    136,    137,    138,    141,    153,    128,    152,    179,    132,    179,    159,    156,    128,    141,    159,    132})
            );
        }

        iv_splash.setBackground(drawable);

        // Two startup paths. When config is already enabled, SDKs start now and OAID lookup begins
        // with fetchAAID. Otherwise showPrivacy runs first, and SDK setup happens only inside its
        // permission callback.
        if (SdkManager.getInstance().isConfigEnabled()){
            AdManager.getInstance().setConfigStore(SdkManager.getInstance().getConfigReader());
            SdkManager.getInstance().setActive(true);

            AdManager.getInstance().setConfigStore(SdkManager.getInstance().getConfigReader());

            // The crash reporter and SdkManager2 start only when their id or key is non-empty.
            if (!TextUtils.isEmpty(AdManager.getInstance().getAppId())) {
                CrashReporter.getInstance().initCrashReport(AdManager.getInstance().getAppId());
            }
            if (!TextUtils.isEmpty(AdManager.getInstance().getAppKey())) {
                SdkManager2.getInstance().initialize(this);
            }

            SdkManager.getInstance().getOperatorName();

            fetchAAID();
        }else{
            showPrivacy();
        }



        // The null check keeps a second receiver from being registered on this instance. onDestroy
        // unregisters it and resets the field to null.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    Toast.makeText(SplashBaseActivity.this, decrypt_string.decrypt(new int[]{37088,    147,    132,    139,    192,    150,    133,    146,    147,    137,    143,    142,    218}) + AdManager.getInstance().getDefaultChannel(), Toast.LENGTH_SHORT).show();
                }
            };
            IntentFilter pwdFilter = new IntentFilter(decrypt_string.decrypt(new int[]{63647,    236,    247,    240,    232,    242,    250}));

            // From API 34 on, a receiver registered at runtime must declare whether it is
            // exported. 0x4 is Context.RECEIVER_NOT_EXPORTED, so only this app can deliver the
            // broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // We are running on Android 14 (API level 34)
                registerReceiver(broadcastReceiver, pwdFilter, 0x00000004);

            } else {
                registerReceiver(broadcastReceiver, pwdFilter);

            }

        }
    }

    /**
     * Attaches the activity to AdManager and runs the permission check. All SDK setup waits for
     * onAction.
     */
    private void showPrivacy() {
        AdManager.getInstance().onActivityAttached(SplashBaseActivity.this);
        Callback2 sdkCallback = AdManager.getInstance().getSdkListener();
        PermissionManager2.getInstance().checkPermissions(SplashBaseActivity.this, new VoidCallback() {
            @Override
            public void onAction() {

                DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{17040,    255,    254,    209,    247,    226,    245,    245,    244,    192,    226,    249,    230,    241,    243,    233}));

                SdkManager.getInstance().setActive(true);

                AdManager.getInstance().setConfigStore(SdkManager.getInstance().getConfigReader());

                if (!TextUtils.isEmpty(AdManager.getInstance().getAppId())) {
                    CrashReporter.getInstance().initCrashReport(AdManager.getInstance().getAppId());
                }
                if (!TextUtils.isEmpty(AdManager.getInstance().getUserId())) {
                    TalkingDataManager.getInstance().initSdk(SplashBaseActivity.this);
                }
                if (!TextUtils.isEmpty(AdManager.getInstance().getAppKey())) {
                    SdkManager2.getInstance().initialize(SplashBaseActivity.this);
                }

                // The timeout is posted before fechUMOaid starts. If the UM listener never returns
                // a non-empty OAID, startup still continues after 1.5 s.
                handler.postDelayed(timeoutRunnable, 1500);

                fechUMOaid();

                long curTime = System.currentTimeMillis();
                // The latest start time is written on every pass through this callback.
                PrefsUtil.putLong(decrypt_string.decrypt(new int[]{18713,    108,    119,    112,    120,    125,    70,    108,    106,    124,    107,    70,    106,    109,    120,    107,    109,    70,    126,    120,    116,    124,    70,    109,    112,    116,    124}), curTime, SdkManager.getInstance().getApplication());

                //记录首次启动的时间
                if (PrefsUtil.getBoolean(decrypt_string.decrypt(new int[]{25336,    141,    150,    145,    153,    156,    167,    145,    139,    167,    150,    157,    143,    167,    141,    139,    157,    138}), true, SdkManager.getInstance().getApplication())) {
                    // 第一次启动时，记录此时时间
                    curTime = System.currentTimeMillis();

                    // The first start time is written only while the first-launch flag reads true;
                    // it defaults to true when absent. The flag is then cleared, so later launches
                    // keep the original time.
                    PrefsUtil.putLong(decrypt_string.decrypt(new int[]{62497,    84,    79,    72,    64,    69,    126,    84,    82,    68,    83,    126,    83,    68,    70,    72,    82,    85,    68,    83,    126,    85,    72,    76,    68}), curTime, SdkManager.getInstance().getApplication());
                    PrefsUtil.putBoolean4(decrypt_string.decrypt(new int[]{25336,    141,    150,    145,    153,    156,    167,    145,    139,    167,    150,    157,    143,    167,    141,    139,    157,    138}), false, SdkManager.getInstance().getApplication());
                }
                // The SDK listener is told only after prefs are written and the OAID lookup has
                // started.
                if (sdkCallback != null) {
                    sdkCallback.onComplete();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The fallback provider is fetched again on each lifecycle call rather than cached once. A
        // null provider is skipped.
        plugin = AdManager.getInstance().getFallbackProvider();

        if (plugin != null) {
            plugin.onDestory();
        }
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        plugin = AdManager.getInstance().getFallbackProvider();

        if (plugin != null) {
            plugin.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AdManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Clears the paused state so jump can proceed when the activity returns to the front.
        hasPaused = false;

        try {
            jump();
        } catch (ClassNotFoundException e) {
            DebugLogger.getInstance().logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        plugin = AdManager.getInstance().getFallbackProvider();

        if (plugin != null) {
            plugin.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping cancels the pending 10 s timeout, so no jump fires while in the background.
        // hasPaused then blocks jump until onRestart.
        if (isHuawei()) {timeoutHandler.removeMessages(MSG_AD_TIMEOUT);}
        hasPaused = true;
    }

    /**
     * Empty on purpose in effect: back is ignored while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Subclasses show the splash ad here. It is called from startSplash on the UI thread after ad
     * init finishes.
     */
    public abstract void showSplash();


    private AdSdk plugin;

    private ImageView iv_splash;


    /**
     * Starts clazz from the given activity, then finishes this splash activity.
     */
    public void goToMainAcivity(Activity activity,Class clazz) {
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
        finish();
    }


    /**
     * Leaves early unless all of these hold: not paused, the carrier check passes, and the stored
     * release flag is true. hasPaused is then set so a second trigger cannot start the target
     * twice.
     */
    private void jump() throws ClassNotFoundException {

        DebugLogger.getInstance().info(decrypt_string.decrypt(new int[]{611,    9,    22,    14,    19,    67,    11,    2,    16,    51,    2,    22,    16,    6,    7,    89,    67}) + hasPaused);

        if (hasPaused)
            return;

        if (!isHuawei()) {return;}

        //是否已被释放
        boolean hasReleased = InstallMarker.getFlag(SplashBaseActivity.this,
                decrypt_string.decrypt(new int[]{6679,    116,    96,    72,    103,    101,    126,    97,    118,    116,    110,    72,    115,    126,    118,    123,    120,    112,    72,    100,    127,    120,    96,    114,    115}), false);

        if (!hasReleased) {        return;}

        hasPaused = true;
        DebugLogger.getInstance().info(decrypt_string.decrypt(new int[]{21790,    116,    107,    115,    110,    62,    119,    112,    106,    113,    62,    127,    110,    110,    114,    119,    125,    127,    106,    119,    113,    112}));
        String clazzName = decrypt_string.decrypt(new int[]{34763,    168,    164,    166,    229,    174,    165,    174,    165,    229,    168,    164,    166,    166,    164,    165,    229,    134,    170,    162,    165,    138,    168,    191,    162,    189,    162,    191,    178});

        //兼容其他
        try {
            // The primary target is loaded by name. Any failure falls back to a second class name.
            // If that one is missing too, ClassNotFoundException reaches the caller.
            Class clazz = Class.forName(clazzName);
            goToMainAcivity(this, clazz);
        } catch (Exception e) {
            goToMainAcivity(this,Class.forName(decrypt_string.decrypt(new int[]{60718,    77,    65,    67,    0,    91,    64,    71,    90,    87,    29,    74,    0,    94,    66,    79,    87,    75,    92,    0,    123,    64,    71,    90,    87,    126,    66,    79,    87,    75,    92,    93,    111,    77,    90,    71,    88,    71,    90,    87})));
        }


        // The extra finish 1000 ms later comes after goToMainAcivity has already finished this
        // activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    /**
     * Only jumps when the window has focus, so a timeout that fires while a dialog or another
     * window is in front does nothing.
     */
    private boolean onTimeoutMessage(Message msg) {
    	boolean ret = false;
        if (this.hasWindowFocus()) {
            try {
                jump();
            } catch (ClassNotFoundException e) {
                DebugLogger.getInstance().logException(e);
            }
        }
        
        return ret;
    }

    private boolean isHuawei() {

        String carrier = SdkManager.getInstance().getOperatorName();
        // A substring match on the operator name. The name must be non-null.
        return carrier.contains(decrypt_string.decrypt(new int[]{9508,    76,    81,    69,    83,    65,    77}));
    }

    /**
     * Any earlier timeout message is removed before a new one is sent. At most one 10 s timeout is
     * pending; for example, a second startSplash at 4 s moves the jump to 14 s.
     */
    private void startSplash() {
        showSplash();
        if (isHuawei()) {
            timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
            timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
        }
    }
}
