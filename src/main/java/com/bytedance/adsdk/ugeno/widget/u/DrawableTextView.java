/*
 * Text widget that shows an optional compound drawable beside its text and swaps text color and
 * background while pressed. setAttribute records the drawable side, the pressed colors and the
 * image source. render calls the base render and then loadImage, which either resolves a bundled
 * resource by name or asks the shared image loader for a bitmap and attaches it on the UI thread.
 * onPressDown applies the pressed values, and onPressUp restores the base class's normal text
 * color and background.
 */
package com.bytedance.adsdk.ugeno.widget.u;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.ImageLoaderFactory;
import com.bytedance.adsdk.ugeno.ImageLoaderHolder;
import com.bytedance.adsdk.ugeno.widget.text.TextViewBase;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.bytedance.adsdk.ugeno.util.ResourceLookup;
import com.common.decrypt_string;

public class DrawableTextView extends TextViewBase {

    /**
     * Source read by loadImage; when it is null or empty, render loads no drawable and leaves the
     * current drawables untouched.
     */
    private String imageUrl;

    /**
     * Turns true once either pressed text color key is parsed; both press handlers change the text
     * color only when it is set.
     */
    private boolean colorSet;
    private int textColor;

    /**
     * Set by the pressed background key; without it the press handlers leave the background alone.
     */
    private boolean drawableSet;

    private String drawableSource;

    /**
     * Gradient applied on press when the pressed background value carried the gradient prefix;
     * otherwise fallbackColor is used.
     */
    private GradientParser.GradientInfo drawableRes;

    private int fallbackColor;
    /**
     * Side for the drawable; setCompoundDrawable places any value it does not recognise, this
     * default included, on the left.
     */
    private String position = decrypt_string.decrypt(new int[]{58474, 24, 5, 29});

    private String textLabel;

    public DrawableTextView(Context context) {
        super(context);
    }

