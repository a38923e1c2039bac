// Stand-in for the GDT SDK's full-screen ad style switch (old style unless set).
package com.qq.e.comm.plugin.adinfo;

public class StyleConfig {
    public boolean newStyle;

    public boolean isNewStyle() {
        return newStyle;
    }
}
