/*
 * Shows a centered toast for an ad's countdown info and sends that info's brief JSON as a network
 * request, reporting the reply through AdLogger and an optional listener. execute starts both and,
 * independently of the reply, posts its done callback on the main thread after 500 ms. A failed or
 * empty reply reports a cancel and retries once, guarded by the requested flag. A parsed reply
 * goes through dispatchResponse to handleResponse, which maps it to a logged result code and a
 * listener call. The static canShowPrompt and isEligibleType test countdown info without an
 * instance.
 */
package com.bytedance.sdk.openadsdk.core.interact.check.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.openadsdk.core.AdNetworkCallbacks;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.CountdownInfo;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.thread.TaskExecutor;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class PromptToastHandler {
    private final Context context;
    private final AdInfo2 model;
    private Toast toast;
    /**
     * Starts true and is cleared by the first retry, so tryRequestOnce sends at most one extra
     * request per handler; nothing sets it back.
     */
    private final AtomicBoolean requested = new AtomicBoolean(true);
    private ResultListener callback;
    private String slotId;

    public PromptToastHandler(AdInfo2 mAdInfo2, Context mContext) {
        this.model = mAdInfo2;
        this.context = mContext;
    }

    public interface ResultListener {
        void onResult(String msg, boolean success);

        void onSuccess();
    }

    public interface DoneCallback {
        void onDone();
    }

    /**
     * Requires non-null countdown info that reports itself enabled; the context argument is not
     * read.
     */
    public static boolean canShowPrompt(AdInfo2 mAdInfo2, Context mContext) {
        CountdownInfo mCountdownInfo = mAdInfo2 != null ? mAdInfo2.getCountdownInfo() : null;
        return mCountdownInfo != null && mCountdownInfo.isEnabled();
    }

    public static boolean isEligibleType(AdInfo2 mAdInfo2) {
        if (mAdInfo2 == null) {
            return false;
        }
        CountdownInfo mCountdownInfo = mAdInfo2.getCountdownInfo();
        if (mCountdownInfo == null) {
            return false;
        }

        // Only types 0 and 5 qualify; a null ad or null countdown info gives false.
        return mCountdownInfo.getType() == 0 ||
                mCountdownInfo.getType() == 5;
    }

    public PromptToastHandler withSlotId(String mSlotId) {
        this.slotId = mSlotId;
        return this;
    }

    /**
     * Adapts a DoneCallback to ResultListener: success and every other result both end in onDone,
     * so the caller learns only that the request finished.
     */
    public void setCallback(final DoneCallback done) {
        setCallback(new ResultListener() {
            @Override
            public void onResult(String msg, boolean success) {
                done.onDone();
            }

            @Override
            public void onSuccess() {
                done.onDone();
            }
        });
    }

    public void setCallback(ResultListener mResultListener) {
        this.callback = mResultListener;
    }

    /**
     * The done callback fires 500 ms later even if the request is still pending or has failed, and
     * the method returns true in every case. A null model skips both the toast and the request but
     * still schedules the callback.
     */
    public boolean execute(final DoneCallback mDoneCallback) {
        CountdownInfo mCountdownInfo = model != null ? model.getCountdownInfo() : null;
        showPromptToast(mCountdownInfo);
        requestPrompt(mCountdownInfo);
        MainThreadHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDoneCallback != null) {
                    mDoneCallback.onDone();
                }
            }
        }, 500);
        return true;
    }

    private void requestPrompt(CountdownInfo mCountdownInfo) {
        if (mCountdownInfo == null) return;
        try {
            JSONObject mRequestBody = mCountdownInfo.toBriefJson();
            // Errors and unsuccessful or empty responses both report a cancel and then try the
            // single retry. When the retry also fails, reportCancel runs again, so the listener
            // can receive two failure results.
            AdSdkContext.getNetApi().request(mRequestBody, new AdNetworkCallbacks.ResponseCallback<DownloadResponse>() {
                @Override
                public void onError(int mErrorCode, String mMessage) {
                    PromptToastHandler.reportAndCancel(PromptToastHandler.this);
                    PromptToastHandler.requestOnce(PromptToastHandler.this, mCountdownInfo);
                }

                @Override
                public void onResponse(DownloadResponse mResponse) {
                    if (mResponse != null && mResponse.isSuccess() && !TextUtils.isEmpty(mResponse.getBody())) {
                        // A body that is not valid JSON is dropped silently: no log, no listener
                        // call and no retry.
                        try {
                            JSONObject mResponseJson = new JSONObject(mResponse.getBody());
                            PromptToastHandler.dispatchResponse(PromptToastHandler.this, mResponseJson);
                        } catch (Throwable e) {
                            return;
                        }
                    } else {
                        PromptToastHandler.reportAndCancel(PromptToastHandler.this);
                        PromptToastHandler.requestOnce(PromptToastHandler.this, mCountdownInfo);
                    }
                }
            });
        } catch (Throwable e) {
            // Failures while building or sending the request are only printed; nothing is logged
            // to AdLogger or reported to the listener.
            e.printStackTrace();
        }
    }

    // Retries the request at most once.
    private void tryRequestOnce(CountdownInfo mCountdownInfo) {
        boolean mCanRequest = requested.getAndSet(false);
        if (mCanRequest) {
            requestPrompt(mCountdownInfo);
        }
    }

    private void showPromptToast(CountdownInfo mCountdownInfo) {
        if (mCountdownInfo == null || TextUtils.isEmpty(mCountdownInfo.getToastText())) return;
        final String text = mCountdownInfo.getToastText();
        // The toast is built inside a task posted to TaskExecutor and kept in the toast field,
        // where getToast can read it. Exceptions there are printed and do not affect execute.
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replies without the expected key are ignored entirely; exceptions thrown while handling a
     * reply become a cancel report with result code 4.
     */
    private void dispatchResponse(JSONObject mResponse) {
        final String prompt = decrypt_string.decrypt(new int[]{39010, 11, 17, 61, 3, 18, 18, 14, 27, 61, 1, 13, 23, 18, 13, 12});
        try {
            if (mResponse.has(prompt)) {
                handleResponse(mResponse);
            }
        } catch (Throwable e) {
            reportCancel();
        }
    }

    /**
     * Result codes: 1 when the flag is true and the message equals the first constant, 2 when the
     * flag is true and it equals the second, 3 when the flag is false. A true flag with any other
     * message logs nothing. The listener gets onSuccess only for code 1, and onResult with the
     * message and flag otherwise, including the unlogged case.
     */
    private void handleResponse(JSONObject mResponse) {
        boolean isResult = mResponse.optBoolean(decrypt_string.decrypt(new int[]{4897, 72, 82, 126, 64, 81, 81, 77, 88, 126, 66, 78, 84, 81, 78, 79}));
        String msg = mResponse.optString(decrypt_string.decrypt(new int[]{39049, 236, 251, 251, 230, 251, 214, 253, 240, 249, 236}));
        String success = decrypt_string.decrypt(new int[]{23696, 227, 229, 243, 243, 245, 227, 227});
        if (isResult && success.equals(msg)) {
            AdLogger.logPromptResult(model, slotId, 1);
        } else if (isResult && decrypt_string.decrypt(new int[]{22341, 45, 36, 54, 26, 36, 53, 53, 41, 44, 32, 33}).equals(msg)) {
            AdLogger.logPromptResult(model, slotId, 2);
        } else if (!isResult) {
            AdLogger.logPromptResult(model, slotId, 3);
        }

        if (callback != null) {
            if (isResult && success.equals(msg)) {
                callback.onSuccess();
            } else {
                callback.onResult(msg, isResult);
            }
        }
    }

    /**
     * Logs result code 4 and gives the listener a fixed message with success false.
     */
    private void reportCancel() {
        AdLogger.logPromptResult(model, slotId, 4);
        if (callback != null) {
            callback.onResult(decrypt_string.decrypt(new int[]{16504, 22, 29, 12, 39, 30, 25, 17, 20}), false);
        }
    }

    /**
     * These static forwarders let the anonymous network callback in requestPrompt reach the
     * private methods.
     */
    public static void requestOnce(PromptToastHandler mPromptToastHandler, CountdownInfo mCountdownInfo) {
        mPromptToastHandler.tryRequestOnce(mCountdownInfo);
    }

    public static void reportAndCancel(PromptToastHandler mPromptToastHandler) {
        mPromptToastHandler.reportCancel();
    }

    public static void dispatchResponse(PromptToastHandler mPromptToastHandler, JSONObject mResponse) {
        mPromptToastHandler.dispatchResponse(mResponse);
    }

    /**
     * Static access to the toast and context fields; setToast replaces the stored toast and
     * returns the same instance.
     */
    public static Toast getToast(PromptToastHandler mPromptToastHandler) {
        return mPromptToastHandler.toast;
    }

    public static Context getContext(PromptToastHandler mPromptToastHandler) {
        return mPromptToastHandler.context;
    }

    public static Toast setToast(PromptToastHandler mPromptToastHandler, Toast toast) {
        mPromptToastHandler.toast = toast;
        return toast;
    }
}
