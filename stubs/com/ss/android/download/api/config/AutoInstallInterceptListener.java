// Stand-in for the Pangle downloader's hook that may stop an automatic install.
package com.ss.android.download.api.config;

public interface AutoInstallInterceptListener {
    boolean intercept(boolean autoInstallEnabled);
}
