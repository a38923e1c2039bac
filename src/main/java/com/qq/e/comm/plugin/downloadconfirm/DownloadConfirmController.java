/*
 * Drives the user-facing steps around an ad app download: toasts picked by an ad count, a download
 * confirmation shown either through a host-supplied listener or a built-in prompt, a detail page
 * in a web dialog, a progress dialog, and intent launches. The context and download task are held
 * only through weak references, so each method first resolves them and returns early, or reports
 * that nothing was shown, when they are gone. bindDialogCallback must run before a confirmation is
 * shown for show and dismiss events to reach the DialogStateCallback, because dialogListener is
 * only assigned there.
 */
package com.qq.e.comm.plugin.downloadconfirm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.common.decrypt_string;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.callback.biz.DialogStateCallback;
import com.qq.e.comm.plugin.chain.IntentLauncher;
import com.qq.e.comm.plugin.chain.ListenerHolder;
import com.qq.e.comm.plugin.registry.ServiceLocator;
import com.qq.e.comm.plugin.ui.AppPromptHelper;
import com.qq.e.comm.plugin.ui2.ConfirmDialog;
import com.qq.e.comm.plugin.ui2.WebViewDialog;
import com.qq.ads.comm.plugin.util.ActivityUtil;
import com.qq.ads.comm.plugin.util.Tips;

import java.lang.ref.WeakReference;

public class DownloadConfirmController implements AdLoadListener {

    /**
     * Weak so the controller does not keep an Activity alive; get() may return null at any time
     * and every use checks for that.
     */
    public WeakReference<Context> contextRef;
    public WeakReference<ApkDownloadTask2> downloaderRef;
    /**
     * Public and filled lazily by bindDialogCallback; showProgressDialog passes code 4 to it
     * directly, while the confirmation path passes code 3 through dialogListener.
     */
    public DialogStateCallback dialogStateCallback;
    /**
     * 监听广告弹窗的显示与关闭状态
     **/
    private DialogListener dialogListener;
    /**
     * 当前显示的确认弹窗
     **/
    public ConfirmDialog dialog;

    public DownloadConfirmController(Context context) {
        // Without a task, getDownloader returns null.
        this(context, null);
    }


    public DownloadConfirmController(Context context, ApkDownloadTask2 downloader) {

        this.contextRef = new WeakReference<>(context);
        this.downloaderRef = new WeakReference<>(downloader);
    }

    @Override
    public ApkDownloadTask2 getDownloader() {

        // Null both when no task was given and after the task has been collected.
        return downloaderRef.get();
    }


    @Override
    public void showDownloadTip(AdData2 adData2) {

        if (adData2 == null) {
            return;
        }
        String adName = adData2.getTitle();
        String result;
        // The branches are tested in this order, so the first matching one wins: the first type
        // shows a fixed message, the second type and a count of zero append the ad title to their
        // own prefixes, and any other count shows no toast.
        int count = adData2.getCount();

        if (AdTypeChecker.isFirstType(count)) {
            result = decrypt_string.decrypt(new int[]{35645, 122974, 121877, 121239, 121254, 116022, 66624, 95281, 65738, 68397, 120062, 127092, 119992});
        } else if (AdTypeChecker.isSecondType(count)) {

            result = decrypt_string.decrypt(new int[]{48378, 123898, 124209, 124787, 78911}) + adName;
        } else if (count == 0) {
            result = decrypt_string.decrypt(new int[]{40435, 115443, 115768, 119800, 70286}) + adName;
        } else {
            return;
        }

        Tips.show(result);
    }

    /**
     * Does nothing on a null ad. An existing callback is reused; a lookup by the ad's callback key
     * happens only when none is set, and if it yields null the previous dialogListener is kept.
     */
    public void bindDialogCallback(AdInfo3 adInfo) {
        if (adInfo == null) {
            return;
        }
        if (dialogStateCallback == null) {
            dialogStateCallback = ServiceLocator.getOrCreate(adInfo.getCallbackKey(), DialogStateCallback.class);
        }

        if (dialogStateCallback != null) {
            // Each call replaces the listener; both events pass code 3 to the matching handler of
            // the callback.
            dialogListener = new DialogListener() {

                @Override
                public void onShow() {
                    dialogStateCallback.onShow().invoke(3);
                }

                @Override
                public void onDismiss() {
                    dialogStateCallback.onDismiss().invoke(3);
                }
            };
        }
    }

