/*
 * Tries to open a link from the ad data through a system intent and logs how the attempt went.
 * oe() reads the link from this.ci and builds and starts the intent, reporting through z and the
 * ln tracker. The oe_3 flag chooses which set of events is sent. When there is no link, or the
 * launch throws, a separate fallback event may be logged once. The fields ci, ln_3, oe_3, x_3,
 * dr_3 and lb_3 are inherited from dr and shared with it.
 */
package com.bytedance.sdk.openadsdk.core.oe.z;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.activity.base.TTMiddlePageActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.c;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.xz.z;
import com.common.decrypt_string;

public class f_2 extends dr {

    /**
     * Passes the context, ad config and string straight to dr; this class adds no state of its
     * own.
     */
    public f_2(Context context, r config, String str) {
        super(context, config, str);
    }

    /**
     * Returns true only when the intent was started without throwing. A null mu(), an empty link
     * and a failed launch all end at the fallback block and return false.
     */
    @Override
    public boolean oe() {
        final String str = decrypt_string.decrypt(new int[]{
                34578, 125, 98, 119, 124, 77, 103, 96, 126, 77, 115, 98, 98
        });
        if (this.ci.mu() != null) {
            String openUrl = this.ci.mu().u();
            if (!TextUtils.isEmpty(openUrl)) {
                // Clears a value held in c before launching; the cast to String picks that
                // overload for the null argument.
                c.u((String) null);
                Uri parse = Uri.parse(openUrl);
                // The intent's action comes from a decrypted string, and its data is the parsed
                // link.
                Intent intent = new Intent(decrypt_string.decrypt(new int[]{
                        31173, 164, 171, 161, 183, 170, 172, 161, 235, 172,
                        171, 177, 160, 171, 177, 235, 164, 166, 177, 172,
                        170, 171, 235, 147, 140, 128, 146
                }));
                intent.setData(parse);
                // With oe_3 set, an extra event carrying u(openUrl) is logged before the launch
                // attempt.
                if (this.oe_3) {
                    z.f(this.ci, this.ln_3, decrypt_string.decrypt(new int[]{
                            44800, 108, 112, 95, 111, 112, 101, 110, 95, 100, 112, 108
                    }), u(openUrl));
                }

                try {
                    Context context = getContext();
                    if (!(context instanceof Activity)) {
                        // Android requires the new-task flag when an activity is started from a
                        // non-Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The str event is sent through z.lb only when u(ln_3, str, ci) returns false;
                    // the same check guards the fallback event below.
                    if (!u(this.ln_3, str, this.ci)) {
                        z.lb(this.ci, this.ln_3, str, null);
                    }
                    // Called before startActivity, so this call has already run even if the launch
                    // then throws.
                    jq.u(this.oe_3, TTMiddlePageActivity.u(this.ci), this.ci, this.ln_3);
                    // Throws when no activity can take the intent; the catch below then logs
                    // failure events instead of returning true.
                    context.startActivity(intent);
                    com.bytedance.sdk.openadsdk.core.xz.ln.u().u(this.ci, this.ln_3, this.oe_3);
                    // On success, two events are sent when oe_3 is set and one otherwise.
                    if (this.oe_3) {
                        z.f(this.ci, this.ln_3, decrypt_string.decrypt(new int[]{
                                24561, 157, 129, 174, 158, 129, 148, 159, 132, 131, 157
                        }));
                        z.z(this.ci, this.ln_3, decrypt_string.decrypt(new int[]{
                                43851, 39, 59, 20, 47, 46, 46, 59, 39, 34, 37, 32,
                                20, 56, 62, 40, 40, 46, 56, 56, 20, 57, 46, 42, 39,
                                63, 34, 38, 46
                        }));
                    } else {
                        z.z(this.ci, this.ln_3, decrypt_string.decrypt(new int[]{
                                1678, 234, 235, 235, 254, 226, 231, 224, 229,
                                209, 253, 251, 237, 237, 235, 253, 253, 209,
                                252, 235, 239, 226, 250, 231, 227, 235
                        }));
                    }
                    return true;
                } catch (Throwable unused) {
                    // Any throwable from the launch block lands here. A failure event is logged,
                    // then a second one chosen by oe_3, and control falls through to the fallback.
                    z.f(this.ci, this.ln_3, decrypt_string.decrypt(new int[]{
                            5910, 121, 102, 115, 120, 73, 112, 119, 122, 122,
                            116, 119, 117, 125, 73, 114, 121, 97, 120, 122,
                            121, 119, 114
                    }));
                    if (this.oe_3) {
                        z.f(this.ci, this.ln_3, decrypt_string.decrypt(new int[]{
                                31710, 178, 174, 129, 177, 174, 187, 176, 171, 172,
                                178, 129, 184, 191, 183, 178, 187, 186
                        }));
                        u(this.ci, this.ln_3, decrypt_string.decrypt(new int[]{
                                56183, 27, 7, 40, 19, 18, 18, 7, 27, 30, 25, 28,
                                40, 17, 22, 30, 27, 40, 5, 18, 22, 27, 3, 30, 26, 18
                        }));
                    } else {
                        u(this.ci, this.ln_3, decrypt_string.decrypt(new int[]{
                                25446, 2, 3, 3, 22, 10, 15, 8, 13, 57, 0, 7, 15, 10,
                                57, 20, 3, 7, 10, 18, 15, 11, 3
                        }));
                    }
                }
            }
            // The fallback is skipped when x_3 holds 3 or 4, or when dr_3 is already set while
            // lb_3 is false. Setting dr_3 next means that, while lb_3 stays false, this event goes
            // out only once.
            if (!(this.x_3.get() == 4 || this.x_3.get() == 3 || (this.dr_3 && !this.lb_3.get()))) {
                this.dr_3 = true;
                String str2 = this.ln_3;
                String str3 = decrypt_string.decrypt(new int[]{
                        39287, 24, 7, 18, 25, 40, 17, 22, 27, 27, 21, 22, 20, 28,
                        40, 2, 5, 27
                });
                if (!u(str2, str3, this.ci)) {
                    z.lb(this.ci, this.ln_3, str3, null);
                }
            }
        }
        return false;
    }

    /**
     * This handler always reports false here.
     */
    @Override
    public boolean lb() {
        return false;
    }
}
