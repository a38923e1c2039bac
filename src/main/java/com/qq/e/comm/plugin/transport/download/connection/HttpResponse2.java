/*
 * Wraps one HttpURLConnection, plus a ProxyConnection when conditions allow, for a single connect
 * attempt followed by reads of the body, length, type and resume header. The constructor looks up
 * the network type, may create the proxy and packs a reporting code into flags. connect() tries
 * the proxy first, falls back to the direct connection with redirects followed, and turns
 * exceptions and response codes other than 200 or 206 into bits in statusFlags. A failed proxy is
 * closed and nulled, so most accessors, which prefer the proxy, then read the direct connection. A
 * static counter and throttle, shared by every instance, stop proxy use after repeated fall-backs.
 */
package com.qq.e.comm.plugin.transport.download.connection;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkManager;
import com.qq.ads.comm.plugin.util.StatReporter;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.e.comm.plugin.storage.ReportParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class HttpResponse2 {
    /**
     * Compiled once from a fixed string; isResumable() requires the whole header value to match
     * it.
     */
    private static final Pattern RESUMABLE_PATTERN = Pattern.compile(decrypt_string.decrypt(new int[]{10968, 186, 161, 172, 189, 171,
            132, 143, 243, 240, 132, 188, 243, 241, 245, 240, 132, 188, 243, 241, 247, 240, 132, 188, 243, 241}));
    /**
     * connect() runs its body only on the first call; later calls just return isSuccess().
     */
    private final AtomicBoolean connecting = new AtomicBoolean(false);

    private HttpURLConnection connection;

    // 以下皆为状态字段
    private ProxyConnection proxyConnection;
    /**
     * Error bits; zero means success. The factory seeds it with 0.
     */
    private int statusFlags;
    private long connectTime;
    private String errorMessage;
    /**
     * Packed reporting code; it stays 0 unless initFlags() passes every check, and every report
     * method does nothing while it is 0.
     */
    private int flags = 0;
    private final int networkType;
    private static final AtomicInteger retryCounter = new AtomicInteger(0);
    /**
     * -1 means not yet read from settings; whitelist null likewise means not yet loaded.
     */
    private static volatile int throttle = -1;
    private static volatile String[] whitelist = null;

    public HttpResponse2(HttpURLConnection httpURLConnection, int statusFlags, String errorMessage) {
        this.connection = httpURLConnection;
        this.statusFlags = statusFlags;
        this.errorMessage = errorMessage;
        // networkType must be set before needsProxy() and initFlags(), since both read it.
        this.networkType = lookupNetworkType();
        if (needsProxy()) {
            this.proxyConnection = new ProxyConnection(httpURLConnection, statusFlags, errorMessage);
        }
        initFlags();
    }

    private int lookupNetworkType() {
        String url = connection.getURL().toString();
        return NetworkManager.getInstance().queryNetworkType(url);
    }

    private void initFlags() {
        // No code is packed for an unknown network type, a disabled feature or a host missing from
        // the whitelist.
        if (networkType <= 0 || !isFeatureEnabled() || !isInWhitelist(connection.getURL().getHost())) {
            return;
        }

        boolean isConnected = NetworkManager.getInstance().isConnected();
        boolean isThrottled = this.isRetryLimitReached();
        int flowType = classify(connection.getURL().toString());

        // Each state is packed into its own decimal digit for reporting
        if (flowType >= 0) {
            // Example: connected, networkType 2, not throttled, flowType 1 gives 10000 + 2000 + 0
            // + 10 = 12010.
            flags = isConnected ? 10000 : 0;
            flags += networkType * 1000;
            flags += (isThrottled ? 1 : 0) * 100;
            flags += flowType * 10;
        }
    }

    private boolean needsProxy() {
        // The proxy is used only when the network is connected, the type is above 1, the retry
        // limit is not reached and the host is whitelisted.
        return NetworkManager.getInstance().isConnected() && networkType > 1 && !isRetryLimitReached() && isInWhitelist(connection.getURL().getHost());
    }

    public boolean connect() {
        String errMsg = decrypt_string.decrypt(new int[]{57373, 88, 101, 126, 120, 109, 105, 116, 114, 115, 74, 117, 116,
                113, 120, 80, 124, 118, 120, 104, 109, 77, 124, 111, 105, 116, 105, 116, 114, 115, 94, 114, 115, 115,
                120, 126, 105, 116, 114, 115, 39});
        if (this.connecting.compareAndSet(false, true)) {

            reportStart();
            long start = System.currentTimeMillis();

            int responseCode = 0;
            boolean proxySucceeded = false;
            ProxyConnection pConn = this.proxyConnection;
            String tag = decrypt_string.decrypt(new int[]{32607, 56, 59, 43, 0, 43, 62, 56, 0, 43, 46, 42, 54, 60});

            if (pConn != null) {
                int status = pConn.getStatus();
                // Status 0 is proxy success: its response code is taken and the shared fall-back
                // counter goes back to 0.
                proxySucceeded = status == 0;
                if (proxySucceeded) {
                    responseCode = this.proxyConnection.getResponseCode();
                    resetCounter();
                    reportCompletion(start);
                } else {
                    Logger2.logMessage(tag, decrypt_string.decrypt(new int[]{13543, 164, 163, 169, 199, 150, 146, 142, 132, 114448,
                            88229, 93654, 113090, 203, 130, 149, 149, 136, 149, 199}) + status);
                    reportProgress(start, status);
                }
                // The proxy's flags and message are copied whether it succeeded or not.
                this.statusFlags |= this.proxyConnection.getFlags();
                this.errorMessage = this.proxyConnection.getErrorMessage();
            }


            HttpURLConnection conn;
            String sep = decrypt_string.decrypt(new int[]{40596, 180});

            if (pConn == null || !proxySucceeded) {
                try {
                    // The field is replaced by the connection returned after redirects, so later
                    // accessors read the final connection.
                    conn = connection = HttpStatusUtil.followRedirects(this.connection);
                    responseCode = conn.getResponseCode();
                    Logger2.logArgs(decrypt_string.decrypt(new int[]{9421, 190, 185, 172, 185, 184, 190,
                            237, 174, 162, 169, 168, 237, 240, 237, 232, 169}), responseCode);
                } catch (UnknownHostException unknownHost) {
                    // Each exception type sets its own bit; only the unknown-host message also
                    // carries the network type code.
                    this.statusFlags |= 0x10000;
                    this.errorMessage = errMsg + HttpStatusUtil.getNetworkTypeCode() + sep + unknownHost.getMessage();
                } catch (SocketTimeoutException timeout) {
                    this.statusFlags |= 0x20000;
                    this.errorMessage = errMsg + timeout.getMessage();
                } catch (IOException throwable) {
                    this.statusFlags |= 0x400000;
                    this.errorMessage = errMsg + throwable.getMessage();
                }
            }


            // Code 0 means no code was obtained, and an exception already set a bit; 416 sets both
            // 0x200000 and 0x100000, giving 0x300000.
            if (responseCode != 0 && responseCode != 200 && responseCode != 206) {
                this.statusFlags |= 0x200000;
                if (responseCode == 416) {
                    this.statusFlags |= 0x100000;
                }
                this.errorMessage = decrypt_string.decrypt(new int[]{57231, 199, 251, 251, 255, 220, 251, 238, 251, 250, 252, 202, 253,
                        253, 216, 231, 230, 227, 234, 194, 238, 228, 234, 250, 255, 223, 238, 253, 251, 230, 251, 230,
                        224, 225, 204, 224, 225, 225, 234, 236, 251, 230, 224, 225, 181}) + responseCode;
            }

            reportSuccess(start);
            // Time from the start of connect() to here in milliseconds, including the report
            // calls.
            this.connectTime = System.currentTimeMillis() - start;


            // Reached when a proxy existed but failed: if the direct fall-back then succeeded, the
            // shared counter goes up and a report is sent. The proxy is then closed and dropped.
            if (this.proxyConnection != null && !proxySucceeded) {
                Logger2.logMessage(tag, decrypt_string.decrypt(new int[]{6971, 120, 127, 117, 27, 74, 78, 82, 88, 101750, 91548,
                        97556, 85789, 96555, 84388, 27}) + (isSuccess() ? decrypt_string.decrypt(new int[]{14769, 90014}) : decrypt_string.decrypt(new int[]{25373, 79675})) + sep + this.errorMessage);
                if (isSuccess()) {
                    countAttempt();
                    reportFailure(start);
                }
                this.proxyConnection.close();
                this.proxyConnection = null;
            }
        }
        return isSuccess();
    }

    /**
     * Closes both paths; errors from the direct disconnect are ignored.
     */
    public void disconnect() {
        ProxyConnection proxyConnection = this.proxyConnection;
        if (proxyConnection != null) {
            proxyConnection.close();
        }
        HttpURLConnection urlConnection = this.connection;
        if (urlConnection != null) {
            try {
                urlConnection.disconnect();
            } catch (Throwable ignore) {
            }
        }
    }

    public long getContentLength() {
        ProxyConnection pConn = this.proxyConnection;
        if (pConn != null) {
            return pConn.getContentLength();
        }
        HttpURLConnection conn = this.connection;
        // -1 when there is no connection.
        return conn != null ? conn.getContentLength() : -1;
    }

    public long getHeaderAsLong() {
        HttpURLConnection conn = this.connection;
        if (conn == null) {
            return -1;
        }
        // Reads a fixed header from the direct connection only; -1 when the header is missing,
        // empty or not a number.
        String header = conn.getHeaderField(decrypt_string.decrypt(new int[]{16107, 179, 198, 168, 132, 152, 198,
                166, 142, 159, 138, 198, 174, 143, 140, 142, 155, 138, 136, 128, 198, 164, 141, 141, 152, 142, 159}));
        if (TextUtils.isEmpty(header)) {
            return -1;
        }
        try {
            return Long.parseLong(header);
        } catch (Exception ignore) {
        }
        return -1;
    }

    public int getErrorFlags() {
        return statusFlags;
    }

    public String getErrorDetail() {
        return errorMessage;
    }

    public InputStream openStream() throws IllegalStateException, IOException {
        ProxyConnection pConn = this.proxyConnection;
        if (pConn != null) {
            return pConn.getInputStream();
        }
        HttpURLConnection conn = this.connection;
        return conn != null ? conn.getInputStream() : null;
    }

    public String getContentType() {
        ProxyConnection pConn = this.proxyConnection;
        if (pConn != null) {
            return pConn.getContentType();
        }
        HttpURLConnection conn = this.connection;
        return conn != null ? conn.getContentType() : decrypt_string.decrypt(new int[]{42465});
    }

    public boolean isSuccess() {
        return statusFlags == 0;
    }

    public boolean isResumable() {
        String headerValue;
        ProxyConnection pConn = this.proxyConnection;
        if (pConn != null) {
            headerValue = pConn.getResumableHeader();
        } else {
            HttpURLConnection conn = this.connection;
            if (conn != null) {
                headerValue = conn.getHeaderField(decrypt_string.decrypt(new int[]{34980, 231, 203, 202, 208, 193, 202, 208, 137,
                        246, 197, 202, 195, 193}));
            } else {
                // With no connection at all, a fixed fallback value is matched instead.
                headerValue = decrypt_string.decrypt(new int[]{22108});
            }
        }

        if (TextUtils.isEmpty(headerValue)) {
            return false;
        }

        // A content length of -1, meaning unknown, makes the response non-resumable even when the
        // header matches.
        return RESUMABLE_PATTERN.matcher(headerValue).matches() && getContentLength() >= 0 ;
    }

    /**
     * Returns 0 or 1 depending on which of two fixed substrings the URL contains, checked in that
     * order; -1 otherwise, and then initFlags() leaves flags at 0.
     */
    private int classify(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        if (url.contains(decrypt_string.decrypt(new int[]{51469, 101, 121, 121, 125, 126, 55, 34, 34, 125, 106, 105, 121,
                35, 120, 106, 105, 121, 100, 96, 106, 35, 110, 98, 96}))) {
            return 0;
        }
        if (url.contains(decrypt_string.decrypt(new int[]{25050, 178, 174, 174, 170, 169, 224, 245, 245, 187, 190, 169, 183, 179, 180, 190, 244, 175, 189, 190, 174, 179, 183, 189, 244, 185, 181, 183}))) {
            return 1;
        }
        return -1;
    }

    private boolean isRetryLimitReached() {
        // Loaded lazily from settings with a default of 2 and kept once it is non-negative; with
        // 2, the third response onward gets no proxy after two counted fall-backs.
        if (throttle < 0) {
            throttle = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{17653, 129, 150, 145, 129}), 2);
        }
        return retryCounter.get() >= throttle;
    }

    private void countAttempt() {
        int retries = retryCounter.incrementAndGet();
        // throttle is already loaded here, because a proxy exists only after needsProxy() called
        // isRetryLimitReached().
        if (retries >= throttle) {
            StatReporter.report(9130018);
        }
    }

    private void resetCounter() {
        retryCounter.set(0);
    }

    private boolean isFeatureEnabled() {
        // Read on every call rather than cached; a setting above 0, default 1, enables packing.
        return ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{34622, 75, 74, 81, 93, 93, 74}), 1) > 0;
    }

    private boolean isInWhitelist(String host) {
        String[] list = HttpResponse2.whitelist;

        boolean isInWhitelist = false;
        // Loaded once from settings or a fixed default and split on a separator; an empty value
        // gives an empty array, so no host matches.
        if (list == null) {
            String whitelistString = ServiceLocator.getInstance().getSettings().getStringOrDefault(decrypt_string.decrypt(new int[]{37847, 162, 163, 184, 180, 180, 191}),
                    decrypt_string.decrypt(new int[]{34471, 207, 211, 211, 215, 212, 157, 136, 136, 215, 192, 195, 211,
                    137, 210, 192, 195, 211, 206, 202, 192, 137, 196, 200, 202, 139, 207, 211, 211, 215, 212, 157, 136,
                    136, 198, 195, 212, 202, 206, 201, 195, 137, 210, 192, 195, 211, 206, 202, 192, 137, 196, 200, 202}));
            if (!TextUtils.isEmpty(whitelistString)) {
                HttpResponse2.whitelist = whitelistString.split(decrypt_string.decrypt(new int[]{744, 196}));
            } else {
                HttpResponse2.whitelist = new String[0];
            }
        }

        for (String tmp : HttpResponse2.whitelist) {
            // Substring test: a host matches when it appears anywhere inside an entry.
            if (tmp.contains(host)) {
                isInWhitelist = true;
                break;
            }
        }

        return isInWhitelist;
    }

    private void reportStart() {
        if (flags > 0) {
            StatReporter.report(9130050, flags);
        }
    }

    private void reportSuccess(long l) {
        // Reports only for network type 1, using separate codes for success and failure; only the
        // failure report carries the URL. Elapsed milliseconds are cast to int.
        if (flags > 0 && networkType == 1) {
            if (isSuccess()) {
                StatReporter.report(9130051, flags, (int) (System.currentTimeMillis() - l));
            } else {
                ReportParams params = new ReportParams();
                String url = connection.getURL().toString();
                params.put(decrypt_string.decrypt(new int[]{33047, 115, 118, 99, 118}), url);
                StatReporter.report(9130052, flags, (int) (System.currentTimeMillis() - l), params);
            }
        }
    }

    private void reportCompletion(long l) {
        if (flags > 0) {
            StatReporter.report(9130051, flags, (int) (System.currentTimeMillis() - l));
        }
    }

    private void reportProgress(long l, int status) {
        if (flags > 0) {
            // The proxy status is added to the packed code, e.g. 12010 plus the status, before it
            // is reported.
            flags += status;

            ReportParams params = new ReportParams();
            String url = connection.getURL().toString();
            params.put(decrypt_string.decrypt(new int[]{36386, 70, 67, 86, 67}), url);
            StatReporter.report(9130052, flags, (int) (System.currentTimeMillis() - l), params);
        }
    }

    private void reportFailure(long l) {
        if (flags > 0) {
            ReportParams params = new ReportParams();
            String url = connection.getURL().toString();
            params.put(decrypt_string.decrypt(new int[]{56702, 26, 31, 10, 31}), url);
            // Sent from connect() only after a proxy failed and the direct fall-back succeeded.
            StatReporter.report(9130053, flags, (int) (System.currentTimeMillis() - l), params);
        }
    }


    /**
     * 0 until connect() has run its body.
     */
    public long getConnectTime() {
        return connectTime;
    }
}
