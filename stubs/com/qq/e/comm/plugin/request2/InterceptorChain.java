// Stand-in for the GDT SDK's fetch chain (runs the fetchers in order from the given index).
package com.qq.e.comm.plugin.request2;

import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.quic.FetchRequest;
import com.qq.e.comm.plugin.quic.QuicFetcher;

import java.io.IOException;
import java.util.List;

public class InterceptorChain implements FetchRequest {
    private final int index;
    private final List<QuicFetcher> fetchers;
    private final RequestParams params;

    public InterceptorChain(int index, List<QuicFetcher> fetchers, RequestParams params) {
        this.index = index;
        this.fetchers = fetchers;
        this.params = params;
    }

    @Override
    public RequestParams getParams() {
        return params;
    }

    /**
     * Hands the request to the fetcher at this index, which may go on to the next one.
     */
    @Override
    public QuicResponse proceed(RequestParams params) throws Exception {
        if (index >= fetchers.size()) {
            throw new IOException("no fetcher left for " + params.getUrl());
        }
        return fetchers.get(index).execute(new InterceptorChain(index + 1, fetchers, params));
    }
}
