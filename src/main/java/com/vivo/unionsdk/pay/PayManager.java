/*
 * Runs one payment at a time through a lazily created singleton. pay first resets the per-payment
 * state and records the callback and pay info. It then builds a parameter map from the
 * VivoPayInfo, fixed flags and any stored order info, appends the map to a fixed base URL and
 * opens it through AccountStore. setPayResult stores the outcome, and finishPay delivers it to the
 * callback, or a result code of -1 if none was stored. finishPay then reports the outcome, records
 * it and resets. resumePayment reopens the stored URL and increments skipCount, which makes
 * finishPay ignore that many calls first. orderInfo, testMode and payCallback are not touched by
 * reset, so they carry over from one payment to the next.
 */
package com.vivo.unionsdk.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.auth.AccountStore;
import com.vivo.unionsdk.cache2.PayResultRecorder;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;
import com.vivo.unionsdk.web.CookieUtils;

import java.util.Map;

public class PayManager {
    /**
     * Created on first use inside the synchronized getInstance; instance fields are not
     * synchronized.
     */
    private static PayManager instance;
    private VivoPayCallback payCallback;
    private String payUrl;
    /**
     * Null until setPayResult runs; finishPay then builds a result with code -1 from payInfo.
     */
    private OrderResultInfo resultInfo;
    /**
     * Set just before the payment URL is opened and cleared only by reset.
     */
    private boolean paying;
    private boolean testMode;
    private VivoPayInfo payInfo;
    /**
     * Cleared only by clear, not by reset, so one stored order info is added to every later
     * payment.
     */
    private PayOrderInfo orderInfo;
    /**
     * Number of pending finishPay calls to ignore; each resumePayment adds one and each ignored
     * finishPay removes one.
     */
    private int skipCount;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    private void reset() {
        paying = false;
        resultInfo = null;
        payUrl = null;
        payInfo = null;
        skipCount = 0;
    }

    public boolean isPaying() {
        return paying;
    }

    /**
     * Unlike reset, this also drops orderInfo, so the next payment carries no country, order
     * number or user name parameters.
     */
    public void clear() {
        reset();
        orderInfo = null;
    }

    public void setOrderInfo(String url) {
        orderInfo = CookieUtils.getAccountInfo(url);
    }

    /**
     * A null info leaves any previously stored orderInfo unchanged; otherwise the account id fills
     * both of the first two constructor arguments.
     */
    public void setOrderInfoFromRequest(PluginInfo info) {
        if (info == null) {
            return;
        }
        orderInfo = new PayOrderInfo(info.getAccountId(), info.getAccountId(), info.getAccountName());
        AccountStore.getInstance().savePluginInfo(info);
    }

