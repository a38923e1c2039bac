// Stand-in for the Pangle SDK's UploadCallback.
package com.bytedance.sdk.component.net.api;

public class UploadCallback {

}
