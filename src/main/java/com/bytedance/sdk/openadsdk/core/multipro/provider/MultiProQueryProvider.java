/*
 * Looks up settings across processes by encoding each question as a content URI and reading the
 * answer from the MIME type that the provider returns. The static helpers build URIs from
 * MultiProConfig.BASE_URI plus fixed segments and a key, call ContentResolver.getType, and read
 * the reply either as a boolean (by comparing it with a fixed string) or as a raw value. On the
 * serving side, getType takes the third path segment as the key and answers with one of two fixed
 * strings or with a value read from NativeSettings or NativeSettingsFactory. query, insert, delete
 * and update return empty results, so getType is the only channel that carries data. Every client
 * helper returns false or null when the SDK context is missing, no resolver is available, or any
 * Throwable is raised.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProConfig;
import com.bytedance.sdk.openadsdk.core.ratelimit.NativeSettings;
import com.bytedance.sdk.openadsdk.core.ratelimit.NativeSettingsFactory;
import com.common.decrypt_string;

public class MultiProQueryProvider implements ITTProvider {

	private Context context;

	/**
	 * Delegates to hasTypeMatch with a fixed type segment, so the flag becomes the last path part.
	 * The result is true only when the provider's answer equals the match string that hasTypeMatch
	 * expects.
	 */
	public static boolean isFlagSet(java.lang.String flag) {
		return hasTypeMatch(flag, decrypt_string.decrypt(new int[]{6265, 26, 17, 28, 26, 18, 63, 11, 28, 8, 12, 28, 23, 26, 0}));
	}

	public static boolean isOptionEnabled(java.lang.String option) {
		return hasTypeMatch(option, decrypt_string.decrypt(new int[]{2305, 98, 105, 100, 98, 106, 64, 102, 102, 71, 115, 100, 112, 116, 100, 111, 98, 120}));
	}

	/**
	 * Asks the provider about one fixed key through isSpecialType. No argument is passed, so every
	 * call sends the same URI.
	 */
	public static boolean isDefaultFlagSet() {
		return isSpecialType(decrypt_string.decrypt(new int[]{50598, 207, 213, 231, 193, 193, 245, 207, 202, 195, 200, 210}));
	}

	public static boolean isDefaultEnabled() {
		return isSpecialType(decrypt_string.decrypt(new int[]{39710, 119, 109, 77, 119, 114, 123, 112, 106}));
	}

	public static java.lang.String getDefaultType() {
		return queryType(decrypt_string.decrypt(new int[]{49462, 91, 87, 78, 119, 81, 81, 100, 95, 66}));
	}

	public static java.lang.String getFallbackType() {
		return queryType(decrypt_string.decrypt(new int[]{51121, 220, 208, 201, 227, 216, 197}));
	}

	/**
	 * Prefix shared by every client URI. The same short segment is placed before and after a fixed
	 * middle segment, and callers append their key directly after it.
	 */
	private static java.lang.String getBaseUri() {
		return MultiProConfig.BASE_URI + decrypt_string.decrypt(new int[]{63043, 108}) + decrypt_string.decrypt(new int[]{15504, 228, 207, 246, 226, 245, 225, 229, 245, 254, 228}) + decrypt_string.decrypt(new int[]{63043, 108});
	}

	/**
	 * Returns the provider's type string unchanged. It returns null when no SDK context exists,
	 * when no resolver is available, or when the call throws.
	 */
	public static java.lang.String queryType(java.lang.String path) {

		if (AdSdkContext.getContext() == null) {
			return null;
		}

		try {
			ContentResolver resolver = getResolver();
			if (resolver != null) {
				return resolver.getType(Uri.parse(getBaseUri() + path));
			}
		} catch (Throwable ignored) {
		}

		return null;
	}

	/**
	 * A null type from the resolver yields false, because equals is called on the constant with
	 * null as its argument.
	 */
	public static boolean isSpecialType(java.lang.String flag) {

		if (AdSdkContext.getContext() == null) {
			return false;
		}

		try {
			ContentResolver resolver = getResolver();
			if (resolver == null) {
				return false;
			}
			Uri uri = Uri.parse(getBaseUri() + flag);
			java.lang.String type = resolver.getType(uri);
			return decrypt_string.decrypt(new int[]{56000, 180, 178, 181, 165}).equals(type);
		} catch (Throwable ignored) {
		}

		return false;
	}

	/**
	 * The URI is built as base + type + fixed separator + flag, so the second parameter comes
	 * before the first in the path. Swapping the arguments queries a different key.
	 */
	public static boolean hasTypeMatch(java.lang.String flag, java.lang.String type) {

		if (AdSdkContext.getContext() == null) {
			return false;
		}

		try {
			ContentResolver resolver = getResolver();
			if (resolver == null) {
				return false;
			}
			Uri uri = Uri.parse(getBaseUri() + type + decrypt_string.decrypt(new int[]{18644, 235, 166, 189, 160, 233}) + flag);
			java.lang.String tempType;
			tempType = resolver.getType(uri);
			return decrypt_string.decrypt(new int[]{51814, 18, 20, 19, 3}).equals(tempType);
		} catch (Throwable ignored) {
		}

		return false;

	}

	@Override
	public void init() {

	}

	@Override
	public java.lang.String getTableName() {
		return decrypt_string.decrypt(new int[]{22973, 201, 226, 219, 207, 216, 204, 200, 216, 211, 201});
	}

	/**
	 * Always returns null. Callers get data only through getType.
	 */
	@Override
	public Cursor query(Uri uri, java.lang.String[] projection, java.lang.String selection, java.lang.String[] selectionArgs, java.lang.String sortOrder) {
		return null;
	}

	/**
	 * uri.getPath() must be non-null and must split into at least three pieces, otherwise this
	 * method throws before it can return a type.
	 */
	@Override
	public java.lang.String getType(Uri uri) {
		LogUtils.debug(decrypt_string.decrypt(new int[]{49609, 143, 187, 172, 184, 188, 172, 167, 189, 138, 168, 165, 165, 153, 187, 166, 191, 160, 173, 172, 187, 128, 164, 185, 165}), decrypt_string.decrypt(new int[]{39941, 98, 96, 113, 37, 113, 124, 117, 96, 37, 112, 119, 108, 63, 37}) + uri);
		java.lang.String path = uri.getPath();
		java.lang.String type = null;
		java.lang.String[] segments = path.split(decrypt_string.decrypt(new int[]{6478, 97}));
		// Index 2 selects the key. Each branch below compares it with a fixed string, and the
		// first match decides the reply.
		java.lang.String flag = segments[2];
		if (decrypt_string.decrypt(new int[]{48044, 207, 196, 201, 207, 199, 234, 222, 201, 221, 217, 201, 194, 207, 213}).equals(flag)) {
			// The query parameter is passed as is to isKeyEnabled. If the parameter is absent, the
			// tag is null and the settings object decides the outcome.
			java.lang.String tag = uri.getQueryParameter(decrypt_string.decrypt(new int[]{44813, 127, 100, 121}));
			if (!NativeSettings.getInstance().isKeyEnabled(tag)) {
				// A disabled key gets one fixed reply and an enabled key gets the other. The
				// client helpers only compare the reply with a fixed string, so these replies must
				// stay in step with those comparisons.
				type = decrypt_string.decrypt(new int[]{529, 119, 112, 125, 98, 116});
			} else {
				type = decrypt_string.decrypt(new int[]{18108, 200, 206, 201, 217});
			}
		} else if (decrypt_string.decrypt(new int[]{54643, 26, 0, 32, 26, 31, 22, 29, 7}).equals(flag)) {
			if (!NativeSettings.getInstance().isEnabled()) {
				type = decrypt_string.decrypt(new int[]{529, 119, 112, 125, 98, 116});
			} else {
				type = decrypt_string.decrypt(new int[]{18108, 200, 206, 201, 217});
			}
		} else if (decrypt_string.decrypt(new int[]{2879, 82, 94, 71, 109, 86, 75}).equals(flag)) {
			// Passes the settings value through unchanged, possibly null, for callers of
			// queryType.
			type = NativeSettings.getInstance().getValue();
		} else if (decrypt_string.decrypt(new int[]{46418, 49, 58, 55, 49, 57, 19, 53, 53, 20, 32, 55, 35, 39, 55, 60, 49, 43}).equals(flag)) {
			java.lang.String tag = uri.getQueryParameter(decrypt_string.decrypt(new int[]{44813, 127, 100, 121}));
			if (!NativeSettingsFactory.getInstance().isKeyEnabled(tag)) {
				type = decrypt_string.decrypt(new int[]{529, 119, 112, 125, 98, 116});
			} else {
				type = decrypt_string.decrypt(new int[]{18108, 200, 206, 201, 217});
			}
		} else if (decrypt_string.decrypt(new int[]{23975, 206, 212, 230, 192, 192, 244, 206, 203, 194, 201, 211}).equals(flag)) {
			if (!NativeSettingsFactory.getInstance().isEnabled()) {
				type = decrypt_string.decrypt(new int[]{529, 119, 112, 125, 98, 116});
			} else {
				type = decrypt_string.decrypt(new int[]{18108, 200, 206, 201, 217});
			}
		} else if (decrypt_string.decrypt(new int[]{38436, 73, 69, 92, 101, 67, 67, 118, 77, 80}).equals(flag)) {
			type = NativeSettingsFactory.getInstance().getValue();
		}
		// A key that matches no branch returns null.
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, java.lang.String selection, java.lang.String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, java.lang.String selection, java.lang.String[] selectionArgs) {
		return 0;
	}

	/**
	 * The stored context is read only by getContext, which falls back to AdSdkContext when nothing
	 * was injected.
	 */
	@Override
	public void injectContext(Context context) {
		this.context = context;
	}

	private Context getContext() {
		return context == null ? AdSdkContext.getContext() : context;
	}

	/**
	 * Uses AdSdkContext rather than the injected context, because the static helpers that call it
	 * have no instance.
	 */
	private static ContentResolver getResolver() {
		try {
			if (AdSdkContext.getContext() != null) {
				return AdSdkContext.getContext().getContentResolver();
			}
		} catch (Throwable ignored) {
		}
		return null;
	}

}
