/*
 * Drives an ad interaction from device sensor detections. loadParams builds a SensorListener from
 * per-ad configuration and registers this object as its callback. onProgress records when a
 * progress value first reaches the threshold ratio. onDetected then dispatches each detection,
 * with the elapsed time since that moment and the raw sensor values, to the current data model.
 * The callbacks share state inherited from PlayerController (tracker, fallbackState, ratio,
 * paused, startTime, container, currentNode), and ratio and player are set only by loadParams.
 */
package com.qq.e.comm.plugin.dynamic;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config3.AdConfigReader;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.sensor.listener.SensorCallback;
import com.qq.e.comm.plugin.sensor.listener.SensorListener;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.dl.layout.DataModel;
import com.qq.e.dl.gesture.ActionEvent;

import org.json.JSONException;

public class ExposureTask extends PlayerController implements SensorCallback {

    /**
     * Both fields are read from configuration in loadParams and passed to the SensorListener
     * constructor.
     */
    private int detectorParam;
    private int detectorCount;

    // A configured mode wins; otherwise custom parameters are used when a valid window or axis masks exist.
    private boolean useCustomParams(int minDelay, int window, int[] axisMasks) {
        // A non-negative configured mode decides alone: 1 means custom and any other value
        // default. Without one, e.g. minDelay 200 with window 500 counts as a valid window, while
        // window 100 does not.
        int mode = AdConfigReader.getIntValue(this.tracker);
        if (AdConfigReader.isNotNegative(mode)) {
            return mode == 1;
        }
        boolean hasMasks = false;
        boolean hasWindow = minDelay > 0 && window > minDelay;
        if (axisMasks != null && axisMasks.length > 0) {
            hasMasks = true;
        }
        return hasWindow || hasMasks;
    }

    @Override
    public void onProgress(float f) {
        // Dropping below ratio clears paused, and staying above does nothing, so startTime marks
        // only the first crossing of each rise. E.g. with ratio 0.5, the inputs 0.3, 0.6, 0.8 set
        // it at 0.6, and then 0.4, 0.7 set it again at 0.7.
        if (f < ratio) {
            paused = false;
        } else if (!paused) {
            paused = true;
            this.startTime = System.currentTimeMillis();

            String message = decrypt_string.decrypt(new int[]{49840, 223, 222, 227, 216, 209, 219, 213, 224, 194,
                    223, 215, 194, 213, 195, 195, 144, 221, 253, 223, 196, 217, 223, 222, 227, 196, 209, 194, 196,
                    228, 217, 221, 213, 144, 141, 144}) + this.startTime;
            Logger2.logMessage(decrypt_string.decrypt(new int[]{44215, 208, 211, 195, 232, 195, 214, 208, 232, 196, 210,
                    217, 196, 216, 197}), message);
        }
    }

    @Override
    public void onDetected(float[] values) {
        String tag = decrypt_string.decrypt(new int[]{36058, 189, 190, 174, 133, 174, 187, 189, 133, 169, 191,
                180, 169, 181, 168});
        DataModel dataModel = container.get();
        // Nothing is dispatched when no data model is available or tryResume returns false.
        if (dataModel == null) {
            return;
        }
        if (!tryResume()) {
            return;
        }
        try {
            ActionEvent actionEvent = getCurrentState();
            long currentTimeMillis = System.currentTimeMillis();
            String prefix = decrypt_string.decrypt(new int[]{39959, 120, 121, 68, 127, 118, 124, 114, 84, 120,
                    122, 103, 123, 114, 99, 114, 55, 122, 120, 99, 126, 120, 121, 82, 121, 115, 67, 126, 122, 114,
                    55, 42, 55});
            Logger2.logMessage(tag, prefix + currentTimeMillis);
            // Elapsed time since the last threshold crossing; before any crossing startTime is
            // still 0, so the value is the whole current epoch time.
            actionEvent.put(decrypt_string.decrypt(new int[]{15098, 151, 149, 142, 147, 149, 148, 190, 143,
                    136, 155, 142, 147, 149, 148}), Long.valueOf(currentTimeMillis - this.startTime));
            // The raw values array goes into the event's params map, next to the elapsed time put
            // on the event itself.
            actionEvent.params.put(decrypt_string.decrypt(new int[]{38015, 12, 23, 30, 20, 26, 50, 30, 7, 62, 28,
                    28, 26, 19, 26, 13, 30, 11, 22, 16, 17}), values);
            dataModel.onDispatch(currentNode, actionEvent);
        } catch (JSONException e) {
            String errorMessage = decrypt_string.decrypt(new int[]{5028, 215, 204, 197, 207, 193, 132, 199, 203,
                    201, 212, 200, 193, 208, 193, 132, 198, 209, 208, 132, 193, 214, 214});
            Logger2.logException(tag, errorMessage, e);
        }
    }

    @Override
    public void loadParams() {
        // super.loadParams runs first; every value read below uses tracker and fallbackState.
        super.loadParams();
        this.detectorParam = AdConfigReader.getConfigValue(this.tracker, this.fallbackState);
        boolean useHalfZ = AdConfigReader.isFlagEnabled(this.tracker, this.fallbackState);
        int minDelay = AdConfigReader.getIntConfigI(this.tracker, this.fallbackState);
        int window = AdConfigReader.getIntConfig(this.tracker, this.fallbackState);
        int[] axisMasks = AdConfigReader.getCountList(this.tracker, this.fallbackState);
        boolean custom = this.useCustomParams(minDelay, window, axisMasks);
        AdInfo3 adInfo = this.tracker;
        ActionEvent event = this.fallbackState;
        // Custom setups take the count from getPlacementCount and all others from
        // getCountOrDefault.
        this.detectorCount = custom ? AdConfigReader.getPlacementCount(adInfo, event)
                : AdConfigReader.getCountOrDefault(adInfo, event);
        SensorListener sensorDetector = new SensorListener(this.detectorParam, this.detectorCount);
        sensorDetector.setCallback(this);
        // Only custom setups apply the half-Z flag, timing window, axis masks and logging;
        // otherwise the detector keeps its constructor settings.
        if (custom) {
            sensorDetector.setUseHalfZ(useHalfZ);
            sensorDetector.setMinDelayMs(minDelay);
            sensorDetector.setWindowMs(window);
            sensorDetector.setAxisMasks(axisMasks);
            sensorDetector.setLogEnabled(true);
        }
        // Stored in the player field inherited from PlayerController.
        this.player = sensorDetector;
        // The threshold is read last, after the detector exists; onProgress compares against
        // it.
        ratio = AdConfigReader.getRatio();
    }

    @Override
    public void onSensorEvent() {
    }
}
