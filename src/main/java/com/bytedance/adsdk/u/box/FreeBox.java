/*
 * Box subclass with no fields; readBody skips its whole declared length.
 */
package com.bytedance.adsdk.u.box;

import com.common.decrypt_string;

public class FreeBox extends Box {
    public static final int typeId = Box.fourCc(decrypt_string.decrypt(new int[]{44451, 234, 230, 237, 231}));
}
