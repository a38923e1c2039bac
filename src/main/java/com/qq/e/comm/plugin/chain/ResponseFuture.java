/*
 * Wraps the future of a request started by AdRequestHandler and turns its QuicResponse into an
 * AdExtraInfo the first time get runs. The result, success or error, is cached under this
 * instance's lock. Later get calls return it at once without waiting, tracking or reporting again,
 * so a timed-out request is not retried. cancel, isCancelled and isDone pass straight to the
 * wrapped future.
 */
package com.qq.e.comm.plugin.chain;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtraInfo;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.report.queue.ReportQueue;
import com.qq.ads.comm.plugin.util.EventTracker;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResponseFuture implements Future<AdExtraInfo> {

    public final AdRequestHandler owner;

    public final Future future;

    public final ClickContext request;

    public final RequestParams params;

    private AdExtraInfo cachedResult;

    public ResponseFuture(AdRequestHandler owner, Future future, ClickContext config, RequestParams params) {
        this.owner = owner;
        this.future = future;
        this.request = config;
        this.params = params;
    }

    @Override
    public AdExtraInfo get() {
        // Bounded by the request's timeoutSeconds instead of waiting without limit.
        return get(request.timeoutSeconds, TimeUnit.SECONDS);
    }

    @Override
    public AdExtraInfo get(long timeout, TimeUnit unit) {
        synchronized (this) {
            if (cachedResult != null) {
                return cachedResult;
            }
            QuicResponse resp;
            String title;
            String content;
            int error;
            try {
                long mark = System.currentTimeMillis();
                resp = (QuicResponse) future.get(timeout, unit);
                // Reached only when the wrapped get returns, null or not; any exception skips this
                // cost report.
                ChainReporter.reportCost(2300009, mark, request);
                if (resp == null) {
                    error = -5006;
                } else {
                    // If parsing throws, the Throwable branch records -5006 after the cost was
                    // already reported. If it returns null, error stays 0 and the fallback below
                    // builds AdExtraInfo(0).
                    cachedResult = AdRequestHandler.parseResponse(owner, resp, request);
                    error = 0;
                }
            } catch (InterruptedException e) {
                error = -5003;
            } catch (TimeoutException e) {
                error = -5004;
            } catch (ExecutionException e) {
                error = -5005;
            } catch (Throwable e) {
                error = -5006;
            }
            if (error == 0) {
                title = decrypt_string.decrypt(new int[]{55286, 213, 149, 154, 159, 149, 157, 164, 147, 133, 213});
                content = decrypt_string.decrypt(new int[]{7688, 122, 109, 123, 120, 50, 45, 123});
                EventTracker.track(title, content, AdRequestHandler.getRequestId(owner));
            } else {
                title = decrypt_string.decrypt(new int[]{58311, 228, 164, 171, 174, 164, 172, 149, 162, 180, 228});
                content = decrypt_string.decrypt(new int[]{53469, 175, 184, 174, 173, 253, 224, 224, 253, 179, 168, 177, 177, 241, 184, 175, 175, 178, 175, 158, 178, 185, 184, 231, 248, 174});
                EventTracker.track(title, content, error);
            }

            if (cachedResult == null) {
                ChainReporter.reportResult(Boolean.TRUE, error, request);
                cachedResult = new AdExtraInfo(error);
            }

            // Success with status 200 or a bodyless status triggers ReportQueue.load. Anything
            // else queues a report carrying the HTTP status on success or the error code on
            // failure. For example, a successful fetch answered with 404 queues 404, and a timeout
            // queues -5004.
            if (!(error == 0 && (cachedResult.src == 200 || HttpStatusUtil.isBodylessStatus(cachedResult.src)))) {
                ReportQueue.addReport(request.adData, params.getUrl(), params.getQueryParams(), error == 0 ? cachedResult.src : error);
            } else {
                ReportQueue.load();
            }
            return cachedResult;
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }
}
