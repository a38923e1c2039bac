/*
 * Builds the body of a dialog that shows a web page. The body is a title bar with a close icon
 * above a panel that stacks a web view and round confirm button, a loading spinner and a retry
 * button. Loading starts when onShown calls loadPage. The web view reports back through the
 * WebListener callbacks: onPageStart swaps the spinner for the web content, and onError switches
 * to the retry button. The hasError flag links these steps, since showRetryButton sets it and
 * loadPage clears it. A JavaScript bridge processor also lets the page itself ask for the retry
 * state.
 */
package com.qq.e.comm.plugin.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.BitmapUtil;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebContainerBuilder;
import com.qq.e.comm.plugin.webview.WebListener;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.plugin.appaction.BaseActionHandler;

import org.json.JSONObject;

public class WebLoadingView extends DialogContentView implements WebListener {

  private static final String TAG = WebLoadingView.class.getSimpleName();
  /**
   * Every view field below is created by initLayout during construction, so the callbacks,
   * setClickListener and loadPage can dereference them once the constructor returns.
   */
  private final Context context;
  private Button retryButton;

  private ProgressBar progressBar;

  private AdWebView webView;

  /**
   * True after a failure from onError or the bridge, until the next loadPage with a non-empty url.
   * While it is true, onPageStart changes no visibility.
   */
  private boolean hasError = false;

  private ViewGroup webContainer;

  /**
   * Fixed at construction. A null or empty value makes loadPage show a disabled retry button
   * instead of loading.
   */
  private final String url;

  public WebLoadingView(Context context, AdConfirmDialog dialog, String url) {
    super(context, dialog);
    this.context = context;
    this.url = url;
    // Must run in the constructor, because setClickListener and loadPage use retryButton,
    // progressBar and webContainer without null checks.
    initLayout(); 
  }

  /**
   * Replaces the inherited confirmView with a borderless button. Its solid GradientDrawable
   * background has a corner radius of half the height, which gives a pill shape.
   */
  private void createRoundButton(int height) {
    confirmView = new Button(context, null, android.R.attr.borderlessButtonStyle);
    confirmView.setTextSize(16f);
    confirmView.setTextColor(Color.WHITE);
    confirmView.setGravity(Gravity.CENTER);
    // Integer division, so an odd height rounds down. For example, 131 px gives a radius of 65,
    // and 44dp at density 3 (132 px) gives 66.
    int radius = height / 2;
    GradientDrawable rect = new GradientDrawable();

    rect.setCornerRadius(radius);
    rect.setColor(0xff3185fc);
    confirmView.setBackgroundDrawable(rect);

  }

  private FrameLayout createWebPanel() {
    FrameLayout result = new FrameLayout(context);
    // createWebView also creates webView and confirmView, so hiding webContainer hides the confirm
    // button along with the page.
    webContainer = createWebView();
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);

    result.addView(webContainer, lp);

    // Hidden until onPageStart reports that loading began without an error. The spinner is the
    // only visible child until then.
    webContainer.setVisibility(View.GONE);
    // The spinner is visible by default, so the panel shows a loading state from construction
    // until a callback changes it.
    progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    result.addView(progressBar, lp);

    // The FrameLayout stacks all three children over the same area. The visibility toggles in
    // loadPage, onPageStart and showRetryButton keep only one of them visible at a time.
    retryButton = new Button(context);
    retryButton.setText(decrypt_string.decrypt(new int[] { 30697, 124452, 70233, 75081, 129172 }));

    lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    // Starts hidden. Only showRetryButton or an empty url in loadPage makes it visible.
    retryButton.setVisibility(View.GONE);

    result.addView(retryButton, lp);