    @Override
    public void showDownloadConfirm(final AdInfo3 adInfo, DownloadConfirmListener externalListener, final ResultCallback callback, int count) {
        // With no resolvable Activity the caller only hears onShown(false).
        final Activity activity = ActivityUtil.resolveActivity(contextRef.get());
        if (activity == null) {
            if (callback != null) {
                callback.onShown(false);
            }
            return;
        }
        if (externalListener != null) {
            // The host listener gets type 257 for the second ad type and 1 for any other count.
            int type = AdTypeChecker.isSecondType(count) ? 257 : 1;
            if (callback != null) {
                // Shown is reported before the host listener is called; from the host only cancel
                // and confirm come back.
                callback.onShown(true);
            }
            externalListener.onDownloadConfirm(activity, type, adInfo.getDownloadUrl(), new DownloadConfirmCallBack() {
                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                    // Cancel and confirm both count as a dismissal; the listener is read through
                    // the static getter when the event fires, so the one bound at that moment is
                    // used.
                    if (getDialogListener(DownloadConfirmController.this) != null) {
                        getDialogListener(DownloadConfirmController.this).onDismiss();
                    }
                }

                @Override
                public void onConfirm() {
                    if (callback != null) {

                        callback.onConfirm();
                    }
                    if (getDialogListener(DownloadConfirmController.this) != null) {
                        getDialogListener(DownloadConfirmController.this).onDismiss();
                    }
                }
            });
            // The show event fires after onDownloadConfirm returns.
            if (dialogListener != null) {
                dialogListener.onShow();
            }
        } else {
            // The wrapper forwards every event to the caller and mirrors show and dismiss to the
            // dialog listener; a show is mirrored only when it succeeded.
            AppPromptHelper.showDialog(activity, adInfo, new ResultCallback() {

                @Override
                public void onShown(boolean onShown) {
                    if (callback != null) {
                        callback.onShown(onShown);
                    }
                    if (getDialogListener(DownloadConfirmController.this) != null && onShown) {
                        getDialogListener(DownloadConfirmController.this).onShow();
                    }
                }

                @Override
                public void onDismissed(boolean onDismissed) {
                    if (callback != null) {
                        callback.onDismissed(onDismissed);
                    }
                    if (getDialogListener(DownloadConfirmController.this) != null) {
                        getDialogListener(DownloadConfirmController.this).onDismiss();
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

                @Override
                public boolean onConfirm() {
                    if (callback != null) {
                        return callback.onConfirm();
                    }
                    return true;
                }
            }, count);
        }
    }


    @Override
    public void showDetailPage(String url) {
        Context context = contextRef.get();

        // The web dialog opens only when the stored context is itself an Activity; an application
        // context or a cleared reference shows nothing, unlike the other dialogs, which resolve an
        // Activity through ActivityUtil.
        if (context instanceof Activity) {

            new WebViewDialog(context).showUrl(url);
        }
    }


    @Override
    public void showProgressDialog(String message, final ResultCallback callback) {
        Activity activity = ActivityUtil.resolveActivity(contextRef.get());

        if (activity == null) {
            return;
        }
        // The new dialog replaces any earlier one in the public field without dismissing it.
        // callback is used without a null check, so callers must pass one.
        dialog = new ConfirmDialog(activity, message, new ListenerHolder.ResultCallback() {
            @Override
            public void onShow(boolean onShown) {
                if (dialogStateCallback != null) {
                    dialogStateCallback.onShow().invoke(4);
                }
                callback.onShown(onShown);
            }

            @Override
            public void onDismiss(boolean onDismissed) {
                if (dialogStateCallback != null) {
                    dialogStateCallback.onDismiss().invoke(4);
                }
                callback.onDismissed(onDismissed);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onConfirm() {
                callback.onConfirm();
            }
        });
        dialog.showSafely();
    }


    @Override
    public void toastOnFailure(boolean onShown) {
        // The failure toast appears only when the dialog was not shown.
        if (onShown) return;
        Tips.show(decrypt_string.decrypt(new int[]{5374, 104717, 105362, 85455, 104923, 125938, 83729, 103427, 95188, 85879, 105531, 84586, 90582, 75004}));
    }

    @Override
    public boolean checkInstalled(final String url, AdInfo3 adData) {
        if (adData == null) {
            return false;
        }

        return IntentLauncher.launchAndTrack(url, adData);
    }

    @Override
    public void showDownloadFailedToast() {
        Tips.show(decrypt_string.decrypt(new int[]{26897, 69179, 73460, 79379, 79657, 103965, 70428, 81183, 129244, 123588}));
    }

    @Override
    public void openUri(String uriString) {
        Context context = contextRef.get();
        if (context == null) return;

        // The given string is appended to a fixed prefix before parsing, and the intent carries a
        // fixed action.
        Uri uri = Uri.parse(decrypt_string.decrypt(new int[]{56891, 79, 94, 87, 1}) + uriString);
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{623, 14, 1, 11, 29, 0, 6, 11, 65, 6, 1, 27, 10, 1, 27, 65, 14, 12, 27, 6, 0, 1, 65, 43, 38, 46, 35}), uri);

        if (!(context instanceof Activity)) {// 非Activity因为不在同一个task内，直接打开会有问题。
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void reportClick(String url, AdInfo3 adData) {
        // Unlike checkInstalled, no null check and no result.
        IntentLauncher.launchDirect(url, adData);
    }

    @Override
    public void release() {

    }

    /**
     * The only implementation here is the one made in bindDialogCallback, which forwards both
     * events with code 3.
     */
    public interface DialogListener {
        /**
         * 弹窗显示调用
         **/
        void onShow();

        /**
         * 弹窗隐藏调用
         **/
        void onDismiss();
    }

    /***
     * 获取dialogListener
     */
    public static DialogListener getDialogListener(DownloadConfirmController controller) {
        // Reads the field when called, so callbacks created earlier see a listener bound later.
        return controller.dialogListener;
    }
}
