// Stand-in for the GDT SDK's countdown bar view contract (what its presenter drives).
package com.qq.e.comm.plugin.countdown.view;

public interface CountdownViewApi {

    void destroy();

    void enableClose();

    void setTitleText(String text);
}
