/*
 * Builds an ad end card as a white rounded panel that stacks an app icon, a single-line title, a
 * description of up to two lines, a row with the score, the download count and an optional app
 * size, and a full-width install button. In landscape it also adds a hidden FiveElementView strip
 * at the bottom. Margins, corner shape and the strip depend on the orientation read from the
 * context at the moment of each call. Callers fill the card through the setters and bind methods,
 * each of which may store the ad model that later checks read. Touch positions captured on
 * ACTION_UP are reused by the card-wide click listener to build the click report.
 */
package com.vivo.ad.ending;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S15View;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.click.ButtonInfoView;
import com.vivo.mobilead.unified.base.view.image.RoundedImageView;
import com.vivo.mobilead.util.AdTextBinder;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.StyledTextUtils;
import com.vivo.mobilead.util.ViewIdUtils;

import java.io.File;

public class EndingCardContent extends RelativeLayout implements S15View {

  /**
   * Local X of the last ACTION_UP on this view, in pixels. onTouchEvent writes it and the click
   * listener reads it through getTouchX.
   */
  private int touchX;
  private RoundedImageView icon;
  private TextView titleText;
  /**
   * Matches the parent both ways, so the button fills the 48dp btnLayout.
   */
  private LinearLayout.LayoutParams installParams;
  /**
   * Screen-relative position of the last ACTION_UP. It is passed together with the local position
   * when a click is reported.
   */
  private int rawTouchX;
  private int rawTouchY;

  private LinearLayout btnLayout;
  /**
   * Kept as a field so that setDesc can change the top margin after the description has been laid
   * out.
   */
  private RelativeLayout.LayoutParams btnLayoutParams;
  private TextView scoreText;
  private ImageView scoreIcon;
  private int touchY;
  private LinearLayout scoreRow;
  private TextView descText;
  private TextView appSizeText;
  private TextView downloadCountText;
  private ButtonInfoView adInstallView;
  /**
   * Holds the last ad model given to any bind or set method. getEndingCardFiveElementView and
   * setAdClickListener test it with AdTypeUtils.hasFiveElements.
   */
  private AdModel adModel;
  private Context context;
  private View dividerView;
  /**
   * 应用大小前的分隔线
   */
  private View sizeDivider;
  private FiveElementView fiveElementView;
  private String reservedText = decrypt_string.decrypt(new int[]{32208, 229});
  private String spareText = decrypt_string.decrypt(new int[]{28437, 38});
  private String extraText = decrypt_string.decrypt(new int[]{24815, 222});

  public EndingCardContent(Context context) {
    super(context);
    initViews(context);
  }

  /**
   * These static accessors take the instance explicitly. The anonymous layout and click listeners
   * below reach the fields through them.
   */
  public static RelativeLayout.LayoutParams getBtnLayoutParams(EndingCardContent content) {
    return content.btnLayoutParams;
  }

  public static Context getHostContext(EndingCardContent content) {
    return content.context;
  }

  public static TextView getDescText(EndingCardContent content) {
    return content.descText;
  }

  public static LinearLayout getBtnLayout(EndingCardContent content) {
    return content.btnLayout;
  }

  public static int getRawTouchX(EndingCardContent content) {
    return content.rawTouchX;
  }

  public static int getRawTouchY(EndingCardContent content) {
    return content.rawTouchY;
  }

  public static int getTouchX(EndingCardContent content) {
    return content.touchX;
  }

  public static int getTouchY(EndingCardContent content) {
    return content.touchY;
  }

  public ButtonInfoView getAdInstallView() {
    return adInstallView;
  }

  public LinearLayout getEndingCardBtnLayout() {
    return btnLayout;
  }

