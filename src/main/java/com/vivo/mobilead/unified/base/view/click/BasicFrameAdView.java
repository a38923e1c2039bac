/*
 * FrameLayout tagged with S14View that adds no layout, touch or click logic.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.vivo.mobilead.nnative.viewcallback.S14View;
import androidx.annotation.NonNull;

/**
 * 无任何额外逻辑
 */
public class BasicFrameAdView extends FrameLayout implements S14View {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{62838, 71});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{45187, 176});
    private String decryptedThird = decrypt_string.decrypt(new int[]{38251, 95});
    /**
     * With no AttributeSet constructor, XML inflation of this class is not supported.
     */
    public BasicFrameAdView(@NonNull Context context) {
        super(context);
    }
}
