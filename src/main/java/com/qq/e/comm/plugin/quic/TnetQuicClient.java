/*
 * Sends one request over QUIC through TnetQuicRequest and blocks the calling thread on a
 * CountDownLatch until a callback releases it or the wait times out. When QUIC is not used or
 * gives no decoded body, it falls back to request.proceed. execute first derives a speed level and
 * an attempt code from the network type. It then picks connect and total timeouts from a per-host
 * setting or calcTimeout, may rewrite the host through HostCacheManager, resolves an address and
 * connects. The callbacks add headers, send the body, buffer data and release the latch. They
 * share instance fields with execute, so overlapping execute calls on one instance would share
 * that state.
 */
package com.qq.e.comm.plugin.quic;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.request2.QuicHeaders;
import com.qq.e.comm.plugin.net.QuicUrlHelper;
import com.qq.e.comm.plugin.network.HostConfigManager;
import com.qq.e.comm.plugin.dns.HostCacheManager;
import com.qq.e.comm.plugin.http.BufferedResponse;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkManager;
import com.qq.ads.comm.plugin.util.StatReporter;
import com.tencent.qqlive.modules.vb.tquic.impl.TnetConfig;
import com.tencent.qqlive.modules.vb.tquic.impl.TnetQuicRequest;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TnetQuicClient implements QuicFetcher {
    /**
     * Seconds execute waits on hostLatch. It is only rewritten in the same branch that first
     * builds quicConfig, so later calls on this instance keep the first value.
     */
    private int timeoutSeconds = 10;     // 等待 quic 回调的超时
    /**
     * Replaced by a fresh count-1 latch on every QUIC attempt. It is volatile so the newly
     * assigned latch is visible to whichever thread runs the callbacks.
     */
    private volatile CountDownLatch hostLatch = new CountDownLatch(1);
    private TnetQuicRequest quicRequest;
    private RequestParams requestParams;
    /**
     * Built lazily by onDataRecv and cleared in onConnect. After the await, execute reads it to
     * judge success and returns it on success.
     */
    private BufferedResponse response;
    /**
     * Composite code built in recordNetworkState and added to stat reports. It stays 0 only until
     * recordNetworkState has run with non-null params, and isRetrying gates the mobile reports on
     * it being positive.
     */
    private int attemptCount = 0;
    /**
     * Speed level from NetworkManager. isQuicAvailable compares it with 1, and calcTimeout uses it
     * both as a threshold and as seconds.
     */
    private int networkState = 0;
    /**
     * Set before connect and cleared by compareAndSet in releaseConnection, so each attempt passes
     * the destroy check at most once.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * True only after onComplete(0) finds a buffered response whose body decodes.
     */
    private boolean received;
    /**
     * The URL actually connected to. It is reset per call, then set either to the rewritten host
     * URL or to targetUrl.
     */
    private URL url;
    /**
     * Built on the first QUIC call and reused by every later call on this instance, so later
     * per-host or speed-level timeouts are not applied.
     */
    private TnetConfig quicConfig;
    /**
     * Read from the request extras only when extras exist. Otherwise the value from an earlier
     * call stays in place.
     */
    private volatile String cachedHost;
    /**
     * Set when HostCacheManager rewrote the URL. startHostMonitor and stopHostMonitor act only
     * when it is true.
     */
    private volatile boolean hostChanged;

    @Override
    public QuicResponse execute(FetchRequest request) throws Exception {
        requestParams = request.getRequestParams();
        // 记录参数与网络类型
        recordNetworkState(requestParams);
        // 走 quic 请求
        if (isQuicAvailable(request)) {
            // Reported before any QUIC work, so the connecting stat is sent even if URL building
            // or DNS throws later.
            reportConnecting();
            // A latch from a previous call is already at zero. Without a new one, await would
            // return at once and read stale state.
            hostLatch = new CountDownLatch(1);
            url = null;
            // Start of the elapsed time that the success and failure reports measure, shared by
            // the callbacks below.
            final long startTime = System.currentTimeMillis();
            String host = null;
            Map<String, String> params = requestParams.getExtras();
            // Only while no config exists yet and extras are present. The extras value under this
            // key is taken as a host whose stored timeouts replace the computed ones.
            if (quicConfig == null && null != params) {
                // 检查是否有缓存的 quic 超时配置
                final String key = decrypt_string.decrypt(new int[]{60958, 80, 91, 74, 65, 77, 74, 76, 95, 74, 91, 89, 71});
                if (!TextUtils.isEmpty(params.get(key))) {
                    host = params.get(key);
                    String TAG = HostConfigManager.TAG;
                    Logger2.log(TAG, decrypt_string.decrypt(new int[]{25176, 48, 49, 44, 120, 54, 61, 44, 47, 55, 42,
                            51, 120, 43, 44, 42, 57, 44, 61, 63, 33, 120}) + host);
                    // The pair is (connect ms, total ms). If either value is not positive,
                    // quicConfig stays null and the calcTimeout branch below supplies it.
                    Pair<Integer, Integer> pair = HostConfigManager.getInstance().getTimeout(host);
                    if (pair.first > 0 && pair.second > 0) {
                        Logger2.log(TAG, decrypt_string.decrypt(new int[]{20633, 254, 252, 237, 185, 253, 252, 245, 248,
                                224, 185, 237, 240, 244, 252, 185}) + pair);
                        quicConfig = new TnetConfig.Builder().setConnectTimeoutMillis(pair.first).setTotalTimeoutMillis(pair.second).build();
                        // The await below reads timeoutSeconds in seconds, and pair.second is a
                        // millisecond total. For example, a 5000 ms total gives 6 s, a little
                        // longer than the QUIC total timeout itself.
                        timeoutSeconds = (pair.second + 1000) / 1000;
                        // The connection id is written into the same map getExtras returned, so
                        // later users of those extras can see it.
                        final String connectionId = String.valueOf(HostConfigManager.getInstance().getConnectionId());
                        params.put(decrypt_string.decrypt(new int[]{28078, 237, 251, 252, 252, 235, 224, 250, 241, 224,
                                235, 250}), connectionId);
                        Logger2.log(TAG, decrypt_string.decrypt(new int[]{4585, 138, 156, 155, 155, 140, 135, 157, 201,
                                155, 140, 152, 201, 138, 134, 135, 157, 140, 145, 157, 201, 128, 154, 201}) + params);
                    } else {
                        Logger2.log(TAG, decrypt_string.decrypt(new int[]{6594, 172, 173, 226, 166, 167, 174, 163, 187,
                                226, 182, 171, 175, 167, 238, 226, 160, 163, 161, 169, 226, 182, 173, 226, 173, 176, 171,
                                165, 171, 172, 226, 178, 163, 182, 170}));
                    }
                }
            }
            // Reached when no per-host timeout applied. For example, a 3G request at speed level 3
            // gets 3000/6000 ms from calcTimeout and waits (6000+2000)/1000 = 8 s.
            if (quicConfig == null) {
                final Pair<Integer,Integer> timeout = calcTimeout(requestParams);
                quicConfig = new TnetConfig.Builder().setConnectTimeoutMillis(timeout.first)
                        .setTotalTimeoutMillis(timeout.second).build();
                // Same units as above. For the WiFi default of 8000 ms this gives 10 s for the
                // await.
                timeoutSeconds = (timeout.second + 2000) / 1000;
            }
            // The extras entry under this key is the host candidate for rewriting the target URL.
            if (null != params) {
                cachedHost = params.get(decrypt_string.decrypt(new int[]{12258, 171, 163, 177, 189, 176, 167, 179, 189,
                        182, 187, 178, 167}));
            }
            final InetAddress inetAddress;
            // The QUIC form of the original URL. It is used unchanged unless the host cache
            // rewrites it.
            String targetUrl = QuicUrlHelper.build(requestParams.getOriginalUrl(), 1);
            final String tag = decrypt_string.decrypt(new int[]{20139, 204, 207, 223, 244, 223, 202, 204, 244, 223, 218,
                    222, 194, 200});
            if (!TextUtils.isEmpty(cachedHost)) {
                // Returns (applied, rewritten URL). The rewrite is used only when it was applied
                // and actually differs from targetUrl.
                Pair<Boolean, String> pair = HostCacheManager.getInstance().rewriteHost(targetUrl, cachedHost);
                if (pair.first && !TextUtils.equals(targetUrl, pair.second)) {
                    Logger2.log(tag, decrypt_string.decrypt(new int[]{22283, 99, 98, 127, 43, 66, 74, 88, 43, 110, 115,
                            123, 43, 99, 100, 120, 127}));
                    // Set before resolution, so it stays true even when resolution fails and url
                    // reverts to targetUrl.
                    hostChanged = true;
                    url = new URL(pair.second);
                    InetAddress temp = null;
                    // Resolving the rewritten host here lets a failure fall back to the original
                    // URL before connecting.
                    try {
                        temp = resolveAddress(url.getHost());
                    } catch (Exception e) {
                        Logger2.log(tag, decrypt_string.decrypt(new int[]{28327, 238, 230, 244, 135, 207, 200, 212, 211,
                                135, 215, 198, 213, 212, 194, 135, 194, 135}), new Object[]{e});
                        // On failure temp stays null, so inetAddress is null and the original host
                        // is resolved again before connect.
                        url = new URL(targetUrl);
                    }
                    inetAddress = temp;
                } else {
                    inetAddress = null;
                }
            } else {
                inetAddress = null;
            }
            // url is reset at the start of each call, so only a host cache redirect from this call
            // is kept here.
            if (null == url) {
                url = new URL(targetUrl);
            }
            Logger2.log(tag, decrypt_string.decrypt(new int[]{20761, 104, 108, 112, 122, 121582, 81243, 108, 107, 117,
                    110083, 60, 106}), new Object[]{url.toString()});
            // Callbacks from the QUIC request. Each terminal path (POST with no body, append
            // failure, onComplete, onClose) calls releaseLatch to wake execute.
            quicRequest = new TnetQuicRequest(new TnetQuicRequest.Callback() {
                @Override
                public void onConnect(int code) throws Exception {
                    // Clears the result of an earlier attempt on this instance before any new data
                    // arrives.
                    response = null;
                    received = false;
                    // Headers are added here, after the connect callback and before sendRequest,
                    // because applyHeaders needs quicRequest and url already set.
                    applyHeaders();
                    String tag = decrypt_string.decrypt(new int[]{10324, 51, 48, 32, 11, 32, 53, 51, 11, 32, 37, 33,
                            61, 55});
                    // A POST with a non-empty body sends it. A POST with no body sends nothing and
                    // just releases the latch, so execute sees a null response and reports code 5.
                    switch (requestParams.getMethod()) {
                        case POST:
                            byte[] postData = requestParams.getPostData();
                            if (null != postData && postData.length > 0) {
                                Logger2.log(tag, decrypt_string.decrypt(new int[]{52646, 106103, 82129, 214, 201, 213,
                                        210, 83537, 106980}));
                                // In test mode the body is converted to a string with this
                                // charset, a fixed suffix is appended, and it is converted back.
                                if (NetworkManager.getInstance().isTestMode()) {
                                    String charset = decrypt_string.decrypt(new int[]{3998, 203, 202, 216, 179, 166});
                                    String postDataStr = new String(postData, charset);
                                    postDataStr += decrypt_string.decrypt(new int[]{35663, 105, 58, 60, 42, 16, 59, 44,
                                            44, 114, 126});
                                    postData = postDataStr.getBytes(charset);
                                }
                                // The final argument true marks this as the last chunk, so the
                                // whole body goes in one send.
                                quicRequest.sendRequest(postData, postData.length, true);
                            } else {
                                releaseLatch();
                            }
                            break;
                        default:
                            Logger2.log(tag, decrypt_string.decrypt(new int[]{45051, 130090, 74380, 156, 158, 143,
                                    74764, 115641}));
                            // Non-POST methods send an empty body, still marked final.
                            quicRequest.sendRequest(new byte[0], 0, true);
                            break;
                    }
                }

                @Override
                public void onNetworkLinked() throws Exception {

                }

                @Override
                public void onHeaderRecv(String data) throws Exception {

                }

                @Override
                public void onDataRecv(final byte[] data) throws Exception {
                    String tag = decrypt_string.decrypt(new int[]{1780, 147, 144, 128, 171, 128, 149, 147, 171, 128,
                            133, 129, 157, 151});
                    Logger2.log(tag, decrypt_string.decrypt(new int[]{26593, 147, 132, 130, 151, 193, 133, 128, 149,
                            128}));
                    // The buffer is created on the first chunk, with strictness taken from the
                    // request.
                    if (null == response) {
                        response = new BufferedResponse(requestParams.isStrictMode());
                    }
                    try {
                        // If appending throws, the failure is reported as 7 when the status so far
                        // is an error status, otherwise 2. The latch is then released while
                        // received stays false, so execute reports 6 and falls back.
                        response.appendData(data);
                    } catch (Exception e) {
                        Logger2.log(tag, decrypt_string.decrypt(new int[]{12151, 108180, 84199, 84487, 85017, 94325,
                                94543, 118893, 82, 4}), new Object[]{e.toString()});
                        reportFailureCode(startTime, HttpStatusUtil.isErrorStatus(response.getStatusCode()) ? 7 : 2);
                        releaseLatch();
                    }
                }

                @Override
                public void onComplete(int errorCode) throws Exception {
                    Logger2.log(decrypt_string.decrypt(new int[]{47991, 16, 19, 3, 40, 3, 22, 16, 40, 3, 6, 2, 30, 20}),
                            decrypt_string.decrypt(new int[]{57432, 41, 45, 49, 59, 93103, 101402, 113620, 98888, 73556,
                            99959, 111742, 101179, 114272, 73538, 125, 43}), new Object[]{errorCode == 0});
                    // Nonzero QUIC codes are offset by 40, so code 3 is reported as 43.
                    if (0 != errorCode) {
                        reportFailureCode(startTime, 40 + errorCode);
                    } else {
                        // onComplete with code 0 reads response, which stays null if no data was
                        // received. In that case received stays false.
                        received = null != response && response.decodeBody();
                        if (!isReceived()) {
                            // Code 3 means the transfer ended cleanly but no data came or the body
                            // did not decode.
                            reportFailureCode(startTime, 3);
                        }
                    }
                    // Released on both outcomes, so execute never waits for the full timeout after
                    // completion.
                    releaseLatch();
                }

                @Override
                public void onClose(int errorCode, String url) throws Exception {
                    Logger2.log(decrypt_string.decrypt(new int[]{26578, 181, 182, 166, 141, 166, 179, 181, 141, 166,
                            163, 167, 187, 177}),
                            decrypt_string.decrypt(new int[]{9480, 121, 125, 97, 107, 110335, 84298, 107, 100, 103, 123,
                            109, 121348, 82727, 94510, 85611, 97072, 121362, 45, 123}), new Object[]{url});
                    // onClose may come after onComplete. releaseLatch only counts down while the
                    // count is above zero, so a second release is harmless.
                    releaseLatch();
                }
            }, quicConfig, 0);
            // Marks the attempt live before connecting, so releaseConnection after the wait passes
            // its compareAndSet.
            requesting.set(true);
            InetAddress address = inetAddress;
            if (null == address) {
                // Resolves only when the host-cache branch did not already produce an address, for
                // example when no rewrite happened.
                address = resolveAddress(url.getHost());
            }
            Logger2.log(tag, decrypt_string.decrypt(new int[]{63502, 74, 64, 93, 94701, 106398, 100061, 106386, 67348,
                    43, 125}), new Object[]{address.toString()});
            String hostAddress = address.getHostAddress();
            // Both the URL string and the resolved IP literal are passed to the QUIC request.
            quicRequest.connect(url.toString(), hostAddress);
            // 阻塞等待请求结果
            boolean timeout = !hostLatch.await(timeoutSeconds, TimeUnit.SECONDS);
            // Success needs all three: the latch released in time, a buffered response, and a
            // decoded body.
            if (!timeout && null != response && isReceived()) {
                Logger2.log(tag, decrypt_string.decrypt(new int[]{2517, 164, 160, 188, 182, 98850, 91543, 93125, 88906,
                        249, 245, 184, 132, 160, 188, 182, 135, 176, 164, 160, 176, 166, 161, 144, 187, 160, 184, 150,
                        186, 177, 176, 245, 232, 245, 240, 177}), new Object[]{attemptCount});
                Logger2.log(tag, decrypt_string.decrypt(new int[]{14262, 199, 195, 223, 213, 113729, 89076, 87462,
                        91433, 154, 150, 219, 231, 195, 223, 213, 228, 211, 197, 198, 217, 216, 197, 211, 150, 139, 150,
                        147, 197}), new Object[]{response.getBody()});
                // Lets NetworkManager record QUIC success for this network type.
                NetworkManager.getInstance().onQuicSuccess(requestParams.getNetworkType());
                // 上报成功
                reportSuccess(startTime);
                // 释放连接
                releaseConnection(true);
                // Resets HostCacheManager's failure count only when this instance used a rewritten
                // host.
                startHostMonitor();
                return response;
            } else {
                Logger2.log(tag, decrypt_string.decrypt(new int[]{29597, 236, 232, 244, 254, 129130, 73695, 76460,
                        130744, 101511, 184, 238, 101521, 184, 238, 101521, 184, 238}),
                        new Object[]{!timeout, null == response, isReceived()});
                // 上报失败
                int errCode = timeout ? 1 : (response != null ? (isReceived() ? -1 : 6) : 5);
                // Positive codes are reported: 1 for a timeout, 5 when no response was buffered, 6
                // when a response exists but did not decode. For example, await returning in time
                // after a body-less POST gives 5.
                if (errCode > 0) {
                    reportFailureCode(startTime, errCode);
                }
                // 释放连接
                releaseConnection(false);
                // Falls back through the chain with the same params, after the QUIC connection was
                // released.
                QuicResponse quicResponse = request.proceed(requestParams);
                // quic失败降级http请求成功
                if (isRetryableStatus(requestParams, quicResponse)) {
                    // Runs when the fallback returns 200 or 204, or a 4G non-strict error status.
                    // The QUIC failure is then recorded with NetworkManager, reported, and counted
                    // against the rewritten host.
                    NetworkManager.getInstance().onQuicFailure(requestParams.getNetworkType(), attemptCount);
                    // 上报失败
                    reportFailure(startTime);
                    stopHostMonitor();
                }
                return quicResponse;
            }

        }
        // Direct path when isQuicAvailable is false, that is, a known non-WiFi network at speed
        // level 1 or lower.
        Logger2.log(decrypt_string.decrypt(new int[]{15257, 254, 253, 237, 198, 237, 248, 254, 198, 237, 232, 236, 240,
                250}),
                decrypt_string.decrypt(new int[]{54773, 156, 155, 213, 132, 128, 156, 150, 213, 129, 135, 140, 187,
                154, 129, 160, 134, 144, 164, 128, 156, 150, 179, 135, 154, 176, 141, 133}));
        final long startTime = System.currentTimeMillis();
        // 走http请求
        QuicResponse quicResponse = null;
        // An exception from proceed is swallowed. quicResponse then stays null, the failure is
        // reported with code 0, and null is returned.
        try {
            reportConnecting();
            quicResponse = request.proceed(requestParams);
        } catch (Exception e) {
            // 请求异常时按失败上报
        }
        // 请求成功，上报成功
        if (isRetryableStatus(requestParams, quicResponse)) {
            // Success here uses the same status test as the QUIC fallback: 200, 204, or a 4G
            // non-strict error status.
            reportSuccess(startTime);
        } else {// 请求失败，上报失败
            reportFailureCode(startTime, 0);
        }
        return quicResponse;

    }

    // 计算超时时间
    private Pair<Integer, Integer> calcTimeout(RequestParams requestParams) {
        // Returns (connect ms, total ms) in three tiers. WiFi, null params or level ≤ 1 give
        // 4000/8000. Level ≥ 4, or any non-4G or non-splash request, give level×1000 and twice
        // that, e.g. level 2 gives 2000/4000. Levels 2–3 on 4G splash use the request timeouts,
        // each defaulting to 30000, giving 30000/60000 and a wait of 62 s.
        Pair<Integer, Integer> timeout;
        if (networkState <= 1 || requestParams == null || requestParams.getNetworkType() == NetworkManager.NetworkType.WIFI) {
            timeout = new Pair<>(4000, 8000);
        } else if (networkState >= 4 || requestParams.getNetworkType() != NetworkManager.NetworkType.MOBILE_4G
                || requestParams.getBizId() != AdItem2.SPLASH.getType()) {
            // This tier scales directly with networkState, so a level of 0 or below is impossible
            // here, since those levels took the first tier.
            timeout = new Pair<>(networkState * 1000, networkState * 1000 * 2);
        } else {
            int connectTimeout = requestParams.getConnectTimeout() > 0 ? requestParams.getConnectTimeout() : 30 * 1000;
            int childTimeout = requestParams.getReadTimeout() > 0 ? requestParams.getReadTimeout() : 30 * 1000;
            timeout = new Pair<>(connectTimeout, connectTimeout + childTimeout);
        }
        return timeout;
    }

    /**
     * Sets networkState and attemptCount for this call. With null params both keep their previous
     * values.
     */
    private void recordNetworkState(RequestParams requestParams) {
        if (null == requestParams) {
            return;
        }
        final NetworkManager.NetworkType networkType = requestParams.getNetworkType();
        final int publisherId = NetworkManager.getInstance().isEnabled() ? 1 : 2;
        networkState = NetworkManager.getInstance().getSpeedLevel(networkType, requestParams.getBizId());
        final int netTypeId = networkType == null ? 0 : networkType.getId();
        final int isFastNet = NetworkManager.getInstance().isFastNetwork(networkType) ? 1 : 0;
        // Digits encode the inputs. For example, enabled (1), level 3, fast (1) and type id 2 give
        // 10000 + 3000 + 100 + 20 = 13120. A null network type contributes 0.
        attemptCount = publisherId * 10000 + networkState * 1000 + isFastNet * 100 + netTypeId * 10;
        Logger2.log(decrypt_string.decrypt(new int[]{57278, 217, 218, 202, 225, 202, 223, 217, 225, 202, 207, 203, 215,
                221}),
                decrypt_string.decrypt(new int[]{42563, 50, 54, 42, 32, 99, 42, 45, 42, 55, 23, 49, 34, 32, 40, 6,
                53, 38, 45, 55, 19, 34, 49, 34, 46, 48, 99, 46, 18, 54, 42, 32, 17, 38, 50, 54, 38, 48, 55, 6, 45,
                54, 46, 0, 44, 39, 38, 88409, 102, 39}), new Object[]{attemptCount});
    }

    /**
     * QUIC is used whenever the request, its params or the network type are missing, on WiFi, or
     * when the speed level is above 1. It must run after recordNetworkState has set networkState.
     */
    private boolean isQuicAvailable(FetchRequest params) {
        return params == null || params.getRequestParams() == null || params.getRequestParams().getNetworkType() == null
                || params.getRequestParams().getNetworkType() == NetworkManager.NetworkType.WIFI || networkState > 1;
    }

    /**
     * Picks the first IPv4 address, else the first address of any kind. InetAddress.getAllByName
     * throws UnknownHostException when the host cannot be resolved.
     */
    private InetAddress resolveAddress(String host) throws Exception {
        InetAddress inetAddress = null;
        final InetAddress[] addresses = InetAddress.getAllByName(host);
        for (InetAddress address : addresses) {
            if (address instanceof Inet4Address) {
                inetAddress = address;
                break;
            }
        }
        // 没有ipv4地址时使用第一个地址
        if (inetAddress == null && addresses.length > 0) {
            inetAddress = addresses[0];
        }
        return inetAddress;
    }

    /**
     * True for status 200 or 204. Otherwise true only on 4G, for a status HttpStatusUtil treats as
     * an error, when the request is not strict. False when either argument is null.
     */
    private boolean isRetryableStatus(RequestParams requestParams, QuicResponse quicResponse) {
        if (requestParams == null || quicResponse == null) {
            return false;
        }
        int code = quicResponse.getStatusCode();
        if (code == 200 || code == 204) {
            return true;
        }
        NetworkManager.NetworkType networkType = requestParams.getNetworkType();
        return networkType != null
                && networkType == NetworkManager.NetworkType.MOBILE_4G
                && HttpStatusUtil.isErrorStatus(code)
                && !requestParams.isStrictMode();

    }

    /**
     * Always logs. The stat is sent only on 4G or 3G when attemptCount is positive.
     */
    private void reportConnecting() {
        Logger2.log(decrypt_string.decrypt(new int[]{34762, 173, 174, 190, 149, 190, 171, 173, 149, 190, 187, 191, 163, 169}),
                decrypt_string.decrypt(new int[]{25253, 212, 208, 204, 198, 133, 209, 215, 196, 198, 206, 244, 208, 204,
                198, 246, 209, 196, 215, 209, 133, 200, 244, 208, 204, 198, 247, 192, 212, 208, 192, 214, 209, 224, 203,
                208, 200, 230, 202, 193, 192, 105919, 128, 193}), new Object[]{attemptCount});
        RequestParams requestParams = this.requestParams;
        if (requestParams == null) {
            return;
        }
        NetworkManager.NetworkType networkType = requestParams.getNetworkType();
        if ((networkType == NetworkManager.NetworkType.MOBILE_4G
                || networkType == NetworkManager.NetworkType.MOBILE_3G)
                && isRetrying()) {
            StatReporter.report(9130080, attemptCount);
        }
    }

    /**
     * WiFi sends a plain event. 4G or 3G, with attemptCount positive, sends attemptCount and the
     * elapsed ms since startTime.
     */
    private void reportSuccess(long startTime) {
        Logger2.log(decrypt_string.decrypt(new int[]{51534, 41, 42, 58, 17, 58, 47, 41, 17, 58, 63, 59, 39, 45}),
                decrypt_string.decrypt(new int[]{27154, 99, 103, 123, 113, 50, 102, 96, 115, 113, 121, 67, 103, 123,
                113, 65, 103, 113, 50, 127, 67, 103, 123, 113, 64, 119, 99, 103, 119, 97, 102, 87, 124, 103, 127, 81,
                125, 118, 119, 103688, 55, 118}), new Object[]{attemptCount});
        RequestParams requestParams = this.requestParams;
        if (requestParams == null) {
            return;
        }
        NetworkManager.NetworkType networkType = requestParams.getNetworkType();
        if (networkType == NetworkManager.NetworkType.WIFI) {
            StatReporter.report(9130019);
        } else if (
                (networkType == NetworkManager.NetworkType.MOBILE_4G
                        || networkType == NetworkManager.NetworkType.MOBILE_3G)
                        && isRetrying()) {
            StatReporter.report(9130081, attemptCount,
                    (int) (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * Same gating as reportSuccess. The mobile report also carries the request URL in a
     * ReportParams extra.
     */
    private void reportFailure(long startTime) {
        Logger2.log(decrypt_string.decrypt(new int[]{23062, 113, 114, 98, 73, 98, 119, 113, 73, 98, 103, 99, 127, 117}),
                decrypt_string.decrypt(new int[]{35855, 126, 122, 102, 108, 47, 123, 125, 110, 108, 100, 94, 122, 102,
                108, 75, 96, 120, 97, 104, 125, 110, 107, 106, 47, 98, 94, 122, 102, 108, 93, 106, 126, 122, 106, 124,
                123, 74, 97, 122, 98, 76, 96, 107, 106, 94997, 42, 107}), new Object[]{attemptCount});
        RequestParams requestParams = this.requestParams;
        if (requestParams == null) {
            return;
        }
        NetworkManager.NetworkType networkType = requestParams.getNetworkType();
        if (networkType == NetworkManager.NetworkType.WIFI) {
            StatReporter.report(9130017);
        } else if (
                (networkType == NetworkManager.NetworkType.MOBILE_4G
                        || networkType == NetworkManager.NetworkType.MOBILE_3G)
                        && isRetrying()) {
            ReportParams testExtra = new ReportParams();
            String url = this.requestParams.getUrl();
            testExtra.put(decrypt_string.decrypt(new int[]{40759, 83, 86, 67, 86}), url);
            StatReporter.report(9130083, attemptCount,
                    (int) (System.currentTimeMillis() - startTime), testExtra);
        }
    }

    /**
     * 上报失败
     *
     * @param code 失败原因码，1:超时
     */
    private void reportFailureCode(long startTime, int code) {
        // WiFi reports the code alone. On 4G or 3G the code is added to attemptCount, so 13120
        // with code 5 is sent as 13125, along with elapsed ms and the URL.
        Logger2.log(decrypt_string.decrypt(new int[]{59232, 7, 4, 20, 63, 20, 1, 7, 63, 20, 17, 21, 9, 3}),
                decrypt_string.decrypt(new int[]{23139, 18, 22, 10, 0, 67, 23, 17, 2, 0, 8, 50, 22, 10, 0, 37, 2, 10,
                15, 67, 14, 50, 22, 10, 0, 49, 6, 18, 22, 6, 16, 23, 38, 13, 22, 14, 32, 12, 7, 6, 107897, 70, 7, 79,
                67, 6, 17, 17, 32, 12, 7, 6, 89, 67, 70, 7}), new Object[]{attemptCount, code});
        RequestParams requestParams = this.requestParams;
        if (requestParams == null) {
            return;
        }
        NetworkManager.NetworkType networkType = requestParams.getNetworkType();
        if (networkType == NetworkManager.NetworkType.WIFI) {
            StatReporter.reportWithCode(9130016,
                    code);
        } else if (
                (networkType == NetworkManager.NetworkType.MOBILE_4G
                        || networkType == NetworkManager.NetworkType.MOBILE_3G)
                        && isRetrying()) {
            ReportParams testExtra = new ReportParams();
            String url = this.requestParams.getUrl();
            testExtra.put(decrypt_string.decrypt(new int[]{16255, 27, 30, 11, 30}), url);
            StatReporter.report(9130082, attemptCount + code,
                    (int) (System.currentTimeMillis() - startTime), testExtra);
        }
    }

    private boolean isRetrying() {
        // attemptCount stays 0 until recordNetworkState has run with params, so the mobile stats
        // are skipped until then.
        return attemptCount > 0;
    }

    private void releaseConnection(boolean hasSuccess) {
        // The compareAndSet lets only the first call after connect continue. destroy runs when the
        // first setting is positive, or on success when the second is; with both at their default
        // of 0 the request is not destroyed.
        if (quicRequest != null && requesting.compareAndSet(true, false)) {
            if (ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{24747, 217, 207,
                    223, 200}), 0) > 0
                    || (hasSuccess && ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(
                    new int[]{58334, 183, 172, 186, 170, 189}), 0) > 0)) {
                quicRequest.destroy();
            }
        }
    }

    private void startHostMonitor() {
        // hostChanged ties both monitors to calls where the rewritten host was used.
        if (hostChanged) {
            HostCacheManager.getInstance().resetFailureCount();
        }
    }

    private void stopHostMonitor() {
        if (hostChanged) {
            HostCacheManager.getInstance().recordFailure();
        }
    }

    // 添加headers
    private void applyHeaders() {
        // Called from onConnect. It needs quicRequest and url, both assigned before connect.
        if (null == requestParams || null == quicRequest || null == url) {
            return;
        }
        Map<String, String> headers = requestParams.getHeaders();
        // Request headers are copied first, then the user agent, a fixed header pair and the path
        // header are added.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            quicRequest.addHeaders(entry.getKey(), entry.getValue());
        }
        quicRequest.addHeaders(QuicHeaders.getUserAgentHeaderName(), QuicHeaders.getUserAgent());
        quicRequest.addHeaders(decrypt_string.decrypt(new int[]{25513, 232, 202, 202, 204, 217, 221, 132, 236, 199, 202,
                198, 205, 192, 199, 206}), decrypt_string.decrypt(new int[]{47557, 162, 191, 172, 181}));
        // The path header carries the URL path, joined with the query when one exists. The
        // test-mode suffix is appended only when a query is present.
        if (null != url.getPath()) {
            String path = url.getPath();
            if (null != url.getQuery()) {
                path = url.getPath() + decrypt_string.decrypt(new int[]{63917, 146}) + url.getQuery();
                if (NetworkManager.getInstance().isTestMode()) {
                    path += decrypt_string.decrypt(new int[]{30638, 136, 219, 221, 203, 241, 218, 205, 205, 147, 159});
                }
            }
            Logger2.log(decrypt_string.decrypt(new int[]{60518, 1, 2, 18, 57, 18, 7, 1, 57, 18, 23, 19, 15, 5}),
                    decrypt_string.decrypt(new int[]{12981, 224, 231, 249, 149, 197, 212, 193, 221, 118191, 144,
                    198}), new Object[]{path});
            quicRequest.addHeaders(decrypt_string.decrypt(new int[]{39290, 64, 10, 27, 14, 18}), path);
        }
    }

    /**
     * The latch starts at 1, so only the first release after a new latch wakes execute. Later
     * calls from other callbacks only log.
     */
    private void releaseLatch() {
        String tag = decrypt_string.decrypt(new int[]{16915, 116, 119, 103, 76, 103, 114, 116, 76, 103, 98, 102, 122, 112});
        Logger2.log(tag, decrypt_string.decrypt(new int[]{6179, 83747, 82408, 100841, 97565, 96, 76, 86, 77, 87, 103,
                76, 84, 77, 111, 66, 87, 64, 75}));
        if (hostLatch.getCount() > 0) {
            Logger2.log(tag, decrypt_string.decrypt(new int[]{30608, 65679, 72947, 124506, 70318, 211, 255, 229, 254,
                    228, 212, 255, 231, 254, 220, 241, 228, 243, 248}));
            hostLatch.countDown();
        }
    }

    private boolean isReceived() {
        return received;
    }
}
