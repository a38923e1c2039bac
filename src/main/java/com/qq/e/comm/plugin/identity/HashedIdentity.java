/*
 * Lazily derives an identity by hashing the lowercased text from a subclass's readSource(), so
 * values that differ only in case hash alike.
 */
package com.qq.e.comm.plugin.identity;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.identity.IdentitySource;
import com.qq.ads.comm.plugin.util.FileHashUtil;

public abstract class HashedIdentity implements IdentitySource {
  private String cachedValue = decrypt_string.decrypt(new int[]{19808});
  @Override
  public String getValue(Context context) {
    if (TextUtils.isEmpty(cachedValue)) {
      String rawValue = readSource(context);
      // An empty source leaves the cache unchanged, so the next call reads again.
      if (!TextUtils.isEmpty(rawValue)) {
        cachedValue = FileHashUtil.hashString(rawValue.toLowerCase());
      }
    }
    return cachedValue;
  }
}
