package com.bytedance.sdk.openadsdk.core.webcache;

import android.text.TextUtils;

import com.bytedance.sdk.component.dr.lb;
import com.bytedance.sdk.component.dr.oe;
import com.bytedance.sdk.component.lb.f.it;
import com.bytedance.sdk.component.lb.u.u;
import com.bytedance.sdk.component.utils.ci;
import com.bytedance.sdk.component.utils.xz;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.cache.kd;
import com.bytedance.sdk.openadsdk.core.adconfig.a;
import com.common.decrypt_string;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one downloaded script in static fields shared by all callers. Both the background task and
 * the response callback write them.
 */
public class JsCacheUtils {

    public static String currentUrl = "";
    public static String cachedContent = "";

    public static void preload(final WeakCallback callback) {
        final String url;
        a wrapper = ag_2.f().xs();
        url = null == wrapper ? null : wrapper.u();
        // Without a configured URL nothing happens, and the callback is never run.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // currentUrl is only seeded here. If the configured URL later differs, the check below
        // fails and a fresh download is made.
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = url;
        }
        lb.f(new oe(decrypt_string.decrypt(new int[]{40458, 102, 101, 107, 110, 90, 108, 64, 121})) {

            @Override
            public void run() {
                // Reuse the stored content while the URL is unchanged
                if (url != null && url.equalsIgnoreCase(currentUrl)) {
                    // On first use the content is loaded from the persistent store, keyed by
                    // ci.f(url).
                    if (TextUtils.isEmpty(cachedContent)) {
                        cachedContent = kd.u(decrypt_string.decrypt(new int[]{12060, 118, 111, 67, 108, 122, 115, 110, 113})).f(ci.f(url), decrypt_string.decrypt(new int[]{63669}));
                    }
                    // The network is skipped only when content exists and a callback was given.
                    // Without a callback, the script is downloaded again.
                    if (!TextUtils.isEmpty(cachedContent)) {
                        if (callback != null) {
                            callback.run();
                            return;
                        }
                    }
                }
                final com.bytedance.sdk.component.lb.f.z builder = com.bytedance.sdk.openadsdk.core.uy.ci.u().f().z();
                builder.u(url);
                final Map<String, String> headers = new HashMap<>();
                headers.put(decrypt_string.decrypt(new int[]{6131, 144, 156, 157, 135, 150, 157, 135, 222, 135, 138, 131, 150}), decrypt_string.decrypt(new int[]{22635, 10, 27, 27, 7, 2, 8, 10, 31, 2, 4, 5, 68, 1, 24, 4, 5, 80, 75, 8, 3, 10, 25, 24, 14, 31, 86, 30, 31, 13, 70, 83}));
                builder.it(headers);
                builder.u(new u() {
                    @Override
                    public void u(it req, com.bytedance.sdk.component.net.f_2 result) {
                        final String tag = decrypt_string.decrypt(new int[]{50852, 206, 215, 251, 212, 194, 203, 214, 201});
                        try {
                            // Content and URL are updated before the callback runs, so the
                            // callback sees the new script.
                            cachedContent = result.it();
                            currentUrl = url;
                            if (callback != null) {
                                callback.run();
                            }
                            kd.u(tag).f();
                            kd.u(tag).u(ci.f(url), cachedContent);
                        } catch (Throwable e) {
                            xz.z(decrypt_string.decrypt(new int[]{2597, 85, 64, 87, 67, 74, 87, 72, 68, 75, 70, 64, 109, 16}), decrypt_string.decrypt(new int[]{51883, 255, 255, 252, 206, 201, 253, 194, 206, 220, 232, 199, 194, 206, 197, 223, 139, 145, 139, 196, 197, 251, 202, 204, 206, 237, 194, 197, 194, 216, 195, 206, 207}), e);
                        }
                    }

                    @Override
                    public void u(it req, IOException exception) {
                        // A failure is only logged. The callback is not run, and earlier content
                        // stays in place.
                        final String error = decrypt_string.decrypt(new int[]{40486, 85, 67, 72, 66, 6, 74, 71, 72, 66, 79, 72, 65, 6, 86, 71, 65, 67, 6, 76, 85, 6, 67, 84, 84, 73, 84, 28, 6}) + exception.toString();
                        xz.f(decrypt_string.decrypt(new int[]{26789, 213, 192, 215, 195, 202, 215, 200, 196, 203, 198, 192, 237, 144}), error);
                    }
                });
            }
        });
    }

    /**
     * Replaces only the first occurrence. A null builder or an empty old string leaves the builder
     * unchanged.
     */
    public static void replaceSubstring(StringBuilder builder, String old, String new_str) {
        if (builder != null && !TextUtils.isEmpty(old)) {
            final int index = builder.indexOf(old);
            if (index >= 0) {
                builder.replace(index, index + old.length(), new_str);
            }
        }
    }

    // Holds the task weakly so that it can still be collected
    public static class WeakCallback implements Runnable {

        private WeakReference<Runnable> reference;

        public WeakCallback(Runnable command) {
            if (command != null) {
                this.reference = new WeakReference<>(command);
            }
        }

        @Override
        public void run() {
            // If no task was given or it has been collected, run only logs.
            final Runnable command = (null == reference) ? null : reference.get();
            xz.f(decrypt_string.decrypt(new int[]{19704, 148, 137, 149, 140}), decrypt_string.decrypt(new int[]{47527, 213, 210, 201, 201, 198, 197, 203, 194, 135, 154, 154, 135, 201, 210, 203, 203, 157, 135}) + (command == null));
            if (command != null) {
                command.run();
            }
        }
    }
}
