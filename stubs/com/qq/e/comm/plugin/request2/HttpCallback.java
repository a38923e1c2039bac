// Stand-in for the GDT SDK's HTTP result callback.
package com.qq.e.comm.plugin.request2;

import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;

public interface HttpCallback {

    void onResponse(RequestParams request, QuicResponse response);

    void onException(RequestParams request, Exception exception);
}
