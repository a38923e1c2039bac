/*
 * Implements Tracker without any tracking: each method writes one log line and does nothing more,
 * and the methods with results return fixed values. Nothing is read from or stored in the
 * instance, so calls need no particular order and the class keeps no state.
 */
package com.qq.e.comm.plugin.util.frequency;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.PlayState;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONObject;

public class NoopTracker implements Tracker {
    @Override
    public AdInfo3 getAdInfo() {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{53994, 164, 133, 158, 189, 133, 152, 129, 190, 152, 131, 141, 141, 143, 152}), decrypt_string.decrypt(new int[]{53590, 49, 51, 34, 23, 50, 31, 56, 48, 57}));
        // Builds a new placeholder ad on every call: a unified banner with an empty JSON object
        // and the default load parameters, so callers still get a non-null value.
        AdInfo3 fallback = new AdInfo3(decrypt_string.decrypt(new int[]{54200}), decrypt_string.decrypt(new int[]{28069}), decrypt_string.decrypt(new int[]{28221}), decrypt_string.decrypt(new int[]{20275}), AdItem2.UNIFIED_BANNER, new JSONObject(), LoadParams.DEFAULT);
        return fallback;
    }

    @Override
    public void onProgress(int totalMs, int totalByte, int progressMs) {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{41632, 238, 207, 212, 247, 207, 210, 203, 244, 210, 201, 199, 199, 197, 210}), decrypt_string.decrypt(new int[]{12649, 6, 7, 57, 6, 26, 0, 29, 0, 6, 7, 60, 25, 13, 8, 29, 12}));
    }

    @Override
    public void onPlayEvent(int playMs, AdEventType event) {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{14583, 185, 152, 131, 160, 152, 133, 156, 163, 133, 158, 144, 144, 146, 133}), decrypt_string.decrypt(new int[]{62457, 150, 151, 169, 150, 138, 144, 141, 144, 150, 151, 187, 149, 150, 154, 146}));
    }

    @Override
    public void onFinish(PlayState state) {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{39671, 185, 152, 131, 160, 152, 133, 156, 163, 133, 158, 144, 144, 146, 133}), decrypt_string.decrypt(new int[]{24548, 128, 129, 151, 144, 150, 139, 157}));
    }

    @Override
    public double getRatio() {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{21894, 200, 233, 242, 209, 233, 244, 237, 210, 244, 239, 225, 225, 227, 244}), decrypt_string.decrypt(new int[]{23276, 139, 137, 152, 170, 133, 158, 159, 152, 168, 131, 155, 130, 128, 131, 141, 136, 190, 141, 152, 133, 131}));
        // Returns the full share, the same value an inactive AdTracker gives.
        return 1.0;
    }

    @Override
    public void reportTypeInfo() {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{39363, 141, 172, 183, 148, 172, 177, 168, 151, 177, 170, 164, 164, 166, 177}), decrypt_string.decrypt(new int[]{20264, 92, 90, 73, 75, 77, 122, 77, 95, 73, 90, 76, 77, 76}));
    }

    @Override
    public String getSummary() {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{56110, 96, 65, 90, 121, 65, 92, 69, 122, 92, 71, 73, 73, 75, 92}), decrypt_string.decrypt(new int[]{55191, 240, 242, 227, 211, 248, 224, 249, 251, 248, 246, 243, 194, 229, 251, 194, 246}));
        // A fixed string in place of a tracking URL built from an ad.
        return decrypt_string.decrypt(new int[]{64410, 244, 245, 238, 197, 254, 245, 237, 244, 246, 245, 251, 254});
    }

    @Override
    public boolean isEnabled() {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{27469, 3, 34, 57, 26, 34, 63, 38, 25, 63, 36, 42, 42, 40, 63}), decrypt_string.decrypt(new int[]{26036, 221, 199, 241, 218, 213, 214, 216, 209}));
        // Always false, so this tracker reports itself as disabled.
        return false;
    }

    @Override
    public void reportFinal() {
        // No final or close statistics are sent here or in reportClose; only the log line is
        // written.
        Logger2.logMessage(decrypt_string.decrypt(new int[]{22735, 129, 160, 187, 152, 160, 189, 164, 155, 189, 166, 168, 168, 170, 189}), decrypt_string.decrypt(new int[]{44368, 36, 34, 49, 51, 53, 21, 34, 34, 63, 34}));
    }

    @Override
    public void reportClose() {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{22245, 171, 138, 145, 178, 138, 151, 142, 177, 151, 140, 130, 130, 128, 151}), decrypt_string.decrypt(new int[]{43800, 108, 106, 121, 123, 125, 72, 116, 121, 97}));
    }
}
