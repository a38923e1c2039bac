/*
 * Image widget that rewrites its image URL through a fixed table of five keys on each render,
 * before the base class draws it. It then applies a filter color and fit-center scaling to the
 * view. setAttribute stores the filter color parsed from one attribute, and render reads it. The
 * color stays 0 until that attribute has been set.
 */
package com.bytedance.adsdk.ugeno.widget.f;

import android.content.Context;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.widget.image.ImageBase;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.common.decrypt_string;

public class RoundImageTint extends ImageBase {

    /**
     * Color given to view.setColorFilter on every render; it stays 0 until setAttribute parses the
     * matching attribute.
     */
    private int colorFilter;

    /**
     * Last value returned by mapKey, kept so render can tell whether imageUrl already holds a
     * mapped value and skip mapping it twice.
     */
    private String mappedUrl;

    public RoundImageTint(Context context) {
        super(context);

    }

    /**
     * The hashCode switch narrows the key to one candidate and equals confirms it, so a different
     * string with a colliding hash still falls through to index -1. Only an exact match of one of
     * the five strings picks a table entry.
     */
    private String mapKey(String key) {
        int index = -1;
        switch (key.hashCode()) {
            case -282781070:
                if (key.equals(decrypt_string.decrypt(new int[]{22069, 64, 91, 88, 64, 65, 80, 81}))) {
                    index = 0;
                }
                break;
            case 3015911:
                if (key.equals(decrypt_string.decrypt(new int[]{35421, 63, 60, 62, 54}))) {
                    index = 1;
                }
                break;
            case 3327403:
                if (key.equals(decrypt_string.decrypt(new int[]{44949, 249, 250, 242, 250}))) {
                    index = 2;
                }
                break;
            case 94756344:
                if (key.equals(decrypt_string.decrypt(new int[]{27745, 2, 13, 14, 18, 4}))) {
                    index = 3;
                }
                break;
            case 104264043:
                if (key.equals(decrypt_string.decrypt(new int[]{25575, 138, 146, 147, 130, 131}))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Indexes 0 to 4 each return their own replacement; -1, which covers any key not matched
        // above, returns the default string.
        switch (index) {
            case 0:
                return decrypt_string.decrypt(new int[]{51360, 204, 207, 195, 193, 204, 154, 143, 143, 212, 212, 255, 213, 199, 197, 206, 255, 213, 206, 205, 213, 212, 197, 196});
            case 1:
                return decrypt_string.decrypt(new int[]{49948, 112, 115, 127, 125, 112, 38, 51, 51, 104, 104, 67, 105, 123, 121, 114, 67, 126, 125, 127, 119});
            case 2:
                return decrypt_string.decrypt(new int[]{60395, 135, 132, 136, 138, 135, 209, 196, 196, 159, 159, 180, 158, 140, 142, 133, 180, 135, 132, 140, 132});
            case 3:
                return decrypt_string.decrypt(new int[]{24540, 176, 179, 191, 189, 176, 230, 243, 243, 168, 168, 131, 169, 187, 185, 178, 131, 191, 176, 179, 175, 185});
            case 4:
                return decrypt_string.decrypt(new int[]{57623, 123, 120, 116, 118, 123, 45, 56, 56, 99, 99, 72, 98, 112, 114, 121, 72, 122, 98, 99, 114, 115});
            default:
                return decrypt_string.decrypt(new int[]{11175});
        }
    }

    @Override
    public void render() {
        // The lookup must run before super.render(), because the base render reads imageUrl. The
        // field is overwritten, so a value this method already mapped is kept as is on a later
        // render().
        if (mappedUrl == null || !mappedUrl.equals(imageUrl)) {
            mappedUrl = mapKey(imageUrl);
            this.imageUrl = mappedUrl;
        }
        super.render();
        // Set after super.render() on every call, so the filter and scale type are applied again
        // each time the view is rendered.
        view.setColorFilter(colorFilter);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void setAttribute(String key, String value) {
        // The base class handles every key first; this class only adds the filter color for one
        // key.
        super.setAttribute(key, value);
        if (key.equals(decrypt_string.decrypt(new int[]{27814, 210, 195, 222, 210, 229, 201, 202, 201, 212}))) {
            colorFilter = GradientParser.parseColor(value);
        }
    }
}
