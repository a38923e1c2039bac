/*
 * Fetches one URL, preferring a cellular network, and passes a JSON report of the body and a
 * numeric state to a callback. run calls loadJson, which checks the host whitelist and whether
 * data is enabled. It then picks one of three paths: requestViaNetwork on API 21+, which requests
 * a cellular network and waits for it through an Exchanger; fetchWithoutNetwork on older APIs,
 * which starts a feature by reflection and polls; or a plain direct read. Every path ends in
 * buildReport, which turns the shared state field into a message, builds the JSON and reports
 * event 1130009. Because state is written by many steps and never reset, an instance suits a
 * single run.
 */
package com.qq.e.comm.plugin.network.probe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.request2.QuicHeaders;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ReflectUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkFetcher implements Runnable {

    /**
     * Result of the system-service lookup cast to ConnectivityManager; loadJson treats null as
     * state 5 and falls back to a direct read.
     */
    private final ConnectivityManager connectivityManager;

    private final String url;
    private final ResultCallback callback;
    /**
     * Filled by loadHostWhitelist; its finally block leaves this at least an empty list, so
     * isHostAllowed never sees null after construction.
     */
    private List<String> hosts;
    /**
     * Stays 0 until a step fails; the failure points write 1 to 6, and buildReport reads the value
     * for both the message and the reported event.
     */
    private int state = 0;
    /**
     * Set only when the whitelist setting equals its own default value; it makes every host pass
     * isHostAllowed.
     */
    private boolean allowAll = false;

    /**
     * Milliseconds read from settings, 5000 by default. It bounds both Exchanger waits and the
     * polling in waitForConnection, but not the HTTP timeouts, which readUrlVia fixes at 10000.
     */
    private final int timeout;

    /**
     * Called on whichever thread executes run, with the report from buildReport.
     */
    public interface ResultCallback {
        void onResult(JSONObject json);
    }

    /**
     * The whitelist is loaded here, so later changes to that setting do not affect an existing
     * instance.
     */
    public NetworkFetcher(String url, ResultCallback callback) {
        this.url = url;
        this.callback = callback;
        Context context = ServiceLocator.getInstance().getContext();
        connectivityManager = (ConnectivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{20704, 131, 143, 142, 142, 133, 131, 148, 137, 150, 137, 148, 153}));
        loadHostWhitelist();
        ConfigReader settings = ServiceLocator.getInstance().getSettings();
        this.timeout = settings.getInt(decrypt_string.decrypt(new int[]{43873, 2, 15, 19, 21}), 5000);
    }

    /**
     * Follows 301, 302 and 303 responses by hand for up to five hops, reopening each target on the
     * same network and direct flag. After five redirects the sixth connection comes back
     * unconnected, and the caller's getResponseCode then sends its request.
     */
    private HttpURLConnection followRedirects(HttpURLConnection urlConnection, Network network, boolean fallback) throws IOException {
        if (urlConnection == null) {
            return null;
        } else {
            int timeout = urlConnection.getConnectTimeout();
            int readTimeout = urlConnection.getReadTimeout();
            // Timeouts and request properties are captured before the first connect, because
            // HttpURLConnection rejects reading request properties once connected; each new hop
            // gets copies of them.
            Map<String, List<String>> requestProperties = urlConnection.getRequestProperties();

            for (int redirectCount = 0; redirectCount < 5; ++redirectCount) {
                urlConnection.connect();
                int responseCode;
                try {
                    responseCode = urlConnection.getResponseCode();
                } catch (IndexOutOfBoundsException e) {
                    // Rewrapped so the failure surfaces as an IOException, the type this method
                    // declares.
                    throw new IOException(e.getMessage());
                }

                if (responseCode != 302 && responseCode != 301 && responseCode != 303) {
                    return urlConnection;
                }

                String location = urlConnection.getHeaderField(decrypt_string.decrypt(new int[]{25721, 21, 22, 26, 24, 13, 16, 22, 23}));
                // The old connection is released before the next hop is opened.
                urlConnection.disconnect();
                URL redirectUrl = new URL(location);
                // A redirect to a host outside the whitelist stops the fetch with state 6.
                // buildReport keeps 6 even though the body is then empty.
                if (!isHostAllowed(redirectUrl.getHost())) {
                    state = 6;
                    throw new IOException(location);
                }
                urlConnection = this.openConnection(redirectUrl, network, fallback);
                urlConnection.setConnectTimeout(timeout);
                urlConnection.setReadTimeout(readTimeout);
                if (requestProperties != null) {
                    Iterator entryIterator = requestProperties.entrySet().iterator();

                    while (entryIterator.hasNext()) {
                        Map.Entry<String, List<String>> entry = (Map.Entry) entryIterator.next();
                        String key = entry.getKey();
                        List<String> value = entry.getValue();
                        if (value != null && !value.isEmpty()) {
                            Iterator valueIterator = value.iterator();

                            while (valueIterator.hasNext()) {
                                String s = (String) valueIterator.next();
                                urlConnection.addRequestProperty(key, s);
                            }
                        }
                    }
                }
            }

            return urlConnection;
        }
    }

    /**
     * Any empty body turns every state except 6 into 1. For example, with data disabled loadJson
     * sets 2, the direct read returns nothing, and the report carries 1. The switch then picks a
     * message per state, and unknown values get a fallback.
     */
    private JSONObject buildReport(String body) {
        String errKey = decrypt_string.decrypt(new int[]{43513, 148, 138, 158});
        if (TextUtils.isEmpty(body) && state != 6) {
            state = 1;
        }

        String errMsg;
        switch (state) {
            case 0:
                errMsg = decrypt_string.decrypt(new int[]{50543, 104296, 108045, 113214, 113587, 87413, 87356, 108415, 104432
                });
                break;
            case 1:
                errMsg = decrypt_string.decrypt(new int[]{41694, 122255, 121858, 79815, 76081
                });
                break;
            case 2:
                errMsg = decrypt_string.decrypt(new int[]{27682, 71129, 81546, 70515, 70398, 68360, 123900, 69511
                });
                break;
            case 3:
                errMsg = decrypt_string.decrypt(new int[]{54357, 111029, 99922, 112439, 109316, 109193, 83023, 82950, 111382, 82437
                });
                break;
            case 4:
                errMsg = decrypt_string.decrypt(new int[]{7435, 85772, 97897, 90714, 91095, 101649, 101720, 102542, 96509
                });
                break;
            case 5:
                errMsg = decrypt_string.decrypt(new int[]{29954, 75525, 71264, 68179, 68574, 124184, 124241, 76851, 129063
                });
                break;
            case 6:
                // Appends the original url field, not the rejected redirect location.
                errMsg = decrypt_string.decrypt(new int[]{38020, 115547, 114825, 121481, 115628, 123641, 114825, 116689, 190}) + url;
                break;
            default:
                errMsg = decrypt_string.decrypt(new int[]{4005});
        }

        // Top-level object holds the body plus a nested object with the state and message; a null
        // body is left out by putOpt.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{33338, 72, 95, 73, 74, 85, 84, 73, 95}), body);
            JSONObject params = new JSONObject();
            params.putOpt(decrypt_string.decrypt(new int[]{23557, 102, 106, 97, 96}), state);
            params.putOpt(errKey, errMsg);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{31292, 89, 68, 72, 78, 93}), params);
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }

        ReportParams rp = new ReportParams();
        // The message goes into the event parameters only when non-empty; the event itself is
        // always sent with the current state.
        if (!TextUtils.isEmpty(errMsg)) {
            rp.put(errKey, errMsg);
        }
        EventReporter.report(1130009, null, state, rp);
        return jsonObject;
    }

    private JSONObject requestViaNetwork(URL url) {
        // Asks for a network that has internet capability and cellular transport.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        // Pairs the callback thread with this thread. Each side waits at most timeout ms for the
        // other, so a late onAvailable finds no partner and its exchange times out.
        Exchanger<Network> exchanger = new Exchanger<>();
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Logger2.logArgs(decrypt_string.decrypt(new int[]{41689, 182, 183, 152, 175, 184, 176, 181, 184, 187, 181, 188, 227, 249, 130521, 129810, 126374, 120817, 116649, 115127, 122248, 121861}), new Object[0]);
                try {
                    exchanger.exchange(network, NetworkFetcher.this.timeout, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    Logger2.logThrowable(e.getMessage(), e);
                }
                // Runs only after the exchange returns or times out, so the callback thread can
                // block for up to timeout ms.
                super.onAvailable(network);
            }
        };

        Network network = null;
        boolean registered = false;
        try {
            // requestNetwork throws SecurityException when the app lacks the needed permission,
            // which is recorded as state 3. Other failures, including the exchange timeout, leave
            // network null.
            connectivityManager.requestNetwork(request, networkCallback);
            registered = true;
            network = exchanger.exchange(null, timeout, TimeUnit.MILLISECONDS);
        } catch (SecurityException e) {
            state = 3;
        } catch (Exception e) {
            Logger2.logThrowable(e.getMessage(), e);
        }

        // State 4 marks "no network obtained" only when no earlier failure has been recorded; the
        // fetch still runs without a bound network.
        if (network == null && state == 0) {
            state = 4;
        }
        // The read happens before unregistering, so the requested network stays held while the
        // fetch uses it.
        JSONObject result = buildReport(readUrlVia(url, network, false));
        if (registered) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        return result;
    }

    /**
     * An empty setting leaves hosts empty, so every host is rejected. Otherwise the string is
     * split on a separator into a fixed-size list.
     */
    private void loadHostWhitelist() {
        ConfigReader settings = ServiceLocator.getInstance().getSettings();
        String strHost = settings.getStringOrDefault(decrypt_string.decrypt(new int[]{41432, 187, 182, 170, 176, 175}), decrypt_string.decrypt(new int[]{64707, 233}));
        try {
            if (TextUtils.isEmpty(strHost)) {
                return;
            }
            if (decrypt_string.decrypt(new int[]{64707, 233}).equals(strHost)) {
                allowAll = true;
            } else {
                String[] split = strHost.split(decrypt_string.decrypt(new int[]{32388, 168}));
                if (split != null) {
                    hosts = Arrays.asList(split);
                }
            }
        } catch (Exception e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{62344, 99829, 108421, 106717, 96875, 103448, 109241, 97965}), e);
        } finally {
            if (hosts == null) {
                hosts = new ArrayList<>();
            }
        }
    }

    private boolean isHostAllowed(String host) {
        // Exact, case-sensitive match against the split entries; surrounding whitespace in an
        // entry prevents a match.
        return allowAll || (hosts != null && hosts.contains(host));
    }

    private void closeQuietly(Closeable closeable) {
        // A failure to close is ignored, so cleanup in finally blocks cannot throw.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns the initial content value for any non-200 status or exception. On 200 it reads the
     * whole body in 4096-byte chunks and decodes it with the name from getContentEncoding, or with
     * a fixed charset name when that is empty or unsupported.
     */
    private String readUrlVia(URL url, Network network, boolean direct) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        HttpURLConnection connection = null;

        String content = decrypt_string.decrypt(new int[]{13306});
        try {
            connection = openConnection(url, network, direct);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty(QuicHeaders.getUserAgentHeaderName(), QuicHeaders.getUserAgent());
            // May return a different connection than the one opened; the finally block disconnects
            // whichever is current.
            connection = followRedirects(connection, network, direct);
            if (connection != null && connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048 * 2];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                byteArrayOutputStream.flush();
                String charset = connection.getContentEncoding();
                if (TextUtils.isEmpty(charset) || !Charset.isSupported(charset)) {
                    charset = decrypt_string.decrypt(new int[]{47586, 183, 182, 164, 207, 218});
                }
                content = byteArrayOutputStream.toString(charset);
                return content;
            } else {
                return content;
            }
        } catch (Exception e) {
            Logger2.logThrowable(e.getMessage(), e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(byteArrayOutputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }

        return content;
    }

    private String readUrl(URL url, boolean direct) {
        // A null network makes openConnection use the default route, or request a route on pre-21
        // devices when direct is false.
        return this.readUrlVia(url, null, direct);
    }

    private boolean requestRouteToHost(int type, String host) {
        InetAddress itr = null;
        try {
            // A failed lookup returns false without any routing request.
            itr = InetAddress.getByName(host);
        } catch (Exception ignored) {
        }
        if (itr != null) {
            return this.requestRouteToAddress(type, itr);
        } else {
            return false;
        }
    }


    /**
     * Calls a ConnectivityManager method found by reflection with (int, InetAddress) parameters.
     * Any non-Boolean result, including one from a missing method, is treated as false.
     */
    private boolean requestRouteToAddress(int networkType, InetAddress address) {
        Object result2 = false;
        Class[] paramTypes = new Class[]{Integer.TYPE, InetAddress.class};
        Method m = ReflectUtil.findMethodWithAccess(ConnectivityManager.class, decrypt_string.decrypt(new int[]{31589, 23, 0, 20, 16, 0, 22, 17, 55, 10, 16, 17, 0, 49, 10, 45, 10, 22, 17, 36, 1, 1, 23, 0, 22, 22
        }), true, paramTypes);
        Object result = ReflectUtil.invokeMethod(connectivityManager, m, true, new Object[]{networkType, address});
        if (result instanceof Boolean) {
            result2 = result;
        }
        return (boolean) result2;
    }

    private HttpURLConnection openConnection(URL url, Network network, boolean direct) throws IOException {
        URLConnection urlConnection;
        // direct ignores the network and always uses the default connection.
        if (!direct) {
            if (network != null) {
                urlConnection = network.openConnection(url);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // Type 5 is ConnectivityManager.TYPE_MOBILE_HIPRI, the same type
                    // waitForConnection polls. A failed route only records state 5; the connection
                    // is still opened.
                    if (!this.requestRouteToHost(5, url.getHost())) {
                        state = 5;
                    }
                }
                urlConnection = url.openConnection();
            }
        } else {
            urlConnection = url.openConnection();
        }
        // The cast assumes an http or https URL; other schemes throw ClassCastException, which
        // readUrlVia catches.
        return (HttpURLConnection) urlConnection;
    }

    private JSONObject loadJson(String strUrl) {
        String body = null;
        URL url = null;
        try {
            // A malformed URL reports state 1 immediately with a fixed body.
            url = new URL(strUrl);
        } catch (MalformedURLException e) {
            state = 1;
            body = decrypt_string.decrypt(new int[]{39171});
            return buildReport(body);
        }
        String host = url.getHost();
        // The host is checked before any network work; rejected hosts report state 6 with no body.
        if (!isHostAllowed(host)) {
            state = 6;
            return buildReport(null);
        }
        if (connectivityManager == null) {
            state = 5;
        } else {
            // On API 21+ it requests a cellular network; older versions use the feature and
            // polling path.
            if (isDataEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return requestViaNetwork(url);
                } else {
                    return fetchWithoutNetwork(url);
                }
            } else {
                state = 2;
            }
        }
        // Reached only when the manager is null (state 5) or data is disabled (state 2); the URL
        // is read directly.
        body = readUrl(url, true);
        return buildReport(body);
    }

    /**
     * 5.0 以下，固定使用蜂窝网络连接；获取不到 mobile 网络则使用 Active 网络
     */
    private JSONObject fetchWithoutNetwork(URL url) {
        // If starting the feature fails (state 5) or the connection never comes up (state 4), the
        // URL is read directly. Otherwise readUrl runs with direct false, so openConnection
        // requests a route.
        boolean direct = false;
        if (!startNetworkFeature(ConnectivityManager.TYPE_MOBILE, decrypt_string.decrypt(new int[]{31097, 28, 23, 24, 27, 21, 28, 49, 48, 41, 43, 48
        }))) {
            state = 5;
            direct = true;
        } else {
            if (!waitForConnection()) {
                state = 4;
                direct = true;
            }
        }
        return buildReport(readUrl(url, direct));
    }

    /**
     * Calls a no-argument ConnectivityManager method by reflection; any non-Boolean result, such
     * as from a missing method, counts as enabled, so the cellular paths are still tried.
     */
    private boolean isDataEnabled() {
        Class[] paramTypes = new Class[]{};
        Method m = ReflectUtil.findMethodWithAccess(ConnectivityManager.class, decrypt_string.decrypt(new int[]{16143, 104, 106, 123, 66, 96, 109, 102, 99, 106, 75, 110, 123, 110, 74, 97, 110, 109, 99, 106, 107
        }), true, paramTypes);
        Object result = ReflectUtil.invokeMethod(connectivityManager, m, true, new Object[]{});
        if (result instanceof Boolean) {
            return (Boolean) result;
        }

        return true;
    }

    /**
     * Reflective (int, String) call on ConnectivityManager; success means an Integer result other
     * than -1, and anything else counts as failure.
     */
    private boolean startNetworkFeature(int feature, String service) {
        Class[] paramTypes = new Class[]{Integer.TYPE, String.class};
        Method m = ReflectUtil.findMethodWithAccess(ConnectivityManager.class, decrypt_string.decrypt(new int[]{47793, 194, 197, 208, 195, 197, 228, 194, 216, 223, 214, 255, 212, 197, 198, 222, 195, 218, 247, 212, 208, 197, 196, 195, 212
        }), true, paramTypes);
        Object result = ReflectUtil.invokeMethod(connectivityManager, m, true, new Object[]{feature, service});
        if (result instanceof Integer) {
            return (Integer) result != -1;
        }
        return false;
    }

    private boolean waitForConnection() {
        // Polls 25 times, sleeping timeout/25 ms between tries. For example, 5000 gives 200 ms and
        // about 5 s in total, while a timeout below 25 gives 0 ms and tight polling.
        int interval = timeout / 25;
        for (int attempt = 0; attempt < 25; attempt++) {
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
            // No info for the type means the device does not offer it, so waiting stops at once.
            if (info == null) {
                return false;
            }
            NetworkInfo.State netState = info.getState();
            if (netState == NetworkInfo.State.CONNECTED) {
                return true;
            } else {
                SystemClock.sleep(interval);
            }
        }
        return false;
    }

    @Override
    public void run() {
        // Runs on the caller's thread and may block for up to timeout ms plus the HTTP timeouts.
        JSONObject json = loadJson(url);
        // With no callback the report is dropped, though buildReport has already sent the event.
        if (callback != null) {
            callback.onResult(json);
        }
    }
}
