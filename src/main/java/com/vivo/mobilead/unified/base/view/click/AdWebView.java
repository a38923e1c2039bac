/*
 * Web view that implements S5View and adds no behaviour of its own beyond its constructor.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.nnative.viewcallback.S5View;

public class AdWebView extends CommonWebView implements S5View {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{27454, 12});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{25942, 98});
    private String decryptedThird = decrypt_string.decrypt(new int[]{30900, 129});

    /**
     * The boolean goes unchanged to the CommonWebView constructor, which decides what it means.
     */
    public AdWebView(Context context, boolean twoPartConstructTemp) {
        super(context, twoPartConstructTemp);
    }
}
