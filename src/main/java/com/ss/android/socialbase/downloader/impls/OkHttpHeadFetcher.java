/*
 * Issues an HTTP HEAD request through the shared OkHttpClient from Downloader2 and wraps the
 * response as a DownloadHttpConnection. It throws IOException when no client is registered or no
 * response comes back. call.execute blocks the calling thread until the server answers, and the
 * returned connection reads status and headers straight from that response.
 */
package com.ss.android.socialbase.downloader.impls;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;
import com.ss.android.socialbase.downloader.network.HeadHttpService;
import com.ss.android.socialbase.downloader.utils.DownloadFlags;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpHeadFetcher implements HeadHttpService {
   @Override
   public DownloadHttpConnection openHeadConnection(String url, List<NameValue> headers) throws IOException {
      OkHttpClient okHttpClient = Downloader2.getOkHttpClient();
      if (okHttpClient == null) {
         throw new IOException(decrypt_string.decrypt(new int[]{35869, 126, 124, 115, 58, 105, 61, 122, 120, 105, 61, 117, 105, 105, 109, 94, 113, 116, 120, 115, 105}));
      } else {
         Request.Builder builder = (new Request.Builder()).url(url).head();
         // Each header value passes through encodeHeaderValue before it is added; a null or empty
         // list adds none.
         if (headers != null && headers.size() > 0) {
            for (NameValue nameValue : headers) {
               builder.addHeader(nameValue.getName(), DownloadNetworkUtils.encodeHeaderValue(nameValue.getValue()));
            }
         }

         final Call call = okHttpClient.newCall(builder.build());
         final Response response = call.execute();
         if (response == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{40828, 31, 29, 18, 91, 8, 92, 27, 25, 8, 92, 14, 25, 15, 12, 19, 18, 15, 25}));
         } else {
            // With flag 2097152 the response is closed at once; status code and headers stay
            // readable afterwards because OkHttp keeps them in memory, and only the body is
            // released.
            if (DownloadFlags.isEnabled(2097152)) {
               response.close();
            }

            return new DownloadHttpConnection() {
               @Override
               public int getStatusCode() throws IOException {
                  return response.code();
               }

               @Override
               public String getHeader(String name) {
                  return response.header(name);
               }

               @Override
               public void disconnect() {
                  // Cancels the call only if it is not already canceled; disconnect does not close
                  // the response itself.
                  if (call != null && !call.isCanceled()) {
                     call.cancel();
                  }

               }
            };
         }
      }
   }
}
