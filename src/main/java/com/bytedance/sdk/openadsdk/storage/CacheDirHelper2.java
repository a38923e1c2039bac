/*
 * Returns the external storage state, or a fixed string when the platform call throws.
 */
package com.bytedance.sdk.openadsdk.storage;

import android.os.Environment;

import com.common.decrypt_string;

public class CacheDirHelper2 {
	public static String getExternalStorageState() {
		try {
			return Environment.getExternalStorageState();
		} catch (Throwable e) {
		}
		return decrypt_string.decrypt(new int[]{48819});
	}
}
