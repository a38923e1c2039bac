/*
 * Starts a connection to an installed app, picks one of two connector implementations from that
 * app's version code, and publishes each resulting state. start() refuses to run again while the
 * state is 2, then calls launch, which drops any previous worker, builds a PluginServiceConnector
 * or a FallbackTask and calls connect. The worker reports back through onResult, and
 * setStateAndReport then stores the state, notifies CallbackDispatcher and sends an event through
 * EventReporter.
 */
package com.vivo.unionsdk.plugin2;

import android.content.Context;
import android.widget.Toast;

import com.common.decrypt_string;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.auth.SdkConfig;
import com.vivo.unionsdk.cache2.ReportCache;
import com.vivo.unionsdk.component.SdkBootstrap;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

public class UpdateController implements ConnectorBase.ConnectCallback {
    private final int type;
    private final String appKey;
    private Context context;
    /**
     * Starts at 1. start sets it to 2 before launching, and after that only setStateAndReport
     * changes it, using values such as 3, 4, 5 or whatever onResult receives.
     */
    private int state = 1;
    private ConnectorBase worker;
    /**
     * Recomputed on every launch(true) from the version code and host package, and read only
     * there.
     */
    private boolean useNewFlow = false;

    public UpdateController(Context context, String appKey, int type) {
        // Keeps the application context, which the Toast, the version lookup and the reporting all
        // use later.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public ConnectorBase getWorker() {
        return worker;
    }

    public void start() {
        // A state of 2 means a launch is already under way. A second call only logs a warning and
        // creates no new connector.
        if (this.state == 2) {
            LOG.w(decrypt_string.decrypt(new int[]{26193, 24, 63, 39, 62, 58, 52, 35, 28, 48, 63, 48, 54, 52, 35}),
                    decrypt_string.decrypt(new int[]{43451, 210, 213, 210, 207, 155, 201, 222, 207, 206, 201, 213, 155,
                    221, 212, 201, 155, 200, 223, 208, 155, 210, 213, 210, 207, 210, 213, 220, 154}));
            return;
        }
        this.state = 2;
        launch(true);
    }

    /**
     * Every state change outside start goes through here, so each one reaches CallbackDispatcher
     * and produces one report event.
     */
    private void setStateAndReport(int result) {
        this.state = result;
        CallbackDispatcher.getInstance().onInitResult(this.state);
        // Only results 3 and 4 on a device where Helpers.isVivoMobile() is false show the short
        // toast and call ReportCache.resetEnabled(true, context).
        if ((result == 3 || result == 4) && !Helpers.isVivoMobile()) {
            Toast.makeText(this.context,
                    com.vivo.unionsdk.TextHelper.resolveText(decrypt_string.decrypt(new int[]{5935, 10, 74, 23, 10, 78, 73, 10, 77,
                    24, 10, 74, 26, 10, 22, 76, 10, 78, 23, 10, 74, 25, 10, 22, 75, 10, 23, 28, 10, 74, 22, 10, 22, 22,
                    10, 22, 31, 10, 74, 24, 10, 78, 74, 10, 78, 30, 10, 74, 24, 10, 22, 31, 10, 23, 25, 10, 74, 27, 10,
                    77, 23, 10, 78, 75, 10, 74, 25, 10, 23, 22, 10, 22, 28, 10, 74, 26, 10, 77, 76, 10, 23, 31, 10, 74,
                    29, 10, 23, 31, 10, 22, 76, 89, 70, 89, 64, 10, 74, 25, 10, 22, 76, 10, 23, 75, 10, 74, 26, 10, 23,
                    78, 10, 78, 30, 10, 74, 26, 10, 78, 74, 10, 23, 22, 10, 74, 26, 10, 23, 26, 10, 78, 23, 10, 74, 25,
                    10, 23, 73, 10, 22, 29, 10, 74, 27, 10, 77, 77, 10, 77, 25, 10, 74, 29, 10, 23, 31, 10, 22, 75, 10,
                    74, 26, 10, 23, 26, 10, 77, 28, 10, 74, 23, 10, 23, 30, 10, 22, 27, 10, 74, 26, 10, 22, 31, 10, 78,
                    73, 10, 74, 26, 10, 23, 78, 10, 78, 23, 10, 74, 25, 10, 22, 75, 10, 23, 28, 10, 74, 22, 10, 22, 22,
                    10, 22, 31, 10, 74, 26, 10, 23, 73, 10, 23, 78, 10, 74, 26, 10, 23, 26, 10, 77, 25, 10, 74, 27, 10,
                    77, 77, 10, 22, 25, 10, 74, 26, 10, 77, 73, 10, 23, 26, 10, 74, 23, 10, 78, 25, 10, 23, 30, 10, 74,
                    25, 10, 22, 75, 10, 23, 28, 10, 74, 22, 10, 22, 22, 10, 22, 31})), 0).show();
            ReportCache.resetEnabled(true, this.context);
        }
        HashMap<String, String> report = new HashMap<>();
        report.put(decrypt_string.decrypt(new int[]{59416, 115, 125, 97}),
                decrypt_string.decrypt(new int[]{45963, 186, 191, 185}));
        // The state goes into the report as a decimal string, so state 3 is sent as "3".
        report.put(decrypt_string.decrypt(new int[]{38946, 84, 67, 78, 87, 71}), String.valueOf(this.state));
        EventReporter.reportInfo(report, this.context, this.type, this.context.getPackageName(), null);
    }

