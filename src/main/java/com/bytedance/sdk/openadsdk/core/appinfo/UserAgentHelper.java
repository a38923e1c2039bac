/*
 * Builds a user-agent string by putting a prefix in front of the given suffix. The prefix comes
 * from the SDK settings, and a built-in constant is used when that prefix is empty or null.
 */
package com.bytedance.sdk.openadsdk.core.appinfo;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.common.decrypt_string;

public class UserAgentHelper {

  public static String prependUserAgent(final String append) {
    String pre = AdSdkContext.getSettings().getPrefix();
    if (TextUtils.isEmpty(pre)) {
      // The built-in prefix is joined directly to append, with no separator added.
      return decrypt_string.decrypt(new int[]{38399, 151, 139, 139, 143, 140, 197, 208, 208, 140, 153, 204, 210, 153, 154, 210, 139, 144, 140, 209, 143, 152, 147, 140, 139, 158, 139, 143, 210, 139, 144, 138, 139, 150, 158, 144, 209, 156, 144, 146, 208, 144, 157, 149, 208, 156, 140, 149, 210, 140, 155, 148, 210, 140, 139, 158, 139, 150, 156, 208, 156, 140, 149, 160, 158, 140, 140, 154, 139, 140, 208}) + append;
    } else {
      return pre + append;
    }
  }
}
