package com.qq.e.comm.plugin.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.FileHashUtil;

public class LoadStateStore {
	private static final SharedPreferences prefs;

	static {
		prefs = ServiceLocator.getInstance().getContext()
				.getSharedPreferences(FileHashUtil.hashString(decrypt_string.decrypt(new int[]{44447, 252, 240, 242, 177, 238, 238, 177, 250, 177, 250, 241, 247, 254, 241, 252, 250})), Context.MODE_PRIVATE);
	}

	public static void saveVersion(String pluginId, int failCount) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(pluginId + decrypt_string.decrypt(new int[]{2982, 249, 211, 197, 195}));
		String versionKey = pluginId + decrypt_string.decrypt(new int[]{28127, 128, 185, 188});
		if (failCount <= 0) {
			editor.remove(versionKey);
		} else {
			editor.putInt(versionKey, failCount);
		}
		editor.apply();
	}

	public static boolean consumeFlag(String pluginId) {
		String stageKey = pluginId + decrypt_string.decrypt(new int[]{61288, 55, 29, 11, 13});
		boolean lastUsed = prefs.getBoolean(stageKey, false);
		if (lastUsed) {
			prefs.edit().remove(stageKey)
					.putInt(pluginId + decrypt_string.decrypt(new int[]{55613, 98, 91, 94}), Integer.MAX_VALUE)
					.apply();
		}
		return lastUsed;
	}

	public static int getVersion(String pluginId) {
		int failCount = prefs.getInt(pluginId + decrypt_string.decrypt(new int[]{58771, 204, 245, 240}), 0);
		return failCount;
	}

	public static void markFlag(String pluginId) {
		String stageKey = pluginId + decrypt_string.decrypt(new int[]{12255, 128, 170, 188, 186});
		prefs.edit().putBoolean(stageKey, true).apply();
	}

}
