/*
 * Implements the DialogBuilder interface on top of an AlertDialogBuilder. Text setters forward to
 * the wrapped builder, resolving resource ids through the stored context, while click and cancel
 * listeners are kept in fields that static accessors expose. create and show both attach an
 * XClosure1x1 callback built from this instance and set scene 3 before building. create only wraps
 * the built object, while show also reports an event and hands the model to the configured app
 * download config for display.
 */
package com.ss.android.downloadlib.handler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.common.decrypt_string;
import com.ss.android.download.api.model.dialog.AlertDialogBuilder;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.utils.EventReporter;
import com.ss.android.socialbase.appdownloader.depend.DialogBuilder;
import com.ss.android.socialbase.appdownloader.depend.PromptDialog;

public class XClosure implements DialogBuilder {

    /**
     * Accumulates all dialog settings until create or show builds them.
     */
    private AlertDialogBuilder builder;

    /**
     * Listener fields stay null until their setters are called.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnCancelListener cancelListener;
    public final AppDialogProvider provider;
    public final Context context;

    public XClosure(final AppDialogProvider provider, final Context context) {
        this.provider = provider;
        this.context = context;
        builder = new AlertDialogBuilder(context);
    }

    // accessors for the dialog callback
    public static DialogInterface.OnClickListener getPositiveListener(XClosure closure) {
        return closure.positiveListener;
    }

    public static DialogInterface.OnClickListener getNegativeListener(XClosure closure) {
        return closure.negativeListener;
    }

    public static DialogInterface.OnCancelListener getCancelListener(XClosure closure) {
        return closure.cancelListener;
    }

    @Override
    public DialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    @Override
    public DialogBuilder setTitle(int resId) {
        // Resource ids are resolved immediately, so an unknown id makes getString throw
        // Resources.NotFoundException here rather than when the dialog is displayed.
        builder.setTitle(this.context.getResources().getString(resId));
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        builder.setPositiveText(this.context.getResources().getString(resId));
        positiveListener = listener;
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        builder.setNegativeText(this.context.getResources().getString(resId));
        negativeListener = listener;
        return this;
    }

    @Override
    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // The cancel listener is only stored; nothing is passed to the builder.
        cancelListener = listener;
        return this;
    }

    @Override
    public DialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    @Override
    public PromptDialog create() {
        // The callback and scene are set before build, so the built object carries them. show
        // repeats both steps because it does not go through create.
        builder.setDialogCallback(new XClosure1x1(this));
        builder.setScene(3);
        return new AppDialogProvider.DialogWrapper(builder.build());
    }

    @Override
    public PromptDialog show() {
        builder.setDialogCallback(new XClosure1x1(this));
        // An event under AppDialogProvider's tag is reported before the dialog is displayed.
        EventReporter.report(AppDialogProvider.getTag(),
                decrypt_string.decrypt(new int[]{65160, 239, 237, 252, 220, 224, 237, 229, 237, 236, 201, 228, 237, 250, 252, 204, 228, 239, 202, 253, 225, 228, 236, 237, 250}), null);
        builder.setScene(3);
        // Display is delegated to the app download config, and the Dialog it returns is wrapped as
        // the PromptDialog result.
        Dialog realDialog = DownloadConfigs.getAppDownloadConfig().showAlertDialog(builder.build());
        return new AppDialogProvider.DialogWrapper(realDialog);
    }
}
