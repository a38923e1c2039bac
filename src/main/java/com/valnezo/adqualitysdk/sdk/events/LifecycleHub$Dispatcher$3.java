/*
 * Task that holds one activity and, when executed, passes it to ActivityHelper.onActivity.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;

public final class LifecycleHub$Dispatcher$3 extends ReportTask {
    private Activity activity;

    public LifecycleHub$Dispatcher$3(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        ActivityHelper.onActivity(activity);
    }
}
