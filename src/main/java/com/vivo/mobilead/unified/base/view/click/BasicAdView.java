/*
 * Plain ad base view tagged with S8View, with no click or touch handling of its own.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.ad.view.AdBaseView;
import com.vivo.mobilead.nnative.viewcallback.S8View;

/**
 * 无任何额外逻辑
 */
public class BasicAdView extends AdBaseView implements S8View {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{29884, 141});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{36939, 120});
    private String decryptedThird = decrypt_string.decrypt(new int[]{41826, 87});

    /**
     * Only a Context constructor exists, so it cannot be inflated from XML with attributes.
     */
    public BasicAdView(Context context) {
        super(context);
    }
}
