// Stand-in for the vivo anti-fraud module's server id request model (response callback and its payload store).
package com.vivo.mobilead.antifraud.network;

public class ServerIdModel {

    public static class Store {
        public volatile boolean stopped;
        public int count;
        public int maxCount;
        public byte[] data = new byte[0];
        public String sourceKey;
    }

    public abstract static class ResponseCallback<T> {
        public final Store store = new Store();

        public ResponseCallback(boolean enabled, int maxCount) {
            store.maxCount = maxCount;
        }

        public abstract void onResponse(String response);

        /** Counts the failed attempt; the error is final once no attempt remains. */
        public boolean handleError(String response, int code) {
            store.count++;
            return store.count >= store.maxCount;
        }
    }
}
