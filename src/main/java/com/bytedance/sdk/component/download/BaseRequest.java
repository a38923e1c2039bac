package com.bytedance.sdk.component.download;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.Request2;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 网络请求基类
 * <p>
 * 提供网络请求的基本结构和功能，包括请求 ID 管理、请求头设置、URL 管理等。
 * 是 HttpRequest 的父类。
 *
 */
public abstract class BaseRequest {

  /**
   * 请求唯一标识符，作为请求的 tag
   */
  public String requestId = null;

  /**
   * 请求头集合
   */
  public final Map<String, String> headers = new HashMap<>();

  /**
   * 请求 URL
   */
  public String url = null;

  /**
   * 请求标签集合，用于存储自定义数据
   */
  private Map<String, Object> tags;

  /**
   * 是否按响应的字符集解码响应体并保留原始字节
   */
  public boolean stringBody = false;

  /**
   * HttpClient 实例
   */
  public HttpClient client;

  /**
   * 创建 BaseRequest 实例
   * <p>
   * 初始化时会自动生成一个唯一的请求 ID。
   *
   * @param client HttpClient 实例
   */
  public BaseRequest(HttpClient client) {
    this.client = client;
    // Every instance starts with a random UUID as its id, and HttpRequest uses it as the call tag.
    // setRequestId can replace it.
    this.setRequestId(UUID.randomUUID().toString());
  }

  /**
   * 设置请求标签
   *
   * @param tags 标签集合
   */
  public void setTags(Map<String, Object> tags) {
    // Stores the given map itself, so later changes by the caller show through getTags.
    this.tags = tags;
  }

  /**
   * 添加单个请求头
   *
   * @param key   头部名称
   * @param value 头部值
   */
  public void addHeader(String key, String value) {
    // Keys are case-sensitive, so names differing only in case are both kept and both sent.
    this.headers.put(key, value);
  }

  /**
   * 批量添加请求头
   *
   * @param headers 请求头集合
   */
  public void addHeaders(Map<String, String> headers) {
    if (headers != null) {
      for (Map.Entry<String, String> en : headers.entrySet()) {
        this.headers.put(en.getKey(), en.getValue());
      }
    }
  }

  /**
   * 设置请求 URL
   *
   * @param url 请求 URL
   */
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * 获取请求标签
   *
   * @return 标签集合
   */
  public Map<String, Object> getTags() {
    return tags;
  }

  /**
   * 设置请求 ID
   *
   * @param requestId 请求 ID
   */
  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  /**
   * 应用请求头到 Request2.RequestBuilder
   *
   * @param builder 请求构建器
   */
  public void applyHeaders(Request2.RequestBuilder builder) {
    if (builder == null) {
      return;
    }
    // HashMap order decides the order the headers are added to the builder.
    if (headers.size() > 0) {
      for (Map.Entry<String, String> e : headers.entrySet()) {
        String k = e.getKey();
        // Null or empty header names are skipped.
        if (TextUtils.isEmpty(k)) {
          continue;
        }
        String v = e.getValue();
        // A null value is sent as the fixed decoded string instead of being dropped.
        v = v == null ? decrypt_string.decrypt(new int[]{15581}) : v;
        builder.addHeader(k, v);
      }
    }
  }

  /**
   * 获取请求 ID
   *
   * @return 请求 ID
   */
  public String getRequestId() {
    return requestId;
  }

  /**
   * 执行请求（抽象方法）
   *
   * @return 请求响应对象
   */
  public abstract DownloadResponse execute();

  /**
   * 设置是否按响应的字符集解码响应体
   *
   * @param stringBody true 按字符集解码并保留原始字节
   */
  public void setStringBody(boolean stringBody) {
      this.stringBody = stringBody;
  }
}
