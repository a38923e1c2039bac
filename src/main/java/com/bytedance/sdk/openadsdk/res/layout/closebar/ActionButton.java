/*
 * Builds a full-width action button in code, without XML, each time createView runs. The button is
 * 48dp tall and its flat background is a GradientDrawable filled with a single colour. Its 16sp
 * label is looked up through ResourceHelper.
 */
package com.bytedance.sdk.openadsdk.res.layout.closebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.res.layout.ViewCreator;
import com.common.decrypt_string;

/**
 * 与xml中的button类似
 */
public class ActionButton implements ViewCreator {
    /**
     * Every call returns a new Button that is not yet attached to any parent. Each decoded colour
     * string must be in a form Color.parseColor accepts, otherwise it throws
     * IllegalArgumentException and no view is returned.
     */
    @Override
    public View createView(Context ctx) {
        Button btn = new Button(ctx);
        // A fixed id lets code that holds the parent find this button with findViewById.
        btn.setId(2114387734);
        btn.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dipToPxRounded(ctx, 48.0f)
        ));
        int color = Color.parseColor(decrypt_string.decrypt(
                new int[]{34129, 114, 99, 16, 104, 97, 21, 102}));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        btn.setBackground(drawable);
        btn.setText(ResourceHelper.getString(ctx, decrypt_string.decrypt(new int[]{56887, 67, 67, 104, 83, 88, 64, 89, 91, 88, 86, 83})));
        btn.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{49497, 122, 63, 63, 63, 63, 63, 63})));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);

        return btn;
    }
}
