/*
 * Builds a vertical block that shows a permission's title and description, then fills it from a
 * Permission item. d() creates the views and must run before a(), because a() writes into the text
 * views that d() creates.
 */
package com.vivo.ad.b;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.Permission;
import com.vivo.mobilead.util.DensityUtils;

public class c extends a<Permission> {
    private TextView titleView;
    private TextView descView;
    private LinearLayout container;

    public c(Context context) {
        super(context);
    }

    @Override
    public void a() {
        Permission permission = c();
        if (permission != null) {
            this.titleView.setText(permission.getTitle());
            // A null item leaves the views untouched; for a non-null item, the description gets a
            // fixed suffix appended.
            this.descView.setText(permission.getDescribe() + decrypt_string.decrypt(new int[]{33497, 211}));
        }
    }

    @Override
    public View d() {
        // When this.c is null no views are created, and a later a() call with a non-null item
        // would hit null text views.
        if (this.c == null) {
            return null;
        }
        this.titleView = new TextView(this.c);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        this.titleView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{5973, 118, 102, 102, 102, 102, 102, 102})));
        this.descView = new TextView(this.c);
        this.descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        this.descView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{60315, 184, 217, 169, 217, 169, 217, 169})));
        this.container = new LinearLayout(this.c);
        // Vertical orientation stacks the title above the description.
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.addView(this.titleView);
        this.container.addView(this.descView);
        // Indents the block 20dp from the left and 10dp from the top, converted to pixels for the
        // screen density.
        this.container.setPadding(DensityUtils.dp2px(this.c, 20.0f), DensityUtils.dp2px(this.c, 10.0f), 0, 0);
        DensityUtils.dp2px(this.c, 38.33f);
        DensityUtils.dp2px(this.c, 23.0f);
        return this.container;
    }
}
