/*
 * A text component that renders an ad's app info as a formatted text block followed by a run of
 * three link labels. setAttribute stores the colour, size, max lines and style in the view's
 * fields. Binding the ad object builds the text from those fields at that moment, so they only
 * take effect when set before the ad attribute. The view starts GONE and becomes visible once an
 * ad with app info is bound. bindClickListener stores a listener through the view's overridden
 * setOnClickListener, and a touch listener on the inner TextView fires it only for gestures that
 * begin on the labels.
 */
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.ads.comm.plugin.util.IdUtil;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.j.ScreenUtil;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.ValueParser;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.shape.CanvasDecorator;
import com.qq.e.dl.shape.ShapeDrawer;

import java.util.List;

import org.json.JSONObject;

public class TextWidget extends BaseComponent<TextWidget.TextWidgetView> {

  public TextWidget(AdContext context) {
    super(context);
  }

  @Override
  public void refreshContent() {
    super.refreshContent();
    ShapeDrawer decorator = updateChecker;
    // A ViewGroup skips drawing by default; clearing willNotDraw lets draw() run so the
    // decorator's hooks can paint when it has content.
    if (decorator != null && decorator.hasContent()) {
      if (getView() != null) {
        getView().setWillNotDraw(false);
      }
    }
  }

  @Override
  public boolean setAttribute(String key, ActionValue value) {
    if (key.equals(decrypt_string.decrypt(new int[]{58421, 84, 81, 120, 90, 81, 80, 89}))) {
      // The text is built right away from whatever colour, size, style and max lines are stored at
      // this point.
      view.bindData((AdInfo3)value.getObject());
      return true;
    } else if (key.equals(decrypt_string.decrypt(new int[]{53642, 189, 185}))) {
      // Colour and size are only stored here and are applied later by bindData; the size is kept
      // in pixels.
      view.setTextColor(ValueParser.getColor(value));
      return true;
    } else if (key.equals(decrypt_string.decrypt(new int[]{60427, 60, 57}))) {
      view.setTextSize(value.getDimension().toPixels());
      return true;
    } else if (key.equals(decrypt_string.decrypt(new int[]{10460, 237, 232}))) {
      view.setGravity(ValueParser.getGravityFlags(value));
      return true;
    } else if (key.equals(decrypt_string.decrypt(new int[]{8094, 171, 175}))) {
      // The orientation is set on the LinearLayout itself and replaces the VERTICAL set in the
      // constructor.
      view.setOrientation(value.getInt());
      return true;
    } else if (key.equals(decrypt_string.decrypt(new int[]{54285, 58, 56}))) {
      view.setMaxLines(value.getInt());
      return true;
    } else if (key.equals(decrypt_string.decrypt(new int[]{40519, 51, 62, 55, 34}))) {
      view.setStyle(value.getInt());
      return true;
    }
    return super.setAttribute(key, value);
  }

  @Override
  public TextWidgetView createView(AdContext context) {
    TextWidgetView widgetView = new TextWidgetView(context.getContext());
    // The view stays hidden until bindData succeeds, so a missing ad, app data or app info leaves
    // it invisible.
    widgetView.setVisibility(View.GONE);
    return widgetView;
  }

  @Override
  public void onIntsUpdated(int[] shadowParams) {
    // setShadow reads the array as dx, dy, radius, colour and ignores any array that does not have
    // exactly four entries.
    view.setShadow(shadowParams);
  }

