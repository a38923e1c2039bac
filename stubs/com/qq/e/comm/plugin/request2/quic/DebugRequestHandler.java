// Stand-in for the GDT SDK's debug-build request step (passes the request on unchanged).
package com.qq.e.comm.plugin.request2.quic;

import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.quic.FetchRequest;
import com.qq.e.comm.plugin.quic.QuicFetcher;

public class DebugRequestHandler implements QuicFetcher {

    @Override
    public QuicResponse execute(FetchRequest request) throws Exception {
        return request.proceed(request.getParams());
    }
}
