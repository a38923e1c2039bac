/*
 * After the parent binds its data, puts a fixed fallback string into the TextView when the bound
 * text is null or empty. Whitespace-only text counts as non-empty and is left as it is.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.text;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.widget.text.TextWidget;
import com.common.decrypt_string;

public class DefaultTextComponent extends TextWidget {

    public DefaultTextComponent(Context context) {
        super(context);
    }

    @Override
    public void bindData() {
        super.bindData();
        if(TextUtils.isEmpty(text)){
            ((TextView)view).setText(decrypt_string.decrypt(new int[]{27890, 123137, 123701}));
        }
    }
}
