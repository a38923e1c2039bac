/*
 * Shows a consent window in two forms, both built on an inner AlertDialog that back presses and
 * outside taps cannot close. showPolicy logs the title and url and records them through
 * InstallMarker. It then shows a text layout whose marker words link to the url and title pages;
 * its agree button fires the callback, and its exit button toasts and ends the process after 3 s.
 * showGrid shows a single row of tiles, one per PermissionConfig, with a checkbox. Agreeing with
 * the box ticked fires the callback; otherwise control passes to ExitConfirmDialog. Static
 * accessors expose the stored fields to the listeners.
 */
package app.permission.flow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.solnenix.rhsdk.R;
import com.solnenix.rhsdk.permission.CWProtocolActivity;

import java.util.ArrayList;
import java.util.List;

import app.permission.check.ItemAdapter;
import app.device.storage.InstallMarker;
import app.device.storage.ResUtil;

public class PrivacyPolicyDialog extends Dialog {
    private Activity activity;
    private AlertDialog dialog;
    private String url;
    private String title;
    /**
     * Invoked when the user agrees; when it is null, either show method returns before any window
     * appears.
     */
    private SimpleCallback callback;

    /**
     * Tiles backing the grid adapter; created in setupGridView and filled by buildGridItems.
     */
    private List<ItemAdapter.Item> gridItems;
    private ItemAdapter adapter;
    /**
     * Source list for the grid tiles, set only by showGrid.
     */
    private List<PermissionConfig> items;

