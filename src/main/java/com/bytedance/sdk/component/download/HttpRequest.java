/*
 * Builds a POST request from the URL, headers, request id and body kept in BaseRequest, then sends
 * it through the HttpClient, either blocking in execute or through enqueue with a RequestCallback.
 * One of the body setters must run before sending, because both paths refuse to send when url is
 * empty or body is null. Both paths copy the response headers into a map and choose how to read
 * the body from HeaderChecker.isEventStream and the stringBody flag. Each then builds a
 * DownloadResponse and passes it to setRawData. Failures come back as DownloadResponse status
 * codes from execute and as IOExceptions through onFailure from enqueue.
 */
package com.bytedance.sdk.component.download;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.download.callback.RequestCallback;
import com.bytedance.sdk.component.net.helper.HeaderChecker;
import com.bytedance.sdk.component.net.helper.SdkLogger;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.FormBody2;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.MediaType2;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestBody2;
import com.bytedance.sdk.component.net.http.HttpResponse;
import com.bytedance.sdk.component.net.http.ResponseBody;
import com.bytedance.sdk.component.net.http.internal.HttpUtil;
import com.common.decrypt_string;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP 请求封装类
 * <p>
 * 提供 POST 请求的构建和执行功能，支持 JSON、FORM、RAW 等 body 类型。
 * 提供同步和异步两种执行方式。
 * 支持自定义请求头、请求标签等功能。
 *
 */
public class HttpRequest extends BaseRequest {

  /**
   * 请求体
   */
  public RequestBody2 body = null;

  /**
   * 创建 HttpRequest 实例
   *
   * @param client HttpClient 实例
   */
  public HttpRequest(HttpClient client) {
    // The superclass constructor assigns a fresh random UUID as the request id, which both send
    // paths later attach as the request tag.
    super(client);
  }

  /**
   * 响应数据传递辅助方法
   */
  public static void deliverResponse(HttpRequest httpRequest, DownloadResponse response,
                                     HttpResponse realResponse) {
    // Forwards to the private setRawData; the enqueue callback calls this and the two helpers
    // below with HttpRequest.this.
    httpRequest.setRawData(response, realResponse);
  }

  /**
   * Forwards to extractMediaType, so the result is null when the body or its content type cannot
   * be read.
   */
  public static MediaType2 getMediaType(HttpRequest httpRequest, ResponseBody responseBody) {
    return httpRequest.extractMediaType(responseBody);
  }

  /**
   * Forwards to resolveCharset, which never returns null and falls back to
   * HttpUtil.DEFAULT_CHARSET.
   */
  public static Charset getCharset(HttpRequest httpRequest, MediaType2 mediaType) {
    return httpRequest.resolveCharset(mediaType);
  }

  /**
   * 设置纯文本请求体
   *
   * @param rawBody 文本内容
   */
  public void setTextBody(String rawBody) {
    String defaultBody = decrypt_string.decrypt(new int[]{11881, 18, 20});
    // A null or empty rawBody is replaced by the fixed defaultBody, so the body is never null and
    // enqueue/execute never see a missing body from this setter.
    String text = TextUtils.isEmpty(rawBody) ? defaultBody : rawBody;
    // The text is sent with a fixed content type parsed from a decoded string; like every setter
    // here, this replaces any body set earlier, so the last setter called wins.
    MediaType2 mediaType = MediaType2.parse(decrypt_string.decrypt(new int[]{63013, 68, 85, 85, 73, 76, 70, 68, 81, 76, 74, 75, 10, 79, 86, 74, 75, 30, 5, 70, 77, 68, 87, 86, 64, 81, 24, 80, 81, 67, 8, 29}));
    this.body = RequestBody2.create(mediaType, text);
  }

  /**
   * 设置 JSON 格式请求体
   *
   * @param jsonObject JSON 对象
   */
  public void setJsonBody(JSONObject jsonObject) {
    String defaultBody = decrypt_string.decrypt(new int[]{15835, 160, 166});
    // A null jsonObject sends the fixed defaultBody instead, so the body is always set.
    String jsonText = (jsonObject != null ? jsonObject.toString() : defaultBody);
    // The JSON text is sent with its own fixed content type, also parsed from a decoded string.
    MediaType2 mediaType = MediaType2.parse(decrypt_string.decrypt(new int[]{53745, 144, 129, 129, 157, 152, 146, 144, 133, 152, 158, 159, 222, 155, 130, 158, 159, 202, 209, 146, 153, 144, 131, 130, 148, 133, 204, 132, 133, 151, 220, 201}));
    this.body = RequestBody2.create(mediaType, jsonText);
  }

