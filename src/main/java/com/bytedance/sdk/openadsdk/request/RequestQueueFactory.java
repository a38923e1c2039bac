/*
 * Supplies what an image loader needs: the SDK context, a loader built by ImageService, and an
 * ImageConfig. The config pairs a heap-scaled cache with the shared TaskRunner and an HttpCaller.
 * The caller runs each image request as a GET through DownloadManager2's HTTP client, copies
 * status, body and optional headers into an HttpResponse, records timing when asked, and turns any
 * thrown failure into an error response.
 */
package com.bytedance.sdk.openadsdk.request;

import android.content.Context;

import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.component.image.HttpCaller;
import com.bytedance.sdk.component.image.HttpRequest;
import com.bytedance.sdk.component.imageloader.ImageConfig;
import com.bytedance.sdk.component.imageloader.ImageLoader;
import com.bytedance.sdk.component.image.http.HttpResponse;
import com.bytedance.sdk.component.image.http.HttpTiming;
import com.bytedance.sdk.component.ci.image.ImageService;
import com.bytedance.sdk.component.ci.cache.CacheFactory;
import com.bytedance.sdk.component.image.impl.config.ImageConfigBuilder;
import com.bytedance.sdk.component.image.impl.util.Closeables;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.network.DownloadManager2;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;
import com.common.decrypt_string;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestQueueFactory {
    @ATSMethod
    public static Context getContext() {
        return AdSdkContext.getContext();
    }

    @ATSMethod
    public static ImageLoader createRequester(Context context, ImageConfig imageConfig) {
        return ImageService.create(context, imageConfig);
    }

    @ATSMethod
    public static ImageConfig buildRequestQueue() {
        // A sixteenth of the heap, kept between 10 MB and 80 MB.
        int min = Math.max(Math.min(Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16, 83886080), 10485760);
        // Example: a 512 MB heap gives 32 MB. A 128 MB heap gives 8 MB, which is lifted to the 10
        // MB floor. A 1.5 GB heap gives 96 MB, which is capped at 80 MB. The second limit is fixed
        // at 41943040 bytes, which is 40 MB, under CacheDirHelper's root directory.
        CacheFactory cacheFactory = new CacheFactory(min, 41943040L, new File(CacheDirHelper.getRootDir()));
        return new ImageConfigBuilder()
                .setCacheFactory(cacheFactory)
                .setTaskRunner(TaskRunner.getInstance())
                .setHttpCaller(new HttpCaller() {
                    // Returns a mutable map even when header logging is off, because call adds the
                    // size entry to it. Entries with a null name are skipped, and a repeated name
                    // keeps its last value.
                    private Map<String, String> extractHeaders(HttpRequest httpRequest, com.bytedance.sdk.component.net.http.HttpResponse netResponse) {
                        Map<String, String> hashMap = new HashMap<>();
                        if (httpRequest.shouldLogHeaders()) {
                            Headers headers = netResponse.headers();
                            int size = headers.size();
                            for (int i = 0; i < size; i++) {
                                String nameAt = headers.nameAt(i);
                                String valueAt = headers.valueAt(i);
                                if (nameAt != null) {
                                    hashMap.put(nameAt, valueAt);
                                }
                            }
                        }
                        return hashMap;
                    }

                    @Override
                    public HttpResponse call(HttpRequest httpRequest) {
                        long currentTimeMillis = System.currentTimeMillis();
                        HttpClient httpClient = DownloadManager2.getInstance().getNetwork().getHttpClient();
                        HttpTiming httpTiming = null;
                        // Every image fetch is a plain GET with one fixed extra header. Nothing
                        // from httpRequest but its URL goes into the request.
                        Request2 build = new Request2.RequestBuilder().url(httpRequest.getUrl()).get().header(decrypt_string.decrypt(new int[]{21636, 231, 247, 238, 219, 231, 232, 237, 225, 234, 240, 219, 247, 235, 241, 246, 231, 225, 219, 226, 246, 235, 233}), decrypt_string.decrypt(new int[]{35967, 77})).build();
                        // Timing exists only for timed requests. When it is null, every timing
                        // step below is skipped and the response carries null timing.
                        if (httpRequest.isTimed()) {
                            httpTiming = new HttpTiming();
                        }
                        if (httpTiming != null) {
                            httpTiming.setStart(currentTimeMillis);
                        }
                        com.bytedance.sdk.component.net.http.HttpResponse netResponse = null;
                        HttpResponse httpResponse;
                        try {
                            netResponse = httpClient.newCall(build).execute();
                            if (httpTiming != null) {
                                httpTiming.setResponseStart(System.currentTimeMillis());
                            }
                            if (httpRequest.getListener() != null) {
                                // Stage 3 is reported after execute returns and before the body is
                                // read.
                                httpRequest.getListener().onStage(3, null);
                            }
                            Map<String, String> extractHeaders = extractHeaders(httpRequest, netResponse);
                            // The whole body is read into memory here, and a failure in this read
                            // is caught the same way as a failed execute.
                            byte[] bytes = netResponse.body().bytes();
                            // The body length is stored as a header entry, 0 when bytes is null,
                            // even if the other headers were not copied.
                            extractHeaders.put(decrypt_string.decrypt(new int[]{54840, 81, 85, 89, 95, 93, 103, 75, 81, 66, 93}), String.valueOf(bytes == null ? 0 : bytes.length));
                            // The status code is passed through unchanged, so a non-2xx status
                            // still yields a normal HttpResponse rather than the error path.
                            httpResponse = new HttpResponse(netResponse.code(), bytes, decrypt_string.decrypt(new int[]{46}), extractHeaders);
                            if (httpTiming != null) {
                                httpTiming.setEnd(System.currentTimeMillis());
                            }
                            httpResponse.setTiming(httpTiming);
                        } catch (Throwable e) {
                            try {
                                return onRequestError(httpTiming, e);
                            } finally {
                                Closeables.close(netResponse);
                            }
                        }
                        Closeables.close(netResponse);
                        return httpResponse;
                    }

                    private HttpResponse onRequestError(HttpTiming httpTiming, Throwable th) {
                        String message = th.getMessage();
                        LogUtils.error(decrypt_string.decrypt(new int[]{65222, 143, 171, 167, 161, 163, 133, 169, 168, 160, 175, 161}), message);
                        if (httpTiming != null) {
                            httpTiming.setEnd(System.currentTimeMillis());
                        }
                        // Status 0 with the throwable marks the failure. The timing end is set
                        // first, so the failed duration is recorded.
                        HttpResponse httpResponse = new HttpResponse(0, th, decrypt_string.decrypt(new int[]{11171, 205, 198, 215, 131, 197, 194, 202, 207, 198, 199}));
                        httpResponse.setTiming(httpTiming);
                        return httpResponse;
                    }
                }).build();
    }
}
