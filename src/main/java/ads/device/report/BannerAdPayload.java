package ads.device.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start (init) report: the common fields and the device signature.
 */
public class BannerAdPayload extends AdPayloadBase {
    private String deviceSignature;

    public String getDeviceSignature() {
        return deviceSignature;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = baseJson();
        // JSONObject.put with a null value removes the key, so an unset signature is left out of
        // the JSON rather than sent as null.
        json.put("device_signature", deviceSignature);
        return json;
    }
}
