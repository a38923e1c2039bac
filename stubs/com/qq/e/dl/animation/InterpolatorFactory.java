// Stand-in for the GDT dynamic-layout interpolator choice: by the action's index, linear unless 1 to 3.
package com.qq.e.dl.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.qq.e.dl.template.ActionType;

public class InterpolatorFactory {

    public static TimeInterpolator create(ActionType action) {
        switch (action.index) {
            case 1:
                return new AccelerateInterpolator();
            case 2:
                return new DecelerateInterpolator();
            case 3:
                return new AccelerateDecelerateInterpolator();
            default:
                return new LinearInterpolator();
        }
    }
}
