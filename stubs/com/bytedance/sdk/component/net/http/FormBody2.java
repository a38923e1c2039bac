// Stand-in for the Pangle SDK's form body: an OkHttp form body.
package com.bytedance.sdk.component.net.http;

import okhttp3.FormBody;

public class FormBody2 extends RequestBody2 {
    FormBody2(FormBody body) {
        super(body);
    }

    public static class FormBuilder {
        private final FormBody.Builder builder = new FormBody.Builder();

        public FormBuilder add(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public FormBody2 build() {
            return new FormBody2(builder.build());
        }
    }
}
