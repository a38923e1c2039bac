/*
 * Sends win or loss notice URLs for a finished bid. A provider class is located from the item's
 * adapter class name and created with its no-argument constructor. The code then requests a win or
 * loss URL built from the SlotInfo and, unless excludeOthers is set, one more loss URL for each
 * value in SlotInfo.getValues().
 */
package com.qq.e.comm.plugin.bidding.report;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.adconfig.SlotInfo;
import com.qq.ads.comm.plugin.util.HttpRequestUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.mediation.interfaces.INoticeUrlProvider;

import java.util.List;

public class WinLossNoticeSender {
	private static INoticeUrlProvider createNoticeUrlProvider(AdItem adItem) {
		if (adItem == null) {
			return null;
		}
		try {
			String adapterClassName = adItem.getUrl();
			// The provider class name is built from the adapter class name without its last segment.
			String[] segments = adapterClassName.split(decrypt_string.decrypt(new int[]{13662, 118, 2, 41, 117, 2, 112, 119, 37, 108, 35}));
			// The last segment is used as a regex to split the full name again. Element 0 is
			// everything before its first match, and it becomes the prefix for the provider class
			// name.
			String classPrefix = adapterClassName.split(segments[segments.length - 1])[0];
			// Any failure, including a class that does not implement INoticeUrlProvider, is logged
			// and returns null, so sendNotice sends nothing.
			return (INoticeUrlProvider) Class.forName(classPrefix + decrypt_string.decrypt(new int[]{64828, 73, 72, 85, 80, 18, 114, 83, 72, 85, 95, 89, 105, 78, 80, 108, 78, 83, 74, 85, 88, 89, 78, 117, 81, 76, 80})).asSubclass(INoticeUrlProvider.class).newInstance();
		} catch (Exception e) {
			Logger2.logWithoutThrowable(decrypt_string.decrypt(new int[]{34102, 81, 83, 66, 120, 89, 66, 95, 85, 83, 99, 68, 90, 102, 68, 89, 64, 95, 82, 83, 68}), e.toString());
			return null;
		}
	}

	public static void sendNotice(SlotInfo slotInfo, AdItem adItem, boolean isWin, boolean excludeOthers, String extraInfo) {
		if (slotInfo == null) {
			return;
		}
		INoticeUrlProvider noticeUrlProvider = createNoticeUrlProvider(adItem);
		if (noticeUrlProvider == null) {
			return;
		}
		// A win notice is built from the description and a loss notice from the hint. Both also
		// carry extraInfo and excludeOthers.
		HttpRequestUtil.requestUrl(isWin ? noticeUrlProvider.getAssembledWinNoticeUrl(slotInfo.getDescription(), extraInfo, excludeOthers) : noticeUrlProvider.getAssembledLossNoticeUrl(slotInfo.getHint(), extraInfo, excludeOthers));
		if (!excludeOthers) {
			List<String> values = slotInfo.getValues();
			// Each value yields a separate loss request, so n values mean n extra requests after
			// the main one.
			for (int i = 0; i < values.size(); i++) {
				HttpRequestUtil.requestUrl(noticeUrlProvider.getOtherAssembledLossNoticeUrl(values.get(i), extraInfo));
			}
		}
	}
}
