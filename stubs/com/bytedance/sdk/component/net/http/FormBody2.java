// Stand-in for the Pangle SDK's FormBody2.
package com.bytedance.sdk.component.net.http;

public class FormBody2 {
    public static class FormBuilder {

    }
}
