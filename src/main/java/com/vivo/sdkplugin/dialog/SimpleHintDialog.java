/*
 * Shows a one-button hint dialog over a host activity, driven by a string map passed in at
 * construction. In onCreate the UI reads one map entry as the message and builds a HintDialog with
 * it. HintDialog replaces BaseDialog's layout with a message-style DialogContentView, then sets
 * the title, body, padding and button once the superclass constructor has bound the views. Back
 * presses are absorbed at the UI level and ignored inside the dialog, and BaseDialog already
 * blocks cancel on outside touch, so the one exit the dialog offers is its button, which calls
 * Helpers.killCurrentProcess.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.unionsdk.ui.BaseActivityUi;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

public class SimpleHintDialog extends BaseActivityUi {

    public SimpleHintDialog(Activity activity, Map<String, String> map) {
        super(activity, map);
    }

    /**
     * Only logs the event and returns true; it starts no closing or finishing of its own.
     */
    @Override
    public boolean onBackPressed() {
        LOG.d(decrypt_string.decrypt(new int[]{
                11564,
                109,
                66,
                88,
                69,
                109,
                72,
                72,
                69,
                79,
                88,
                69,
                67,
                66,
                109,
                79,
                88,
                69,
                90,
                69,
                88,
                85
        }), decrypt_string.decrypt(new int[]{
                54775,
                152,
                153,
                181,
                150,
                148,
                156,
                167,
                133,
                146,
                132,
                132,
                146,
                147
        }));
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A missing key yields null here, which HintDialog treats the same as an empty message and
        // replaces with its built-in text.
        String message = params.get(decrypt_string.decrypt(new int[]{
                45392,
                32,
                34,
                63,
                61,
                32,
                36
        }));
        // The dialog is shown with the activity as its context, so it appears on top of that
        // activity's window.
        new HintDialog(activity, message).show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the superclass first and then only logs; nothing in the dialog is refreshed on
        // resume.
        LOG.d(decrypt_string.decrypt(new int[]{
                59087,
                142,
                161,
                187,
                166,
                142,
                171,
                171,
                166,
                172,
                187,
                166,
                160,
                161,
                142,
                172,
                187,
                166,
                185,
                166,
                187,
                182
        }), decrypt_string.decrypt(new int[]{
                34942,
                17,
                16,
                44,
                27,
                13,
                10,
                31,
                12,
                10
        }));
    }

    @Override
    public int getUiType() {
        // Hands BaseActivityUi the fixed type value 1 for this UI.
        return 1;
    }

    /**
     * The dialog that carries the hint; it reuses BaseDialog's view binding but supplies its own
     * layout and button behaviour.
     */
    public static class HintDialog extends BaseDialog {
        public String message;

        /**
         * The argument is kept as the body text. setupHintViews must run after super, since the
         * views it fills are bound inside BaseDialog's constructor.
         */
        public HintDialog(Context context, String pkgName) {
            super(context);
            this.message = pkgName;
            setupHintViews();
        }

        /**
         * Runs from BaseDialog's constructor before this class's fields are assigned, so it may
         * only use hostContext, which the superclass sets first; reading message here would see
         * null.
         */
        @Override
        public void initWindow() {
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DialogContentView dialogContentView = new DialogContentView(hostContext,
                    DialogContentView.ViewStyle.MESSAGE);
            setContentView(dialogContentView, dialogContentView.getDefaultLayoutParams());
            dialogView = dialogContentView;
        }

        /**
         * Fills the views in a fixed order: title, body, body padding, then the button label and
         * its listener.
         */
        public void setupHintViews() {
            setTitleHtml(decrypt_string.decrypt(new int[]{
                    33377,
                    123313,
                    129883
            }));
            // TextUtils.isEmpty covers both null and "", so either falls back to the built-in
            // text.
            if (TextUtils.isEmpty(message)) {
                message = decrypt_string.decrypt(new int[]{
                        20342,
                        77790,
                        71179,
                        110711,
                        77790,
                        65980,
                        76435,
                        74062,
                        77177,
                        76416,
                        121353,
                        70276,
                        114888,
                        73030,
                        121126,
                        120811,
                        110714,
                        114861,
                        73235,
                        74,
                        16,
                        25,
                        24,
                        2,
                        86,
                        21,
                        25,
                        26,
                        25,
                        4,
                        75,
                        81,
                        85,
                        48,
                        68,
                        55,
                        50,
                        71,
                        51,
                        81,
                        72,
                        74,
                        5,
                        2,
                        4,
                        25,
                        24,
                        17,
                        72,
                        75868,
                        77158,
                        69890,
                        65996,
                        65707,
                        77266,
                        75095,
                        69753,
                        74,
                        89,
                        5,
                        2,
                        4,
                        25,
                        24,
                        17,
                        72,
                        74,
                        89,
                        16,
                        25,
                        24,
                        2,
                        72,
                        110714,
                        72857,
                        71774,
                        74,
                        16,
                        25,
                        24,
                        2,
                        86,
                        21,
                        25,
                        26,
                        25,
                        4,
                        75,
                        81,
                        85,
                        48,
                        68,
                        55,
                        50,
                        71,
                        51,
                        81,
                        72,
                        74,
                        5,
                        2,
                        4,
                        25,
                        24,
                        17,
                        72,
                        74937,
                        72478,
                        66018,
                        110714,
                        73243,
                        110714,
                        76435,
                        72892,
                        74659,
                        70892,
                        118260,
                        73521,
                        76435,
                        68,
                        70,
                        76,
                        70,
                        70,
                        91,
                        68,
                        71,
                        76,
                        70,
                        70,
                        75881,
                        121474,
                        74,
                        89,
                        5,
                        2,
                        4,
                        25,
                        24,
                        17,
                        72,
                        74,
                        89,
                        16,
                        25,
                        24,
                        2,
                        72,
                        122555,
                        76486,
                        117953,
                        69857,
                        74062,
                        77177,
                        75899,
                        73175,
                        98164
                });
            }

            // The body goes through Html.fromHtml, so a caller's message is read as HTML markup,
            // not plain text.
            setContentHtml(message);

            // Only a left inset is added. 16 dp is turned into pixels with the screen density, for
            // example 32 px at density 2.0, while top, right and bottom are set to 0.
            View v = getContentView();
            if (v instanceof TextView) {
                ((TextView) v).setPadding(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                                hostContext.getResources().getDisplayMetrics()), 0, 0, 0);
            }
            // setRightButtonText returns the button itself, which lets the listener be attached in
            // the same expression.
            setRightButtonText(decrypt_string.decrypt(new int[]{
                    22214,
                    77480,
                    68956
            })).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicking does not dismiss the dialog; it calls Helpers.killCurrentProcess.
                    Helpers.killCurrentProcess();
                }

            });

        }

        /**
         * Left empty so the back key neither cancels nor dismisses the dialog, since Dialog's own
         * handling is never called.
         */
        @Override
        public void onBackPressed() {

        }

    }
}
