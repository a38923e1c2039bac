// Stand-in for the vivo ad SDK's request result listener.
package com.vivo.mobilead.http;

public interface RequestConfig {
    void onResponse(Object response);
}