    public void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback payCallback) {
        // Resetting first discards any result, URL or skip count left over from an earlier
        // payment.
        reset();
        this.payCallback = payCallback;
        this.payInfo = payInfo;

        String extUid = decrypt_string.decrypt(new int[]{27478});
        if (payInfo != null) {
            extUid = payInfo.getExtUid();
        }

        // payInfo is used directly from this point on, so a null payInfo throws an exception
        // despite the extUid null check above.
        EventReporter.reportPayment(activity, payInfo);

        Map<String, String> payParams = payInfo.toMapParams();
        payParams.put(decrypt_string.decrypt(new int[]{43862,63,37,18,63,36,51,53,34,6,55,47}), decrypt_string.decrypt(new int[]{52287,15}));
        String orderAmount = payInfo.getOrderAmount();
            payParams.put(decrypt_string.decrypt(new int[]{34350,65,92,74,75,92,111,67,65,91,64,90}), orderAmount);
        String productDesc = payInfo.getProductDesc();
        payParams.put(decrypt_string.decrypt(new int[]{55492,180,182,171,160,177,167,176,128,161,183,167}), productDesc);
        payParams.put(decrypt_string.decrypt(new int[]{64874,25,3,13,4,39,15,30,2,5,14}), decrypt_string.decrypt(new int[]{37605,168,161,208}));
        // A flag parameter takes one of two fixed values, chosen by whether the pay info has a
        // non-empty transaction number.
        if (!TextUtils.isEmpty(payInfo.getTransNo())) {
            payParams.put(decrypt_string.decrypt(new int[]{36215,7,2,4,31,53,14,36,19,28}), decrypt_string.decrypt(new int[]{52287,15}));
        } else {
            payParams.put(decrypt_string.decrypt(new int[]{36215,7,2,4,31,53,14,36,19,28}), decrypt_string.decrypt(new int[]{9451,218}));
        }

        // Adds country, order number and user name only if order info was stored earlier; those
        // values may be null.
        addOrderParams(payParams);

        String versionName = Helpers.formatPackageVersion(activity);
        payParams.put(decrypt_string.decrypt(new int[]{62751,108,123,116,73,122,109,108,118,112,113}), versionName);

        payParams.put(decrypt_string.decrypt(new int[]{7830,247,230,253,192,243,228,229,255,249,248}), decrypt_string.decrypt(new int[]{9788,93,76,87,99,88,89,90,93,73,80,72}));

        // testMode chooses between two fixed values of one parameter.
        if (testMode) {
            payParams.put(decrypt_string.decrypt(new int[]{35279,167,174,188,142,172,172,170,188,188,131,160,188,170}), decrypt_string.decrypt(new int[]{9451,218}));
        } else {
            payParams.put(decrypt_string.decrypt(new int[]{35279,167,174,188,142,172,172,170,188,188,131,160,188,170}), decrypt_string.decrypt(new int[]{52287,15}));
        }

        Map<String, String> otherparam = payInfo.getExtraMap();
        // This key is copied only when the extra map contains it, and it is stored in the URL
        // under a different key name.
        if (otherparam != null && otherparam.containsKey(decrypt_string.decrypt(new int[]{43363,16,22,1,51,8,4,45,2,14,6}))) {
            String extendnfo = otherparam.get(decrypt_string.decrypt(new int[]{43363,16,22,1,51,8,4,45,2,14,6}));
            payParams.put(decrypt_string.decrypt(new int[]{44824,104,121,123,115,121,127,125,86,121,117,125}), extendnfo);
        }

        // The final URL is the fixed base address with every entry of the map appended as
        // parameters; resumePayment reuses it.
        payUrl = UrlHelpers.appendParams(decrypt_string.decrypt(new int[]{30875,243,239,239,235,232,161,180,180,235,250,226,181,237,242,237,244,181,248,244,246,181,248,245,180,237,248,244,242,245,180,236,250,235,180,248,250,232,243,242,254,233,184}), payParams);
        paying = true;
        AccountStore.getInstance().openUrl(activity, payUrl, 1);

        // The start event uses the application context, so it does not hold on to the activity.
        reportPayStart(activity.getApplicationContext(), extUid);
    }

    private void addOrderParams(Map<String, String> map) {
        if (map == null) {
            return;
        }
        if (orderInfo != null) {
            String country = orderInfo.getCountry();
            map.put(decrypt_string.decrypt(new int[]{4454,9,22,3,8,15,2}), country);
            String orderNo = orderInfo.getOrderNo();
            map.put(decrypt_string.decrypt(new int[]{28517,0,29,17,16,12,1}), orderNo);
            String userName = orderInfo.getUserName();
            map.put(decrypt_string.decrypt(new int[]{64398,250,225,229,235,224}), userName);
        }
    }

    /**
     * Same flow as the other pay overload, except that it adds payType as a decimal string
     * parameter and does not copy the extra-map entry.
     */
    public void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback payCallback, int payType) {
        reset();
        this.payCallback = payCallback;
        this.payInfo = payInfo;

        String extUid = decrypt_string.decrypt(new int[]{12033});
        if (payInfo != null) {
            extUid = payInfo.getExtUid();
        }

        EventReporter.reportPayment(activity, payInfo);

        Map<String, String> params = payInfo.toMapParams();
        params.put(decrypt_string.decrypt(new int[]{2431,22,12,59,22,13,26,28,11,47,30,6}), decrypt_string.decrypt(new int[]{32498,195}));
        params.put(decrypt_string.decrypt(new int[]{46625,81,64,88,98,73,64,79,79,68,77}), String.valueOf(payType));
        String orderAmount = payInfo.getOrderAmount();
            params.put(decrypt_string.decrypt(new int[]{15527,200,213,195,194,213,230,202,200,210,201,211}), orderAmount);
        String productDesc = payInfo.getProductDesc();
        params.put(decrypt_string.decrypt(new int[]{58746,10,8,21,30,15,25,14,62,31,9,25}), productDesc);
        params.put(decrypt_string.decrypt(new int[]{7814,245,239,225,232,203,227,242,238,233,226}), decrypt_string.decrypt(new int[]{17166,67,74,59}));
        if (TextUtils.isEmpty(payInfo.getTransNo())) {
            params.put(decrypt_string.decrypt(new int[]{15191,39,34,36,63,21,46,4,51,60}), decrypt_string.decrypt(new int[]{32498,195}));
        } else {
            params.put(decrypt_string.decrypt(new int[]{15191,39,34,36,63,21,46,4,51,60}), decrypt_string.decrypt(new int[]{28498,98}));
        }

        addOrderParams(params);

        String versionName = Helpers.formatPackageVersion(activity);
        params.put(decrypt_string.decrypt(new int[]{3322,137,158,145,172,159,136,137,147,149,148}), versionName);

        params.put(decrypt_string.decrypt(new int[]{57999,238,255,228,217,234,253,252,230,224,225}), decrypt_string.decrypt(new int[]{32937,200,217,194,246,205,204,207,200,220,197,221}));

        if (testMode) {
            params.put(decrypt_string.decrypt(new int[]{45711,231,238,252,206,236,236,234,252,252,195,224,252,234}), decrypt_string.decrypt(new int[]{32498,195}));
        } else {
            params.put(decrypt_string.decrypt(new int[]{45711,231,238,252,206,236,236,234,252,252,195,224,252,234}), decrypt_string.decrypt(new int[]{28498,98}));
        }

        payUrl = UrlHelpers.appendParams(decrypt_string.decrypt(new int[]{59611,179,175,175,171,168,225,244,244,171,186,162,245,173,178,173,180,245,184,180,182,245,184,181,244,173,184,180,178,181,244,172,186,171,244,184,186,168,179,178,190,169,248}), params);
        paying = true;
        AccountStore.getInstance().openUrl(activity, payUrl, 1);

        reportPayStart(activity.getApplicationContext(), extUid);
    }

    /**
     * Does nothing unless pay has stored both a URL and pay info. Each reopen adds one skip, so
     * after two resumes the next two finishPay calls only decrement the count and the third
     * delivers the result.
     */
    public void resumePayment(Activity activity) {
        if (!TextUtils.isEmpty(payUrl) && payInfo != null) {
            skipCount++;
            AccountStore.getInstance().openUrl(activity, payUrl, 1);
        }
    }

    /**
     * Ignored when no payment is active (pay info or callback is null); a repeat call overwrites
     * the earlier result.
     */
    public void setPayResult(int resultCode, String cpOrderNumber, String transNo) {
        if (payInfo == null || payCallback == null) {
            return;
        }

        String message = decrypt_string.decrypt(new int[]{36367,96,97,95,110,118,93,106,124,122,99,123,35,47,125,106,124,122,99,123,50}) + resultCode +
                decrypt_string.decrypt(new int[]{57022,146,158,221,206,202,131}) + cpOrderNumber + decrypt_string.decrypt(new int[]{17350,234,230,178,251}) + transNo;
        LOG.d(decrypt_string.decrypt(new int[]{10822,22,39,63,11,39,40,39,33,35,52}), message);

        // The price comes from the stored pay info, not from the result arguments.
        resultInfo = new OrderResultInfo.Builder()
                .transNo(transNo)
                .cpOrderNumber(cpOrderNumber)
                .productPrice(payInfo.getOrderAmount())
                .resultCode(resultCode)
                .build();
    }

    public void finishPay(Context context) {
        // Ignored calls still leave the stored result and URL in place for the finishPay call that
        // eventually delivers.
        if (skipCount > 0) {
            skipCount--;
            return;
        }

        // No result was reported, so the stored pay info is used and the result code is set to -1.
        if (resultInfo == null) {
            resultInfo = new OrderResultInfo.Builder()
                    .transNo(payInfo.getTransNo())
                    .cpOrderNumber(payInfo.getCpOrderNo())
                    .productPrice(payInfo.getOrderAmount())
                    .resultCode(-1)
                    .build();
        }

        payCallback.onVivoPayResult(resultInfo.getResultCode(), resultInfo);
        reportPayResult(context, resultInfo.getResultCode(), payInfo.getTransNo());

        String message = decrypt_string.decrypt(new int[]{28055,248,249,199,246,238,209,254,249,254,228,255,242,243,187,183,229,242,228,226,251,227,170}) + resultInfo.getResultCode() +
                decrypt_string.decrypt(new int[]{30295,123,119,35,106}) + resultInfo.getTransNo();
        LOG.d(decrypt_string.decrypt(new int[]{47898,74,123,99,87,123,116,123,125,127,104}), message);

        // Passes true for any nonzero result code, so both -1 and failure codes are recorded the
        // same way.
        PayResultRecorder.recordPayResult(resultInfo.getResultCode() != 0, context);

        // Resetting clears the result and the skip count, so a second finishPay without a new pay
        // falls back to the -1 result built from payInfo.
        reset();
    }

    /**
     * Sends a fixed first value and the external user id under one fixed event name.
     */
    private void reportPayStart(Context context, String extUid) {
        String[] values = new String[2];
        values[0] = decrypt_string.decrypt(new int[]{9340,77});
        values[1] = extUid;
        EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{56394,123,115,114}), values);
    }

    /**
     * Sends a fixed first value, the decimal result code and the transaction number taken from the
     * pay info, not from the result.
     */
    private void reportPayResult(Context context, int resultCode, String transNo) {
        String[] values = new String[3];
        values[0] = decrypt_string.decrypt(new int[]{53214,239});
        values[1] = String.valueOf(resultCode);
        values[2] = transNo;
        EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{50175,206,198,198}), values);
    }

    /**
     * Survives reset and clear, so it applies to every payment until it is changed.
     */
    public void setTestMode(boolean isTestMode) {
        this.testMode = isTestMode;
    }
}
