/*
 * Renders a text element of a virtual-view template on a RoundImageTextView and picks which ad
 * text and background to show from an AdModel. Template parsing sends values through the
 * setAttribute and setRPAttribute overloads. These either store a value in a field or, for
 * expression values, hand it to the view cache. onParseValueFinished then pushes the stored size,
 * color, style, gravity and line settings to the native view and shows displayText. bindAd picks
 * one stored text by the type AdInfoUtils reports, sets a solid or image background, and displays
 * the text through setRealText.
 */
package com.vivo.mobilead.unified.base.lottie.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideoInfo;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.Helper.RtlHelper;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;
import com.vivo.advv.vaf.virtualview.view.image.ImageBase;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;

import java.io.File;

public class AdTextView extends NativeViewBase {
    /**
     * Every visual setting in this class ends up on this widget; the constructor also assigns it
     * to __mNative.
     */
    private RoundImageTextView nativeText;
    private int textColor = Color.BLACK;
    private String displayText;
    private boolean htmlEnabled = false;
    public NativeText.VVLineHeightSpannableStringBuilder lineHeightBuilder;
    private float fontScale = 1f;
    private float lineSpacingExtra = 0f;
    /**
     * NaN means no line height was set, so setRealText skips the line-height builder and sets the
     * text directly.
     */
    private float lineHeight = Float.NaN;
    private int textAttrId;
    private int clickAttrId;
    private String backgroundUrl;
    private int backgroundColor;
    private int bgAttrId;
    private int borderAttrId;
    private int textSize;
    private int fontStyle;
    private int maxLines;
    /**
     * -1 means no ellipsizing; any value of 0 or more indexes TextUtils.TruncateAt.values() in
     * onParseValueFinished, so it must be below that array's length.
     */
    private int ellipsizeMode = -1;
    /**
     * Integer.MAX_VALUE marks maxWidth and maxHeight as unset, and onParseValueFinished then
     * leaves the native limits alone.
     */
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    /**
     * -1 means unset; once set, maxEms takes priority and maxWidth and maxHeight are not applied
     * at all.
     */
    private int maxEms = -1;
    /**
     * Index into ImageBase.IMAGE_SCALE_TYPE, applied when parsing finishes.
     */
    public int scaleType = 1;

