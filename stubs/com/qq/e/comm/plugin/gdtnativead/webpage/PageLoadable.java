// Stand-in for the GDT SDK's loader of a native ad's web page.
package com.qq.e.comm.plugin.gdtnativead.webpage;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public interface PageLoadable {

    AdInfo3 getAd();

    void load(String url);

    void reloadPage();

    boolean checkLoadError();

    void expose();

    void destroy();

    void close();

    void setView(PageViewContract view);
}
