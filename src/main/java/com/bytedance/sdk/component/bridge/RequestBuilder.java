/*
 * Mutable settings holder for a BridgeRequest: fields are set directly or through chained setters,
 * and build() validates them before creating the request. Both constructors fill in a default
 * bridge name and namespace and create empty, insertion-ordered method sets; only the WebHost
 * constructor sets host.
 */
package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.web.WebHost;
import com.common.decrypt_string;

import java.util.LinkedHashSet;
import java.util.Set;

public class RequestBuilder {

  public boolean cancelable;

  public boolean forceLoad;

  /**
   * When true, WebViewBridge.prepare skips binding the JavaScript interface, and validate accepts
   * having neither a host nor a bridge.
   */
  public boolean immediate;

  public BridgeFactory.Mode threadMode;

  public boolean strictMode;

  public BaseBridge bridge;

  public String bridgeName;

  public boolean launched;

  /**
   * WebViewBridge.getContext prefers this over the host's view context.
   */
  public Context context;

  /**
   * Becomes BaseBridge.hostId, the name routed to the default handler.
   */
  public String namespace;


  public WebHost host;

  public final Set<String> allowedMethods;

  public final Set<String> blockedMethods;

  public TaskQueue taskQueue;

  /**
   * Required by validate. Here it is set only through setSource, and it becomes
   * BaseBridge.dispatcher.
   */
  public Dispatcher2 scheduler;

  public Reporter reporter;

  /**
   * Fails when there is no host, no bridge and no immediate flag, when a host has no bridge name,
   * or when scheduler is null. Example: new RequestBuilder().build() without setSource throws.
   */
  private void validate() {
    boolean invalid = false;
    if (host == null && !immediate && bridge == null) {
      invalid = true;
    }
    if (TextUtils.isEmpty(bridgeName) && host != null) {
      invalid = true;
    }
    if (scheduler == null) {
      invalid = true;
    }
    if (invalid) {
      throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{45761, 147, 164, 176, 180, 164, 178, 181, 164, 165, 225, 160, 179, 166, 180, 172, 164, 175, 181, 178, 225, 160, 179, 164, 175, 230, 181, 225, 178, 164, 181, 225, 177, 179, 174, 177, 164, 179, 173, 184, 225, 182, 169, 164, 175, 225, 163, 180, 168, 173, 165, 168, 175, 166, 225, 139, 178, 131, 179, 168, 165, 166, 164, 239}));
    }
  }

  public RequestBuilder(WebHost host) {
    this.bridgeName = decrypt_string.decrypt(new int[]{25924, 13, 1, 23, 14, 23, 6, 54, 45, 32, 35, 33});
    this.namespace = decrypt_string.decrypt(new int[]{41360, 248, 255, 227, 228});
    this.allowedMethods = new LinkedHashSet<>();
    this.blockedMethods = new LinkedHashSet<>();
    this.host = host;
  }

  public RequestBuilder() {
    this.bridgeName = decrypt_string.decrypt(new int[]{14377, 96, 108, 122, 99, 122, 107, 91, 64, 77, 78, 76});
    this.namespace = decrypt_string.decrypt(new int[]{48323, 171, 172, 176, 183});
    this.allowedMethods = new LinkedHashSet<>();
    this.blockedMethods = new LinkedHashSet<>();
  }

  public RequestBuilder setForceLoad(boolean forceLoad) {
    this.forceLoad = forceLoad;
    return this;
  }

  public Context getContext() {
    return this.context;
  }

  public RequestBuilder setBridge(BaseBridge bridge) {
    this.bridge = bridge;
    return this;
  }

  public BridgeRequest build() {
    validate();
    return new BridgeRequest(this);
  }

  public RequestBuilder setBridgeName(String bridgeName) {
    this.bridgeName = bridgeName;
    return this;
  }

  public RequestBuilder setSource(WebSource source) {
    scheduler = Dispatcher2.of(source);
    return this;
  }

  public RequestBuilder setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
    return this;
  }

  public RequestBuilder setLaunched() {
    this.launched = true;
    return this;
  }
}