  /**
   * Returns null in portrait, or when the current model has no five elements, so callers must
   * handle null.
   */
  public FiveElementView getEndingCardFiveElementView() {
    return isLandscape() && AdTypeUtils.hasFiveElements(adModel) ? fiveElementView : null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The position is stored before super.onTouchEvent runs, so the click that super triggers on
    // this same release already sees these coordinates.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      touchX = (int) event.getX();
      touchY = (int) event.getY();
      rawTouchX = (int) event.getRawX();
      rawTouchY = (int) event.getRawY();
    }
    return super.onTouchEvent(event);
  }

  /**
   * Integer division by 1024, with a decoded suffix appended, so 5,242,880 becomes "5120" plus the
   * suffix. The text and the divider before it start hidden and are shown only here. An exception
   * is swallowed, and any step not yet reached is skipped.
   */
  public void setAppSize(long size) {
    try {
      appSizeText.setText(String.valueOf(size / 1024) +
          decrypt_string.decrypt(new int[]{24327, 74}));
      appSizeText.setVisibility(View.VISIBLE);
      sizeDivider.setVisibility(View.VISIBLE);
    } catch (Exception e) {
    }
  }

  /**
   * Sets the listener on the button only. Clicks on the card itself are wired in
   * setAdClickListener.
   */
  public void setBtnClick(DownloadListener2 listener) {
    adInstallView.setOnAWClickListener(listener);
  }

  /**
   * Also stores the model, which replaces any model bound earlier.
   */
  public void setBtnText(AdModel adModel) {
    this.adModel = adModel;
    adInstallView.setText(adModel);
  }

  /**
   * The text is set first, and a one-shot layout listener then reads the real line count. With
   * more than one line, the button's top margin drops to 23dp; otherwise it stays at the initial
   * 42dp. The listener removes itself, so each call adjusts the margin once.
   */
  public void setDesc(String desc) {
    descText.setText(desc);
    descText.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {

          @Override
          public void onGlobalLayout() {
            getBtnLayoutParams(
                EndingCardContent.this).topMargin = DensityUtils
                .dip2px(
                    getHostContext(EndingCardContent.this),
                    getDescText(EndingCardContent.this).getLineCount() > 1 ? 23
                        : 42);
            // The params are assigned again so that the changed margin takes effect in a new
            // layout pass.
            getBtnLayout(EndingCardContent.this)
                .setLayoutParams(getBtnLayoutParams(EndingCardContent.this));
            getDescText(EndingCardContent.this).getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
          }
        });
  }

  public void setDownloadCount(String content) {
    downloadCountText.setText(content);
  }

  public void setIcon(Bitmap bm) {
    icon.setImageBitmap(bm);
  }

  /**
   * The float is formatted with String.valueOf, so 4.5f shows "4.5" and 4f shows "4.0".
   */
  public void setScore(float score) {
    scoreText.setText(String.valueOf(score));
  }

  /**
   * GONE hides the whole row, including the download count and the app size.
   */
  public void setScoreState(boolean isShow) {
    scoreRow.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  public void setTitle(String title) {
    titleText.setText(title);
  }

  /**
   * The children are added top to bottom. Each one gets a generated id before a later BELOW rule
   * refers to it, and the rules would break if an id were read before setId ran.
   */
  private void initViews(Context context) {
    this.context = context;
// 圆角图标
    icon = new RoundedImageView(this.context, 14);
    int iconSize = DensityUtils.dip2px(context, 60);
    LayoutParams iconLp =
        new RelativeLayout.LayoutParams(iconSize, iconSize);
    // The top margin is 50dp in landscape and 32dp in portrait. The bottom margin is 16dp in both.
    iconLp.topMargin =
        DensityUtils.dip2px(this.context, isLandscape() ? 50 : 32);
    iconLp.bottomMargin = DensityUtils.dip2px(this.context, 16);
    iconLp.addRule(CENTER_HORIZONTAL);

    icon.setId(ViewIdUtils.generateViewId());
    addView(icon, iconLp);
// 广告标题
    titleText = new TextView(this.context);
    LayoutParams titleLp =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    titleLp.bottomMargin = DensityUtils.dip2px(this.context, 13.33f);

    // These horizontal margins are shared by the title and the description: 28dp in portrait and
    // 43dp in landscape.
    int leftRightPadding = DensityUtils.dip2px(this.context, 28);
    int leftRightPadding_landscape = DensityUtils.dip2px(this.context, 43);

    titleLp.leftMargin =
        isLandscape() ? leftRightPadding_landscape : leftRightPadding;
    titleLp.rightMargin =
        isLandscape() ? leftRightPadding_landscape : leftRightPadding;
    titleLp.addRule(CENTER_HORIZONTAL);
    titleLp.addRule(RelativeLayout.BELOW, icon.getId());

    titleText.setId(ViewIdUtils.generateViewId());
    titleText.setSingleLine(true);
    titleText.setEllipsize(TextUtils.TruncateAt.END);
    titleText.setIncludeFontPadding(false);
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
    titleText.setTextColor(Color.BLACK);
    titleText.setGravity(Gravity.CENTER);
    addView(titleText, titleLp);
// 描述
    descText = new TextView(this.context);
    LayoutParams descLp =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    descLp.leftMargin =
        isLandscape() ? leftRightPadding_landscape : leftRightPadding;
    descLp.rightMargin =
        isLandscape() ? leftRightPadding_landscape : leftRightPadding;
    descLp.bottomMargin = DensityUtils.dip2px(this.context, 10);
    descLp.addRule(RelativeLayout.BELOW, titleText.getId());
    descLp.addRule(CENTER_HORIZONTAL);

    descText.setId(ViewIdUtils.generateViewId());
    // The description is capped at two lines with an end ellipsis. setDesc depends on this line
    // count.
    descText.setMaxLines(2);
    descText.setLineSpacing(10, 1f);
    descText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    descText.setEllipsize(TextUtils.TruncateAt.END);
    descText.setIncludeFontPadding(false);
    descText.setGravity(Gravity.CENTER);
    descText.setTextColor(Color.GRAY);
    descText.setGravity(Gravity.CENTER);
    addView(descText, descLp);
// 评分和下载量
    LayoutParams scoreRowLp = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    scoreRowLp.addRule(CENTER_HORIZONTAL);
    scoreRowLp.addRule(RelativeLayout.BELOW, descText.getId());
    scoreRow = new LinearLayout(this.context);
    scoreRow.setId(ViewIdUtils.generateViewId());
    scoreRow.setOrientation(LinearLayout.HORIZONTAL);
    scoreRow.setGravity(Gravity.CENTER_VERTICAL);
    scoreRow.setLayoutParams(scoreRowLp);
//评分的内容
    String scoreIconSource = decrypt_string.decrypt(
        new int[]{45331, 101, 122, 101, 124, 76, 126, 124, 119, 102, 127, 118, 76, 113, 122, 105, 76, 102, 122, 76, 97, 114, 103, 122, 125, 116, 76, 99, 97, 118, 96, 96, 61, 99, 125, 116});
    Bitmap scoreItem = DrawableUtils.getBitmap(context, scoreIconSource);
    scoreIcon = new ImageView(context);
    // The score icon is an 11dp square.
    int mThumbsUpImgWh = DensityUtils.dp2px(context, 11);
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(mThumbsUpImgWh, mThumbsUpImgWh);
    scoreIcon.setImageBitmap(scoreItem);
    scoreRow.addView(scoreIcon, iconParams);
//评分文字
    scoreText = new TextView(context);
    scoreText.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{21890, 161, 196, 198, 195, 192, 179, 187})));
    scoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    lp.setMargins(DensityUtils.dip2px(context, 1), 0, 0, 0);
    scoreRow.addView(scoreText, lp);