    public void launch(boolean openApk) {
        LOG.i(decrypt_string.decrypt(new int[]{53535, 86, 113, 105, 112, 116, 122, 109, 82, 126, 113, 126, 120, 122,
                109}), decrypt_string.decrypt(new int[]{65042, 125, 124, 64, 119, 97, 125, 103, 96, 113, 119, 91, 124, 97,
                102, 115, 126, 126, 119, 118, 62, 50, 97, 103, 113, 113, 119, 97, 97, 50, 47, 50}) + openApk);
        // launch(false) connects nothing and reports state 5 straight away.
        if (!openApk) {
            setStateAndReport(5);
            return;
        }
        // Disconnecting the old worker first keeps two connectors from running for the same
        // controller.
        if (this.worker != null) {
            this.worker.disconnect();
        }
        int apkCode = Helpers.getAppVersionCode(this.context,
                decrypt_string.decrypt(new int[]{43510, 149, 153, 155, 216, 128, 159, 128, 153, 216, 133, 146, 157,
                134, 154, 131, 145, 159, 152}));
        // Choose the connector according to the installed app's version code
        if (apkCode < 0) {
            this.useNewFlow = false;
        } else if (this.type == 0 && apkCode < 9) {
            this.useNewFlow = false;
        } else if (this.type == 2 && apkCode < 600) {
            this.useNewFlow = false;
        } else {
            this.useNewFlow = true;
        }
        // For this one host package, any code below 600 forces the fallback whatever the type.
        if (this.context.getPackageName()
                .equals(decrypt_string.decrypt(new int[]{19372, 207, 195, 193, 130, 218, 223, 214, 195, 194, 201,
                130, 205, 222, 201, 194, 205, 130, 218, 197, 218, 195})) && apkCode < 600) {
            this.useNewFlow = false;
        }
        // Both branches call SdkBootstrap.startIfEnabled. Only PluginServiceConnector also
        // receives apkCode.
        if (this.useNewFlow) {
            this.worker = new PluginServiceConnector(this.context, this.appKey, this.type, apkCode, this);
            SdkBootstrap.startIfEnabled(this.context);
        } else {
            this.worker = new FallbackTask(this.context, this.appKey, this.type, this);
            SdkBootstrap.startIfEnabled(this.context);
        }
        // The worker must be assigned before connect, because its callback into onResult may clear
        // it.
        this.worker.connect();
    }

    /**
     * Result 0 keeps the worker. Any other result drops it and resets SdkConfig before reporting,
     * so the next launch builds a new connector.
     */
    @Override
    public void onResult(int result) {
        if (result != 0) {
            this.worker = null;
            SdkConfig.getInstance().reset();
        }
        setStateAndReport(result);
    }
}
