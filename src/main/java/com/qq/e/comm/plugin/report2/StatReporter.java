/*
 * Sends a single report to a server and records how the send went. reportNow gathers its inputs
 * from ServiceLocator along with the current nanoTime. sendOnce takes a lock and checks the sent
 * flag, so only the first successful call reaches doSend. doSend builds the body through
 * ReportJsonBuilder, picks a URL and submits a POST through RequestDispatcher. Each outcome of the
 * request (transport failure, non-200 status, empty body, nonzero server code, read or parse
 * error, success) goes to reportStat, which logs it through StatLogger. Only a successful reply is
 * passed on to EventReporter.handleResult.
 */
package com.qq.e.comm.plugin.report2;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.DeviceUtil;
import com.qq.ads.comm.plugin.util.SdkVersion;
import com.qq.e.comm.plugin.config.setting.DeviceInfo;
import com.qq.e.comm.plugin.config.setting.NetworkInfo2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.config.PluginVersion;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.http.HttpPostBytesRequest;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.request2.RequestDispatcher;
import com.qq.e.comm.plugin.request2.RequestErrorHandler;
import com.qq.e.comm.plugin.request2.RequestService;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.e.comm.plugin.storage.StatLogger;
import com.qq.e.comm.util.GDTLogger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter {
    /**
     * Both URLs are built once, at class initialization, from the EventReporter token plus a fixed
     * suffix, so EventReporter must be ready before this class loads, and a later token change is
     * not seen here.
     */
    private static final String reportUrl = EventReporter.getInstance().getToken() + decrypt_string.decrypt(new int[]{10746,213,155,153,142,147,140,155,142,159});
    private static final String debugReportUrl = EventReporter.getInstance().getToken() + decrypt_string.decrypt(new int[]{9439,240,179,190,170,177,188,183});
    
    /**
     * Eagerly created singleton; the sent flag below is per instance, so the once-only rule holds
     * only through this instance.
     */
    private static final StatReporter instance = new StatReporter();

    /**
     * Read and written only inside the synchronized block in sendOnce.
     */
    private volatile Boolean sent = false;
    public static StatReporter getInstance(){
        return instance;
    }

    /**
     * Lays out the report: the source fields sit at the root, with the ad source, detailed device,
     * network, device, app and timing sections nested under it.
     */
    private String buildReportJson(ConfigReader mConfigReader, PluginVersion mVersion, DeviceInfo mDevice, NetworkInfo2 mNetwork, long startTime){
        JSONObject jsonObject = new JSONObject();
        try{
            // If this call throws, jsonObject stays the empty object made above; if a later put
            // throws, the fields added so far remain and are still returned below.
            jsonObject = ReportJsonBuilder.buildSourceInfo( mConfigReader);
            String adsource = decrypt_string.decrypt(new int[]{58310,181,175,161});
            jsonObject.put(adsource, ReportJsonBuilder.buildAdSourceInfo(mConfigReader, mVersion));
            String deviceDetailInfo = decrypt_string.decrypt(new int[]{56865,69,68,87});
            jsonObject.put(deviceDetailInfo, ReportJsonBuilder.buildDeviceDetailInfo(mDevice));
            String networkInfo = decrypt_string.decrypt(new int[]{37937,80,65,65});
            jsonObject.put(networkInfo, ReportJsonBuilder.buildNetworkInfo(mNetwork));
            String deviceInfo = decrypt_string.decrypt(new int[]{21171,208});
            jsonObject.put(deviceInfo, ReportJsonBuilder.buildDeviceInfo(mDevice));
            String appInfo = decrypt_string.decrypt(new int[]{12925,14,25,22});
            jsonObject.put(appInfo, ReportJsonBuilder.buildAppInfo(mVersion));
            // The server URL from EventReporter is included only in local mode.
            if(SdkVersion.isLocalMode()){
                String reportP = decrypt_string.decrypt(new int[]{21631,13,26,24,22,16,17});
                jsonObject.put(reportP, EventReporter.getInstance().getReportUrl());
            }
            JSONObject sdkexeInfo = new JSONObject();
            JSONObject sdkExeInfoTimer = new JSONObject();
            // The timer holds a single entry, the elapsed time in milliseconds; for example, a
            // startTime of 2,000,000,000 ns and nanoTime of 2,350,000,000 give 350, and the
            // integer division drops any fraction.
            String jsandtime = decrypt_string.decrypt(new int[]{48570,201,222,209,229,211,212,211,206,229,206,211,215,223});
            // elapsed time since startTime, in milliseconds
            sdkExeInfoTimer.put(jsandtime, (System.nanoTime() - startTime) / 1000000);
            
            // The timing sits two levels deep: the root holds sdkexeInfo, which holds the timer
            // object.
            String sdkextiername = decrypt_string.decrypt(new int[]{34148,20,1,22,2,11,22,9,5,10,7,1});
            sdkexeInfo.put(sdkextiername, sdkExeInfoTimer);
            String sdkextime = decrypt_string.decrypt(new int[]{62108,254,245,230});
            jsonObject.put(sdkextime, sdkexeInfo);
        }catch (JSONException e){
            GDTLogger.d(decrypt_string.decrypt(new int[]{51483,81,72,84,85,94,99,120,126,107,111,114,116,117,59,108,115,114,119,126,59,121,110,114,119,127,59,114,117,114,111,59,105,126,106}));
        }

        return jsonObject.toString();
    }

    // The report is sent at most once per instance.
    private void sendOnce(final Context context,final ConfigReader mConfigReader, final PluginVersion mVersion, final DeviceInfo mDevice, final NetworkInfo2 mNetwork, final long startTime){
        // sent becomes true only after doSend returns normally, so an exception from doSend leaves
        // it false and a later call tries again.
        synchronized (this) {
            if (!sent) {
                doSend(mConfigReader, mVersion, mDevice, mNetwork, context, startTime);
                sent = true;
            }
        }
    }

    private void doSend(ConfigReader mConfigReader, PluginVersion mVersion, DeviceInfo mDevice, NetworkInfo2 mNetwork, Context context, long startTime) {
        // The body is built before the URL is chosen and is logged in full at debug level.
        String body = buildReportJson(mConfigReader, mVersion, mDevice, mNetwork, startTime);
        GDTLogger.d(decrypt_string.decrypt(new int[]{4147,95,82,70,93,80,91,19,65,86,66,70,86,64	,71,9,19}) + body);
        // A final AtomicBoolean lets the anonymous handler read a flag that is set after the
        // handler's enclosing scope begins.
        final AtomicBoolean isDebug = new AtomicBoolean(false);
        // Local mode uses the token-based URL; otherwise a fixed address is used.
        String url = SdkVersion.isLocalMode() ? reportUrl : decrypt_string.decrypt(new int[]{53499,147,143,143,139,136,193,212,212,136,159,144,213,158,213,138,138,213,152,148,150,212,154,152,143,146,141,154,143,158});
        // A non-empty local config marks the send as debug and switches to the debug URL;
        // mConfigReader must be non-null here, since it is dereferenced without a check.
        if(!TextUtils.isEmpty(mConfigReader.getLocalConfig())){
            isDebug.set(true);
            url = SdkVersion.isLocalMode() ? debugReportUrl : decrypt_string.decrypt(new int[]{59682,74,86,86,82,81,24,13,13,81,70,73,12,71,12,83,83,12,65,77,79,13,78,67,87,76,65,74});
        }
        RequestErrorHandler errorHandler = new RequestErrorHandler() {
            @Override
            public void onFailure(RequestParams params, int errorCode, Exception e) {
                // Transport failures are recorded with the dispatcher's error code and the
                // exception message, so e must be non-null.
                reportStatus(StatReporter.this, isDebug.get(), errorCode, e.getMessage());
            }

            @Override
            public void onResponse(RequestParams params, QuicResponse param) {
                try{
                    // Any status other than 200 is recorded as code 3005 with the status appended,
                    // and the body is not read.
                    if(param.getStatusCode() != 200){
                        String statuscode = decrypt_string.decrypt(new int[]{22004,135,128,149,128,129,135,201});
                        reportStatus(StatReporter.this, isDebug.get(), 3005, statuscode + param.getStatusCode());
                        String errCode = decrypt_string.decrypt(new int[]{37491,32,55,56,83,0,22,1,5,22,1,83,1,22,0,3,28,29,0,22,83,16,28,23,22,83,22,1,1,28,1,83,4,27,26,31,22,83,31,18,6,29,16,27,83,28,1,83,18,16,7,26,5,18,7,22,95,16,28,23,22,73});
                        GDTLogger.d(errCode + param.getStatusCode());
                        return;
                    }
                    String body = param.getBody();
                    String responsebody = decrypt_string.decrypt(new int[]{41266,115,113,102,123,100,119,96,119,97,98,125,124,97,119,8});
                    GDTLogger.d(responsebody + body);
                    // An empty or null body counts as failure code 3000.
                    if(TextUtils.isEmpty(body)){
                        String emptyBody = decrypt_string.decrypt(new int[]{63361,243,228,242,241,238,239,242,228,161,228,236,241,245,248});
                        reportStatus(StatReporter.this, isDebug.get(), 3000, emptyBody);
                        GDTLogger.d(decrypt_string.decrypt(new int[]{58195,0,23,24,115,0,54,33,37,54,33,115,33,54,32,35,60,61,32,54,115,54,62,35,39,42,115,32,39,33,58,61,52,127,62,50,42,49,54,115,41,58,35,115,60,33,115,39,54,50,115,53,60,33,62,50,39,115,54,33,33,60,33}));
                        return;
                    }
                    JSONObject json = new JSONObject(body);
                    String errorcode = decrypt_string.decrypt(new int[]{13966,252,235,250});
                    // A missing or non-numeric field becomes -1, so it is treated as an error
                    // rather than as success.
                    int intErrorcode = json.optInt(errorcode, -1);
                    // Any nonzero server code, including that -1, is recorded as 3000 with the
                    // code appended.
                    if(intErrorcode != 0){
                        String errorResponsecode = decrypt_string.decrypt(new int[]{1814,117,121,114,115,43});
                        reportStatus(StatReporter.this, isDebug.get(),3000, errorResponsecode + intErrorcode);
                        String errorCodeMessage = decrypt_string.decrypt(new int[]{9182,140,187,173,174,177,176,173,187,254,155,172,172,177,172,242,172,187,170,157,177,186,187,227});
                        GDTLogger.d(errorCodeMessage + intErrorcode);
                        return;
                    }
                    String noerror = decrypt_string.decrypt(new int[]{36293});
                    // Success is recorded as code 0 before the parsed reply goes to EventReporter.
                    reportStatus(StatReporter.this, isDebug.get(),0, noerror);
                    EventReporter.getInstance().handleResult(false, json);
                }catch (IOException ex) {
                    String IoE = decrypt_string.decrypt(new int[]{54857,8,42,61,32,63,40,61,44,12,59,59,38,59});
                    GDTLogger.d(IoE);
                    reportStatus(StatReporter.this, isDebug.get(), 3001, ex.getMessage());

                } catch (JSONException ex) {
                    reportStatus(StatReporter.this, isDebug.get(), 5001, ex.getMessage());
                    String jsonE = decrypt_string.decrypt(new int[]{63676,236,221,206,207,217,156,253,223,200,213,202,217,156,211,206,156,208,221,201,210,223,212,156,206,217,207,204,211,210,207,217,156,217,196,223,217,204,200,213,211,210});
                    GDTLogger.d(jsonE);

                }
            }
        };

        // The body string is encoded with a charset looked up by name; Charset.forName throws if
        // that name is unsupported.
        HttpPostBytesRequest request = new HttpPostBytesRequest(url, body.getBytes(Charset.forName(decrypt_string.decrypt(new int[]{23776,181,180,166,205,216}))));
        final RequestService dispatcher = RequestDispatcher.getInstance();
        // The request is handed to the dispatcher at normal priority, and its outcome comes back
        // through errorHandler.
        dispatcher.submitWithListener(request, RequestService.NetworkPriority.NORMAL, errorHandler);

    }

    /**
     * Static bridge that lets the anonymous handler reach the private reportStat on a given
     * instance.
     */
    public static void reportStatus(StatReporter paramStatReporter, boolean paramBoolean, int paramInt, String paramString) {
        paramStatReporter.reportStat(paramBoolean, paramInt, paramString);
    }

    /**
     * Any nonzero errorCode turns EventReporter on. protectType starts at 1 inside the host app
     * and 2 outside it, then has 10 added, giving 11 or 12; the debug flag picks which of the two
     * event ids is logged.
     */
    private void reportStat(boolean isDebug, int errorCode, String statusCode) {
        int protectType = 1;
        if(errorCode != 0){
            EventReporter.getInstance().setEnabled(true);
        }
        final ReportParams reportParams = new ReportParams();
        // The status text is attached only when non-empty; success passes a fixed one-character
        // string.
        if (!TextUtils.isEmpty(statusCode)) {
            String statuscode = decrypt_string.decrypt(new int[]{15146,71,89,77});
            reportParams.put(statuscode, statusCode);
        }

        if (!DeviceUtil.isHostApp())
            protectType = 2;
        protectType += 10;

        StatLogger.report(isDebug ? 9120029 : 9120039, null,
                protectType, errorCode, reportParams);
    }

    /**
     * startTime is captured here, so the reported elapsed time covers waiting for the lock in
     * sendOnce and building the JSON up to the timer field.
     */
    public void reportNow(){
        ServiceLocator sl = ServiceLocator.getInstance();
        sendOnce(sl.getContext(), sl.getSettings(), sl.getVersion(), sl.getStats(), sl.getLoader(), System.nanoTime());
    }

}