//分隔线1
    int ribbonHeight = DensityUtils.dip2px(context, 8);
    int ribbonOffset = DensityUtils.dip2px(context, 6);
    LinearLayout.LayoutParams ribbonLp = null;
    dividerView = new View(context);
    dividerView.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{31982, 205, 171, 173, 171, 173, 171, 173})));
    ribbonLp = new LinearLayout.LayoutParams(
        DensityUtils.dip2px(context, 1),
        ribbonHeight);
    ribbonLp.setMargins(ribbonOffset, 0, ribbonOffset, 0);
    scoreRow.addView(dividerView, ribbonLp);

    String downloadIconSource =
        decrypt_string.decrypt(new int[]{36447, 41, 54, 41, 48, 0, 50, 48, 59, 42, 51, 58, 0, 61, 54, 37, 0, 42, 54, 0, 59, 48, 40, 49, 51, 48, 62, 59, 0, 56, 45, 62, 38, 113, 47, 49, 56});

//下载数文字和icon
    downloadCountText = new TextView(this.context);
    downloadCountText.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{60904, 203, 208, 208, 208, 208, 208, 208})));
    downloadCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    downloadCountText.setLines(1);
// 使用drawable工具类读取图片
    Drawable drawable = DrawableUtils.getDrawable(context, downloadIconSource);
    if (drawable != null) {
      // The drawable's minimum width and intrinsic height are passed through dip2px before being
      // used as pixel bounds.
      drawable.setBounds(
          0,
          0,
          DensityUtils.dip2px(this.context, drawable.getMinimumWidth()),
          DensityUtils.dip2px(this.context, drawable.getIntrinsicHeight()));
      // 设置图片到TextView左边
      downloadCountText.setCompoundDrawables(drawable, null, null, null);
      downloadCountText.setCompoundDrawablePadding(DensityUtils.dip2px(this.context, 2));
    }
    scoreRow.addView(downloadCountText);