    /**
     * A null drawable returns at once and leaves the current compound drawables as they are.
     */
    private void setCompoundDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        int index = -1;
        switch (position.hashCode()) {
            case -1781065991:
                if (position.equals(decrypt_string.decrypt(new int[]{42700, 175, 163, 160, 185, 161, 162, 147, 190, 169, 186, 169, 190, 191, 169}))) {
                    index = 2;
                }
                break;
            case -1354837162:
                if (position.equals(decrypt_string.decrypt(new int[]{3652, 39, 43, 40, 49, 41, 42}))) {
                    index = 1;
                }
                break;
            case -207799939:
                if (position.equals(decrypt_string.decrypt(new int[]{15518, 236, 241, 233, 193, 236, 251, 232, 251, 236, 237, 251}))) {
                    index = 0;
                }
                break;
            case 113114:
                if (position.equals(decrypt_string.decrypt(new int[]{18645, 167, 186, 162}))) {
                    index = 3;
                }
                break;
            default:
                break;
        }
        // Index 0 puts the drawable on the right, 1 on top and 2 at the bottom; any other value
        // puts it on the left. Each call clears the other three sides and sizes the drawable to
        // its intrinsic bounds.
        switch (index) {
            case 0:
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 1:
                view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case 2:
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
            default:
                view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
        }
    }

    @Override
    public void onPressDown() {
        super.onPressDown();
        if (colorSet) {
            view.setTextColor(textColor);
        }
        if (drawableSet) {
            // hasGradient is inherited and is also written by setAttribute below, so both press
            // handlers branch on the form of whichever background value set it last.
            if (hasGradient) {
                applyGradient(drawableRes);
            } else {
                applyBackgroundColor(fallbackColor);
            }
        }
    }

    @Override
    public void onPressUp() {
        super.onPressUp();
        if (colorSet) {
            // Restores the base class's defaultTextColor, not the color in use just before the
            // press.
            view.setTextColor(defaultTextColor);
        }
        if (drawableSet) {
            if (hasGradient) {
                // Restores the base class's normal gradient or background color, chosen by the
                // same hasGradient flag.
                applyGradient(gradientConfig);
            } else {
                applyBackgroundColor(backgroundColor);
            }
        }
    }

    @Override
    public void setAttribute(String key, String value) {
        // The base class sees every key first, including the ones this method also handles.
        super.setAttribute(key, value);
        int index = -1;
        switch (key.hashCode()) {
            case -962590849:
                if (key.equals(decrypt_string.decrypt(new int[]{35296, 132, 137, 146, 133, 131, 148, 137, 143, 142}))) {
                    index = 0;
                }
                break;
            case -808924190:
                if (key.equals(decrypt_string.decrypt(new int[]{60687, 103, 102, 104, 103, 99, 102, 104, 103, 123, 91, 106, 119, 123, 76, 96, 99, 96, 125}))) {
                    index = 1;
                }
                break;
            case -104120541:
                if (key.equals(decrypt_string.decrypt(new int[]{49985, 41, 40, 38, 41, 45, 40, 38, 41, 53, 36, 37, 21, 36, 57, 53, 2, 46, 45, 46, 51}))) {
                    index = 2;
                }
                break;
            case 100313435:
                if (key.equals(decrypt_string.decrypt(new int[]{10520, 113, 117, 121, 127, 125}))) {
                    index = 3;
                }
                break;
            case 496106759:
                if (key.equals(decrypt_string.decrypt(new int[]{31046, 46, 47, 33, 46, 42, 47, 33, 46, 50, 15, 43, 39, 33, 35}))) {
                    index = 4;
                }
                break;
            case 1126933377:
                if (key.equals(decrypt_string.decrypt(new int[]{60549, 237, 236, 226, 237, 233, 236, 226, 237, 241, 199, 228, 230, 238, 226, 247, 234, 240, 235, 225, 198, 234, 233, 234, 247}))) {
                    index = 5;
                }
                break;
            case 1132404089:
                if (key.equals(decrypt_string.decrypt(new int[]{24941, 5, 4, 10, 5, 1, 4, 10, 5, 25, 47, 12, 14, 6, 10, 31, 2, 24, 3, 9, 36, 0, 12, 10, 8}))) {
                    index = 6;
                }
                break;
            default:
                break;
        }
        // Cases 1 and 2 are two keys that both set the pressed text color, so the later call wins.
        // Case 5 branches on whether the value has the gradient prefix.
        switch (index) {
            case 0:
                position = value;
                break;
            case 1:
            case 2:
                colorSet = true;
                textColor = GradientParser.parseColor(value);
                break;
            case 3:
                imageUrl = value;
                break;
            case 4:
                drawableSource = value;
                break;
            // A prefixed value is parsed as a gradient and anything else as a plain color. Either
            // way drawableSet turns on the background swap at press time.
            case 5:
                if (GradientParser.isPrefixed(value)) {
                    hasGradient = true;
                    drawableRes = GradientParser.parseGradientInfo(value);
                } else {
                    hasGradient = false;
                    fallbackColor = GradientParser.parseColor(value);
                }
                drawableSet = true;
                break;
            case 6:
                textLabel = value;
                break;
            default:
                break;
        }
    }

    @Override
    public void render() {
        super.render();
        // loadImage runs after the base render on each call, so every render clears the drawable
        // and loads it again.
        loadImage();
    }

    private void loadImage() {
        //绑定数据
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // Clears the earlier drawable first, so a failed lookup or a load still pending shows no
        // image at all.
        view.setCompoundDrawables(null, null, null, null);

        // Values with this prefix name a bundled resource: the prefix is replaced, the rest is
        // resolved to an id, and the drawable is attached at once. Any Throwable during the lookup
        // is caught, which leaves the drawable cleared.
        if (this.imageUrl.startsWith(decrypt_string.decrypt(new int[]{42433, 173, 174, 162, 160, 173, 251, 238, 238}))) {
            try {
                String iconName = imageUrl.replace(decrypt_string.decrypt(new int[]{42433, 173, 174, 162, 160, 173, 251, 238, 238}), decrypt_string.decrypt(new int[]{35265}));

                int imageId = ResourceLookup.lookupResourceId(context, iconName);

                Drawable drawable = DimensionParser.getDrawable(context, imageId);
                setCompoundDrawable(drawable);

            } catch (Throwable e) {

            }
        } else {

            // Any other value goes to the shared image loader. A null bitmap is ignored; otherwise
            // the bitmap is wrapped and attached inside DimensionParser.runOnUiThread.
            ImageLoaderFactory.getInstance().getImageLoader().loadImage(
                    dataSource,
                    imageUrl,
                    new ImageLoaderHolder.LoadCallback() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap) {
                            if (bitmap == null) {
                                return;
                            }
                            DimensionParser.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Built with the widget context's Resources so the drawable
                                    // takes that display's density.
                                    final BitmapDrawable drawable = new BitmapDrawable(contextOf(DrawableTextView.this).getResources(), bitmap);
                                    applyDrawable(DrawableTextView.this, drawable);
                                }
                            });
                        }
                    }

            );
        }
    }

    /**
     * Static helpers that the loader callback calls to reach this widget's context and the private
     * setCompoundDrawable.
     */
    public static Context contextOf(DrawableTextView drawableTextView) {
        return drawableTextView.context;
    }

    public static void applyDrawable(DrawableTextView drawableTextView, final Drawable drawable) {
        drawableTextView.setCompoundDrawable(drawable);
    }
}