    /**
     * Handed to ItemAdapter; handleMessage ignores every message. The no-argument Handler binds to
     * the looper of the thread that constructs the dialog.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    /**
     * Same setup as ExitConfirmDialog: back presses and outside taps cannot close the inner
     * AlertDialog.
     */
    public PrivacyPolicyDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    /**
     * The log line and both InstallMarker records happen even when callback is null; only the
     * window depends on it. A null title or url is concatenated as "null" in the log.
     */
    public static void showPolicy(Activity activity, String title, String url, SimpleCallback callback) {

        String daf = decrypt_string.decrypt(new int[]{ 3582, 141, 150, 145, 137, 222, 142, 140, 151, 136, 159, 157, 135, 222, 154, 151, 159, 146, 145, 153, 208, 222, 138, 150, 155, 222, 142, 140, 145, 138, 145, 157, 145, 146, 222, 139, 140, 146, 222, 151, 141, 222, 196 })
                + title + decrypt_string.decrypt(new int[]{ 50750, 18, 75, 77, 91, 76, 127, 89, 76, 91, 91, 83, 91, 80, 74, 107, 76, 82, 30, 4, 30 })
                + url ;
        Log.d(decrypt_string.decrypt(new int[]{ 28090, 249, 237, 232, 242, 233, 254, 241 }), daf);

        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity,
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{ 18917, 183, 203, 150, 145, 156, 137, 128, 203, 134, 146, 186, 149, 128, 151, 136, 140, 150, 150, 140, 138, 139, 186, 129, 140, 132, 137, 138, 130 })));
        dialog.callback = callback;
        dialog.title = title;
        dialog.url = url;

        InstallMarker.record(activity, decrypt_string.decrypt(new int[]{ 51730, 113, 101, 77, 98, 96, 123, 100, 115, 113, 107, 77, 98, 96, 125, 102, 125, 113, 125, 126, 77, 103, 96, 126 }), title);
        InstallMarker.record(activity, decrypt_string.decrypt(new int[]{ 63928, 219, 207, 231, 200, 202, 209, 206, 217, 219, 193, 231, 217, 223, 202, 221, 221, 213, 221, 214, 204, 231, 205, 202, 212 }), url);
        if (callback == null) {
            return;
        }
        dialog.setupPolicyView();
    }

    /**
     * With a null callback nothing is shown. With a null or empty list the step counts as passed
     * and onDone runs at once, so an empty grid is never displayed.
     */
    public static void showGrid(Activity activity, String url, List<PermissionConfig> items, SimpleCallback callback) {
        String daf = decrypt_string.decrypt(new int[]{ 63695, 188, 167, 160, 184, 239, 191, 170, 189, 162, 166, 188, 188, 166, 160, 161, 239, 171, 166, 174, 163, 160, 168, 225, 239, 187, 167, 170, 239, 186, 188, 170, 189, 142, 168, 189, 170, 170, 162, 170, 161, 187, 154, 189, 163, 239, 166, 188, 239, 245 })
                + url;
        Log.d(decrypt_string.decrypt(new int[]{ 4805, 134, 146, 151, 141, 150, 129, 142 }), daf);
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity,
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{ 34262, 132, 248, 165, 162, 175, 186, 179, 248, 181, 161, 137, 166, 179, 164, 187, 191, 165, 165, 191, 185, 184, 137, 178, 191, 183, 186, 185, 177 })));
        dialog.callback = callback;
        dialog.items = items;
        dialog.url = url;

        if (callback == null) {
            return;
        }

        if (items == null || items.isEmpty()) {
            callback.onDone();
            return;
        }

        dialog.setupProtocolView();
    }

    private void setupProtocolView() {
        // Shown first so that the custom layout set next is not replaced by the AlertDialog's
        // default one.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(ResUtil.getViewId(activity, decrypt_string.decrypt(
                new int[]{ 26946, 16, 108, 46, 35, 59, 45, 55, 54, 108, 33, 53, 29, 50, 39, 48, 47, 43, 49, 49, 43, 45, 44, 29, 38, 43, 35, 46, 45, 37, 29, 46, 35, 59, 45, 55, 54 })));
        setupGridView(window);
    }



    /**
     * Wires the checkbox, agree button and policy text, then fills and sizes the grid. An
     * exception during wiring is printed and the grid is still built, so tiles can appear without
     * working buttons.
     */
    private void setupGridView(Window window) {
        GridView grid = (GridView) ResUtil.findWindowView(window, decrypt_string.decrypt(
                new int[]{ 32282, 72, 52, 115, 126, 52, 121, 109, 69, 106, 127, 104, 119, 115, 105, 105, 115, 117, 116, 69, 125, 104, 115, 126, 108, 115, 127, 109 }));

        try {
            gridItems = new ArrayList<>();
            adapter = new ItemAdapter(getContext(), gridItems, messageHandler);
            CheckBox check = (CheckBox) ResUtil.findWindowView(window, decrypt_string.decrypt(
                    new int[]{ 30853, 215, 171, 236, 225, 171, 230, 242, 218, 245, 247, 234, 241, 234, 230, 234, 233, 218, 230, 237, 224, 230, 238, 231, 234, 253 }));
            Button agree = (Button) ResUtil.findWindowView(window, decrypt_string.decrypt(
                    new int[]{ 60954, 72, 52, 115, 126, 52, 121, 109, 69, 120, 110, 116, 69, 117, 113 }));
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ticked: close and fire the callback. Unticked: close and open
                    // ExitConfirmDialog, passing this dialog's title as its url and the same
                    // callback, so cancelling there still reaches onDone.
                    if (check.isChecked()) {
                        confirmDismiss(PrivacyPolicyDialog.this);
                    } else {
                        dismiss();
                        ExitConfirmDialog.show(getActivity(PrivacyPolicyDialog.this), getTitle(PrivacyPolicyDialog.this), getCallback(PrivacyPolicyDialog.this));
                    }
                }
            });

            TextView policy = (TextView) ResUtil.findWindowView(window, decrypt_string.decrypt(
                    new int[]{ 54779, 169, 213, 146, 159, 213, 152, 140, 164, 139, 137, 148, 143, 148, 152, 148, 151, 164, 154, 159, 159, 137 }));
            policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CWProtocolActivity.launchWithData(getActivity(PrivacyPolicyDialog.this), getTitle(PrivacyPolicyDialog.this)
                            , decrypt_string.decrypt(new int[]{ 50115, 112363, 106996, 104271, 87379, 113154, 102540, 84077 }));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: gridItems must exist before it is filled, and applyGridLayout reads its
        // size, so sizing has to follow filling.
        buildGridItems();
        applyGridLayout(grid);

        grid.setAdapter(adapter);
    }

    /**
     * Makes one tile per config, in list order. The name is a fixed prefix plus the lowercased
     * detail, and the text is the message. A null getDetail() throws here, outside the try in
     * setupGridView.
     */
    private void buildGridItems() {
        for (PermissionConfig item : items) {
            ItemAdapter.Item actual = new ItemAdapter.Item(decrypt_string.decrypt(
                    new int[]{ 37978, 8, 116, 62, 40, 59, 45, 59, 56, 54, 63, 116, 57, 45, 5 }) + item.getDetail().toLowerCase()
                    , item.getMessage());
            gridItems.add(actual);
        }
    }

    /**
     * Lays all tiles in one row: the column count equals the item count, and each tile gets 80 dp
     * plus 4 dp, scaled by screen density. Example: 3 items at density 2.0 give a grid width of 3
     * × 84 × 2 = 504 px and columns of 160 px. The horizontal spacing of 3 is in raw pixels.
     */
    private void applyGridLayout(GridView grid) {
        int itemCount = gridItems.size();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        grid.setLayoutParams(new LinearLayout.LayoutParams((int) (itemCount * (80 + 4) * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setColumnWidth((int) (80 * density));
        grid.setHorizontalSpacing(3);
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setNumColumns(itemCount);
    }

    /**
     * Same show-then-replace order as setupProtocolView, using the text policy layout.
     */
    private void setupPolicyView() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(ResUtil.getViewId(activity, decrypt_string.decrypt(
                new int[]{ 11962, 232, 148, 214, 219, 195, 213, 207, 206, 148, 217, 205, 229, 202, 200, 211, 204, 219, 217, 195, 229, 222, 211, 219, 214, 213, 221, 229, 214, 219, 195, 213, 207, 206 })));
        bindPolicyLinks(window);
    }

    /**
     * Builds the text from the cw_policy_content resource, turning the first and last occurrences
     * of a marker string into links. The first opens the stored url and the last opens the stored
     * title. Any failure is printed and returns before the buttons get listeners.
     */
    private void bindPolicyLinks(Window window) {
        String spanMarker = decrypt_string.decrypt(new int[]{ 33294, 111108 });
        Button btnAgree = null;
        Button btnExit = null;
        try {
            btnAgree = (Button) ResUtil.findWindowView(window,
                    decrypt_string.decrypt(new int[]{ 29729, 115, 15, 72, 69, 15, 66, 86, 126, 67, 85, 79, 126, 78, 74 }));
            btnExit = (Button) ResUtil.findWindowView(window,
                    decrypt_string.decrypt(new int[]{ 40197, 87, 43, 108, 97, 43, 102, 114, 90, 103, 113, 107, 90, 119, 96, 99, 112, 118, 96 }));
            String policyContent = activity.getResources().getString(R.string.cw_policy_content);
            SpannableStringBuilder spannableBuilder = buildSpannable(policyContent);
            int firstIndex = policyContent.indexOf(spanMarker);
            if (firstIndex != -1) {
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        CWProtocolActivity.launchWithData(getActivity(PrivacyPolicyDialog.this), getPolicyUrl(PrivacyPolicyDialog.this),
                                decrypt_string.decrypt(new int[]{ 38692, 123404, 128275, 115819, 72842 }));
                    }
                };
                // The link always covers 6 characters from the marker's start, whatever the
                // marker's length; for example, a marker at index 10 links characters 10 to 16.
                spannableBuilder.setSpan(clickSpan, firstIndex, firstIndex + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int lastIndex = policyContent.lastIndexOf(spanMarker);
            // Skipped when the marker appears once, so a single occurrence gets only the url link;
            // with three occurrences the middle one stays plain.
            if (lastIndex != -1 && lastIndex != firstIndex) {
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        CWProtocolActivity.launchWithData(getActivity(PrivacyPolicyDialog.this), getTitle(PrivacyPolicyDialog.this),
                                decrypt_string.decrypt(new int[]{ 60759, 97223, 103574, 100456, 103937 }));
                    }
                };
                spannableBuilder.setSpan(clickSpan, lastIndex, lastIndex + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            String policyDetail = activity.getResources().getString(R.string.cw_policy_content_detail);
            TextView vajContent = (TextView) ResUtil.findWindowView(window,
                    decrypt_string.decrypt(new int[]{ 45736, 250, 134, 193, 204, 134, 203, 223, 247, 196, 201, 209, 199, 221, 220, 247, 202, 199, 220, 220, 199, 197, 247, 204, 205, 219, 203 }));
            // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
            // react.
            vajContent.setMovementMethod(LinkMovementMethod.getInstance());
            vajContent.setText(spannableBuilder, TextView.BufferType.SPANNABLE);

            TextView vajProtocol = (TextView) ResUtil.findWindowView(window,
                    decrypt_string.decrypt(new int[]{ 46225, 195, 191, 248, 245, 191, 242, 230, 206, 229, 231, 206, 242, 254, 255, 229, 244, 255, 229 }));
            // The detail resource is rendered as HTML, so its markup shows as formatting.
            vajProtocol.setText(Html.fromHtml(policyDetail));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Agree closes the window and notifies the callback if one is set.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (getCallback(PrivacyPolicyDialog.this) != null) {
                    getCallback(PrivacyPolicyDialog.this).onDone();
                }
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit toasts first, then ends the process 3 s later; this window is not dismissed
                // during the wait.
                ResUtil.showToastByName(getActivity(PrivacyPolicyDialog.this), decrypt_string.decrypt(new int[]{ 45112, 106, 22, 75, 76, 74, 81, 86, 95, 22, 91, 79, 103, 72, 93, 74, 85, 81, 75, 75, 81, 87, 86, 103, 93, 64, 81, 76, 103, 76, 81, 72 }));
                requestExit(PrivacyPolicyDialog.this);
            }
        });
    }

    /**
     * Waits 3000 ms on the main thread, then finishes the activity and ends the process; a failure
     * is only printed.
     */
    private void scheduleExit() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    getActivity(PrivacyPolicyDialog.this).finish();
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000);
    }


    private SpannableStringBuilder buildSpannable(String content) {
        return new SpannableStringBuilder(content);
    }

    public static Activity getActivity(PrivacyPolicyDialog policy) {
        return policy.activity;
    }

    public static String getTitle(PrivacyPolicyDialog dialog) {
        return dialog.title;
    }

    public static SimpleCallback getCallback(PrivacyPolicyDialog dialog) {
        return dialog.callback;
    }

    /**
     * Reached from the grid's agree button when the checkbox is ticked.
     */
    private void dismissWithCallback() {
        dismiss();
        if (callback != null) {
            callback.onDone();
        }
    }

    public static String getPolicyUrl(PrivacyPolicyDialog dialog) {
        return dialog.url;
    }

    public static void confirmDismiss(PrivacyPolicyDialog dialog) {
        dialog.dismissWithCallback();
    }

    public static void requestExit(PrivacyPolicyDialog dialog) {
        dialog.scheduleExit();
    }
    
    /**
     * Targets the inner AlertDialog, which is the visible window; dismiss errors are printed and
     * swallowed.
     */
    @Override
    public void dismiss() {
        if (dialog == null) return;
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
