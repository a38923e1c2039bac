package com.qq.e.comm.plugin.edgeanalytics.config;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.qq.e.comm.dynamic.DynamicManager;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener3;
import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.cache4.DownloadRequest;
import com.qq.e.comm.plugin.request2.HttpCallback;
import com.qq.e.comm.plugin.request2.RequestDispatcher;
import com.qq.e.comm.plugin.request2.RequestService;
import com.qq.e.comm.plugin.http.HttpPostRequest;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.ads.comm.plugin.util.CipherUtil;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the download endpoint and loads config files from the plugin temp directory, downloading a
 * file when it is not already there.
 */
public class ResourceCache {

 /**
  * Set by initEndpoint in the constructor and replaced by parseConfig whenever a config has a
  * non-empty value.
  */
 public String endpoint;

 public ResourceCache() {
     initEndpoint();
 }

 public static void applyConfig(ResourceCache resourceCache, String config, boolean downloadFiles) {
     resourceCache.parseConfig(config, downloadFiles);
 }

 /**
  * A missing endpoint or name is reported to the listener with code 4. With a null listener
  * nothing is reported. The file is saved in the temp directory under the same name, without
  * resume or cache.
  */
 private void download(final String name, final DownloadListener3 downloadListener) {
     if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(name)) {
         if (downloadListener != null) {
             downloadListener.onFailed(new DownloadError(4, decrypt_string.decrypt(new int[]{53822})));
             return;
         }
         return;
     }
     DownloadRequest request = new DownloadRequest.DownloadRequestBuilder().setDirectory(FileUtil.getPluginTmpDir()).setUrl(String.format(decrypt_string.decrypt(new int[]{40780, 105, 63, 105, 63}), endpoint, name)).setResumable(false).setCacheEnabled(false).setFileName(name).build();
     DownloadManager2.getInstance().load(request, downloadListener);
 }

 /**
  * Invalid JSON is logged and ignored. The endpoint is updated before the downloads start, so they
  * use the new value. Listed files are downloaded only when downloadFiles is true, each with no listener.
  */
 private void parseConfig(String config, boolean downloadFiles) {
     if (TextUtils.isEmpty(config)) {
         return;
     }
     try {
         JSONObject json = new JSONObject(config);
         String newEndpoint = json.optString(decrypt_string.decrypt(new int[]{37591, 167}));
         if (!TextUtils.isEmpty(newEndpoint)) {
             endpoint = newEndpoint;
         }
         if (downloadFiles) {
             JSONArray files = json.optJSONArray(decrypt_string.decrypt(new int[]{62652, 207, 208}));
             if (files == null || files.length() <= 0) {
                 return;
             }
             for (int i = 0; i < files.length(); i++) {
                 download(files.optString(i), null);
             }
         }
     } catch (JSONException e) {
         String message = e.getMessage();
         Logger2.logException(decrypt_string.decrypt(new int[]{13338, 93, 94, 78, 95, 91, 87, 69, 73, 87}), message, e);
     }
 }

 /**
  * The cache name includes the DynamicManager version, so after a version change earlier cache
  * files are not found.
  */
 private String buildFileName(String name) {
     return name + decrypt_string.decrypt(new int[]{553, 118, 75, 74, 118}) + DynamicManager.getInstance().getVersion();
 }

 /**
  * Exceptions from CipherUtil propagate to the caller; readFile catches them.
  */
 public String decryptText(String text) throws Exception {
     return CipherUtil.encryptString(text);
 }

 /**
  * On failure the exception is logged and endpoint keeps its previous value.
  */
 public void initEndpoint() {
     try {
         endpoint = new String(Base64.decode(decrypt_string.decrypt(new int[]{44931, 226, 203, 209, 179, 224, 203, 206, 181, 207, 250, 186, 251, 230, 237, 206, 246, 217, 177, 209, 179, 226, 212, 178, 237, 207, 238, 205, 245, 225, 208, 186, 178, 225, 238, 239, 245, 225, 234, 186, 250, 217, 219, 206, 245, 231, 212, 182, 243, 225, 177, 182, 229, 218, 177, 209, 246, 207, 176, 193, 235, 217, 177, 214, 245, 225, 176, 209, 236, 217, 219, 202, 245}), 0), Constants.CHARSET);
     } catch (Exception e) {
         String message = e.getMessage();
         Logger2.logException(decrypt_string.decrypt(new int[]{41857, 198, 197, 213, 196, 192, 204, 222, 210, 204}), message, e);
     }
 }

 /**
  * Sources are tried in order: the versioned cache (only when binary is true), then the plain file,
  * then a download. The callback is called exactly once on every path. A download blocks the
  * calling thread for up to 2 minutes.
  */
 public void loadConfig(String name, boolean binary, final ResourceCallback resourceCallback) {
     File pluginTmpDir = FileUtil.getPluginTmpDir();
     if (binary && tryLoadCache(new File(pluginTmpDir, buildFileName(name)), resourceCallback)) {
         return;
     }
     final File file = new File(pluginTmpDir, name);
     if (file.exists()) {
         Logger2.logMessage(decrypt_string.decrypt(new int[]{31282, 117, 118, 102, 119, 115, 127, 109, 97, 127}), decrypt_string.decrypt(new int[]{62841, 31, 16, 21, 28, 89, 28, 1, 16, 10, 13, 10, 85, 89, 21, 22, 24, 29, 89, 31, 11, 22, 20, 89, 21, 22, 26, 24, 21}));
         readFile(file, resourceCallback);
         return;
     }
     Logger2.logMessage(decrypt_string.decrypt(new int[]{31282, 117, 118, 102, 119, 115, 127, 109, 97, 127}), decrypt_string.decrypt(new int[]{54932, 242, 253, 248, 241, 180, 250, 251, 224, 180, 241, 236, 253, 231, 224, 231}));
     // A count of 1 lets either listener method release the wait.
     final CountDownLatch countDownLatch = new CountDownLatch(1);
     final AtomicBoolean succeeded = new AtomicBoolean(false);
     final AtomicReference<DownloadError> failure = new AtomicReference<>();
     download(name, new DownloadListener3() {
         @Override
         public void onFailed(DownloadError downloadError) {
             Logger2.logException(decrypt_string.decrypt(new int[]{57541, 130, 129, 145, 128, 132, 136, 154, 150, 136}), downloadError.getErrorMessage(), downloadError);
             succeeded.set(false);
             failure.set(downloadError);
             countDownLatch.countDown();
         }

         @Override
         public void onCompleted(File downloaded, long j) {
             succeeded.set(true);
             countDownLatch.countDown();
         }
     });
     try {
         countDownLatch.await(2L, TimeUnit.MINUTES);
     } catch (InterruptedException e) {
         Logger2.logException(decrypt_string.decrypt(new int[]{31282, 117, 118, 102, 119, 115, 127, 109, 97, 127}), e.getMessage(), e);
     }
     // On success the downloaded file sits at the same path as file, because download saves under
     // name in the temp directory.
     if (succeeded.get()) {
         readFile(file, resourceCallback);
         return;
     }
     DownloadError downloadError = failure.get();
     if (downloadError != null) {
         resourceCallback.onError(downloadError.getCode(), downloadError.getErrorMessage());
     } else {
         // 6000 is used when no download error was recorded, for example after a timeout or an
         // interrupt.
         resourceCallback.onError(6000, decrypt_string.decrypt(new int[]{4864, 85, 110, 107, 110, 111, 119, 110, 32, 69, 114, 114, 111, 114}));
     }
 }

 /**
  * Returns true, and calls onSuccess with the bytes, only when CipherUtil gives a non-empty
  * result. An exception deletes the file so it is not tried again.
  */
 public boolean tryLoadCache(File file, ResourceCallback resourceCallback) {
     byte[] bytes = FileUtil.readFileBytes(file);
     try {
         byte[] content = CipherUtil.encryptBytes(bytes);
         if (content != null && content.length > 0) {
             resourceCallback.onSuccess(null, content);
             return true;
         }
         return false;
     } catch (Exception e) {
         file.delete();
         Logger2.log(e.getMessage());
         return false;
     }
 }

 /**
  * Writes under the versioned name that tryLoadCache reads. Returns false on any exception.
  */
 public boolean saveCache(String name, byte[] bytes) {
     try {
         return FileUtil.writeBytesQuietly(new File(FileUtil.getPluginTmpDir(), buildFileName(name)), CipherUtil.decryptBytes(bytes));
     } catch (Exception e) {
         Logger2.log(e.getMessage());
         return false;
     }
 }

 /**
  * A stored copy of the config takes precedence and is parsed with downloadFiles false, so listed files are
  * downloaded only after a fresh network fetch. An empty setting or encoded name does nothing.
  */
 public void fetchConfig() {
     String configUrl = ServiceLocator.getInstance().getSettings().getStringOrDefault(decrypt_string.decrypt(new int[]{50046, 27, 13, 14, 20, 11}), decrypt_string.decrypt(new int[]{31831}));
     if (TextUtils.isEmpty(configUrl)) {
         return;
     }
     String encodedName = FileUtil.getEncodedName(configUrl);
     if (TextUtils.isEmpty(encodedName)) {
         return;
     }
     final File file = new File(FileUtil.getPluginTmpDir(), encodedName);
     String stored = FileUtil.readFileAsString(new File(FileUtil.getPluginTmpDir(), encodedName));
     if (!TextUtils.isEmpty(stored)) {
         parseConfig(stored, false);
         return;
     }
     RequestDispatcher.getInstance().submitWithListener(new HttpPostRequest(configUrl, RequestParams.HttpMethod.GET, null), RequestService.NetworkPriority.NORMAL, new HttpCallback() {
         @Override
         public void onException(RequestParams requestParams, Exception e) {
             Logger2.logException(decrypt_string.decrypt(new int[]{4123, 92, 95, 79, 94, 90, 86, 68, 72, 86}), e.getMessage(), e);
         }

         @Override
         public void onResponse(RequestParams requestParams, QuicResponse quicResponse) {
             // Any status other than 200 is ignored without logging.
             if (quicResponse.getStatusCode() == 200) {
                 try {
                     String body = quicResponse.getBody();
                     if (TextUtils.isEmpty(body)) {
                         return;
                     }
                     // The body is applied before it is saved. parseConfig catches its own JSON
                     // errors, so the body is written even when it cannot be parsed.
                     ResourceCache.applyConfig(ResourceCache.this, body, true);
                     FileUtil.writeStringQuietly(file, body);
                 } catch (Exception e) {
                     Logger2.logException(decrypt_string.decrypt(new int[]{1247, 152, 155, 139, 154, 158, 146, 128, 140, 146}), e.getMessage(), e);
                 }
             }
         }
     });
 }

 /**
  * Empty content gets its own error message, which a later exception message replaces. An empty
  * result deletes the file and reports 6000, so the next loadConfig downloads it again.
  */
 public void readFile(File file, ResourceCallback resourceCallback) {
     String content = FileUtil.readFileAsString(file);
     String result = decrypt_string.decrypt(new int[]{19906});
     String errorMessage = result;
     if (TextUtils.isEmpty(content)) {
         errorMessage = decrypt_string.decrypt(new int[]{62312, 46, 1, 4, 13, 72, 43, 7, 6, 28, 13, 6, 28, 72, 45, 5, 24, 28, 17});
     }
     try {
         result = decryptText(content);
     } catch (Exception e) {
         errorMessage = e.getMessage();
     }
     if (!TextUtils.isEmpty(result)) {
         resourceCallback.onSuccess(result, null);
         return;
     }
     file.delete();
     resourceCallback.onError(6000, errorMessage);
 }

 public interface ResourceCallback {
     void onError(int code, String message);

     void onSuccess(String text, byte[] bytes);
 }
}
