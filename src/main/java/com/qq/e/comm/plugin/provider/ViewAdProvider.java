/*
 * Supplies both config sources from a ReportManager and a View. The current source is the
 * manager's extra data. A fresh source comes from wrapping the view, ad data and command in a
 * chain of reporters. getValue returns a fixed string when either dependency is null, so the base
 * flow only runs with both present.
 */
package com.qq.e.comm.plugin.provider;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config.AdConfig;
import com.qq.e.comm.plugin.touch.DurationReporter;
import com.qq.e.comm.plugin.config.touch.ReporterDelegate;
import com.qq.e.comm.plugin.touch.ReportManager;
import com.qq.e.comm.plugin.touch.TouchEventReporter;
import com.qq.e.comm.plugin.touch.ViewReporter;

public class ViewAdProvider extends AbstractAdProvider {

  private final ReportManager adContext;
  private final View adView;

  public ViewAdProvider(ReportManager context, View view) {
    adContext = context;
    adView = view;
  }

  @Override
  public AdConfig getCurrentSource() {
    // A null context gives a null current source, which then goes into the merge.
    if (adContext != null) {
      return adContext.getExtraData();
    }
    return null;
  }

  @Override
  public String getValue(int cmd) {
    if (adContext == null || adView == null) {
      // Short-circuiting here keeps buildSource from dereferencing a null context or view.
      return decrypt_string.decrypt(new int[]{1482});
    } else {
      return super.getValue(cmd);
    }
  }

  @Override
  public AdConfig buildSource(int cmd) {
    // Assumes non-null context and view, which only the check in getValue ensures; a direct call
    // with either null throws.
    AdInfo3 adInfo  = adContext.getAdData();
    // Each reporter wraps the previous one: ViewReporter, then ReporterDelegate, then
    // TouchEventReporter, and finally DurationReporter keyed by the ad's position ID, whose data
    // becomes the fresh config.
    ViewReporter viewReporter  = new ViewReporter(adView, adInfo, adContext, cmd);
    ReporterDelegate reporterDelegate  = new ReporterDelegate(adView.getContext(), viewReporter);
    TouchEventReporter touchEventReporter  = new TouchEventReporter(adView.getContext(), reporterDelegate);
    DurationReporter luaReporter  = new DurationReporter(adInfo.getPosId(), touchEventReporter);
    return luaReporter.buildReportData();
  }
}