  @Override
  public void bindClickListener() {
    // Without a dispatch target, or before the component is ready, no listener is installed.
    if (callback == null) {
      return;
    }
    if (!isReady()) {
      return;
    }

    List<ActionEvent> actionEvents = getDataBindings();
    final ActionEvent clickEvent;
    // The first binding is used whatever its type; only when there are no bindings is a type-1
    // event created.
    if (actionEvents.size() > 0) {
      clickEvent = actionEvents.get(0);
    } else {
      clickEvent = new ActionEvent(1,
          decrypt_string.decrypt(new int[]{15204, 9, 13, 13, 16, 37, 7, 16, 13, 18, 13, 16, 29}));
    }

    // The view overrides setOnClickListener to store the listener, so clicks arrive only through
    // the touch listener on the inner TextView.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        callback.onDispatch(TextWidget.this, clickEvent);
      }
    });
  }

  public static class TextWidgetFactory implements Component.ComponentCreator {

    @Override
    public Component create(AdContext context) {
      return new TextWidget(context);
    }
  }

  public static class TextWidgetView extends LinearLayout
      implements ComponentView<TextWidget> {

    private TextView textView;
    private int textSize;
    private int textColor;
    private int maxLines;
    private int style = 0;
    private TextWidget owner;
    private OnClickListener clickListener;

    /**
     * These pixel defaults are shared by every instance and computed on the first construction; 0
     * means not yet computed.
     */
    private static int defaultTextSize;
    private static int defaultSpacing;

    public TextWidgetView(Context context) {
      super(context);
      textView = new TextView(getContext());

      if (defaultTextSize == 0) {
        defaultTextSize = ScreenUtil.dp2px(9.0);
      }
      if (defaultSpacing == 0) {
        defaultSpacing = ScreenUtil.dp2px(12.0);
      }
      // The default colour is opaque white.
      textColor = 0xFFFFFFFF;
      textSize = defaultTextSize;
      setOrientation(VERTICAL);
    }

    private void appendTitle(SpannableStringBuilder ssb) {

      String tips;
      String expandTips;
      String shrinkTips;

      // Style 0 selects one set of three labels, and any other style value selects a second set.
      if (style == 0) {
        tips = decrypt_string.decrypt(new int[]{64384, 105667, 93648, 94310, 105285});
        expandTips = decrypt_string.decrypt(new int[]{19341, 122141, 78412, 71874, 114723});
        shrinkTips = decrypt_string.decrypt(new int[]{45203, 123404, 77934, 130648, 118366});
      } else {
        tips = decrypt_string.decrypt(new int[]{51647, 110332, 90095});
        expandTips = decrypt_string.decrypt(new int[]{52801, 88273, 112512});
        shrinkTips = decrypt_string.decrypt(new int[]{29798, 75513, 128155});
      }

      // The append overload that takes a span exists from API 21; there each label gets its own
      // underline with a separator between them, while older versions format all three into one
      // plain, un-underlined string.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ssb.append(tips, new UnderlineSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String blank = decrypt_string.decrypt(new int[]{38564, 132, 216, 132});
        ssb.append(blank);

        ssb.append(expandTips, new UnderlineSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(blank);

        ssb.append(shrinkTips, new UnderlineSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      } else {
        ssb.append(String.format(decrypt_string.decrypt(new int[]{56575, 218, 140, 223, 193, 223, 131, 223,
            218, 140, 223, 193, 223, 131, 223, 218, 140, 223, 193}), tips, expandTips, shrinkTips));
      }

    }

    private void appendContent(SpannableStringBuilder ssb, AdInfo2 info2) {
      String template;
      // Styles 1, 2 and 3 each select their own template, and any other value selects the default
      // one.
      if (style == 1) {
        template = decrypt_string.decrypt(new int[]{2211, 134, 208, 131, 223, 131, 134, 208, 131, 223, 131, 134, 208,
            131, 223, 131, 134, 208, 131, 223, 131, 104609, 104231, 134, 208, 131, 223, 131});
      } else if (style == 2) {
        template = decrypt_string.decrypt(new int[]{55265, 196, 146, 193, 157, 193, 196, 146, 193, 157, 193, 196, 146,
            193, 157, 193, 83939, 84069, 196, 146, 193, 157, 193});
      } else if (style == 3) {
        template = decrypt_string.decrypt(new int[]{28355, 78275, 81170, 126662, 102873, 230, 176, 227, 191, 227,
            77911, 72683, 72843, 68079, 102873, 230, 176, 227, 191, 227, 79812, 67211, 81204, 102873, 230,
            176, 227, 191, 227, 130753, 127303, 230, 176, 227, 191, 227});
      } else {
        template = decrypt_string.decrypt(new int[]{55031, 100451, 107487, 99066, 110343, 76269, 210, 132, 215, 139,
            215, 100855, 99622, 87794, 76269, 210, 132, 215, 139, 215, 100451, 107487, 107711, 111067,
            76269, 210, 132, 215, 139, 215, 102384, 114367, 99584, 76269, 210, 132, 215, 139, 215, 83701,
            107487, 100483, 84339, 76269, 210, 132, 215, 139, 215});
      }
      String lpTitle = info2.getDescription();
      // A null or empty description is replaced by a fixed fallback.
      if (TextUtils.isEmpty(lpTitle)) {
        lpTitle = decrypt_string.decrypt(new int[]{7122, 97528, 82645, 95130});
      }
      String content;
      // Styles 2 and 3 take four arguments, while the others take five with the URL first. The
      // argument count must cover the template's placeholders, because String.format throws when
      // too few are given.
      if (style == 2 || style == 3) {
        content = String.format(template, info2.getTitle(), info2.getCover(), lpTitle, info2.getContent());
      } else {
        content = String.format(
            template,
            info2.getUrl(),
            info2.getTitle(),
            info2.getCover(),
            lpTitle,
            info2.getContent());
      }
      content = IdUtil.insertZeroWidthSpaces(content);
      ssb.append(content);
    }

    private void bindLinkTouch(final TextView target, final int start, final int end) {
      target.setOnTouchListener(new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          float touchX = event.getX();
          float touchY = event.getY();
          int action = event.getAction();
          switch (action) {
            case MotionEvent.ACTION_DOWN:
              Layout layout = target.getLayout();
              // The touch y is mapped to a line and the touch x to a character offset on that
              // line. For example, with content of length 40 and labels ending at 52, offset 45
              // hits and offset 52 does not.
              int offset = layout.getOffsetForHorizontal(layout.getLineForVertical((int)touchY), touchX);
              if (offset >= start && offset < end) {
                // Returning true on DOWN keeps the rest of the gesture, including ACTION_UP,
                // coming to this listener; a DOWN outside the labels is not claimed.
                return true;
              }

              break;

            case MotionEvent.ACTION_UP:
              // UP fires the stored listener wherever the finger lifts, once the gesture has
              // reached this listener.
              if (clickListener != null) {
                clickListener.onClick(v);
                return true;
              }
              break;
          }
          return false;
        }
      });
    }

    public void setTextColor(int color) {
      textColor = color;
    }

    @Override
    public void setComponent(TextWidget owner) {
      this.owner = owner;
    }

    public void bindData(AdInfo3 adInfo3) {
      if (adInfo3 == null) {
        return;
      }
      AdData2 adData2 = adInfo3.getAppData();
      if (adData2 == null) {
        return;
      }

      AdInfo2 info2 = adData2.getAppInfo();
      if (info2 == null) {
        return;
      }

      textView.setTextColor(textColor);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      SpannableStringBuilder ssb = new SpannableStringBuilder();
      appendContent(ssb, info2);
      // start and end bracket only the appended labels, so the content text is not clickable.
      int start = ssb.length();
      appendTitle(ssb);
      int end = ssb.length();
      textView.setText(ssb);
      bindLinkTouch(textView, start, end);

      // With the default of 0 the line count is unlimited; a positive value truncates the text
      // with an ellipsis at the end.
      if (maxLines > 0) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
      }

      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      );

      // The guard stops the inner TextView from being added again when bindData runs a second
      // time, since adding a view that already has a parent throws IllegalStateException.
      if (textView.getParent() == null) {
        addView(textView, layoutParams);
      }
      setVisibility(View.VISIBLE);
    }

    public void setShadow(int[] shadowParams) {
      if (shadowParams != null && shadowParams.length == 4) {
        textView.setShadowLayer(shadowParams[2], shadowParams[0], shadowParams[1], shadowParams[3]);
      }
    }

    public void setMaxLines(int maxLines) {
      this.maxLines = maxLines;
    }

    public void setTextSize(int textSize) {
      this.textSize = textSize;
    }

    public void setStyle(int style) {
      this.style = style;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
      // super is not called, so the LinearLayout itself is not made clickable and only keeps the
      // listener for the touch handler.
      clickListener = l;
    }

    @Override
    public void draw(Canvas canvas) {
      // owner is dereferenced without a check, so setComponent must run before the first draw.
      CanvasDecorator decorator = owner.getUpdateChecker();
      int width = 0;
      int height = 0;
      if (decorator != null) {
        width = getWidth();
        height = getHeight();
        decorator.beforeDraw(canvas, width, height);
      }
      super.draw(canvas);
      if (decorator != null) {
        decorator.afterDraw(canvas, width, height);
      }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
      Component component = owner;
      if (component != null) {
        component.notifyLevelChanged(changedView, visibility);
      }
    }
  }
}
