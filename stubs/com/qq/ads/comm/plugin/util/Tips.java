// Stand-in for the GDT SDK's short toast helper.
package com.qq.ads.comm.plugin.util;

import android.widget.Toast;

import com.qq.e.comm.plugin.config5.ServiceLocator;

public class Tips {

    public static void show(String text) {
        Toast.makeText(ServiceLocator.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
