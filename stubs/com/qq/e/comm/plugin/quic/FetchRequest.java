// Stand-in for the GDT SDK's fetch chain handle (the request and the way on to the next step).
package com.qq.e.comm.plugin.quic;

import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;

public interface FetchRequest {

    RequestParams getParams();

    default RequestParams getRequest() {
        return getParams();
    }

    default RequestParams getRequestParams() {
        return getParams();
    }

    QuicResponse proceed(RequestParams params) throws Exception;
}
