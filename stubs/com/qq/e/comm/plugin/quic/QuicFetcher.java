// Stand-in for the GDT SDK's request interceptor contract (one step of the fetch chain).
package com.qq.e.comm.plugin.quic;

import com.qq.e.comm.plugin.http.QuicResponse;

public interface QuicFetcher {

    QuicResponse execute(FetchRequest request) throws Exception;
}