    public AdTextView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        nativeText = new RoundImageTextView(context.forViewConstruction());
        __mNative = nativeText;
        StringLoader stringLoader = context.getStringLoader();
        // These ids are only known at runtime, from the string loader, so setAttribute compares
        // incoming keys against these fields rather than against constants.
        textAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{48911, 124, 123, 110, 123, 106, 62, 77, 104, 70, 98, 104}), false);
        clickAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{18152, 155, 156, 137, 156, 141, 218, 170, 143, 161, 133, 143}), false);
        bgAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{35765, 198, 193, 212, 193, 208, 132, 247, 210}), false);
        borderAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{4579, 144, 151, 130, 151, 134, 209, 161, 132}), false);
        titleAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{44695, 243, 242, 227, 246, 254, 251}), false);
        bodyAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{14412, 35, 60, 41, 34}), false);
        brandAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{45794, 134, 141, 149, 140, 142, 141, 131, 134}), false);
        actionAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{31284, 85, 68, 68, 91, 93, 90, 64, 89, 81, 90, 64}), false);
    }

    /**
     * Static accessor that the image-load callbacks in bindAd use to reach the enclosing
     * instance's native view.
     */
    public static RoundImageTextView getNativeText(AdTextView adTextView) {
        return adTextView.nativeText;
    }

    @Override
    public void onParseValueFinished(float parentWidth) {
        super.onParseValueFinished(parentWidth);
        // Gravity is mirrored for right-to-left layouts before its bits are translated below.
        if (isRtl()) {
            mGravity = RtlHelper.resolveRtlGravity(mGravity);
        }
        nativeText.setScaleType(ImageBase.IMAGE_SCALE_TYPE.get(scaleType));
        if (maxEms != -1) {
            nativeText.setMaxEms(maxEms);
        } else {
            if (maxWidth != Integer.MAX_VALUE) {
                // Limits are scaled by mScaleFactor, e.g. maxWidth 200 with a factor of 1.5
                // becomes 300 px.
                nativeText.setMaxWidth((int) (maxWidth * mScaleFactor));
            }
            if (maxHeight != Integer.MAX_VALUE) {
                nativeText.setMaxHeight((int) (maxHeight * mScaleFactor));
            }
        }
        nativeText.setTextSizeAt(TypedValue.COMPLEX_UNIT_PX, textSize * mScaleFactor);
        nativeText.setBorderTopLeftRadius((int) (mBorderTopLeftRadius * mScaleFactor));
        nativeText.setBorderTopRightRadius((int) (mBorderTopRightRadius * mScaleFactor));
        nativeText.setBorderBottomLeftRadius((int) (mBorderBottomLeftRadius * mScaleFactor));
        nativeText.setBorderBottomRightRadius((int) (mBorderBottomRightRadius * mScaleFactor));
        nativeText.setTextColor(textColor);
        // Bit 1 of fontStyle adds fake bold, bit 4 underline and bit 8 strike-through; e.g.
        // fontStyle 5 gives anti-alias, fake bold and underline. Bit 2 is handled below as a
        // typeface style instead of a paint flag.
        int paintFlags = Paint.ANTI_ALIAS_FLAG;
        if ((fontStyle & 1) != 0) {
            paintFlags |= Paint.FAKE_BOLD_TEXT_FLAG;
        }
        if ((fontStyle & 4) != 0) {
            paintFlags |= Paint.UNDERLINE_TEXT_FLAG;
        }
        if ((fontStyle & 8) != 0) {
            paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        nativeText.setPaintFlags(paintFlags);
        if ((fontStyle & 2) != 0) {
            nativeText.setTypefaceStyle(null, Typeface.BOLD_ITALIC);
        }
        // A maxLines of 0, the default, leaves the line count untouched.
        if (maxLines > 0) {
            nativeText.setLines(maxLines);
        }
        if (ellipsizeMode >= 0) {
            nativeText.setEllipsize(TextUtils.TruncateAt.values()[ellipsizeMode]);
        }
        // map the template's gravity bits to Android gravity
        int gravity = 0;
        // Horizontal bits are tested in the order left, right, center, and vertical bits in the
        // order top, bottom, center, so only the first set bit of each group counts. E.g. mGravity
        // 0x24 becomes CENTER_HORIZONTAL | CENTER_VERTICAL; with no bits set, gravity stays 0.
        if ((mGravity & 1) != 0) {
            gravity = Gravity.LEFT;
        } else if ((mGravity & 2) != 0) {
            gravity = Gravity.RIGHT;
        } else if ((mGravity & 4) != 0) {
            gravity = Gravity.CENTER_HORIZONTAL;
        }
        if ((mGravity & 8) != 0) {
            gravity |= Gravity.TOP;
        } else if ((mGravity & 0x10) != 0) {
            gravity |= Gravity.BOTTOM;
        } else if ((mGravity & 0x20) != 0) {
            gravity |= Gravity.CENTER_VERTICAL;
        }
        nativeText.setGravity(gravity);
        nativeText.setLineSpacingValues(lineSpacingExtra, fontScale);
        // When no text was stored, a fixed decrypted string is shown instead.
        if (!android.text.TextUtils.isEmpty(displayText)) {
            setRealText(displayText);
        } else {
            setRealText(decrypt_string.decrypt(new int[]{42069}));
        }
    }

    /**
     * The superclass gets the first chance at each key, and only unclaimed keys are matched here.
     * Expression values (Utils.isEL) are put in the view cache with a type code as the last
     * argument, while literal values go into fields. Unmatched keys return false.
     */
    @Override
    public boolean setAttribute(int key, String value) {
        boolean ret = super.setAttribute(key, value);
        if (ret) {
            return true;
        } else {
            ret = false;
            // For key 3556653, a literal value becomes displayText, which is shown when parsing
            // finishes.
            if (3556653 == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, 3556653, value, 2);
                } else {
                    displayText = value;
                }
                ret = true;
            } else if (-675792745 == key) {
                // accepted without being stored
                ret = true;
            } else if (-1003668786 == key) {
                // Unlike the keys above and below, these keys always go to the cache, whether or
                // not the value is an expression.
                mViewCache.put(this, -1003668786, value, 1);
                ret = true;
            } else if (-1063571914 == key) {
                mViewCache.put(this, -1063571914, value, 3);
                ret = true;
            } else if (-1048634236 == key) {
                mViewCache.put(this, -1048634236, value, 8);
                ret = true;
            } else if (-515807685 == key) {
                mViewCache.put(this, -515807685, value, 1);
                ret = true;
            } else if (textAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    backgroundUrl = value;
                }
                ret = true;
            } else if (clickAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                }
                ret = true;
            } else if (bgAttrId == key) {
                mViewCache.put(this, key, value, 3);
                ret = true;
            } else if (borderAttrId == key) {
                mViewCache.put(this, key, value, 3);
                ret = true;
            } else if (titleAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    titleText = value;
                }
                ret = true;
            } else if (bodyAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    bodyText = value;
                }
                ret = true;
            } else if (brandAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    fallbackText = value;
                }
                ret = true;
            } else if (actionAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    actionText = value;
                }
                ret = true;
            }

            return ret;
        }
    }

    /**
     * Sizes given in dp are converted to px here with Utils.dp2px and scaled again by mScaleFactor
     * when parsing finishes. Any matched key returns true, including borderAttrId, which stores
     * nothing.
     */
    @Override
    public boolean setAttribute(int key, int value) {
        boolean ret = super.setAttribute(key, value);
        if (ret) {
            return true;
        }
        ret = true;
        if (-1003668786 == key) {
            textSize = Utils.dp2px(value);
        } else if (-1063571914 == key) {
            textColor = value;
        } else if (-1048634236 == key) {
            fontStyle = value;
        } else if (102977279 == key) {
            maxLines = value;
        } else if (1554823821 == key) {
            ellipsizeMode = value;
        } else if (506010071 == key) {
            // Any positive value turns HTML parsing on; 0 or a negative value turns it off.
            htmlEnabled = value > 0;
        } else if (-667362093 == key) {
            fontScale = value;
        } else if (-1118334530 == key) {
            lineSpacingExtra = value;
        } else if (390232059 == key) {
            // Applied to the native view at once rather than stored, unlike maxLines, which
            // reaches setLines only when parsing finishes.
            nativeText.setMaxLines(value);
        } else if (-515807685 == key) {
            lineHeight = Utils.dp2px(value);
        } else if (400381634 == key) {
            maxWidth = Utils.dp2px(value);
        } else if (-906066005 == key) {
            maxHeight = Utils.dp2px(value);
        } else if (-1081163577 == key) {
            maxEms = value;
        } else if (-1877911644 == key) {
            scaleType = value;
        } else if (bgAttrId == key) {
            backgroundColor = value;
        } else if (borderAttrId == key) {
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * For float values, textSize is rounded to whole dp before conversion, e.g. 14.6 becomes 15
     * dp, while lineHeight is converted without rounding.
     */
    @Override
    public boolean setAttribute(int key, float value) {
        boolean ret = super.setAttribute(key, value);
        if (ret) {
            return true;
        }
        ret = true;
        if (-1003668786 == key) {
            textSize = Utils.dp2px(Math.round(value));
        } else if (-1118334530 == key) {
            lineSpacingExtra = value;
        } else if (-667362093 == key) {
            fontScale = value;
        } else if (-515807685 == key) {
            lineHeight = Utils.dp2px(value);
        } else if (506010071 == key) {
            htmlEnabled = value > 0f;
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * RP values are converted with rp2px instead of dp2px; as floats, only text size and line
     * height are accepted.
     */
    @Override
    public boolean setRPAttribute(int key, float value) {
        boolean ret = super.setRPAttribute(key, value);
        if (ret) {
            return true;
        }
        ret = true;
        if (-1003668786 == key) {
            textSize = rp2px(value);
        } else if (-515807685 == key) {
            lineHeight = rp2px(value);
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * The integer RP overload also accepts the maximum width and height.
     */
    @Override
    public boolean setRPAttribute(int key, int value) {
        boolean ret = super.setRPAttribute(key, value);
        if (ret) {
            return true;
        }
        ret = true;
        if (-1003668786 == key) {
            textSize = rp2px(value);
        } else if (-515807685 == key) {
            lineHeight = rp2px(value);
        } else if (400381634 == key) {
            maxWidth = rp2px(value);
        } else if (-906066005 == key) {
            maxHeight = rp2px(value);
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * With htmlEnabled, the string is parsed by Html.fromHtml first. When lineHeight is set, the
     * text is wrapped in the line-height builder with the height scaled by mScaleFactor; the
     * builder is created on first use and refilled on each later call.
     */
    public void setRealText(String text) {
        CharSequence textCS;
        if (htmlEnabled) {
            textCS = Html.fromHtml(text);
        } else {
            textCS = text;
        }
        if (!Float.isNaN(lineHeight)) {
            if (lineHeightBuilder == null) {
                lineHeightBuilder = new NativeText.VVLineHeightSpannableStringBuilder();
            }
            lineHeightBuilder.setContent(textCS, lineHeight * mScaleFactor);
            nativeText.setText(lineHeightBuilder);
        } else {
            nativeText.setText(textCS);
        }
    }

    /**
     * Factory that creates an AdTextView for a given context and cache.
     */
    public static class TextViewBuilder implements IBuilder {
        @Override
        public ViewBase build(VafContext context, ViewCache viewCache) {
            return new AdTextView(context, viewCache);
        }
    }

    /**
     * Literal texts from the template, one per text type; bindAd chooses among them.
     */
    private String titleText;
    private String bodyText;
    private String fallbackText;
    private String actionText;

    /**
     * Runtime string ids for the four text attributes, looked up in the constructor.
     */
    private int titleAttrId;
    private int bodyAttrId;
    private int brandAttrId;
    private int actionAttrId;

    /**
     * Returns early without changing anything if the ad, the framework context or the Android
     * context is null.
     */
    public void bindAd(AdModel adInfo) {
        if (adInfo == null) {
            return;
        }
        VafContext vafContext = mContext;
        if (vafContext == null) {
            return;
        }
        Context context = vafContext.forViewConstruction();
        if (context == null) {
            return;
        }
        // Text type 1 selects the title, 2 the body, 3 the video text with fallbackText, and 4 the
        // action text; any other type keeps the fixed decrypted default.
        int textType = AdInfoUtils.getTextType(context, adInfo);
        boolean isTitleShow = textType == 1;
        boolean isBodyShow = textType == 2;
        boolean isBrandShow = textType == 3;
        boolean isActionShow = textType == 4;

        String adText = decrypt_string.decrypt(new int[]{21602});
        if (isTitleShow) {
            adText = titleText;
        } else if (isBodyShow) {
            adText = bodyText;
        } else if (isBrandShow) {
            // The video text is used only when the info is valid and its text is non-empty. After
            // that check, fallbackText replaces adText only if adText is still empty.
            AdVideoInfo videoInfo = adInfo.getVideoInfo();
            if (AdInfoUtils.isValid(videoInfo) && videoInfo != null) {
                String text = videoInfo.getText();
                if (!android.text.TextUtils.isEmpty(text)) {
                    adText = text;
                }
            }
            if (com.vivo.advv.TextUtils.isEmpty(adText)) {
                adText = fallbackText;
            }
        } else if (isActionShow) {
            adText = actionText;
        }

        // displayText is updated so that a later onParseValueFinished shows the same text.
        displayText = adText;
        String imgUrl = backgroundUrl;
        int bgColor = backgroundColor;
        // A backgroundColor of 0, whether unset or transparent, is replaced by a fixed parsed
        // color.
        if (bgColor == 0) {
            String color = decrypt_string.decrypt(new int[]{10682, 153, 220, 220, 220, 220, 220, 220});
            bgColor = ColorUtils.parseColor(color);
        }
        // Without an image URL, the solid color is applied at once. With a URL, the color is
        // applied only if the load reports an error, and a successful load clears the color and
        // sets the bitmap or the raw image data.
        if (com.vivo.advv.TextUtils.isEmpty(imgUrl)) {
            nativeText.setTvBg(bgColor);
        } else {
            // Copied into an effectively final local so that the anonymous listener can capture
            // it.
            int tempBgColor = bgColor;
            ImageLoader.getInstance().load(imgUrl, new ImageLoadListener() {
                @Override
                public void onBitmapLoaded(String imageUrl, Bitmap loadedBitmap) {
                    super.onBitmapLoaded(imageUrl, loadedBitmap);
                    getNativeText(AdTextView.this).setTvBg(0);
                    getNativeText(AdTextView.this).setPicBg(loadedBitmap);
                }

                @Override
                public void onDataLoaded(String imageUrl, byte[] imageData, File imageFile) {
                    super.onDataLoaded(imageUrl, imageData, imageFile);
                    getNativeText(AdTextView.this).setTvBg(0);
                    getNativeText(AdTextView.this).setImageData(imageData, imageFile);
                }

                @Override
                public void onError(VivoAdError vivoADError) {
                    getNativeText(AdTextView.this).setTvBg(tempBgColor);
                }
            });
        }
        // The text is set right away, independent of the background load.
        setRealText(adText);
    }
}
