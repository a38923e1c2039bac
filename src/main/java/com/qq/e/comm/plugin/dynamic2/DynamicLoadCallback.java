/*
 * Handles each action string reported through ActionCallback by invoking a function with a
 * decrypted name and passing the action, running it on the owning container's engine with that
 * container's report info.
 */
package com.qq.e.comm.plugin.dynamic2;

import com.common.decrypt_string;
import com.qq.e.dl.action.ActionCallback;

public class DynamicLoadCallback implements ActionCallback {
    public final DynamicLoader outer;

    public DynamicLoadCallback(DynamicLoader dynamicLoader) {
        this.outer = dynamicLoader;
    }

    @Override
    public void onAction(String action) {
        ScriptInvoker.getInstance().invoke(decrypt_string.decrypt(new int[]{10535, 66, 81, 66, 73, 83, 120, 72, 73, 98, 73, 67, 102, 73, 78, 74, 70, 83, 78, 72, 73}), action).build()
                .execute(DynamicAdContainer.access$1400(this.outer.adContainer), DynamicAdContainer.access$800(this.outer.adContainer));
    }
}
