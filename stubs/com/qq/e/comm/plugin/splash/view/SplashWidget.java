// Stand-in for the GDT SDK's splash widget contract (its view, the countdown time, its click listener).
package com.qq.e.comm.plugin.splash.view;

import android.view.View;

import com.qq.e.comm.plugin.ui.ActionTextView;

public interface SplashWidget {

    View getView();

    void updateTime(long time);

    /** Hears the splash's clicks by view id, and the action button's detail page. */
    interface Listener extends ActionTextView.Callback2 {

        void onClick(int id);
    }
}
