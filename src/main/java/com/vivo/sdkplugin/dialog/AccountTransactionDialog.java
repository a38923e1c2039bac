/*
 * Shows a blocking notice that cannot be dismissed, and whose only way out ends the app. onCreate
 * opens an ExitConfirmDialog and hands it the base UI's pkgName. The dialog uses that name to look
 * up a plugin in PluginCache, showing its masked source or name when one exists and fixed text
 * otherwise. Its single right button finishes the task and kills the process. The back key is
 * swallowed both by the hosting UI and by the dialog.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.sdkplugin.R;
import com.vivo.sdkplugin.userinfo.BaseInfo;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.SensitiveMasker;
import com.vivo.unionsdk.ui.BaseActivityUi;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

/**
 * 帐号交易提示弹框
 */
public class AccountTransactionDialog extends BaseActivityUi {

    public AccountTransactionDialog(Activity activity, Map<String, String> map) {
        super(activity, map);
    }

    @Override
    public boolean onBackPressed() {
        // Logs and returns true without calling super, so the base UI's own back handling never
        // runs from here.
        LOG.d(decrypt_string.decrypt(new int[]{61689, 184, 154, 154, 150, 140, 151, 141, 191, 139, 156, 156, 131, 156, 184, 154, 141, 144, 143, 144, 141, 128}), decrypt_string.decrypt(new int[]{9357, 226, 227, 207, 236, 238, 230, 221, 255, 232, 254, 254, 232, 233}));
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The dialog is shown once the base setup has run, and receives the base's package name
        // rather than message text.
        new ExitConfirmDialog(activity, pkgName).show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.d(decrypt_string.decrypt(new int[]{12872, 9, 43, 43, 39, 61, 38, 60, 14, 58, 45, 45, 50, 45, 9, 43, 60, 33, 62, 33, 60, 49}), decrypt_string.decrypt(new int[]{52942, 161, 160, 156, 171, 189, 186, 175, 188, 186}));
    }

    @Override
    public int getUiType() {
        return 1;
    }

    /**
     * Dialog with only a title, a message and a right button, built around a DialogContentView in
     * MESSAGE style.
     */
    public static class ExitConfirmDialog extends BaseDialog {
        /**
         * Holds a package name, not display text; setupViews uses it only as the PluginCache
         * lookup key.
         */
        private String message;

        public ExitConfirmDialog(Context context, String pkgName) {
            super(context);
            // This must be assigned before setupViews runs, because setupViews reads it straight
            // away.
            this.message = pkgName;
            setupViews();
        }

        @Override
        public void initWindow() {
            Window window = getWindow();
            // Colour 0 is fully transparent, so only the content view is drawn, without the
            // default window frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            DialogContentView dialogContentView = new DialogContentView(hostContext,
                    DialogContentView.ViewStyle.MESSAGE);
            setContentView(dialogContentView);
            // The view is also stored in dialogView, presumably so the BaseDialog text and button
            // setters have a view to act on.
            dialogView = dialogContentView;
        }

        public void setupViews() {
            setTitleHtml(decrypt_string.decrypt(new int[]{
                    63319,
                    97925,
                    95525,
                    113139,
                    102724,
                    108268,
                    100740,
                    103559,
                    91845
            }));

            BaseInfo info = PluginCache.getInstance().getPluginByPackage(message);
            // Uses the personalised text only when a plugin is cached for this package and it has
            // a non-empty source or name; otherwise it falls back to the fixed content below.
            if (info != null && !TextUtils.isEmpty(info.getSourceOrName())) {
                String name = SensitiveMasker.mask(info.getSourceOrName());
                // The masked name is formatted into the first string resource, and the second
                // resource is appended after it.
                SpannableStringBuilder sb = new SpannableStringBuilder(hostContext.getResources().getString(R.string.account_transaction_content1, name));
                String content2 = hostContext.getResources().getString(R.string.account_transaction_content2);
                sb.append(content2);
                // The span starts where content2 begins and ends one character before the end;
                // since it is exclusive at both ends, the last character stays uncoloured. For
                // example, lengths 10 and 6 give a 16-character text and a span from 10 to 15,
                // which colours indexes 10 to 14.
                sb.setSpan(new ForegroundColorSpan(Color.parseColor(decrypt_string.decrypt(new int[]{212, 247, 146, 146, 151, 146, 224, 224}))), sb.length() - content2.length(), sb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setContentText(sb);
            } else {
                setContentHtml(decrypt_string.decrypt(new int[]{
                        64176,
                        108218,
                        106460,
                        101428,
                        102296,
                        104583,
                        67004,
                        104984,
                        107469,
                        117426,
                        103024,
                        104443,
                        108672,
                        104984,
                        101428,
                        96150,
                        108871,
                        106984,
                        109976,
                        90750,
                        93401,
                        67004,
                        111754,
                        111670,
                        104984,
                        101428,
                        96150,
                        104583,
                        106809,
                        109528,
                        67004,
                        108354,
                        108214,
                        104984,
                        101428,
                        96150,
                        108871,
                        109323,
                        99427,
                        67004,
                        96341,
                        105913,
                        102177,
                        94046,
                        94535,
                        96996,
                        99915,
                        106770,
                        105917,
                        117426
                }));
            }

            View v = getContentView();
            // If the content view is a TextView, it gets a 16dp left inset converted to pixels; at
            // density 3.0 that is (int) 48.0, so 48px.
            if (v instanceof TextView) {
                ((TextView) v).setPadding(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                                hostContext.getResources().getDisplayMetrics()), 0, 0, 0);
            }
            setRightButtonText(decrypt_string.decrypt(new int[]{
                    15360,
                    109568,
                    93690,
                    86584,
                    89615
            })).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // finishAffinity runs only when the host is an Activity, but the process is
                    // killed in every case.
                    if (getHostContext() instanceof Activity) {
                        ((Activity) getHostContext()).finishAffinity();
                    }

                    Helpers.killCurrentProcess();
                }
            });

        }

        /**
         * Left empty and without calling super, so the back key cannot close the dialog.
         */
        @Override
        public void onBackPressed() {
        }
    }
}
