/*
 * A text widget that shows its text as a prefix, a middle part and a suffix joined together.
 * setProperty lets the base class handle each property first and then keeps the prefix and suffix
 * from two keys. applyProperties joins them around a fixed middle string and centers the text.
 * updateText joins them around the value it is given. An empty part, or one equal to a fixed
 * sentinel string, is replaced by a default before joining.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.text2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.widget.text.TextWidget;
import com.common.decrypt_string;

public class CompositeText extends TextWidget {
    private String prefix;
    private String suffix;

    public CompositeText(Context context) {
        super(context);
    }

    /**
     * Runs the base class first, then replaces whatever text it set with the joined string.
     * Replaced prefix and suffix values are stored back in the fields, so later updateText calls
     * see the defaults.
     */
    @Override
    public void applyProperties() {
        super.applyProperties();
        if (TextUtils.isEmpty(this.suffix) || TextUtils.equals(this.suffix, decrypt_string.decrypt(new int[]{47911, 73, 82, 75, 75}))) {
            this.suffix = decrypt_string.decrypt(new int[]{9420});
        }
        if (TextUtils.isEmpty(this.prefix) || TextUtils.equals(this.prefix, decrypt_string.decrypt(new int[]{47911, 73, 82, 75, 75}))) {
            this.prefix = decrypt_string.decrypt(new int[]{9420});
        }
        this.text = this.prefix + decrypt_string.decrypt(new int[]{39577, 109209, 109209}) + this.suffix;
        ((TextView) this.view).setText(this.text);
        ((TextView) this.view).setGravity(Gravity.CENTER);
        ((TextView) this.view).requestLayout();
    }

    /**
     * Every key still reaches the base class first. Only the two recognised keys are also stored
     * here.
     */
    @Override
    public void setProperty(String key, String value) {
        super.setProperty(key, value);
        key.hashCode();
        if (!key.equals(decrypt_string.decrypt(new int[]{9291, 41, 46, 45, 36, 57, 46}))) {
            if (key.equals(decrypt_string.decrypt(new int[]{2170, 27, 28, 14, 31, 8}))) {
                this.suffix = value;
                return;
            }
            return;
        }
        this.prefix = value;
    }

    /**
     * Gravity is not set here, so the centering applied in applyProperties stays in effect.
     * Example: prefix "A", an empty value and suffix "B" give "A", then the default, then "B". The
     * sentinel and default here are separate constants from those in applyProperties.
     */
    @Override
    public void updateText(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.equals(value, decrypt_string.decrypt(new int[]{26298, 212, 207, 214, 214}))) {
            value = decrypt_string.decrypt(new int[]{18817});
        }
        if (TextUtils.isEmpty(this.suffix) || TextUtils.equals(this.suffix, decrypt_string.decrypt(new int[]{26298, 212, 207, 214, 214}))) {
            this.suffix = decrypt_string.decrypt(new int[]{18817});
        }
        if (TextUtils.isEmpty(this.prefix) || TextUtils.equals(this.prefix, decrypt_string.decrypt(new int[]{26298, 212, 207, 214, 214}))) {
            this.prefix = decrypt_string.decrypt(new int[]{18817});
        }
        this.text = this.prefix + value + this.suffix;
        ((TextView) this.view).setText(this.text);
        ((TextView) this.view).requestLayout();
    }
}
