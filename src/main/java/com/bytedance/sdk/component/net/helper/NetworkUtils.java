/*
 * Classifies the active network, checks connectivity, and measures a host by running a command and
 * parsing numbers out of its text output. getNetworkTypeName turns getNetworkType2's code into a
 * label. parseRoundedValue and parseFloatValue share one path: extractHost reduces the input to a
 * host, buildRequestUrl turns appid, count and host into a command line, execCommand runs it and
 * collects its output, and each then slices its own figure from that text. Most failures collapse
 * to sentinel return values rather than exceptions.
 */
package com.bytedance.sdk.component.net.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.regex.Pattern;

public class NetworkUtils {
    // 0: no network, 1: unknown, 2: 2G, 3: 3G, 4: Wi-Fi, 5: 4G
    public static int getNetworkType2(Context paramContext) {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) paramContext.getSystemService(decrypt_string.decrypt(new int[]{33473, 162, 174, 175, 175, 164, 162, 181, 168, 183, 168, 181, 184}))).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable())
                return 0;
            // getType 1 and 0 are ConnectivityManager's Wi-Fi and mobile types; any other type
            // skips the switch and returns 1.
            switch (networkInfo.getType()) {
                case 1:
                    return 4;
                case 0:
                    // Cases are TelephonyManager network-type constants, e.g. 13 (LTE) returns 5
                    // and 1 (GPRS) returns 2; an unlisted constant falls through to the
                    // subtype-name check.
                    switch (((TelephonyManager) paramContext.getSystemService(decrypt_string.decrypt(new int[]{47545, 201, 209, 214, 215, 220}))).getNetworkType()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                        case 16:
                            return 2;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            return 3;
                        case 13:
                        case 18:
                        case 19:
                            return 5;
                    }
                    String type = networkInfo.getSubtypeName();
                    if (TextUtils.isEmpty(type))
                        return 1;
                    // Only these three names count as 3G; any other non-empty name leaves the
                    // switch and returns 1.
                    if (type.equalsIgnoreCase(decrypt_string.decrypt(new int[]{14819, 183, 167, 206, 176, 160, 167, 174, 162})) ||
                            type.equalsIgnoreCase(decrypt_string.decrypt(new int[]{23047, 80, 68, 67, 74, 70})) ||
                            type.equalsIgnoreCase(decrypt_string.decrypt(new int[]{3913, 10, 13, 4, 8, 123, 121, 121, 121})))
                        return 3;
            }
            return 1;
        } catch (Throwable e) {

        }
        // Any Throwable, such as a null system service dereferenced above, also yields 1.
        return 1;
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{43535, 108, 96, 97, 97, 106, 108, 123, 102, 121, 102, 123, 118}));
            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; ++i) {
                        // CONNECTING counts as connected, so a network still coming up makes this
                        // true, and any single entry is enough.
                        if (info[i].getState() == NetworkInfo.State.CONNECTED || info[i].getState() == NetworkInfo.State.CONNECTING) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (Throwable t) {
            // Errors are logged and reported as not connected.
            String e = t.toString();
            Log.e(decrypt_string.decrypt(new int[]{29783, 62, 48, 57, 56, 37, 50, 51}), e);
            return false;
        }
    }

    public static String getNetworkTypeName(Context paramContext) {
        switch (getNetworkType2(paramContext)) {
            case 2:
                return decrypt_string.decrypt(new int[]{29410, 208, 133});
            case 3:
                return decrypt_string.decrypt(new int[]{20575, 108, 56});
            case 4:
                return decrypt_string.decrypt(new int[]{46498, 213, 203, 196, 203});
            case 5:
                return decrypt_string.decrypt(new int[]{13314, 54, 101});
        }
        // Codes 0 and 1 both map to this default label.
        return decrypt_string.decrypt(new int[]{61218, 79, 77, 64, 75, 78, 71});
    }

    private static boolean isIpAddress(String str) {
        String regHost = decrypt_string.decrypt(new int[]{18576, 184, 184, 162, 184, 165, 203, 160, 189, 165, 205, 236, 203, 160, 189, 164, 205, 204, 204, 244, 185, 185, 236, 203, 160, 189, 161, 205, 175, 204, 204, 244, 235, 161, 188, 162, 237, 185, 184, 204, 204, 190, 184, 184, 162, 184, 165, 203, 160, 189, 165, 205, 236, 203, 160, 189, 164, 205, 204, 204, 244, 185, 185, 236, 203, 160, 189, 161, 205, 175, 204, 204, 244, 235, 161, 188, 162, 237, 185, 185, 235, 163, 237});
        // Pattern.matches requires the whole string to match, not just a part of it.
        return Pattern.matches(regHost, str);
    }

    public static int parseRoundedValue(String jsonResult, int type, int appid, int number) {
        String host = extractHost(jsonResult);
        // No host returns 0, distinct from the -1 returned when the command gives no usable
        // output.
        if (TextUtils.isEmpty(host)) {
            return 0;
        }
        String url = buildRequestUrl(appid, number, host);
        String rtt_srtt_rttvar_rto = execCommand(url);
        Logger2.info(decrypt_string.decrypt(new int[]{56218, 212, 223, 206, 205, 213, 200, 209, 197, 207, 206, 211, 214, 201}), rtt_srtt_rttvar_rto);
        if (!TextUtils.isEmpty(rtt_srtt_rttvar_rto)) {
            try {
                // The slice starts 19 characters past the start of the decoded marker; if the
                // marker is absent, indexOf gives -1 and the slice starts at index 18 of the
                // output.
                String valueStr = rtt_srtt_rttvar_rto.substring(rtt_srtt_rttvar_rto.indexOf(decrypt_string.decrypt(new int[]{60936, 101, 97, 102, 39, 105, 126, 111, 39, 101, 105, 112, 39, 101, 108, 109, 126})) + 19);
                String[] arrValue = valueStr.split(decrypt_string.decrypt(new int[]{46451, 92}));
                // type selects one of the first four separated fields; e.g. fields "12.4", "15.6",
                // ... with type 2 parse 15.6 and round to 16. A type outside 1 to 4 falls through
                // to -1.
                switch (type) {
                    case 1:
                        return Math.round(Float.parseFloat(arrValue[0]));
                    case 2:
                        return Math.round(Float.parseFloat(arrValue[1]));
                    case 3:
                        return Math.round(Float.parseFloat(arrValue[2]));
                    case 4:
                        return Math.round(Float.parseFloat(arrValue[3]));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Reached for null or empty output, an unknown type, or a number that fails to parse.
        return -1;
    }

    private static String extractHost(String url) {
        String host = decrypt_string.decrypt(new int[]{63677});
        if (TextUtils.isEmpty(url)) {
            return host;
        }
        if (!url.startsWith(decrypt_string.decrypt(new int[]{61278, 54, 42, 42, 46, 100, 113, 113})) || !url.startsWith(decrypt_string.decrypt(new int[]{23351, 95, 67, 67, 71, 68, 13, 24, 24}))) {
            url = decrypt_string.decrypt(new int[]{23351, 95, 67, 67, 71, 68, 13, 24, 24}) + url;
        }
        // A malformed URI is caught here and leaves host at its decoded initial value.
        try {
            // When getHost yields null, the whole string, now carrying the prefix, is returned
            // only if isIpAddress accepts it; otherwise null is returned.
            host = URI.create(url).getHost();
            if (host == null && isIpAddress(url)) {
                return url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host;
    }

    public static float parseFloatValue(String jsonResult, int appid, int number) {
        String host = extractHost(jsonResult);
        if (TextUtils.isEmpty(host)) {
            return 0;
        }
        String url = buildRequestUrl(appid, number, host);
        String rtt_srtt_rttvar_rto = execCommand(url);
        if (!TextUtils.isEmpty(rtt_srtt_rttvar_rto)) {
            // Slices from the first marker, then takes from offset 9 up to a second marker and
            // swaps one decoded substring for another before parsing; unlike parseRoundedValue,
            // nothing is caught here, so a parse failure propagates to the caller.
            String jitterString = rtt_srtt_rttvar_rto.substring(rtt_srtt_rttvar_rto.indexOf(decrypt_string.decrypt(new int[]{64088, 42, 61, 59, 61, 49, 46, 61, 60, 116})));
            String str = jitterString.substring(9, jitterString.indexOf(decrypt_string.decrypt(new int[]{4615, 119, 102, 100, 108, 98, 115})))
                    .replace(decrypt_string.decrypt(new int[]{1517, 200}), decrypt_string.decrypt(new int[]{56406}));
            return Float.parseFloat(str);
        }
        // -1 means the command produced empty output or execCommand returned null.
        return -1;
    }

    // Runs the command and returns its whole output, or null on an I/O error
    public static String execCommand(String command) {
        Process p = null;
        try {
            // Runtime.exec(String) splits the command on whitespace and starts it directly,
            // without a shell.
            p = Runtime.getRuntime().exec(command);
            InputStream is = p.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets a decoded separator appended, since readLine strips line endings.
                sb.append(line).append(decrypt_string.decrypt(new int[]{49627, 209}));
            }
            reader.close();
            is.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                // The process is destroyed on every exit path, including after a successful read.
                p.destroy();
            }
        }
        return null;
    }

    private static String buildRequestUrl(int appid, int number, String host) {
        // The result is run by execCommand as a command line, so the order appid, number, host
        // fixes the argument order.
        return decrypt_string.decrypt(new int[]{47365, 42, 118, 124, 118, 113, 96, 104, 42, 103, 108, 107, 42, 117, 108, 107, 98, 37, 40, 102, 37}) + appid
                + decrypt_string.decrypt(new int[]{63332, 68, 73, 19, 68}) + number + decrypt_string.decrypt(new int[]{62589, 93}) + host;
    }
}
