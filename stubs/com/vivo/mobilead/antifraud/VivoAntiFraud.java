// Stand-in for the vivo anti-fraud module's front door (options and server id callback).
package com.vivo.mobilead.antifraud;

import java.util.HashSet;
import java.util.Set;

public class VivoAntiFraud {

    public static VivoOption option = new VivoOption();

    private static volatile IDeviceIdCallback serverIdCallback;

    public static IDeviceIdCallback getServerIdCallback() {
        return serverIdCallback;
    }

    public interface IDeviceIdCallback {
        void onSuccess(String id);

        void onError(int code);
    }

    public static class VivoOption {
        private boolean idFlagEnabled;
        private boolean requestEnabled;
        private String appKey = "";
        private final Set<String> optionSet = new HashSet<>();

        public boolean isIdFlagEnabled() {
            return idFlagEnabled;
        }

        public boolean isRequestEnabled() {
            return requestEnabled;
        }

        public String getAppKey() {
            return appKey;
        }

        public Set<String> getOptionSet() {
            return optionSet;
        }
    }
}
