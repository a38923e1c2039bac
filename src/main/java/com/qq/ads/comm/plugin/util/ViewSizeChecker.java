/*
 * Flags a view that is too short, or too tall for its width, after converting both sizes from
 * pixels to dp. It then logs an error and reports an event carrying a code for which check failed.
 */
package com.qq.ads.comm.plugin.util;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.util.GDTLogger;

public class ViewSizeChecker {
	
	public static void checkLayout(View view) {
		if (view == null) {
			return;
		}
		int width = DensityUtil2.px2dp(view.getContext(), view.getWidth());
		int height = DensityUtil2.px2dp(view.getContext(), view.getHeight());
		boolean absoluteSize = height < 48;
		// A zero width counts as failing the ratio test, which also avoids dividing by zero; a
		// view of 320 by 120 dp gives 0.375, which is over 0.32.
		boolean relativeSize = width == 0 || (height / (float) width) > 0.32f;
		if (!absoluteSize && !relativeSize) {
			return;
		}
		int ecode = 0;
		// Code 3 means both checks failed, 1 means only the 48 dp height check failed, and 2 means
		// only the ratio check failed; for example, 320 by 40 dp gives code 1.
		if (absoluteSize && relativeSize) {
			ecode = 3;
		} else {
			if (absoluteSize) {
				ecode = 1;
			}
			if (relativeSize) {
				ecode = 2;
			}
		}
		
		GDTLogger.e(decrypt_string.decrypt(new int[] { 62093, 102949, 114093, 107496, 99337,
				207, 236, 227, 227, 232, 255, 109810, 108231, 108852,
				107749, 110263, 108917, 113792, 100779, 108165, 97036,
				106191, 68993, 106850, 94832, 110076, 108096, 109810,
				108231, 110296, 101303, 105146, 109954, 68993, 96634,
				102788, 201, 232, 224, 226, 113824, 97097, 94606, 97934,
				104441, 69004 }));
		EventReporter.report(1050020, null, ecode);
	}
}