  /**
   * 设置表单格式请求体
   *
   * @param params 表单参数
   */
  public void setFormBody(Map<String, String> params) {
    FormBody2.FormBuilder builder = new FormBody2.FormBuilder();
    // Null or empty params still produce a built but empty form body, so body is non-null and the
    // request will still be sent.
    if (params != null && !params.isEmpty()) {
      for (String key : params.keySet()) {
        // Each value is looked up with params.get, and null values are handed to the builder
        // unchanged.
        builder.add(key, params.get(key));
      }
    }
    this.body = builder.build();
  }

  /**
   * 设置自定义格式请求体
   *
   * @param format 内容类型格式（如 "application/octet-stream"）
   * @param data   请求体数据
   */
  public void setBody(String format, byte[] data) {
    // Unlike the text and JSON setters, there is no fallback here when format or data is null;
    // both go straight to MediaType2.parse and RequestBody2.create.
    this.body = RequestBody2.create(MediaType2.parse(format), data);
  }

  /**
   * 应用自定义请求头并异步执行请求
   * <p>
   * 发送 POST 请求，通过回调返回响应结果。
   * 自动解析响应头和响应体，构造 DownloadResponse 对象。
   *
   * @param callback 请求回调
   */
  public void enqueue(final RequestCallback callback) {
    // Anything thrown while building or enqueuing lands in the outer catch, which reports an
    // IOException built only from the throwable's message.
    try {
      Request2.RequestBuilder builder = new Request2.RequestBuilder();
      // The url is checked first and the body second, and each missing item gives its own fixed
      // message to onFailure; with a null callback a missing item makes the call do nothing.
      if (!TextUtils.isEmpty(this.url)) {
        builder.url(this.url);
        if (this.body != null) {
          applyHeaders(builder);
          // The tag is this instance's request id, a random UUID unless setRequestId replaced it.
          builder.tag((Object) getRequestId());
          Request2 request = builder.post(this.body).build();
          client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              // Network failures are passed on unchanged, paired with this request.
              if (callback != null) {
                callback.onFailure(HttpRequest.this, e);
              }
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
              String headerKey = decrypt_string.decrypt(new int[]{14786, 161, 173, 172, 182, 167, 172, 182, 239, 182, 187, 178, 167});
              // All parsing sits inside this null check, so with no callback the response body is
              // never read here.
              if (callback != null) {
                if (response == null) {
                  callback.onFailure(HttpRequest.this, new IOException(decrypt_string.decrypt(new int[]{40706, 76, 109, 34, 112, 103, 113, 114, 109, 108, 113, 103})));
                  return;
                }
                // After the try block, onResponse is chosen whenever downloadResponse was built,
                // even if a later step such as deliverResponse threw.
                DownloadResponse downloadResponse = null;
                IOException iOException = null;
                try {

                  Map<String, String> headers = new HashMap<>();
                  Headers responseHeaders = response.headers();
                  if (responseHeaders != null) {
                    for (int i = 0; i < responseHeaders.size(); i++) {
                      String name = responseHeaders.name(i);
                      String value = responseHeaders.value(i);
                      headers.put(name, value);
                      // The header whose name matches headerKey ignoring case is also stored under the
                      // exact key headerKey with a lower-cased value. This lets HeaderChecker look it up
                      // no matter what case the server used, for example both the original key and
                      // headerKey end up in the map.
                      if (name != null && name.equalsIgnoreCase(headerKey)) {
                        headers.put(headerKey, value != null ? value.toLowerCase() : decrypt_string.decrypt(new int[]{9682}));
                      }
                    }
                  }


                  // The body is read in one of three ways: an event stream keeps raw bytes with a
                  // null string body, stringBody decodes the bytes with the charset from
                  // Content-Type and keeps them, and otherwise body().string() supplies the text.
                  if (HeaderChecker.isEventStream(headers)) {
                    //SSE
                    byte[] streamBytes = response.body().bytes();
                    downloadResponse = new DownloadResponse(response.isSuccessful(), response.code(),
                      response.message(), headers, null, response.requestTime(), response.responseTime());
                    downloadResponse.setBytes(streamBytes);
                  } else if (stringBody) {
                    byte[] responseData = response.body().bytes();
                    // The charset comes from the body's content type, falling back to
                    // HttpUtil.DEFAULT_CHARSET when the type is missing, has no charset, or cannot
                    // be read.
                    String responseString = new String(responseData, getCharset(HttpRequest.this, getMediaType(HttpRequest.this, response.body())));
                    downloadResponse = new DownloadResponse(response.isSuccessful(), response.code(),
                      response.message(), headers, responseString, response.requestTime(), response.responseTime());
                    downloadResponse.setBytes(responseData);
                  } else {
                    downloadResponse = new DownloadResponse(response.isSuccessful(), response.code(),
                            response.message(), headers, response.body().string(), response.requestTime(), response.responseTime());
                  }
                  // This runs after the branch's own setBytes, so the last setBytes call on the
                  // response always uses response.rawBytes().
                  deliverResponse(HttpRequest.this,downloadResponse,response);
                } catch (Throwable e) {
                  // Any Throwable from parsing, runtime errors included, is wrapped as the cause
                  // of an IOException, so the callback only ever sees IOException.
                  iOException = new IOException(e);
                }
                if (downloadResponse != null) {
                  callback.onResponse(HttpRequest.this, downloadResponse);
                } else {
                  RequestCallback requestCallback = callback;
                  HttpRequest httpRequest = HttpRequest.this;
                  if (iOException == null) {
                    iOException = new IOException(decrypt_string.decrypt(new int[]{6187, 126, 69, 78, 83, 91, 78, 72, 95, 78, 79, 11, 78, 83, 72, 78, 91, 95, 66, 68, 69}));
                  }
                  requestCallback.onFailure(httpRequest, iOException);
                }
              }
            }
          });
        } else if (callback != null) {
          // The body is checked only after the url is known to be non-empty, and a missing body
          // gets its own fixed message.
          callback.onFailure(this, new IOException(decrypt_string.decrypt(new int[]{31834, 8, 63, 43, 47, 63, 41, 46, 24, 53, 62, 35, 122, 51, 41, 122, 52, 47, 54, 54, 118, 122, 57, 53, 52, 46, 63, 52, 46, 122, 46, 35, 42, 63, 122, 51, 41, 122, 52, 53, 46, 122, 41, 47, 42, 42, 53, 40, 46, 123, 123})));
        }
      } else if (callback != null) {
        callback.onFailure(this, new IOException(decrypt_string.decrypt(new int[]{50961, 68, 99, 125, 49, 120, 98, 49, 84, 124, 97, 101, 104})));
      }
    } catch (Throwable th) {
      th.printStackTrace();
      if (callback != null) {
        callback.onFailure(this, new IOException(th.getMessage()));
      }
    }
  }

  /**
   * 同步执行 HTTP 请求
   * <p>
   * 发送 POST 请求，阻塞等待响应完成。
   * 自动解析响应头并处理 SSE 流、文本响应等不同类型。
   *
   * @return 请求响应对象，包含响应数据
   */
  @Override
  public DownloadResponse execute() {
    // Uses the same header key as enqueue, and the header loop below stores it the same way, under
    // the exact key with a lower-cased value.
    String headerKey = decrypt_string.decrypt(new int[]{53709, 174, 162, 163, 185, 168, 163, 185, 224, 185, 180, 189, 168});
    try {
      Request2.RequestBuilder builder = new Request2.RequestBuilder();
      // logTag is used only for the two SdkLogger.info messages written when the body or url is
      // missing.
      String logTag = decrypt_string.decrypt(new int[]{28728, 104, 87, 75, 76, 125, 64, 93, 91, 77, 76, 87, 74});
      if (!TextUtils.isEmpty(this.url)) {
        builder.url(this.url);
        if (this.body != null) {
          applyHeaders(builder);
          builder.tag((Object) getRequestId());
          Request2 request = builder.post(this.body).build();
          // Blocks the calling thread until the client returns a response or throws.
          HttpResponse response = client.newCall(request).execute();
          // If the client returns null, control falls through to the final return null, which is
          // the only way execute returns null.
          if (response != null) {
            Map<String, String> headers = new HashMap<>();
            Headers responseHeaders = response.headers();
            if (responseHeaders != null) {
              for (int i = 0; i < responseHeaders.size(); i++) {
                String name = responseHeaders.name(i);
                String value = responseHeaders.value(i);
                headers.put(name, value);
                if (name != null && name.equalsIgnoreCase(headerKey)) {
                  headers.put(headerKey, value != null ? value.toLowerCase() : decrypt_string.decrypt(new int[]{48209}));
                }
              }
            }
            DownloadResponse downloadResponse;
            // HttpResponse parsing mirrors enqueue so both paths give the same DownloadResponse shape.
            if (HeaderChecker.isEventStream(headers)) {
              //SSE
              byte[] streamBytes = response.body().bytes();
              downloadResponse = new DownloadResponse(response.isSuccessful(), response.code(),
                response.message(), headers, null, response.requestTime(), response.responseTime());
              downloadResponse.setBytes(streamBytes);
            } else if (stringBody) {
              byte[] responseData = response.body().bytes();
              // Calls the private helpers directly; the charset chain is the same as in enqueue.
              String responseString = new String(responseData, resolveCharset(extractMediaType(response.body())));
              downloadResponse = new DownloadResponse(response.isSuccessful(), response.code(),
                response.message(), headers, responseString, response.requestTime(), response.responseTime());
              downloadResponse.setBytes(responseData);
            } else {
              String responseString = response.body().string();
              downloadResponse = new DownloadResponse(response.isSuccessful(), response.code(),
                response.message(), headers, responseString, response.requestTime(), response.responseTime());
            }
            // Runs last, after the branch's setBytes, matching the order used in enqueue.
            setRawData(downloadResponse, response);
            return downloadResponse;
          }
        } else {
          String message = decrypt_string.decrypt(new int[]{55669, 39, 16, 4, 0, 16, 6, 1, 55, 26, 17, 12, 85, 28, 6, 85, 27, 0, 25, 25, 89, 85, 22, 26, 27, 1, 16, 27, 1, 85, 1, 12, 5, 16, 85, 28, 6, 85, 27, 26, 1, 85, 6, 0, 5, 5, 26, 7, 1, 84, 84});
          SdkLogger.info(logTag, message);
          // A missing body gives status 5000, success false, null headers, a fixed body string and
          // request and response times of 1L.
          return new DownloadResponse(false, 5000, decrypt_string.decrypt(new int[]{44836, 102, 107, 96, 125, 123, 106, 113, 104, 104, 123, 105, 119, 99}), null, decrypt_string.decrypt(new int[]{17114, 152, 149, 158, 131, 133, 148, 143, 150, 150, 133, 152, 149, 158, 131}), 1L, 1L);
        }
      } else {
        String message = decrypt_string.decrypt(new int[]{60064, 197, 216, 197, 195, 213, 212, 197, 154, 128, 245, 210, 204, 128, 201, 211, 128, 229, 205, 208, 212, 217});
        SdkLogger.info(logTag, message);
        // A missing url also gives status 5000, so callers can tell it apart from a missing body
        // only by the message and body strings.
        return new DownloadResponse(false, 5000, decrypt_string.decrypt(new int[]{28573, 200, 207, 209, 194, 211, 200, 209, 209, 194, 208, 206, 218}), null, decrypt_string.decrypt(new int[]{11587, 22, 17, 15, 28, 13, 22, 15, 15, 28, 1, 12, 7, 26}), 1L, 1L);
      }
      return null;
    } catch (Throwable th) {
      // Any Throwable, including one from reading the body, becomes status 5001 carrying the
      // throwable's message, which may be null.
      return new DownloadResponse(false, 5001, th.getMessage(), null, decrypt_string.decrypt(new int[]{46990, 204, 193, 202, 215, 209, 192, 219, 194, 194, 209, 204, 193, 202, 215}), 1L, 1L);
    }
  }

  /**
   * 安全地解析 Content-Type 中的字符集
   */
  private Charset resolveCharset(MediaType2 mediaType) {
    try {
      // For example, a null mediaType, or one whose charsetOrDefault throws, both give
      // HttpUtil.DEFAULT_CHARSET.
      return mediaType != null ? mediaType.charsetOrDefault(HttpUtil.DEFAULT_CHARSET) : HttpUtil.DEFAULT_CHARSET;
    } catch (Exception ignored) {}
    return HttpUtil.DEFAULT_CHARSET;
  }

  /**
   * 安全地提取 MediaType2
   */
  private MediaType2 extractMediaType(ResponseBody responseBody) {
    try {
      // A null responseBody throws a NullPointerException here, which the catch turns into a null
      // result.
      return responseBody.contentType();
    } catch (Exception ignored) {}
    return null;
  }

  /**
   * 安全地设置原始响应数据
   */
  private void setRawData(DownloadResponse downloadResponse, HttpResponse response) {
    // When either argument is null nothing happens, and the bytes set by the caller's branch stay
    // as they were.
    if (downloadResponse != null && response != null) {
      byte[] rawData = response.rawBytes();
      downloadResponse.setBytes(rawData);
    }
  }
}
