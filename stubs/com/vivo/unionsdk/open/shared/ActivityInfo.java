// Stand-in for the vivo union SDK's record of a tracked activity and its lifecycle state.
package com.vivo.unionsdk.open.shared;

import android.app.Activity;

public class ActivityInfo {
    public final Activity mActivity;
    public int mState;

    public ActivityInfo(Activity activity, int state) {
        this.mActivity = activity;
        this.mState = state;
    }
}
