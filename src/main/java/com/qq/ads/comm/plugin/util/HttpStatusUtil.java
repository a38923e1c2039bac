/*
 * Tracks which kind of network the device is on (WIFI, NET_2G, NET_3G, NET_4G or NONE). From API
 * 24 a default-network callback keeps a cached value current; below that, each read queries the
 * system directly. The class also builds a numeric code for mobile data and follows HTTP 301, 302
 * and 303 redirects up to a configured limit, keeping the timeouts and headers and reporting
 * events. Small helpers classify status codes. The cached network type is shared static state
 * written by the callback and read by getNetworkType.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config.setting.DeviceInfo;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.request2.UrlRewriter;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import yaq.gdtadv;

public class HttpStatusUtil {
   /**
    * True below API 24. On those versions getNetworkType queries on every call, and
    * registerNetworkCallback returns without registering.
    */
   private static final boolean IS_LEGACY_SDK = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
   private static volatile String activeRegex;
   private static volatile String defaultRegex;
   private static volatile Pattern activePattern;
   private static volatile Pattern defaultPattern;
   private static volatile int mode = 2;
   /**
    * Read once at class load and true only when the setting under the decrypted key is exactly 1;
    * a missing setting counts as 0.
    */
   private static final boolean featureEnabled = ServiceLocator.getInstance().getSettings()
         .getInt(decrypt_string.decrypt(new int[]{61772, 43, 45, 45, 60, 41}), 0) == 1;
   /**
    * Written from the network callback and read from other threads, so it is volatile; it is
    * returned by getNetworkType on API 24 and above.
    */
   private static volatile NetworkType currentNetworkType;
   private static volatile boolean initialized;
   private static final String TAG = "t0";
   private static long lastUpdateTime = 0L;

   static {
      defaultRegex = decrypt_string.decrypt(new int[]{44016});
      activeRegex = defaultRegex;
      // The active pattern starts out identical to the default
      // one.
      activePattern = Pattern.compile(activeRegex, Pattern.CASE_INSENSITIVE);
      defaultPattern = Pattern.compile(defaultRegex, Pattern.CASE_INSENSITIVE);
      // NONE is assumed until registerNetworkCallback or a callback sets a real type.
      initialized = false;
      currentNetworkType = NetworkType.NONE;
   }

   /**
    * The result comes entirely from gdtadv.getZresult with selector 436 and the URL.
    */
   private static boolean checkUrl(URL url) {
      return gdtadv.getZresult(436, 1, url);
   }

   /**
    * Registers a default-network callback that keeps currentNetworkType updated, then seeds the
    * value at once with queryNetworkType so readers have a type before the first callback. Any
    * exception during setup leaves NONE.
    */
   public static void registerNetworkCallback(Context context) {
      if (IS_LEGACY_SDK) {
         return;
      }
      String service = decrypt_string.decrypt(new int[]{19007, 92, 80, 81, 81, 90, 92, 75, 86, 73, 86, 75, 70});

      try {
         // The cast expects the decrypted service name to yield a ConnectivityManager; a wrong
         // type or a null context throws and falls to the catch.
         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(service);
         connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
               NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
               NetworkType networkType;
               if (capabilities == null) {
                  networkType = NetworkType.NONE;
               } else if (capabilities.hasTransport(1)) {
                  networkType = NetworkType.WIFI;
               } else {
                  if (!capabilities.hasTransport(0)) {
                     return;
                  }

                  // For cellular, the generation comes from the telephony type or the network
                  // subtype, not from the capabilities.
                  networkType = HttpStatusUtil.resolveNetworkType(connectivityManager);
               }

               HttpStatusUtil.setCurrentNetworkType(networkType);
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
               NetworkType networkType;
               if (capabilities == null) {
                  networkType = NetworkType.NONE;
               } else {
                  if (!capabilities.hasTransport(0)) {
                     return;
                  }

                  networkType = HttpStatusUtil.resolveNetworkType(connectivityManager);
               }

               HttpStatusUtil.setCurrentNetworkType(networkType);
            }

            @Override
            public void onLost(Network network) {
               // Losing the default network sets NONE until the next onAvailable restores a type.
               HttpStatusUtil.setCurrentNetworkType(NetworkType.NONE);
            }
         });
         currentNetworkType = queryNetworkType();
      } catch (Exception e) {
         currentNetworkType = NetworkType.NONE;
      }
   }

   /**
    * True only for a non-empty description that contains one of two decrypted markers; a null or
    * empty string gives false.
    */
   private static boolean matchesServiceState(String serviceState) {
      return !TextUtils.isEmpty(serviceState) && (serviceState.contains(decrypt_string.decrypt(new int[]{33086, 80, 76, 109, 74, 95, 74, 91,
            3, 112, 113, 106, 97, 108, 123, 109, 106, 108, 119, 125, 106, 123, 122}))
            || serviceState.contains(decrypt_string.decrypt(new int[]{50538, 4, 24, 57, 30, 11, 30, 15, 87, 41, 37, 36, 36, 47,
            41, 62, 47, 46})));
   }

   /**
    * Returns true only when an active network exists and reports both isConnected and state
    * CONNECTED; a missing manager or any throwable gives false.
    */
   public static boolean isNetworkConnected() {
      Context context = ServiceLocator.getInstance().getContext();
      boolean connected = false;
      String service = decrypt_string.decrypt(new int[]{46880, 67, 79, 78, 78, 69, 67, 84, 73, 86, 73, 84, 89});

      try {
         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(service);
         if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()
                  && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
               connected = true;
            }
         }
      } catch (Throwable e) {
      }

      return connected;
   }

   /**
    * Returns null when there is no active network, when that network is not type 0 (TYPE_MOBILE),
    * or when anything throws. Otherwise it returns a decrypted prefix followed by the telephony
    * network type, except in the LTE case below, which returns the bare number.
    */
   public static String getNetworkTypeCode() {
      Context context = ServiceLocator.getInstance().getContext();

      try {
         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
               decrypt_string.decrypt(new int[]{49336, 219, 215, 214, 214, 221, 219, 204, 209, 206, 209, 204, 193}));
         NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
         if (activeNetworkInfo == null) {
            return null;
         }

         if (activeNetworkInfo.getType() != 0) {
            return null;
         }

         TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
               decrypt_string.decrypt(new int[]{62712, 136, 144, 151, 150, 157}));
         int networkType = 0;

         try {
            // This call can throw, for example a SecurityException without the phone-state
            // permission; the 0 left in place then triggers the subtype fallback.
            networkType = telephonyManager.getNetworkType();
         } catch (Exception e) {
            // fall back to the subtype of the active network below
         }

         // An unknown type falls back to the active network's subtype.
         if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            networkType = activeNetworkInfo.getSubtype();
         }

         // 13 is NETWORK_TYPE_LTE. On API 29 and above, when the decrypted setting is 1 (its
         // default), the result has no prefix: "13", or "10013" if checkServiceState matches.
         if (networkType == 13 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConfigReader settings = ServiceLocator.getInstance().getSettings();
            String key = decrypt_string.decrypt(new int[]{17055, 241, 236, 254, 170, 248});
            if (settings.getInt(key, 1) == 1) {
               return String.valueOf(checkServiceState(context, networkType));
            }
         }

         StringBuilder builder = new StringBuilder();
         String prefix = decrypt_string.decrypt(new int[]{58767});
         return builder.append(prefix).append(networkType).toString();
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Returns networkType unchanged unless DeviceInfo reports permission granted and the
    * service-state text passes matchesServiceState, in which case it returns 10013. Every failure
    * is caught and printed, and the input value is kept.
    */
   private static int checkServiceState(Context context, int networkType) {
      if (ServiceLocator.getInstance().getStats().isPermissionGranted()) {
         try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                  decrypt_string.decrypt(new int[]{54784, 112, 104, 111, 110, 101}));
            ServiceState state = null;
            // -1 means no subscription id is available, which skips the reflective lookup.
            int subscriptionId = getDefaultDataSubscriptionId();
            if (subscriptionId != -1) {
               // query the service state of the default data subscription through reflection
               try {
                  Method method = TelephonyManager.class.getDeclaredMethod(decrypt_string.decrypt(new int[]{2360, 95, 93, 76,
                        107, 93, 74, 78, 81, 91, 93, 107, 76, 89, 76, 93, 126, 87, 74, 107, 77, 90, 75, 91, 74, 81, 90, 93,
                        74}), int.class);
                  method.setAccessible(true);
                  // A missing method or a failed invoke leaves state null, so the manager's own
                  // getServiceState is used next.
                  state = (ServiceState) method.invoke(telephonyManager, subscriptionId);
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }

            if (state == null) {
               state = telephonyManager.getServiceState();
            }

            if (state != null && matchesServiceState(state.toString())) {
               // The fixed code for a matching state; getNetworkTypeCode turns it into the string
               // "10013".
               networkType = 10013;
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      return networkType;
   }

   /**
    * Synchronous lookup used below API 24 and to seed the cache. No active network gives NONE,
    * type 1 (TYPE_WIFI) gives WIFI, and type 0 (TYPE_MOBILE) goes to detectNetworkType. Any other
    * type or any exception gives NONE.
    */
   private static NetworkType queryNetworkType() {
      Context context;
      try {
         context = ServiceLocator.getInstance().getContext();
      } catch (Exception e) {
         return NetworkType.NONE;
      }
      String service = decrypt_string.decrypt(new int[]{39477, 86, 90, 91, 91, 80, 86, 65, 92, 67, 92, 65, 76});

      try {
         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(service);
         NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
         if (activeNetworkInfo == null) {
            return NetworkType.NONE;
         }
         int type = activeNetworkInfo.getType();
         if (type == 0) {
            return detectNetworkType(connectivityManager);
         }
         if (type == 1) {
            return NetworkType.WIFI;
         }
      } catch (Exception e) {
      }
      return NetworkType.NONE;
   }

   /**
    * Any redirected connections are opened through URL.openConnection on the default route.
    */
   public static HttpURLConnection followRedirects(HttpURLConnection connection) throws IOException {
      return followRedirects(connection, (Network) null);
   }

   /**
    * Returns null for a null input; otherwise returns the last connection, already connected,
    * whose response is not a redirect. The redirect limit comes from settings and defaults to 3.
    */
   public static HttpURLConnection followRedirects(HttpURLConnection connection, Network network) throws IOException {
      if (connection == null) {
         return null;
      } else {
         int maxRedirects = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{37425, 89,
               69, 69, 65, 99, 84, 85, 88, 67, 84, 82, 69, 124, 80, 73}), 3);
         // Timeouts and headers are taken from the first connection before connect. Each hop opens
         // a fresh connection that would otherwise use defaults, and getRequestProperties throws
         // IllegalStateException once a connection is connected.
         int connectTimeout = connection.getConnectTimeout();
         int readTimeout = connection.getReadTimeout();
         Map<String, List<String>> requestProperties = connection.getRequestProperties();
         HttpURLConnection current = connection;

         int redirectCount;
         // With the default limit of 3, two redirects end with redirectCount 2 and return the
         // third connection. Three redirects exit with redirectCount 3 and throw, without
         // connecting the fourth URL. A limit of 0 throws at once without connecting.
         for (redirectCount = 0; redirectCount < maxRedirects; ++redirectCount) {
            current.connect();

            int responseCode;
            try {
               responseCode = current.getResponseCode();
            } catch (IndexOutOfBoundsException e) {
               // An IndexOutOfBoundsException from reading the status becomes an IOException, so
               // callers only have to handle the declared type.
               throw new IOException(e.getMessage());
            }

            if (!isRedirectStatus(responseCode)) {
               break;
            }

            String location = current.getHeaderField(decrypt_string.decrypt(new int[]{64600, 52, 55, 59, 57, 44, 49, 55, 54}));
            current.disconnect();
            // Whatever resolveUrl returns is parsed by new URL; a MalformedURLException, which is
            // an IOException, propagates to the caller.
            location = UrlRewriter.resolveUrl(location, 4);
            // The given Network is used only from API 21 and when it is not null; otherwise the
            // default route is used.
            current = (HttpURLConnection) (network != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                  ? network.openConnection(new URL(location)) : new URL(location).openConnection());
            current.setConnectTimeout(connectTimeout);
            current.setReadTimeout(readTimeout);
            // carry the original request headers over to the redirected connection
            if (requestProperties != null) {
               for (Map.Entry<String, List<String>> entry : requestProperties.entrySet()) {
                  String key = entry.getKey();
                  List<String> values = entry.getValue();
                  if (values != null && !values.isEmpty()) {
                     for (String value : values) {
                        // Adding each value separately keeps every value of a header that has
                        // several.
                        current.addRequestProperty(key, value);
                     }
                  }
               }
            }
         }

         // Reaching this branch means the loop stopped on a response that is not a redirect.
         if (redirectCount != maxRedirects) {
            // Only chains with at least one redirect are reported, with the original URL, the
            // final URL and the hop count.
            if (redirectCount > 0) {
               ReportParams params = new ReportParams();
               String originalUrl = connection.getURL().toString();
               params.put(decrypt_string.decrypt(new int[]{44217, 209, 205, 205, 201, 230, 223, 203, 214, 212}), originalUrl);
               String finalUrl = current.getURL().toString();
               params.put(decrypt_string.decrypt(new int[]{14207, 23, 11, 11, 15, 32, 11, 16}), finalUrl);
               EventReporter.report(100342, null, Integer.valueOf(redirectCount), params);
            }

            return current;
         } else {
            // At the limit, the count is reported and the IOException message carries the limit
            // and the last URL.
            EventReporter.report(100322, null, Integer.valueOf(maxRedirects));
            String message = decrypt_string.decrypt(new int[]{7207, 111, 83, 83, 87, 114, 117, 107, 100, 72, 73, 73, 66, 68,
                  83, 78, 72, 73, 7, 66, 95, 68, 66, 66, 67, 7, 74, 70, 95, 7, 85, 66, 67, 78, 85, 66, 68, 83, 7});
            String separator = decrypt_string.decrypt(new int[]{5073, 241});
            String url = String.valueOf(current.getURL());
            throw new IOException(message + maxRedirects + separator + url);
         }
      }
   }

   // Informational, 204 and 304 responses carry no body.
   public static boolean isBodylessStatus(int statusCode) {
      return (statusCode >= 100 && statusCode < 200) || statusCode == 204 || statusCode == 304;
   }

   public static boolean isErrorStatus(int statusCode) {
      // Every 4xx and 5xx code, and anything higher, counts as an error; 3xx codes do not.
      return statusCode >= 400;
   }

   public static boolean isRedirectStatus(int statusCode) {
      // 307 and 308 are not in this set, so followRedirects returns those responses as they are.
      return statusCode == 302 || statusCode == 301 || statusCode == 303;
   }

   public static void reportRequest(HttpURLConnection connection, URL url) {
      // The result comes entirely from gdtadv with selector 435.
      gdtadv.getVresult(435, 1, connection, url);
   }

   public static NetworkType resolveNetworkType(ConnectivityManager connectivityManager) {
      // Public entry used by the callback for cellular networks; same result as detectNetworkType.
      return detectNetworkType(connectivityManager);
   }

   public static NetworkType setCurrentNetworkType(NetworkType networkType) {
      // Returns its argument so it can be used inline.
      currentNetworkType = networkType;
      return networkType;
   }

   public static Pair<HttpURLConnection, Boolean> setConnectionResult(HttpURLConnection connection, URL url) {
      return (Pair) gdtadv.getobjresult(437, 1, connection, url);
   }

   public static NetworkType getNetworkType() {
      // Returns the cached value on API 24 and above; it stays NONE if registerNetworkCallback was
      // never called or failed.
      return IS_LEGACY_SDK ? queryNetworkType() : currentNetworkType;
   }

   private static NetworkType detectNetworkType(ConnectivityManager connectivityManager) {
      DeviceInfo deviceInfo = ServiceLocator.getInstance().getStats();
      int networkType;
      // The telephony type is read only when DeviceInfo reports permission granted; otherwise, or
      // when the call throws, 0 (unknown) sends it to the subtype fallback.
      if (deviceInfo != null && deviceInfo.isPermissionGranted()) {
         TelephonyManager telephonyManager = (TelephonyManager) ServiceLocator.getInstance().getContext()
               .getSystemService(decrypt_string.decrypt(new int[]{24787, 163, 187, 188, 189, 182}));

         try {
            networkType = telephonyManager.getNetworkType();
         } catch (Exception e) {
            networkType = 0;
         }
      } else {
         networkType = 0;
      }

      if (networkType == 0) {
         try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
               networkType = activeNetworkInfo.getSubtype();
            }
         } catch (Throwable e) {
         }
      }

      // For example, 13 (LTE) and 20 (NR) give NET_4G, 1 gives NET_2G, and 0 or any unlisted value
      // gives NONE.
      switch (networkType) {
      case 1:
      case 2:
      case 16:
         return NetworkType.NET_2G;
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 14:
      case 17:
         return NetworkType.NET_3G;
      case 13:
      case 15:
      case 18:
      case 19:
      case 20:
         return NetworkType.NET_4G;
      default:
         return NetworkType.NONE;
      }
   }

   private static int getDefaultDataSubscriptionId() {
      // Below API 24 it returns -1, which is also SubscriptionManager.INVALID_SUBSCRIPTION_ID, so
      // both cases skip the reflective lookup.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? SubscriptionManager.getDefaultDataSubscriptionId() : -1;
   }
}
