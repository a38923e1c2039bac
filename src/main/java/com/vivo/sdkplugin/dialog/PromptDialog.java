/*
 * A blocking page that reads one parameter from its params map and decides whether to show a
 * prompt. For either of two recognized values, showDialog builds a HintDialog that is set not
 * cancelable, reports a display event, and shows the dialog. For any other value it calls finish
 * without creating a dialog. The dialog's single button opens a fixed link in the browser and
 * reports a click event. restoreDialog calls resetPending on the same dialog instance and shows it
 * again, so nothing reappears unless showDialog has already created a dialog. If the dialog is
 * cancelled, the page finishes.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class PromptDialog extends com.vivo.unionsdk.ui.BasePage {
    public PromptDialog(Activity activity, Map<String, String> data) {
        super(activity, data);
    }

    /**
     * Set only by showDialog when the parameter matches one of its two values; stays null
     * otherwise, which is what the null checks in showDialog and restoreDialog rely on.
     */
    private BaseDialog dialog;

    /**
     * Builds its title, content and button in the constructor, so an instance is ready to show as
     * soon as it is created; url is used only to choose a value for the click report.
     */
    public static class HintDialog extends BaseDialog {
        private String url;

        public HintDialog(Context context, String url) {
            super(context);
            this.url = url;
            // Runs after url is assigned, so the click listener created here sees the final url.
            setupViews();
        }

        @Override
        public void initWindow() {
            // The transparent window background leaves only the content view's own drawing
            // visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DialogContentView dialogContentView = new DialogContentView(hostContext, DialogContentView.ViewStyle.SINGLE_BUTTON);
            setContentView(dialogContentView);
            // Stored in dialogView, a field this class inherits from BaseDialog rather than
            // declares.
            this.dialogView = dialogContentView;
        }

        /**
         * Title and content are set as HTML strings; the right button gets both its text and the
         * click handler that opens the link and reports the click.
         */
        public void setupViews() {
            setTitleHtml(decrypt_string.decrypt(new int[]{
                    9178, 172, 179, 172, 181, 96339, 94898, 83159, 94587, 81928, 93484, 94365, 89469, 81930,
                    111176
            }));

            setContentHtml(decrypt_string.decrypt(new int[]{
                    5827, 81955, 95155, 95661, 85322, 83883, 88350, 95335, 125391, 98755, 83332, 92260, 95505,
                    88117, 104240, 94659, 95091, 91275, 94703, 95374, 83244, 92196, 92206, 88508, 91115, 201
            }));

            setRightButtonText(decrypt_string.decrypt(new int[]{
                    53426,
                    109177,
                    99265,
                    112198,
                    111874
            })).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ignore repeated taps until the dialog is reset
                    if (actionPending) {
                        return;
                    }
                    // The flag is set before any work, so a second tap during the browser launch
                    // returns early; the outer page calls resetPending before showing the dialog
                    // again.
                    actionPending = true;
                    // Opens a fixed link through the host context, independent of the url this
                    // dialog holds.
                    Helpers.openByBrowser(getHostContext(), decrypt_string.decrypt(new int[]{
                            27982, 38, 58, 58, 62, 61, 116, 97, 97, 52, 38, 47, 32, 96, 56, 39, 56, 33, 96, 45, 33,
                            35, 96, 45, 32, 97, 41, 47, 35, 43, 47, 45, 58, 39, 56, 39, 58, 55, 97, 57, 37, 124, 123,
                            126, 120, 126, 120, 126, 125, 122, 124, 127, 42, 120, 125, 113, 104, 45, 59, 61, 58, 33,
                            35, 99, 56, 43, 60, 61, 39, 33, 32, 115, 34, 39, 34, 39, 58, 38
                    }));
                    // The click report holds three pairs: a fixed pair, a pair whose value depends
                    // on this dialog's url, and a second fixed pair.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(decrypt_string.decrypt(new int[]{
                            35942,
                            13,
                            3,
                            31
                    }), decrypt_string.decrypt(new int[]{
                            8073,
                            187,
                            177,
                            176
                    }));
                    // The static accessor reads this instance's url; TextUtils.equals treats a
                    // null url as unequal instead of throwing.
                    String checkurl = HintDialog.getUrl(HintDialog.this);
                    // If the url matches this constant, that same constant is reported as the
                    // value; any other url, including null, reports the alternative constant in
                    // the else branch.
                    if (TextUtils.equals(checkurl, decrypt_string.decrypt(new int[]{
                            39769,
                            104
                    }))) {
                        map.put(decrypt_string.decrypt(new int[]{
                                29771,
                                59,
                                36,
                                59,
                                20,
                                63,
                                50,
                                59,
                                46
                        }), decrypt_string.decrypt(new int[]{
                                39769,
                                104
                        }));
                    } else {
                        map.put(decrypt_string.decrypt(new int[]{
                                29771,
                                59,
                                36,
                                59,
                                20,
                                63,
                                50,
                                59,
                                46
                        }), decrypt_string.decrypt(new int[]{
                                23709,
                                175
                        }));
                    }
                    map.put(decrypt_string.decrypt(new int[]{
                            34394,
                            56,
                            47,
                            46,
                            46,
                            53,
                            52,
                            5,
                            52,
                            59,
                            55,
                            63
                    }), decrypt_string.decrypt(new int[]{
                            39769,
                            104
                    }));

                    // Sent after the browser has been asked to open, using the dialog's host
                    // context.
                    EventReporter.report(map, hostContext);
                }
            });

            LOG.d(decrypt_string.decrypt(new int[]{
                    10989, 184, 157, 138, 159, 140, 137, 136, 187, 136, 159, 158, 132, 130, 131, 172, 142, 153,
                    132, 155, 132, 153, 148
            }), decrypt_string.decrypt(new int[]{
                    21992, 189, 152, 140, 137, 156, 141, 190, 141, 154, 155, 129, 135, 134, 172, 129, 137, 132,
                    135, 143, 200, 155, 128, 135, 159, 200
            }));
        }

        /**
         * Static accessor for a dialog's url; passing a null dialog throws NullPointerException.
         */
        public static String getUrl(HintDialog dialog) {
            return dialog.url;
        }
    }

    @Override
    public boolean isBlocking() {
        // Always reports this page as blocking.
        return true;
    }

    @Override
    public int getDialogType() {
        // The same fixed type value for every instance.
        return 1;
    }

    @Override
    public void showDialog() {
        // The base setup runs before the parameter is read.
        super.showDialog();
        // params is inherited from the base page; get returns null when the key is absent.
        String url = params.get(decrypt_string.decrypt(new int[]{
                59425,
                85,
                88,
                81,
                68
        }));
        LOG.d(decrypt_string.decrypt(new int[]{
                28341, 224, 197, 210, 199, 212, 209, 208, 227, 208, 199, 198, 220, 218, 219, 244, 214, 193, 220,
                195, 220, 193, 204
        }), decrypt_string.decrypt(new int[]{
                43051, 68, 69, 104, 89, 78, 74, 95, 78, 11, 95, 82, 91, 78, 11, 22, 11
        }) + url);

        // The display report starts with one fixed pair; a second pair is added only when the
        // parameter matches a recognized value.
        Map<String, String> map = new HashMap<String, String>();
        map.put(decrypt_string.decrypt(new int[]{
                22652,
                23,
                25,
                5
        }), decrypt_string.decrypt(new int[]{
                64147,
                161,
                171,
                171
        }));

        // String.valueOf turns a missing parameter into the text "null", so equals can be called
        // without a null check and a missing value falls through to the comparisons.
        String t_game = String.valueOf(url);
        if (t_game.equals(decrypt_string.decrypt(new int[]{
                15233,
                179
        }))) {
            // Both recognized branches build the same dialog from the raw parameter; they differ
            // only in the value recorded, which is the same string the parameter matched.
            dialog = new HintDialog(activity, url);
            dialog.setCancelable(false);
            map.put(decrypt_string.decrypt(new int[]{
                    21619,
                    3,
                    28,
                    3,
                    44,
                    7,
                    10,
                    3,
                    22
            }), decrypt_string.decrypt(new int[]{
                    15233,
                    179
            }));
        } else if (t_game.equals(decrypt_string.decrypt(new int[]{
                46481,
                160
        }))) {
            dialog = new HintDialog(activity, url);
            dialog.setCancelable(false);
            map.put(decrypt_string.decrypt(new int[]{
                    21619,
                    3,
                    28,
                    3,
                    44,
                    7,
                    10,
                    3,
                    22
            }), decrypt_string.decrypt(new int[]{
                    46481,
                    160
            }));
        } else {
            // unknown type: close without creating a dialog
            finish();
        }
        // The display report is sent in every case, including the else branch that already called
        // finish, where it carries only the first pair.
        EventReporter.report(map, activity);
        // Skips showing when no branch created a dialog.
        if (dialog != null) {
            // Cancelling the dialog, by any route, ends the page.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void restoreDialog() {
        // The base restore runs first; then the existing dialog, if any, has its click guard reset
        // and is shown again rather than rebuilt.
        super.restoreDialog();
        LOG.d(decrypt_string.decrypt(new int[]{
                37337, 140, 169, 190, 171, 184, 189, 188, 143, 188, 171, 170, 176, 182, 183, 152, 186, 173, 176,
                175, 176, 173, 160
        }), decrypt_string.decrypt(new int[]{
                60710, 73, 72, 116, 67, 85, 82, 71, 84, 82
        }));
        if (dialog != null) {
            dialog.resetPending();
            dialog.show();
        }
    }
}
