/*
 * Turns a list of AdItems into a JSON array of bid entries, plus a map from item type to item, on
 * a background executor. For each item it reflectively builds the adapter class named by the
 * item's URL and asks it for a bidder token and an SDK version. It then adds the item's type,
 * content, key and one field copied from its extra JSON. Adapter failures are logged rather than
 * thrown, leaving the token out or the version at a fallback value. The callback runs on the
 * executor thread.
 */
package com.qq.e.comm.plugin.bidding.report;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;
import com.qq.e.mediation.interfaces.IS2SAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BidTokenBuilder {

	/**
	 * Receives the entries array and the map keyed by AdItem.getType(). Both are non-null even
	 * when there were no items.
	 */
	public interface TokenCallback {
		void onTokensCollected(JSONArray tokens, Map<Integer, AdItem> itemMap);
	}

	public static JSONObject toBidJson(AdItem adItem) {
		return buildBidObject(adItem);
	}

	/**
	 * Returns at once. A null or empty list yields an empty array and an empty map.
	 */
	public static void collectBidTokens(final List<AdItem> items, final TokenCallback callback) {
		ThreadPools.BACKGROUND_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Map<Integer, AdItem> hashMap = new HashMap<>();
				if (items != null && items.size() != 0) {
					JSONArray array = new JSONArray();
					for (AdItem adItem : items) {
						// Each shared item is reset and set to state 2 before it is serialized, so
						// callers see these changes on the same objects.
						adItem.reset();
						adItem.setState(2);
						array.put(BidTokenBuilder.toBidJson(adItem));
						// The map keeps one item per type, while the array keeps every entry. For
						// example, two items of type 3 give an array of length 2 but a map of size
						// 1, holding the later item.
						hashMap.put(adItem.getType(), adItem);
					}
					callback.onTokensCollected(array, hashMap);
					return;
				}
				callback.onTokensCollected(new JSONArray(), hashMap);
			}
		});
	}

	/**
	 * A new adapter instance is created here, separate from the one used for the token. Any
	 * exception falls back to a fixed decoded value.
	 */
	private static String getSdkVersion(AdItem adItem) {
		String sdkVersion;
		try {
			sdkVersion = createAdapter(adItem).getSDKVersion();
		} catch (Exception e) {
			Logger2.logException(decrypt_string.decrypt(new int[]{21290, 104, 67, 78, 78, 79, 88, 126, 69, 65, 79, 68, 122, 88, 69, 92, 67, 78, 79, 88, 108, 75, 73, 94, 69, 88, 83}), decrypt_string.decrypt(new int[]{62723, 100, 102, 119, 66, 103, 109, 80, 71, 72, 85, 102, 113, 112, 106, 108, 109, 35, 102, 113, 113, 108, 113}), e);
			sdkVersion = decrypt_string.decrypt(new int[]{31725});
		}
		return sdkVersion;
	}

	/**
	 * The URL must name a class that implements IS2SAdapter and has a (Context, String, String,
	 * String) constructor. Reflection errors propagate to the caller.
	 */
	private static IS2SAdapter createAdapter(AdItem adItem) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		Class<? extends IS2SAdapter> adapterClass = Class.forName(adItem.getUrl()).asSubclass(IS2SAdapter.class);
		Class<String> stringClass = String.class;
		return (IS2SAdapter) adapterClass.getDeclaredConstructor(Context.class, stringClass, stringClass, stringClass).newInstance(ServiceLocator.getInstance().getContext(), adItem.getContent(), adItem.getKey(), adItem.getExtra());
	}

	private static JSONObject buildBidObject(AdItem adItem) {
		JSONObject tokenJson = buildBidderTokenJson(adItem);
		// The extra JSON is read by the same decoded key it is written under, giving an empty
		// string when that key is absent.
		return new JsonBuilder(tokenJson).putInt(decrypt_string.decrypt(new int[]{9088, 225, 228, 238, 229, 244, 223, 233, 228}), adItem.getType()).putString(decrypt_string.decrypt(new int[]{25727, 30, 15, 15, 32, 22, 27}), adItem.getContent()).putString(decrypt_string.decrypt(new int[]{9204, 132, 152, 149, 151, 145, 153, 145, 154, 128, 171, 157, 144}), adItem.getKey()).putString(decrypt_string.decrypt(new int[]{23928, 25, 28, 22, 11, 28, 19, 39, 14, 29, 10, 11, 17, 23, 22}), getSdkVersion(adItem)).putString(decrypt_string.decrypt(new int[]{65330, 83, 71, 81, 70, 91, 93, 92, 109, 88, 65, 93, 92}), new JsonBuilder(adItem.getExtra()).getJson().optString(decrypt_string.decrypt(new int[]{65330, 83, 71, 81, 70, 91, 93, 92, 109, 88, 65, 93, 92}))).getJson();
	}

	/**
	 * On any adapter failure the object stays empty, so that entry carries no token field.
	 */
	private static JSONObject buildBidderTokenJson(AdItem adItem) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(decrypt_string.decrypt(new int[]{54494, 170, 177, 181, 187, 176}), createAdapter(adItem).getBidderToken(ServiceLocator.getInstance().getContext()));
		} catch (Exception e) {
			Logger2.logException(decrypt_string.decrypt(new int[]{45128, 10, 33, 44, 44, 45, 58, 28, 39, 35, 45, 38, 24, 58, 39, 62, 33, 44, 45, 58, 14, 41, 43, 60, 39, 58, 49}), decrypt_string.decrypt(new int[]{21087, 56, 58, 43, 11, 48, 52, 58, 49, 127, 58, 45, 45, 48, 45}), e);
		}
		return jsonObject;
	}
}
