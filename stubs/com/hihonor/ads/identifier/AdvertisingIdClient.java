// Stand-in for the Honor ad identifier client; without the Honor service it fails as the SDK does.
package com.hihonor.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    public static class Info {
        public String id;
        public boolean isLimit;
    }

    /**
     * Always throws in this stub, unlike the Honor client, which asks its service.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Honor ad identifier service not available");
    }
}
