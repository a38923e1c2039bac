/*
 * Static helpers around an ad's detail fields from config.xx(). They check that the fields are
 * complete, pick a display mode, show a toast on the main thread, and lay the fields out as rows
 * of small labels inside a container. The layout method measures each label against the row width
 * and wraps long ones across rows. A marker label is handed to a helper that adds three clickable
 * entries. After layout, a posted check compares the container height with a limit. Outcomes are
 * reported through z.oe with a result code: 0 when not shown, -1 when details are missing, 2 when
 * shown.
 */
package com.bytedance.sdk.openadsdk.core.oe.z;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.core.cache.iu;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.adconfig.oj;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.uy_2;
import com.bytedance.sdk.openadsdk.core.xz.z;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class ns {

    /**
     * Returns the first non-empty value among the video info's z(), then jt(), dm() and kh(). A
     * null ad, or all of them empty, yields the decrypted default. For example, with no video
     * info, an empty jt() and a set dm(), dm() is returned.
     */
    public static String f(r nativeAd) {
        String ex = decrypt_string.decrypt(new int[]{9389});
        if (nativeAd == null) {
            return ex;
        }
        com.bytedance.sdk.openadsdk.core.oz.it videoInfo = nativeAd.xk();
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.z())) {
            ex = videoInfo.z();
        } else if (!TextUtils.isEmpty(nativeAd.jt())) {
            ex = nativeAd.jt();
        } else if (!TextUtils.isEmpty(nativeAd.dm())) {
            ex = nativeAd.dm();
        } else if (!TextUtils.isEmpty(nativeAd.kh())) {
            ex = nativeAd.kh();
        }
        return ex;
    }

    // Checks that every detail field needed for the info text is present.
    public static boolean it(r config) {
        // config must be non-null here, since z(config) is the null-tolerant form. Besides the
        // strings, the u() list must be non-null and non-empty.
        com.bytedance.sdk.openadsdk.core.oz.ci biddingInfo = config.xx();
        if (biddingInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(biddingInfo.ns())) {
            return false;
        }
        if (TextUtils.isEmpty(biddingInfo.ci())) {
            return false;
        }
        if (TextUtils.isEmpty(biddingInfo.x())) {
            return false;
        }
        if (biddingInfo.u() == null) {
            return false;
        }
        if (biddingInfo.u().size() <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(biddingInfo.lb())) {
            return false;
        }
        if (TextUtils.isEmpty(biddingInfo.dr())) {
            return false;
        }
        return true;
    }

    public static void u(r config, String tag, int resultCode) {
        f(config, tag, resultCode);
    }

    public static boolean z(r config) {
        if (config == null) {
            return false;
        }
        return it(config);
    }

    /**
     * Returns 0 unless ei() is 1. Otherwise tk() 0 gives 1, tk() 1 gives 0 when the details are
     * complete and 1 when not, tk() 2 gives 2, and any other tk() gives 1. For example, ei()=1 and
     * tk()=1 with an empty dr() detail returns 1.
     */
    public static int u(r config) {
        if (config == null || config.ei() != 1) {
            return 0;
        }
        if (config.tk() == 0) {
            return 1;
        }
        if (config.tk() == 1) {
            return z(config) ? 0 : 1;
        } else if (config.tk() == 2) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Shows a long toast (duration 1 is Toast.LENGTH_LONG) with fixed text. A null context falls
     * back to ag_2.getContext().
     */
    public static void u(Context context) {
        if (context == null) {
            context = ag_2.getContext();
        }
        final Context appContext = context;
        // Off the main thread, the same toast is built inside a runnable posted through uy_2.ln().
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The text given to makeText is replaced by setText before show().
            Toast toast = Toast.makeText(appContext,
                    decrypt_string.decrypt(new int[]{11225}), 1);
            toast.setText(decrypt_string.decrypt(
                    new int[]{
                            44357, 127953, 120941, 123556,
                            118058, 119423, 128116, 86601,
                            117703, 116901, 115088, 129416,
                            127953, 123726, 74296
                    })
            );
            toast.show();
        } else {
            uy_2.ln().post(new com.bytedance.sdk.component.dr.oe(
                    decrypt_string.decrypt(
                            new int[]{
                                    61957, 113, 113, 90, 97, 106, 114, 107,
                                    105, 106, 100, 97, 90, 113, 106, 100,
                                    118, 113
                            })) {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(appContext,
                            decrypt_string.decrypt(new int[]{
                                    24165
                            }), 1);
                    toast.setText(decrypt_string.decrypt(
                            new int[]{
                                    59448, 112300, 105744, 108505,
                                    100439, 104194, 110857, 71476,
                                    102074, 101848, 99565, 113909,
                                    112300, 108083, 91973
                            })
                    );
                    toast.show();
                }
            });
        }

    }

    /**
     * Sends one event under a fixed name with the tag. Its extras are the oj.ag() result, the
     * result code and one fixed key/value pair.
     */
    private static void f(final r config, String tag, int resultCode) {
        Map<String, Object> extraMap = new HashMap<>();
        Boolean showLandPage = oj.ag(config);
        extraMap.put(decrypt_string.decrypt(
                new int[]{
                        18687, 150, 140, 160, 143, 147, 160, 143,
                        141, 154, 160, 202, 154, 147, 154, 146,
                        154, 145, 139
                }), showLandPage);
        extraMap.put(decrypt_string.decrypt(
                new int[]{
                        4478, 14, 18, 33, 14, 12, 27,
                        33, 75, 27, 18, 27, 19, 27,
                        16, 10, 33, 8, 27, 12, 13, 23, 17, 16
                }), resultCode);
        extraMap.put(decrypt_string.decrypt(new int[]{47476, 17, 2, 17, 26, 0}), decrypt_string.decrypt(new int[]{
                49639, 132, 148, 141, 184, 148, 131, 140, 184, 132, 136, 138,
                151, 142, 139, 134, 137, 132, 130, 184, 148, 143, 136, 144
        }));
        z.oe(config, tag, decrypt_string.decrypt(new int[]{
                16831, 207, 211, 222, 198, 222, 221, 211, 218, 224, 203, 205,
                222, 220, 212
        }), extraMap);

    }

    // Lays the info labels out in rows that fit the screen width; if the result is
    // taller than allowed, the layout is retried once with the smaller text size.
    public static void u(final r config, final ViewGroup container, Context context, final String tag, final boolean retry, final com.bytedance.sdk.openadsdk.core.f.ln listener, final boolean forceBlackText) {
        if (config == null || container == null) {
            return;
        }
        // A config rejected by oj.ag reports 0, one rejected by oj.nf returns without any event,
        // and incomplete details report -1.
        if (!oj.ag(config)) {
            f(config, tag, 0);
            return;
        }
        if (!oj.nf(config)) {
            return;
        }
        if (!it(config)) {
            f(config, tag, -1);
            return;
        }
        container.setOnClickListener(null);
        container.setOnTouchListener(null);
        // The passed context is used when non-null, otherwise ag_2's context. The listener is held
        // weakly and read once before the height check is posted.
        final WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        Context context2 = contextWeakReference.get();
        final Context appContext = ag_2.getContext();
        if (context2 == null) {
            context2 = appContext;
        }
        final Context ctx = context2;
        final WeakReference<com.bytedance.sdk.openadsdk.core.f.ln> weakReference = new WeakReference<>(listener);
        // The row width is iu.oe(appContext) less iu.ci(appContext, 32). maxHeight is the tallest
        // the filled container may be before the posted check hides it.
        final int width = iu.oe(appContext) - iu.ci(appContext, 32.0f);
        final int maxHeight = oj.u(appContext, config, forceBlackText);
        // Stays invisible until the posted check decides between showing and hiding.
        container.setVisibility(View.INVISIBLE);
        com.bytedance.sdk.openadsdk.core.oz.ci biddingInfo = config.xx();
        // The stack reverses the push order, so labels pop as ns(), x(), ci(), the optional oe()
        // line, then the three fixed labels from top to bottom.
        Stack<String> stack = new Stack<>();
        String bottomLabel = decrypt_string.decrypt(new int[]{17664, 119696, 81089});
        stack.push(bottomLabel);
        final String middleLabel = decrypt_string.decrypt(new int[]{48517, 121542, 76757});
        stack.push(middleLabel);
        final String topLabel = decrypt_string.decrypt(new int[]{166, 86585, 98395});
        stack.push(topLabel);
        final String optionalInfo = biddingInfo.oe();
        if (!TextUtils.isEmpty(optionalInfo)) {
            Object[] objArr1 = new Object[1];
            objArr1[0] = optionalInfo;
            stack.push(String.format(decrypt_string.decrypt(new int[]{7406, 83433, 95398, 85785, 123892, 203, 157}), objArr1));
        }
        Object[] objArr2 = new Object[1];
        objArr2[0] = biddingInfo.ci();
        stack.push(String.format(decrypt_string.decrypt(new int[]{32157, 69589, 72369, 77418, 98951, 184, 238}), objArr2));
        Object[] objArr3 = new Object[1];
        objArr3[0] = biddingInfo.x();
        stack.push(String.format(decrypt_string.decrypt(new int[]{52869, 102789, 105812, 85632, 78239, 160, 246}), objArr3));
        Object[] objArr4 = new Object[1];
        objArr4[0] = biddingInfo.ns();
        stack.push(String.format(decrypt_string.decrypt(new int[]{54678, 101122, 106686, 98715, 109670, 76428, 179, 229}), objArr4));
        LinearLayout linearLayout = u(container, ctx);
        int remainingWidth = width;
        while (!stack.isEmpty()) {
            String pop = stack.pop();
            TextView createTextView = u(ctx, pop, retry);
            // 21 is the gap charged for each separator, converted through iu.ci.
            float length = 21.0f;
            // This sample string's width stands for every character, so a label's width is
            // estimated as its length times this value, plus 1.
            float measureText = createTextView.getPaint().measureText(decrypt_string.decrypt(new int[]{42828, 78300}));
            boolean rowHasChildren = linearLayout.getChildCount() > 0;
            int dipToPxRounded = iu.ci(appContext, length);
            // Tests whether one character plus a gap still fits in what is left of the row.
            boolean fitsInRow = measureText + ((float) dipToPxRounded) < ((float) remainingWidth) ? true : false;
            int textWidth = (((int) (((float) pop.length()) * measureText)) + 1);
            // The middle label is sized as eight characters plus a gap whatever its length, and it
            // fits only if that whole width fits.
            if (middleLabel.equals(pop)) {
                textWidth = ((int) ((measureText * 8.0f) + ((float) dipToPxRounded))) + 1;
                fitsInRow = textWidth < remainingWidth ? true : false;
            }
            // A separator is added only between labels on the same row, and its gap is charged to
            // that row.
            if (rowHasChildren && fitsInRow) {
                remainingWidth -= dipToPxRounded;
                linearLayout.addView(f(ctx));
            }
            if (!fitsInRow) {
                linearLayout = u(container, ctx);
                remainingWidth = width;
            }
            // Example: width 1000, character width 20, gap 63. A 30-character label costs 601 and
            // leaves 399. A following 25-character label first pays 63 for the separator, leaving
            // 336; its 501 does not fit, so it is split below.
            if (textWidth < remainingWidth) {
                // When the label is the marker, the helper has already added its entries, and the
                // loop stops with any labels still on the stack unused.
                if (u(config, ctx, tag, stack, linearLayout, pop, retry)) {
                    break;
                }
                linearLayout.addView(createTextView);
                remainingWidth -= textWidth;
            } else {
                // A label that does not fit is split. As many characters as fit stay on the
                // current row, and the rest go on a new row, which takes the marker entries
                // instead if this label is the marker.
                LinearLayout createRow = u(container, ctx);
                if (u(config, ctx, tag, stack, createRow, pop, retry)) {
                    break;
                }
                // Continuing the example, 336/20 keeps 16 characters here. The other 9 are fewer
                // than the 50 that fit a full row, so they go on the new row, leaving 1000 - 9*20
                // = 820.
                int max = (int) (remainingWidth / measureText);
                createTextView.setText(pop.substring(0, max));
                linearLayout.addView(createTextView);
                String substring = pop.substring(max);
                int max2 = (int) ((float) width / measureText);
                // Tails longer than a full row are cut into max2-character chunks, each on its own
                // row.
                while (substring.length() > max2) {
                    String substring2 = substring.substring(0, max2);
                    substring = substring.substring(max2);
                    createRow.addView(u(ctx, substring2, retry));
                    createRow = u(container, ctx);
                    remainingWidth = width;
                }
                if (!TextUtils.isEmpty(substring)) {
                    createRow.addView(u(ctx, substring, retry));
                    remainingWidth = (int) (((float) width) - (((float) substring.length()) * measureText));
                    linearLayout = createRow;
                }
            }
        }
        final com.bytedance.sdk.openadsdk.core.f.ln listener1 = weakReference.get();
        final Context ctx1 = ctx;
        // Posted so the height is read after the new rows have been laid out.
        container.post(new Runnable() {
            public void run() {
                // On the first pass (retry true, 10dp text), a container that is too tall reruns
                // once with 8dp text. A second failure calls the listener's u() and reports 0. A
                // container that fits is shown, then the listener's f() is called and 2 is
                // reported.
                if (container.getHeight() > maxHeight) {
                    container.setVisibility(View.GONE);
                    container.removeAllViews();
                    if (retry) {
                        u(config, container, ctx1, tag, false, listener1, forceBlackText);
                    } else {
                        com.bytedance.sdk.openadsdk.core.f.ln adInteractionListener = listener1;
                        if (adInteractionListener != null) {
                            adInteractionListener.u();
                        }
                        u(config, tag, 0);
                    }
                } else {
                    container.setVisibility(View.VISIBLE);
                    com.bytedance.sdk.openadsdk.core.f.ln adInteractionListener2 = listener1;
                    if (adInteractionListener2 != null) {
                        adInteractionListener2.f();
                    }
                    u(config, tag, 2);
                }

            }
        });
    }

    /**
     * Builds a separator bar sized iu.ci(1) by iu.ci(8), with iu.ci(6) margins on both sides and a
     * decrypted color.
     */
    private static ImageView f(Context context) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                iu.ci(context, 1.0f), iu.ci(context, 8.0f)
        );
        layoutParams.rightMargin = layoutParams.leftMargin = iu.ci(context, 6.0f);
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{
                12902, 69, 94, 86, 32, 32, 32, 32, 32, 32
        })));
        return imageView;
    }

    // When the label is the action marker, adds it and the next two labels as clickable
    // entries and reports that the layout is finished.
    private static boolean u(final r config, final Context context, final String tag, Stack<String> stack, LinearLayout linearLayout, String mode, boolean largeText) {
        // Any label other than the marker returns false and is laid out by the caller.
        if (!decrypt_string.decrypt(new int[]{18677, 72298, 116744}).equals(mode)) {
            return false;
        }
        TextView createTextView = u(context, mode, largeText);
        // The three entries call a.ln.u(context, config, tag), a.ln.f(config, context, tag) and
        // a.ln.u(config, context, tag) in turn.
        createTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (config == null) {
                    return;
                }
                com.bytedance.sdk.openadsdk.core.a.ln.u(context, config, tag);
            }
        });
        linearLayout.addView(createTextView);
        linearLayout.addView(f(context));
        // Pops two more labels, so at least two must remain, or Stack.pop throws
        // EmptyStackException.
        TextView createTextView2 = u(context, stack.pop(), largeText);
        createTextView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (config == null) {
                    return;
                }
                com.bytedance.sdk.openadsdk.core.a.ln.f(config, context, tag);
            }
        });
        linearLayout.addView(createTextView2);
        linearLayout.addView(f(context));
        TextView createTextView3 = u(context, stack.pop(), largeText);
        createTextView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (config == null) {
                    return;
                }
                com.bytedance.sdk.openadsdk.core.a.ln.u(config, context, tag);
            }
        });
        linearLayout.addView(createTextView3);
        // Returning true tells the caller to stop placing labels.
        return true;
    }

    private static LinearLayout u(ViewGroup viewGroup, Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        // The row is added to the parent first so getLayoutParams() is non-null.
        viewGroup.addView(linearLayout);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Rows take the container's full width and wrap their height.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return linearLayout;
    }

    /**
     * largeText is the caller's retry flag; every label gets the same decrypted color.
     */
    private static TextView u(Context context, String str, boolean largeText) {
        TextView textView = new TextView(context);
        textView.setText(str);
        // Text is 10dp on the first pass and 8dp on the retry.
        if (largeText) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);
        }
        textView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{
                25704, 75, 80, 88, 46, 46, 46, 46, 46, 46
        })));
        return textView;
    }
}
