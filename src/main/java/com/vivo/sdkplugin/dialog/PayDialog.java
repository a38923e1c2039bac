/*
 * Picks and shows one of two payment prompts according to a value in the launch params, and turns
 * the user's choice into a verify success or failure on the AuthManager singleton. onCreate
 * reports an event, builds either a PayConfirmDialog or a PayLinkDialog, and attaches a cancel
 * listener so that cancelling the dialog finishes this UI; an unknown value finishes at once with
 * code 107. PayConfirmDialog dismisses itself, queries pay info and then starts payV2, calling
 * cancel only once a result arrives. PayLinkDialog opens a browser behind an actionPending guard,
 * which onResume clears through resetPending. onResume also finishes with code 102 when a second
 * param matches a fixed value.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.sdkplugin.callback.PayInfoCallback;
import com.vivo.sdkplugin.request.PayRequest;
import com.vivo.unionsdk.auth.AuthManager;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.client.loader.ClientRegistry;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.ui.BaseActivityUi;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

/**
 * Hosting UI whose lifetime is tied to the dialog it shows: any cancel of that dialog calls finish
 * here.
 */
public class PayDialog extends BaseActivityUi {

    /**
     * Stays null when onCreate does not recognise the dialog type, which is why onResume checks it
     * before use.
     */
    private BaseDialog dialog;

    public PayDialog(Activity activity, Map<String, String> map) {
        super(activity, map);
    }

    /**
     * Wraps the single sub-event in a one-element array, so callers can report with one extra
     * argument.
     */
    public static void reportEvent(Context context, String event, String subEvent) {
        EventReporter.reportWithArgs(context, event, new String[]{subEvent});
    }