    return result;
  }

  private View createTitleBar() {
    RelativeLayout result = new RelativeLayout(context);

    TextView title = new TextView(context);
    title.setText(decrypt_string.decrypt(new int[] { 41113, 130573, 120241, 76671, 114780 }));
    title.setTextSize(18f);
    title.setTextColor(Color.BLACK);
    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
    result.addView(title, lp);

    closeView = new ImageView(context);
    // The 15dp icon is aligned to the end edge and centred vertically. Its rules are separate from
    // the title, so the title stays centred in the full bar width.
    int closeSize = DensityUtil2.dpToPx(context, 15);
    lp = new RelativeLayout.LayoutParams(closeSize, closeSize);
    lp.addRule(RelativeLayout.ALIGN_PARENT_END);
    lp.addRule(RelativeLayout.CENTER_VERTICAL);
    result.addView(closeView, lp);

    // The close icon's bitmap comes from BitmapUtil.stringToBitmap applied to a decoded string. It
    // is rebuilt each time a view is constructed.
    closeView.setImageBitmap(BitmapUtil.stringToBitmap(
        decrypt_string.decrypt(new int[] { 12079, 70, 121, 109, 96, 125, 88, 31, 100, 104, 72, 64,
            110, 110, 110, 110, 97, 124, 122, 71, 106, 122, 72, 110, 110, 110, 109, 68, 110, 110, 110, 110, 117,
            108, 110, 118, 110, 110, 110, 107, 106, 25, 118, 121, 69, 110, 110, 110, 110, 110, 119, 97, 124, 125,
            31, 102, 110, 93, 92, 27, 76, 25, 126, 110, 110, 110, 106, 125, 67, 120, 106, 67, 66, 123, 122, 31, 110,
            100, 72, 110, 110, 110, 110, 72, 110, 110, 118, 75, 95, 110, 110, 126, 110, 110, 110, 110, 109, 110,
            110, 110, 110, 104, 72, 110, 110, 110, 110, 110, 110, 110, 25, 110, 109, 110, 110, 98, 110, 110, 110,
            110, 109, 110, 110, 106, 110, 110, 100, 110, 108, 110, 110, 126, 110, 110, 110, 110, 109, 110, 110, 110,
            110, 104, 78, 110, 107, 110, 110, 126, 110, 110, 110, 110, 109, 110, 110, 110, 110, 104, 126, 110, 110,
            110, 110, 109, 118, 23, 26, 75, 74, 110, 110, 110, 109, 70, 68, 67, 106, 126, 121, 125, 102, 107, 78,
            29, 120, 88, 120, 29, 107, 98, 109, 124, 104, 92, 117, 91, 123, 109, 31, 110, 98, 68, 106, 127, 28, 25,
            110, 30, 118, 64, 96, 29, 91, 70, 93, 101, 96, 24, 30, 103, 105, 93, 74, 64, 108, 88, 100, 31, 77, 98,
            106, 110, 96, 104, 126, 109, 30, 71, 31, 107, 0, 28, 24, 101, 125, 126, 69, 109, 4, 71, 105, 64, 70,
            107, 4, 99, 0, 73, 87, 22, 4, 29, 104, 107, 121, 97, 98, 30, 69, 29, 24, 117, 24, 95, 75, 125, 89, 66,
            94, 77, 73, 70, 103, 29, 31, 92, 89, 121, 22, 93, 4, 94, 25, 73, 68, 104, 98, 68, 86, 126, 26, 77, 110,
            69, 110, 87, 126, 74, 96, 94, 100, 94, 94, 117, 23, 123, 75, 104, 71, 107, 23, 108, 65, 68, 4, 106, 75,
            22, 26, 93, 23, 72, 73, 78, 118, 24, 110, 28, 123, 72, 24, 93, 106, 108, 26, 0, 26, 77, 106, 98, 118,
            109, 74, 26, 91, 74, 29, 125, 102, 121, 99, 75, 70, 0, 102, 110, 86, 71, 98, 73, 70, 77, 28, 108, 77,
            102, 92, 106, 26, 122, 90, 26, 109, 0, 100, 106, 71, 100, 25, 68, 118, 25, 69, 87, 107, 75, 110, 24, 71,
            66, 125, 109, 98, 108, 23, 121, 26, 110, 67, 102, 108, 67, 72, 106, 70, 102, 109, 99, 126, 105, 27, 102,
            126, 103, 126, 103, 91, 127, 23, 110, 101, 109, 117, 109, 86, 78, 101, 122, 92, 119, 76, 101, 99, 68,
            95, 105, 31, 29, 90, 123, 75, 31, 87, 4, 68, 27, 27, 91, 68, 25, 107, 75, 123, 110, 99, 64, 104, 27,
            120, 126, 64, 106, 103, 87, 108, 27, 90, 91, 108, 107, 110, 25, 102, 88, 25, 23, 110, 127, 126, 126, 30,
            66, 120, 125, 23, 70, 104, 106, 74, 107, 23, 67, 96, 73, 26, 106, 31, 107, 65, 72, 107, 28, 124, 102,
            118, 106, 75, 86, 120, 106, 106, 64, 104, 30, 93, 65, 31, 29, 88, 104, 93, 98, 126, 123, 25, 65, 27,
            123, 106, 87, 107, 89, 4, 71, 75, 26, 27, 121, 98, 110, 73, 72, 98, 77, 102, 68, 120, 89, 74, 92, 66,
            102, 123, 25, 110, 65, 78, 117, 65, 104, 23, 120, 72, 66, 28, 64, 104, 110, 98, 98, 103, 123, 78, 95,
            69, 119, 78, 23, 72, 124, 27, 88, 31, 124, 0, 122, 107, 125, 104, 95, 72, 23, 92, 92, 66, 23, 125, 66,
            102, 125, 103, 70, 117, 74, 103, 88, 74, 23, 94, 90, 126, 118, 101, 85, 126, 75, 85, 29, 77, 109, 88,
            89, 94, 91, 74, 90, 25, 99, 29, 74, 120, 89, 70, 94, 76, 0, 69, 101, 96, 72, 77, 123, 120, 77, 87, 64,
            75, 92, 125, 96, 90, 110, 123, 110, 103, 0, 127, 28, 106, 22, 102, 27, 28, 28, 109, 75, 87, 29, 88, 99,
            109, 89, 4, 86, 24, 108, 106, 99, 77, 118, 75, 0, 30, 88, 88, 106, 88, 0, 87, 0, 106, 100, 89, 67, 122,
            87, 70, 103, 107, 22, 126, 110, 110, 110, 110, 109, 101, 125, 122, 26, 106, 93, 68, 101, 72, 72, 72, 18,
            18 })));
    return result;
  }

  private void initLayout() {
    // Padding is 20dp on both sides, 16dp on top and 15dp at the bottom.
    int padding = DensityUtil2.dpToPx(context, 20);
    setPadding(padding, DensityUtil2.dpToPx(context, 16), padding, DensityUtil2.dpToPx(context, 15));
    setOrientation(LinearLayout.VERTICAL);

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    // With weight 0 the title bar keeps its wrapped height. The web panel below takes weight 1, so
    // it absorbs all remaining vertical space after its 20dp top margin.
    lp.weight = 0;
    addView(createTitleBar(), lp);

    lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lp.weight = 1;
    lp.setMargins(0, DensityUtil2.dpToPx(context, 20), 0, 0);
    addView(createWebPanel(), lp);

  }

  private ViewGroup createWebView() {
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);

    webView = new WebContainerBuilder(context).build();
    // This view is the listener, so onPageStart and onError drive the spinner, web and retry
    // visibility.
    webView.setWebListener(this);
    // The bridge is taken from the built web view, so the processor registered below applies only
    // to this instance's page.
    JsBridge jsb = webView.getJsBridge();

    BaseActionHandler actionHandler = new BaseActionHandler() {
      @Override
      public Result2<String> process(final AdWebView webView, RouteRequest request) {
        JSONObject jo = request.getParams();
        Logger2.logArgs(decrypt_string.decrypt(new int[] { 57522, 214, 221, 241, 221, 220, 212, 219, 192,
            223, 229, 219, 198, 218, 251, 220, 212, 221, 146, 218, 211, 220, 214, 222, 215, 243,
            209, 198, 219, 221, 220, 146, 194, 211, 192, 211, 223, 193, 253, 208, 216, 136 }) + jo,
            new Object[0]);
        // Both parameters and a live view are needed before any UI change. A page call without
        // params is answered with null and changes nothing.
        if (webView.getView() == null || jo == null) {
          return new Result2<>(null);
        }
        String action = request.getHandler();

        Logger2.logArgs(
            decrypt_string.decrypt(new int[] { 14498, 198, 205, 225, 205, 204, 196, 203, 208, 207,
                245, 203, 214, 202, 235, 204, 196, 205, 130, 202, 195, 204, 198, 206, 199, 227, 193,
                214, 203, 205, 204, 130, 195, 193, 214, 203, 205, 204, 152 }) + action,
            new Object[0]);
        if (decrypt_string.decrypt(new int[] { 15174, 34, 41, 49, 40, 42, 41, 39, 34, 25, 37, 41,
            40, 32, 47, 52, 43, 25, 39, 37, 50, 47, 41, 40 }).equals(action)) {
          // Goes through the static helper into showRetryButton. That sets hasError, so a page
          // start that follows cannot hide the retry button again.
          showRetry(WebLoadingView.this);
        } else {
          Logger2.log(decrypt_string.decrypt(new int[] { 57846, 178, 153, 129, 152, 154, 153, 151,
              146, 183, 134, 157, 181, 153, 152, 144, 159, 132, 155, 178, 159, 151, 154, 153, 145,
              214, 163, 152, 133, 131, 134, 134, 153, 132, 130, 147, 146, 214, 151, 149, 130, 159,
              153, 152 }));
          return new Result2<>(null);
        }
        return new Result2<>(decrypt_string.decrypt(new int[] { 42053 }));
      }
    };
    // The page reaches actionHandler by calling the bridge with this registered name. Requests
    // under other names never reach this processor.
    jsb.addProcessor(decrypt_string.decrypt(new int[] { 45762, 166, 173, 181, 172, 174, 173, 163, 166, 157,
        161, 173, 172, 164, 171, 176, 175, 157, 177, 167, 176, 180, 171, 161, 167 }), actionHandler);

    View webViewReal = webView.getView();
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);

    // The page gets weight 1 and a 12dp gap above the confirm button. The button keeps a fixed
    // 44dp height with weight 0, so a short dialog shrinks the page rather than the button.
    lp.setMargins(0, 0, 0, DensityUtil2.dpToPx(context, 12));
    lp.weight = 1;
    root.addView(webViewReal, lp);

    int buttonHeight = DensityUtil2.dpToPx(context, 44);
    lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeight);
    lp.weight = 0;
    // Must run before the addView below, because it assigns the confirmView being added.
    createRoundButton(buttonHeight);
    root.addView(confirmView, lp);

    return root;
  }

  public static void showRetry(WebLoadingView webLoadingView) {
    webLoadingView.showRetryButton();
  }

  /**
   * Leaves the retry button enabled with its own label. The empty-url branch of loadPage differs:
   * it disables the button under another label.
   */
  private void showRetryButton() {
    // Setting hasError stops a later onPageStart from hiding the retry button and showing the
    // web content again.
    hasError = true;
    progressBar.setVisibility(View.GONE);
    webContainer.setVisibility(View.GONE);
    retryButton.setVisibility(View.VISIBLE);
    retryButton
        .setText(decrypt_string.decrypt(new int[] { 39118, 67843, 130430, 117358, 71603 }));
    retryButton.setEnabled(true);
  }

  @Override
  public void handleClick(View id) {
    // Matching is by reference, so only the retry button reloads here. Any other view passed in is
    // ignored by this method.
    if (id == retryButton) {
      Logger2.logMessage(TAG, decrypt_string.decrypt(new int[] { 33701, 118065, 68132, 130693, 122012,
          129330, 133, 242, 192, 199, 243, 204, 192, 210, 133, 247, 192, 201, 202, 196, 193 }));
      loadPage();
    }
  }

  @Override
  public void onPageStart(String url) {
    Logger2.logArgs(decrypt_string.decrypt(new int[] { 14541, 169, 162, 142, 162, 163, 171, 164, 191, 160,
        154, 164, 185, 165, 132, 163, 171, 162, 237, 186, 168, 175, 237, 162, 163, 157, 172, 170,
        168, 139, 164, 163, 164, 190, 165, 168, 169 }), new Object[0]);
    // For example, if onError fires and a redirect then raises onPageStart, the retry button stays
    // in place until a click calls loadPage.
    if (!hasError) {
      progressBar.setVisibility(View.GONE);
      retryButton.setVisibility(View.GONE);
      webContainer.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onTitle(String title) {
  }

  @Override
  public void onWindowClosed() {
  }

  @Override
  public void onPageStarted(String arg0, Bitmap arg1) {
  }

  @Override
  public void onPageFinished(String url) {

  }

  @Override
  public void onProgress(int i) {
  }

  @Override
  public void onError(int i, String s, String s1) {
    // Only the two string arguments are logged; the integer code is not used. Every error leads to
    // the retry state, whatever its code.
    Logger2.logArgs(decrypt_string.decrypt(new int[] { 61549, 9, 2, 46, 2, 3, 11, 4, 31, 0, 58, 4,
        25, 5, 36, 3, 11, 2, 77, 2, 3, 63, 8, 14, 8, 4, 27, 8, 9, 40, 31, 31, 2, 31, 87 }) + s
        + decrypt_string.decrypt(new int[] { 13717, 181 }) + s1, new Object[0]);
    showRetryButton();
  }

  @Override
  public void onUrlChanged(String url) {
  }

  @Override
  public void openFileChooser(ValueCallback<Uri> arg0, Intent fileChooserParams) {
  }

  @Override
  public boolean onShowFileChooser(ValueCallback<Uri[]> arg0, Intent fileChooserParams) {
    // Returning false tells the web view that no file chooser is being shown.
    return false;
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    super.setClickListener(clickListener);
    // The same listener receives both the inherited click targets and retry clicks. handleClick
    // can then tell a retry click apart by reference.
    retryButton.setOnClickListener(clickListener);
  }

  @Override
  public void onShown() {
    // Loading waits until the dialog is shown, not until construction, so a page is requested only
    // when it can be displayed.
    loadPage();
  }

  public void loadPage() {
    // With a null or empty url, nothing is loaded and hasError is left unchanged. The retry button
    // is shown but disabled, so the user cannot trigger the same failing path again.
    if (TextUtils.isEmpty(url)) {
      progressBar.setVisibility(View.GONE);
      webContainer.setVisibility(View.GONE);
      retryButton.setVisibility(View.VISIBLE);
      retryButton.setText(decrypt_string.decrypt(new int[] { 24227, 80914, 79338, 106927, 65591,
          76683, 69954, 81612, 122132, 68981, 67474, 119686 }));
      retryButton.setEnabled(false);
      return;
    }
    // Cleared before loading so that onPageStart for this attempt can reveal the web container.
    hasError = false;
    webView.loadUrl(url);
  }

}
