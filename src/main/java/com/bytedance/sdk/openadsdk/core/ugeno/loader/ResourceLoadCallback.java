/*
 * Receives the outcome of a PromptToastHandler action for one ad and widget. Both outcomes post a
 * toast runnable to the main thread and then call BaseUgenoView.fetchAndRender with the same view,
 * info and widget, so rendering goes ahead whatever the result was.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import android.util.Log;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.interact.check.action.PromptToastHandler;
import com.common.decrypt_string;

public class ResourceLoadCallback implements PromptToastHandler.ResultListener {

    public final AdInfo2 info;
    public final BaseUgenoView view;
    public final BaseWidget widget;

    public ResourceLoadCallback(BaseUgenoView view, AdInfo2 info, BaseWidget widget) {
        this.view = view;
        this.info = info;
        this.widget = widget;
    }

    @Override
    public void onSuccess() {
        Log.d(decrypt_string.decrypt(new int[]{37434, 120, 91, 73, 95, 106, 91, 93, 95, 115, 84, 92, 86, 91, 78, 95, 72}), decrypt_string.decrypt(new int[]{23521, 142, 143, 162, 142, 148, 145, 142, 143, 178, 148, 130, 130, 132, 146, 146, 219, 193}));
        // The toast is posted to the main thread, while the fetch below starts right away on the
        // calling thread.
        MainThreadHandler.getHandler().post(new SuccessToastRunnable(this));

        BaseUgenoView.fetchAndRender(view, info, widget);
    }

    @Override
    public void onResult(String message, boolean success) {
        Log.d(decrypt_string.decrypt(new int[]{20641, 227, 192, 210, 196, 241, 192, 198, 196, 232, 207, 199, 205, 192, 213, 196, 211}), decrypt_string.decrypt(new int[]{19198, 145, 144, 189, 145, 139, 142, 145, 144, 173, 139, 157, 157, 155, 141, 141, 196, 222}));
        // Passes both the flag and the message along, because ToastRunnable needs the two together
        // to choose its text.
        MainThreadHandler.getHandler().post(new ToastRunnable(this, success, message));

        BaseUgenoView.fetchAndRender(view, info, widget);
    }

}
