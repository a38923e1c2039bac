/*
 * Shows a two-row strip: a top row with the title, subtitle and price from the ad's app info, and
 * a bottom row with three underlined action labels. A tap on the strip itself goes through
 * onClick, which builds a click report from the inherited rawX, rawY, touchX and touchY fields. A
 * tap on a label records its index, reports an element click and opens a FeedbackDialog at that
 * index. bindAdData must run first, because the dialog is skipped while adModel is null.
 */
package com.vivo.ad.ending;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.ADWidgetLayout;
import com.vivo.ad.view.FeedbackDialog;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S15View;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;

/**
 * 5要素
 *
 *
 */
public class FiveElementView extends ADWidgetLayout implements S15View {

  private TextView actionText2;
  private String sourceTag;
  private AdModel adModel;
  private TextView actionText3;
  private TextView actionText1;
  private TextView titleText;
  private TextView priceText;
  private LinearLayout topRow;
  private LinearLayout bottomRow;
  private TextView subtitleText;
  private String spareText = decrypt_string.decrypt(new int[]{21116, 79});
  private String reservedText = decrypt_string.decrypt(new int[]{26148, 17});
  private String extraText = decrypt_string.decrypt(new int[]{41088, 177});
  /**
   * Set to 0, 1 or 2 by itemClickListener before showDetailDialog reads it. A view matching none
   * of the labels leaves the previous value.
   */
  private int clickedIndex;
  /**
   * A new dialog is created on every label tap, and the field keeps only the latest one.
   */
  private FeedbackDialog detailDialog;

  public FiveElementView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
// 第一行结构
    topRow = new LinearLayout(context);
    topRow.setOrientation(HORIZONTAL);
    LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    firstRowParams.gravity = Gravity.CENTER_HORIZONTAL;
    addView(topRow, firstRowParams);
    titleText = new TextView(context);
    // Maximum widths are 90, 180 and 90 dp. Separators follow the title and the subtitle but not
    // the price.
    addTextItem(context, titleText, 90, topRow, true, false);
    subtitleText = new TextView(context);
    addTextItem(context, subtitleText, 180, topRow, true, false);
    priceText = new TextView(context);
    addTextItem(context, priceText, 90, topRow, false, false);
// 第二行结构：可点击的带下划线文字
    bottomRow = new LinearLayout(context);
    LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    secondRowParams.gravity = Gravity.CENTER_HORIZONTAL;
    bottomRow.setOrientation(HORIZONTAL);
    addView(bottomRow, secondRowParams);
    actionText1 = new TextView(context);
    // The ids are required because itemClickListener tells the labels apart by id.
    actionText1.setId(ViewIdUtils.generateViewId());
    actionText1.setOnClickListener(itemClickListener);
    // A maximum width of 0 leaves the label uncapped.
    addTextItem(context, actionText1, 0, bottomRow, true, true);
    actionText2 = new TextView(context);
    actionText2.setId(ViewIdUtils.generateViewId());
    actionText2.setOnClickListener(itemClickListener);
    addTextItem(context, actionText2, 0, bottomRow, true, true);
    actionText3 = new TextView(context);
    actionText3.setId(ViewIdUtils.generateViewId());
    actionText3.setOnClickListener(itemClickListener);
    addTextItem(context, actionText3, 0, bottomRow, false, true);
  }

  private void addTextItem(
      Context context, TextView textView, int maxWidth, LinearLayout parentView, boolean isNeedSeparator, boolean isNeedUnderline) {
    textView.setSingleLine(true);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    if (maxWidth > 0) {
      textView.setMaxWidth(DensityUtils.dip2px(context, maxWidth));
    }
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
    textView.setTextColor(Color.GRAY);
    if (isNeedUnderline) {
      textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
    parentView.addView(textView, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    if (isNeedSeparator) {
      // Despite the name, lineWidth is used as the separator's 6dp height and as its left and
      // right margins, while the width is 1dp.
      int lineWidth = DensityUtils.dp2px(context, 6);
      View lineView = new View(context);
      lineView.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{48886, 213, 179, 181, 179, 181, 179, 181})));
      LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1), lineWidth);
      lineParams.gravity = Gravity.CENTER;
      lineParams.setMargins(lineWidth, 0, lineWidth, 0);
      parentView.addView(lineView, lineParams);
    }
  }

  public void bindAdData(AdModel adModel, String sourceTag) {
    this.adModel = adModel;
    this.sourceTag = sourceTag;
    AdAppInfo appInfo = adModel.getAppInfo();
    // Without app info, the top-row texts keep their previous content. The action labels are set
    // in every case.
    if (null != appInfo) {
      titleText.setText(appInfo.getTitle());
      subtitleText.setText(appInfo.getSubtitle());
      // The price is appended to a decoded prefix by string concatenation.
      priceText.setText(decrypt_string.decrypt(new int[]{540, 94292, 91440}) + appInfo.getPrice());
    }
    actionText1.setText(decrypt_string.decrypt(new int[]{201, 104025, 96520}));
    actionText2.setText(decrypt_string.decrypt(new int[]{9946, 82329, 110730}));
    actionText3.setText(decrypt_string.decrypt(new int[]{53642, 106305, 110407}));
  }

  @Override
  public void onClick(View v) {
    // The click is always reported; the listener is called only when one has been set.
    AdConvertInfo adConvertInfo = AdConvertInfo.create(rawX, rawY, touchX, touchY, false,
        ClickMode.Type.NORMAL)
        .setArea(NativeManager.getInstance().getArea(v)).setJump(NativeManager.getInstance().handlerJump(v));
    ClickReporter.report(v, adConvertInfo);
    if (downloadListener != null) {
      this.downloadListener.onAdClick(v, adConvertInfo);
    }
  }

  /**
   * Field initializers run before the constructor body, so this listener is already set when the
   * constructor attaches it to the labels.
   */
  private OnClickListener itemClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v.getId() == actionText1.getId()) {
        clickedIndex = 0;
      } else if (v.getId() == actionText2.getId()) {
        clickedIndex = 1;
      } else if (v.getId() == actionText3.getId()) {
        clickedIndex = 2;
      }
      // The element click is reported before showDetailDialog checks adModel for null.
      AdReportUtil.reportElementClick(adModel, sourceTag);
      showDetailDialog();
    }
  };

  /**
   * Opens the dialog at page clickedIndex for the current model and sourceTag.
   */
  private void showDetailDialog() {
    if (adModel == null) {
      return;
    }
    detailDialog = new FeedbackDialog(getContext(), adModel, sourceTag);
    if (!detailDialog.isShowing()) {
      detailDialog.showPage(clickedIndex);
    }
  }
}
