// Stand-in for the GDT SDK's view of a native ad's web page.
package com.qq.e.comm.plugin.gdtnativead.webpage;

public interface PageViewContract {

    void loadUrl(String url);
}