    @Override
    public boolean onBackPressed() {
        // Only logs, then defers to the base UI's back handling, unlike the dialogs, which also
        // report a failure.
        LOG.d(decrypt_string.decrypt(new int[]{56032, 161, 149, 148, 136, 133, 142, 148, 137, 131, 206, 161, 149, 148, 136, 133, 142, 148, 137, 131, 164, 137, 129, 140, 143, 135, 161, 131, 148, 137, 150, 137, 148, 153}), decrypt_string.decrypt(new int[]{27142, 105, 104, 68, 103, 101, 109, 86, 116, 99, 117, 117, 99, 98}));
        return super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String dialogType = params.get(decrypt_string.decrypt(new int[]{
                64767,
                139,
                134,
                143,
                154
        }));

        LOG.d(decrypt_string.decrypt(new int[]{
                50053,
                196,
                240,
                241,
                237,
                224,
                235,
                241,
                236,
                230,
                171,
                196,
                240,
                241,
                237,
                224,
                235,
                241,
                236,
                230,
                193,
                236,
                228,
                233,
                234,
                226,
                196,
                230,
                241,
                236,
                243,
                236,
                241,
                252
        }), decrypt_string.decrypt(new int[]{
                54583,
                88,
                89,
                116,
                69,
                82,
                86,
                67,
                82,
                23,
                67,
                78,
                71,
                82,
                23,
                10,
                23
        }) + dialogType);
        // String.valueOf turns a missing param into the text "null", so the equals calls below
        // never see null and that case reaches the else branch.
        String type = String.valueOf(dialogType);
        if (type.equals(decrypt_string.decrypt(new int[]{
                45242,
                136
        }))) {
            // The event is reported before the dialog is built, so it is sent even if construction
            // fails.
            EventReporter.reportWithArgs(activity, decrypt_string.decrypt(new int[]{
                    28674,
                    48,
                    59,
                    50
            }), new String[0]);
            dialog = new PayConfirmDialog(activity);
        } else if (type.equals(decrypt_string.decrypt(new int[]{
                49646,
                223
        }))) {
            EventReporter.reportWithArgs(activity, decrypt_string.decrypt(new int[]{
                    21122,
                    176,
                    186,
                    186
            }), new String[0]);
            dialog = new PayLinkDialog(activity);
        } else {
            // An unknown type never shows a dialog; this UI finishes and reports failure code 107.
            finish();
            AuthManager.getInstance().onVerifyFailed(107);
        }
        if (dialog != null) {
            // This listener is the only link from the dialog back to this UI; the cancel calls in
            // both dialogs reach finish through it, while a plain dismiss does not.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    PayDialog.this.finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.d(decrypt_string.decrypt(new int[]{
                47672,
                121,
                77,
                76,
                80,
                93,
                86,
                76,
                81,
                91,
                22,
                121,
                77,
                76,
                80,
                93,
                86,
                76,
                81,
                91,
                124,
                81,
                89,
                84,
                87,
                95,
                121,
                91,
                76,
                81,
                78,
                81,
                76,
                65
        }), decrypt_string.decrypt(new int[]{
                35119,
                64,
                65,
                125,
                74,
                92,
                91,
                78,
                93,
                91
        }));
        // Clears the dialog's pending flag on each resume, so after the browser opened by
        // PayLinkDialog hands control back, its right button responds again.
        if (dialog != null) {
            dialog.resetPending();
        }
        String action = params.get(decrypt_string.decrypt(new int[]{
                41172,
                160,
                173,
                164,
                177
        }));
        // TextUtils.equals accepts a null action, which simply fails to match; a match finishes
        // this UI and reports code 102.
        if (TextUtils.equals(action, decrypt_string.decrypt(new int[]{
                60874,
                251
        }))) {
            finish();
            AuthManager.getInstance().onVerifyFailed(102);
        }
    }

    @Override
    public int getUiType() {
        // Returns the same constant 1 as AccountTransactionDialog.
        return 1;
    }

    /**
     * Two-button prompt: the right button runs the pay flow and the left button, like back,
     * reports code 106.
     */
    public static class PayConfirmDialog extends BaseDialog {
        public PayConfirmDialog(Context context) {
            super(context);
            // setupPayViews runs from the constructor, so the base fields it reads, such as the
            // host context, must already be set by the BaseDialog constructor.
            setupPayViews();
        }

        public void setupPayViews() {
            setTitleHtml(decrypt_string.decrypt(new int[]{
                    60790,
                    90203,
                    107270,
                    99858,
                    107438,
                    90191,
                    99150,
                    102265
            }));

            setContentHtml(decrypt_string.decrypt(new int[]{
                    7162,
                    94366,
                    95682,
                    96757,
                    87488,
                    87330,
                    104131,
                    95682,
                    96757,
                    124150,
                    101626,
                    103035,
                    104151,
                    87434,
                    86004,
                    96695,
                    105223,
                    96681,
                    83194
            }));

            setRightButtonText(decrypt_string.decrypt(new int[]{
                    3365,
                    96238,
                    89686,
                    98312,
                    82773
            })).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayDialog.reportEvent(getContext(), decrypt_string.decrypt(new int[]{
                            20183,
                            229,
                            238,
                            230
                    }), decrypt_string.decrypt(new int[]{
                            22537,
                            57
                    }));
                    // dismiss, not cancel, is used here, so the cancel listener does not fire and
                    // the hosting UI stays open while the asynchronous pay query and payment run.
                    dismiss();
                    PayRequest pRequest = new PayRequest();
                    // The request carries the current AuthManager params, and the package name
                    // passed as the last argument of queryPayInfo comes from the dialog's own
                    // context.
                    pRequest.setParams(AuthManager.getInstance().getParams());
                    CallbackDispatcher.getInstance().queryPayInfo(pRequest, new PayInfoCallback() {
                        @Override
                        public void onPayInfo(VivoPayInfo info) {
                            // With no pay info, failure 105 is reported and cancel is called so
                            // the hosting UI finishes through its cancel listener.
                            if (null == info) {
                                AuthManager.getInstance().onVerifyFailed(105);
                                PayConfirmDialog.this.cancel();
                            } else {
                                // Assumes the host context is an Activity; payV2 needs one to run
                                // the payment.
                                final Activity activity = (Activity) PayConfirmDialog.this.getHostContext();
                                LOG.d(decrypt_string.decrypt(new int[]{
                                        41664,
                                        129,
                                        181,
                                        180,
                                        168,
                                        165,
                                        174,
                                        180,
                                        169,
                                        163,
                                        238,
                                        129,
                                        181,
                                        180,
                                        168,
                                        165,
                                        174,
                                        180,
                                        169,
                                        163,
                                        132,
                                        169,
                                        161,
                                        172,
                                        175,
                                        167,
                                        129,
                                        163,
                                        180,
                                        169,
                                        182,
                                        169,
                                        180,
                                        185
                                }), decrypt_string.decrypt(new int[]{
                                        44021,
                                        213,
                                        132,
                                        128,
                                        144,
                                        135,
                                        140,
                                        165,
                                        148,
                                        140,
                                        178,
                                        148,
                                        152,
                                        144,
                                        186,
                                        135,
                                        145,
                                        144,
                                        135,
                                        188,
                                        155,
                                        147,
                                        154,
                                        213,
                                        134,
                                        128,
                                        150,
                                        150,
                                        144,
                                        134,
                                        134,
                                        213,
                                        148,
                                        155,
                                        145,
                                        213,
                                        146,
                                        154,
                                        213,
                                        150,
                                        148,
                                        134,
                                        157,
                                        156,
                                        144,
                                        135,
                                        213,
                                        129,
                                        148,
                                        151,
                                        213,
                                        212
                                }));
                                ClientRegistry.getInstance().getClient().payV2(activity, info, new VivoPayCallback() {

                                    @Override
                                    public void onVivoPayResult(int status, OrderResultInfo data) {
                                        // Status 0 counts as success; any other status is passed
                                        // on unchanged as the failure code. Either way cancel
                                        // follows, so the hosting UI finishes only after the
                                        // result is known.
                                        if (status == 0) {
                                            AuthManager.getInstance().onVerifySuccess();
                                        } else {
                                            AuthManager.getInstance().onVerifyFailed(status);
                                        }
                                        PayConfirmDialog.this.cancel();
                                    }
                                });
                            }
                        }
                    }, PayConfirmDialog.this.getContext().getPackageName());
                }
            });

            setLeftButtonText(decrypt_string.decrypt(new int[]{
                    5041,
                    82023,
                    97849
            })).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayDialog.reportEvent(getContext(), decrypt_string.decrypt(new int[]{
                            51593,
                            187,
                            176,
                            184
                    }), decrypt_string.decrypt(new int[]{
                            837,
                            116
                    }));
                    // Here cancel runs before failure 106 is reported, the reverse of the order
                    // used in PayLinkDialog's left button.
                    cancel();
                    AuthManager.getInstance().onVerifyFailed(106);
                }
            });

            LOG.d(decrypt_string.decrypt(new int[]{
                    26703,
                    14,
                    58,
                    59,
                    39,
                    42,
                    33,
                    59,
                    38,
                    44,
                    97,
                    14,
                    58,
                    59,
                    39,
                    42,
                    33,
                    59,
                    38,
                    44,
                    11,
                    38,
                    46,
                    35,
                    32,
                    40,
                    14,
                    44,
                    59,
                    38,
                    57,
                    38,
                    59,
                    54
            }), decrypt_string.decrypt(new int[]{
                    52020,
                    115,
                    85,
                    89,
                    81,
                    118,
                    65,
                    77,
                    112,
                    93,
                    85,
                    88,
                    91,
                    83,
                    20,
                    71,
                    92,
                    91,
                    67,
                    20
            }));
        }

        @Override
        public void onBackPressed() {
            // After the base handling, reports the same kind of event and the same code 106 as the
            // left button, so back counts as declining.
            super.onBackPressed();
            PayDialog.reportEvent(getContext(), decrypt_string.decrypt(new int[]{
                    50983,
                    21,
                    30,
                    22
            }), decrypt_string.decrypt(new int[]{
                    58584,
                    234
            }));
            AuthManager.getInstance().onVerifyFailed(106);
        }
    }

    /**
     * Two-button prompt: the right button opens a fixed URL in a browser, and the left button,
     * like back, reports code 101.
     */
    public static class PayLinkDialog extends BaseDialog {
        public PayLinkDialog(Context context) {
            super(context);
            setupLinkViews();
        }

        public void setupLinkViews() {
            setTitleHtml(decrypt_string.decrypt(new int[]{
                    34899,
                    121730,
                    130019,
                    126435,
                    129563,
                    126847
            }));

            setContentHtml(decrypt_string.decrypt(new int[]{
                    40626,
                    119210,
                    118180,
                    127114,
                    130237,
                    118890,
                    70539,
                    117805,
                    73295,
                    90558,
                    130402,
                    118261,
                    125850,
                    130181,
                    119265,
                    66622
            }));

            setRightButtonText(decrypt_string.decrypt(new int[]{
                    42740,
                    114688,
                    115524
            })).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // actionPending blocks repeated taps from opening the browser more than once;
                    // it is set before the browser opens and stays set until PayDialog.onResume
                    // calls resetPending.
                    if (actionPending) {
                        return;
                    }
                    actionPending = true;
                    PayDialog.reportEvent(getContext(), decrypt_string.decrypt(new int[]{
                            42234,
                            200,
                            194,
                            195
                    }), decrypt_string.decrypt(new int[]{
                            46453,
                            69
                    }));
                    // The dialog stays open and no verify result is reported here; the outcome
                    // depends on what onResume finds when the user comes back.
                    Helpers.openByBrowser((Activity) getHostContext(), decrypt_string.decrypt(new int[]{
                            36462,
                            6,
                            26,
                            26,
                            30,
                            29,
                            84,
                            65,
                            65,
                            26,
                            1,
                            30,
                            7,
                            13,
                            64,
                            24,
                            7,
                            24,
                            1,
                            64,
                            13,
                            1,
                            3,
                            64,
                            13,
                            0,
                            65,
                            4,
                            1,
                            7,
                            0,
                            26,
                            65,
                            58,
                            62,
                            93,
                            92,
                            11,
                            3,
                            93,
                            9,
                            12,
                            29,
                            7,
                            12,
                            7,
                            94,
                            65,
                            7,
                            0,
                            10,
                            11,
                            22,
                            64,
                            6,
                            26,
                            3,
                            2
                    }));
                }
            });

            setLeftButtonText(decrypt_string.decrypt(new int[]{
                    10484,
                    97058,
                    83324
            })).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayDialog.reportEvent(getContext(), decrypt_string.decrypt(new int[]{
                            35979,
                            185,
                            179,
                            178
                    }), decrypt_string.decrypt(new int[]{
                            14625,
                            16
                    }));
                    // Failure 101 is reported before cancel, and cancel then finishes the hosting
                    // UI through its listener.
                    AuthManager.getInstance().onVerifyFailed(101);
                    cancel();
                }
            });

            LOG.d(decrypt_string.decrypt(new int[]{
                    24957,
                    60,
                    8,
                    9,
                    21,
                    24,
                    19,
                    9,
                    20,
                    30,
                    83,
                    60,
                    8,
                    9,
                    21,
                    24,
                    19,
                    9,
                    20,
                    30,
                    57,
                    20,
                    28,
                    17,
                    18,
                    26,
                    60,
                    30,
                    9,
                    20,
                    11,
                    20,
                    9,
                    4
            }), decrypt_string.decrypt(new int[]{
                    50464,
                    117,
                    80,
                    68,
                    65,
                    84,
                    69,
                    118,
                    69,
                    82,
                    83,
                    73,
                    79,
                    78,
                    100,
                    73,
                    65,
                    76,
                    79,
                    71,
                    0,
                    83,
                    72,
                    79,
                    87,
                    0
            }));
        }

        @Override
        public void onBackPressed() {
            // After the base handling, reports the same code 101 as the left button, so back
            // counts the same as declining.
            super.onBackPressed();
            PayDialog.reportEvent(getContext(), decrypt_string.decrypt(new int[]{
                    6734,
                    124,
                    119,
                    127
            }), decrypt_string.decrypt(new int[]{
                    54600,
                    122
            }));
            AuthManager.getInstance().onVerifyFailed(101);
        }
    }
}
