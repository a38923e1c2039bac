/*
 * Shows one short toast using the context of the callback's view. One fixed text appears only when
 * success is true and the message equals a fixed string; any other combination shows a second
 * text.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import android.widget.Toast;

import com.common.decrypt_string;

public class ToastRunnable implements Runnable {

    public final ResourceLoadCallback callback;
    public final boolean success;
    public final String message;

    public ToastRunnable(ResourceLoadCallback callback, boolean success, String message) {
        this.callback = callback;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        // The constant is on the left of equals, so a null message does not throw and simply falls
        // through to the else branch.
        if (success && decrypt_string.decrypt(new int[]{46579, 155, 146, 128, 172, 146, 131, 131, 159, 154, 150, 151}).equals(message)) {
            Toast.makeText(callback.view.context, decrypt_string.decrypt(new int[]{5512, 88808, 84090, 101646, 83888, 125572, 84579, 83507, 91004, 94501, 98428, 88963, 83677, 82351}), Toast.LENGTH_SHORT).show();
        } else {
            // Covers a failure as well as a success whose message differs from the expected
            // string.
            Toast.makeText(callback.view.context, decrypt_string.decrypt(new int[]{11224, 111454, 96736, 94953, 108285}), Toast.LENGTH_SHORT).show();
        }
    }

}
