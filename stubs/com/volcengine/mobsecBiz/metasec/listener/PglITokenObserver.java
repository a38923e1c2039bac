// Stand-in for the Pangle ad SDK class PglITokenObserver (members from its callers).
package com.volcengine.mobsecBiz.metasec.listener;

public class PglITokenObserver {
    public PglITokenObserver() {
    }
    public void onTokenLoaded(String token) {}
}