//分隔线2
    sizeDivider = new View(context);
    sizeDivider.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{31982, 205, 171, 173, 171, 173, 171, 173})));
    sizeDivider.setVisibility(View.GONE);
    // A new params object is used so that the two dividers do not share one instance.
    ribbonLp = new LinearLayout.LayoutParams(
        DensityUtils.dip2px(context, 1),
        ribbonHeight);
    ribbonLp.setMargins(ribbonOffset, 0, ribbonOffset, 0);
    scoreRow.addView(sizeDivider, ribbonLp);
//应用大小
    appSizeText = new TextView(this.context);
    appSizeText.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{60904, 203, 208, 208, 208, 208, 208, 208})));
    appSizeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    appSizeText.setLines(1);
    appSizeText.setVisibility(View.GONE);
    scoreRow.addView(appSizeText);
    addView(scoreRow, scoreRowLp);
// 下载按钮
    int btnOffset_horizontal_vertial = DensityUtils.dip2px(this.context, 22);
    int btnOffset_horizontal_landscape = DensityUtils.dip2px(this.context, 37);
    btnLayout = new LinearLayout(this.context);
    btnLayout.setOrientation(LinearLayout.HORIZONTAL);
    btnLayout.setGravity(Gravity.CENTER_VERTICAL);
    // The button container is 48dp tall and is stretched between the parent's left and right
    // edges. Its side margins are 37dp in landscape and 22dp in portrait.
    btnLayoutParams = new LayoutParams(
        LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this.context, 48));
    btnLayoutParams.addRule(ALIGN_PARENT_LEFT);
    btnLayoutParams.addRule(ALIGN_PARENT_RIGHT);
    btnLayoutParams.addRule(RelativeLayout.BELOW, scoreRow.getId());
    btnLayoutParams.leftMargin =
        isLandscape() ? btnOffset_horizontal_landscape : btnOffset_horizontal_vertial;
    btnLayoutParams.rightMargin =
        isLandscape() ? btnOffset_horizontal_landscape : btnOffset_horizontal_vertial;
    // 42dp is the default top margin. setDesc later lowers it to 23dp when the description wraps.
    btnLayoutParams.topMargin = DensityUtils.dip2px(this.context, 42);
    // The bottom margin is 22dp in both orientations.
    btnLayoutParams.bottomMargin = btnOffset_horizontal_vertial;
    installParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT);
//button
    adInstallView = new ButtonInfoView(this.context);
    adInstallView.setGravity(Gravity.CENTER);
    adInstallView.setId(ViewIdUtils.generateViewId());
    adInstallView.applyStyle();
    btnLayout.addView(adInstallView, installParams);

