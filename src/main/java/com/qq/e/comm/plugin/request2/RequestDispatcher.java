/*
 * Runs network requests on one shared thread pool whose queue orders waiting tasks by
 * NetworkPriority. Each request is wrapped in a RequestCallable, which builds a chain of fetchers
 * for it, and then in a PriorityFuture, which the priority queue compares. Callers either keep the
 * returned Future or pass an HttpCallback that receives the response or exception on the worker
 * thread.
 */
package com.qq.e.comm.plugin.request2;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.quic.CachedRequestHandler;
import com.qq.e.comm.plugin.request2.quic.DebugRequestHandler;
import com.qq.e.comm.plugin.quic.HttpConnectionExecutor;
import com.qq.e.comm.plugin.quic.QuicFetcher;
import com.qq.e.comm.plugin.quic.TimedRequestHandler;
import com.qq.e.comm.plugin.quic.TnetQuicClient;
import com.qq.ads.comm.plugin.util.DeviceUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkManager;
import com.qq.ads.comm.plugin.util.StatReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestDispatcher implements RequestService {

    /**
     * Created eagerly when the class loads; getInstance always returns this object.
     */
    private static final RequestService instance = new RequestDispatcher();

    /**
     * 15 is only the initial capacity; a PriorityBlockingQueue grows without bound, so the pool
     * does not start threads beyond its 5 core threads, and queued elements must be mutually
     * comparable PriorityFuture objects.
     */
    private PriorityBlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<>(15);

    /**
     * Threads above the core count would be kept idle for 180 seconds.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(5, 10, 180, TimeUnit.SECONDS, taskQueue,

            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {

                    return new Thread(r, decrypt_string.decrypt(new int[]{33067, 108, 111, 127, 116, 101, 110, 127, 116, 127, 99, 121, 110, 106, 111}));
                }
            });


    private RequestDispatcher() {

    }

    public static RequestService getInstance() {

        return instance;
    }


    @Override
    public Future<QuicResponse> submit(RequestParams request) {


        return submit(request, NetworkPriority.DEFAULT);
    }

    @Override
    public Future<QuicResponse> submit(RequestParams request, NetworkPriority priority) {

        RequestCallable requestCallable = new RequestCallable(request);

        PriorityFuture<QuicResponse> future = new PriorityFuture<>(requestCallable, priority);

        executor.execute(future);
        // The logged size counts only tasks still waiting, not those already running.
        Logger2.logArgs(decrypt_string.decrypt(new int[]{4978, 35, 7, 23, 7, 23, 33, 27, 8, 23, 72}) + taskQueue.size());

        return future;
    }

    @Override
    public void submitWithListener(RequestParams request, NetworkPriority priority, final HttpCallback callback) {

        submitWithExecutor(request, priority, callback, executor);
    }

    public void submitWithExecutor(RequestParams request, NetworkPriority priority, final HttpCallback callback, Executor executor) {


        // A null executor logs and drops the request; the callback is never called.
        if (executor == null) {
            Logger2.log(decrypt_string.decrypt(new int[]{1382, 53, 19, 4, 11, 15, 18, 70, 0, 7, 15, 10, 3, 2, 70, 0, 9, 20, 70, 8, 9, 70, 3, 30, 3, 5, 19, 18, 9, 20}));
            return;
        }

        RequestCallable requestCallable = new RequestCallable(request, callback);
        // A raw type, because the callable's result type is fixed while the future's is a
        // wildcard.
        PriorityFuture<?> future = new PriorityFuture(requestCallable, priority);
        executor.execute(future);

        Logger2.logArgs(decrypt_string.decrypt(new int[]{22640, 33, 5, 21, 5, 21, 35, 25, 10, 21, 74}) + taskQueue.size());
    }

    public static class PriorityFuture<T> extends FutureTask<T> implements Comparable<PriorityFuture<T>> {

        private final NetworkPriority priority;

        public PriorityFuture(Callable<T> callable, NetworkPriority priority) {

            super(callable);

            this.priority = priority;
        }

        @Override
        public int compareTo(PriorityFuture<T> another) {

            if (another == null) {

                return 1;
            }

            // PriorityBlockingQueue takes the least element first, so smaller priority values run
            // first: values 1 and 3 give -2 and the task with 1 goes ahead. A null argument ranks
            // before this one, and priority itself must not be null.
            return priority.getValue() - another.priority.getValue();
        }
    }

    public static class RequestCallable implements Callable<QuicResponse> {

        public final RequestParams request;

        public final HttpCallback callback;

        public RequestCallable(RequestParams request) {
            this(request, null);
        }

        public RequestCallable(RequestParams request, HttpCallback callback) {

            this.request = request;
            this.callback = callback;
        }

        @Override
        public QuicResponse call() throws Exception {

            // The outcome is routed after the chain runs: on success the callback sees the
            // response before it may be closed; on failure the exception goes to the callback or,
            // with none, is rethrown so that Future.get reports it.
            Exception exception = null;

            QuicResponse response = null;

            try {

                response = doRequest();
            } catch (Exception e) {

                exception = e;
            }

            if (exception == null) {

                if (callback != null) {

                    callback.onResponse(request, response);
                }

                // Closing comes after onResponse, so a callback can read a response that is to be
                // closed only while it runs.
                if (request.shouldClose()) {

                    response.close();
                }
            } else {

                if (response != null) {

                    response.close();
                }

                if (callback != null) {

                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{62203, 181, 158, 143, 140, 148, 137, 144, 184, 151, 146, 158, 149, 143, 190, 131, 152, 158, 139, 143, 146, 148, 149}), exception);

                    callback.onException(request, exception);
                } else {

                    throw exception;
                }
            }

            // With a callback, a failed request returns null instead of throwing.
            return response;
        }

        private QuicResponse doRequest() throws Exception {

            // Fetchers run in the order added, starting at index 0: the debug handler on
            // debuggable builds, the QUIC client when enabled and the network is available, the
            // cached and timed handlers only when their headers are present, and the HTTP
            // connection executor always last.
            List<QuicFetcher> fetcherList = new ArrayList<>();

            if (DeviceUtil.isDebuggable()) {

                fetcherList.add(new DebugRequestHandler());
            }

            if (request.isQuicEnabled()) {

                if (NetworkManager.getInstance().isAvailable()) {

                    fetcherList.add(new TnetQuicClient());

                    StatReporter.report(9130015);
                } else {

                    // With no network, QUIC is turned off on the request object itself, so the
                    // change outlasts this call.
                    request.setQuicEnabled(false);
                }
            }

            Map<String, String> headers = request.getHeaders();

            if (headers != null && headers.get(decrypt_string.decrypt(new int[]{37206, 31, 23, 5, 9, 4, 19, 7, 9, 2, 15, 6, 19})) != null) {

                fetcherList.add(new CachedRequestHandler());
            }

            Map<String, String> timedHeaders = request.getHeaders();

            if (timedHeaders != null && timedHeaders.get(decrypt_string.decrypt(new int[]{23977, 231, 236, 253, 246, 250, 253, 251, 232, 253, 236, 238, 240})) != null) {

                fetcherList.add(new TimedRequestHandler());
            }

            fetcherList.add(new HttpConnectionExecutor());

            return new InterceptorChain(0, fetcherList, request).proceed(request);
        }
    }
}