//外层button的容器
    addView(btnLayout, btnLayoutParams);

    // The strip is only created here, so fiveElementView stays null in portrait and every use
    // checks it for null.
    if (isLandscape()) {
      // The strip is pinned to the card's bottom edge with 22dp margins. It starts GONE and
      // becomes visible only in bindFiveElement.
      LayoutParams lyp = new LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      lyp.bottomMargin = btnOffset_horizontal_vertial;
      lyp.leftMargin = btnOffset_horizontal_vertial;
      lyp.rightMargin = btnOffset_horizontal_vertial;
      lyp.addRule(ALIGN_PARENT_LEFT);
      lyp.addRule(ALIGN_PARENT_RIGHT);
      lyp.addRule(ALIGN_PARENT_BOTTOM);

      FiveElementView fiveElementView = new FiveElementView(this.context);
      this.fiveElementView = fiveElementView;
      addView(fiveElementView, lyp);
      fiveElementView.setVisibility(View.GONE);
    }
    GradientDrawable background = new GradientDrawable();
    background.setShape(GradientDrawable.RECTANGLE);
    background.setColor(Color.WHITE);
    int borderRadius = DensityUtils.dp2px(context, 30);
    // Corner radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left.
    // Landscape therefore rounds only the left corners, and portrait rounds all four by 30dp.
    if (isLandscape()) {
      background.setCornerRadii(new float[]{borderRadius, borderRadius, 0, 0, 0, 0,
          borderRadius, borderRadius});
    } else {
      background.setCornerRadius(borderRadius);
    }
    this.setBackground(background);
  }

  /**
   * <p>绑定标题和安装按钮</p>
   *
   */
  public void bindInstallButton(AdModel adModel, String sourceTag) {
    this.adModel = adModel;
    // Binds the title, the button and this view through AdTextBinder. It passes the LANDSCAPE
    // style with 2, or the PORTRAIT style with 0, depending on the current orientation.
    AdTextBinder.bind(context, adModel, titleText, sourceTag, adInstallView, this,
        isLandscape() ? RoundDrawableFactory.Style.LANDSCAPE : RoundDrawableFactory.Style.PORTRAIT, isLandscape() ? 2 : 0);
  }

  /**
   * <p>设置默认描述</p>
   *
   */
  public void setPlaceholderDesc() {
    // Replaces the description with fixed styled text built from four decoded strings. Unlike
    // setDesc, it leaves the button margin unchanged.
    descText.setText(
        StyledTextUtils.format(decrypt_string.decrypt(
            new int[]{32836, 127229, 119231, 122427, 119822, 66547, 122835, 121106, 119541}),
            decrypt_string.decrypt(new int[]{57689, 112655, 111592}),
            decrypt_string.decrypt(new int[]{61375, 156, 134, 134, 134, 134, 134, 134}), decrypt_string.decrypt(new int[]{48635, 216, 189, 200, 200, 194, 202, 184})));
  }

  private boolean isLandscape() {
    // The configuration is read on every call rather than cached.
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  public void bindFiveElement(AdModel adModel, String sourceTag) {
    this.adModel = adModel;
    // The model is stored whatever the outcome. The strip is filled and shown only in landscape,
    // when it exists and the ad has five elements; otherwise it stays GONE.
    if (isLandscape() && fiveElementView != null && AdTypeUtils.hasFiveElements(adModel)) {
      fiveElementView.bindAdData(adModel, sourceTag);
      fiveElementView.setVisibility(View.VISIBLE);
    }
  }

  public void setIconFromFile(byte[] buffer, File file) {
    icon.loadImage(buffer, file);
  }

  /**
   * Wires one listener to three targets: the icon, the whole card and, when present, the strip.
   * With a null listener, the icon is skipped and a card click does nothing.
   */
  public void setAdClickListener(AdModel adModel, DownloadListener2 listener) {
    this.adModel = adModel;
    if (listener != null && icon != null) {
      icon.setOnADWidgetClickListener(listener);
    }
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // This default is passed on if create or its setters throw. If only report throws, the
          // info already built is passed. Either way the listener is still called.
          AdConvertInfo adConvertInfo = new AdConvertInfo();
          try {
            adConvertInfo = AdConvertInfo.create(
                getRawTouchX(EndingCardContent.this),
                getRawTouchY(EndingCardContent.this),
                getTouchX(EndingCardContent.this),
                getTouchY(EndingCardContent.this),
                false,
                ClickMode.Type.NORMAL)
                .setArea(NativeManager.getInstance().getArea(v))
                .setJump(NativeManager.getInstance().handlerJump(v));
            ClickReporter.report(v, adConvertInfo);
          } catch (Throwable e) {
          }
          listener.onAdClick(v, adConvertInfo);
        }
      }
    });
    // 有5要素时，横屏时添加点击监听
    if (isLandscape() && fiveElementView != null && AdTypeUtils.hasFiveElements(this.adModel)) {
      fiveElementView.setOnADWidgetClickListener(listener);
    }
  }
}
