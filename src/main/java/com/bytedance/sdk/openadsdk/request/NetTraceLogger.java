/*
 * Writes debug log lines for the stages of one load request as a StatusListener. Each instance
 * gets its own tag from a shared instance counter. onActionStart logs the request details once,
 * stamps the stage start and logs the stage name. onActionEnd logs the time since that stamp plus
 * the running total. Both take their stage text from describeEvent, which maps known stage keys to
 * fixed texts. Nothing resets the header flag or the total, so one instance fits one request.
 */
package com.bytedance.sdk.openadsdk.request;

import com.bytedance.sdk.component.imageloader.LoadRequest;
import com.bytedance.sdk.component.imageloader.StatusListener;
import com.bytedance.sdk.component.ci.image.ErrorResponse;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.bytedance.sdk.component.ci.image.ImageTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.common.decrypt_string;

/**
 * Logs each load stage for one request. Each entry has the time since the matching onActionStart and a
 * running total for this instance.
 */
public class NetTraceLogger implements StatusListener {
    /**
     * Counts every NetTraceLogger built, across all instances. The constructor increments it and
     * uses the new value as a tag suffix.
     */
    private static int instanceCount;
    /**
     * Set by the first onActionStart, so the request header is logged just once.
     */
    private boolean headerLogged;
    /**
     * Wall-clock time of the latest onActionStart, which onActionEnd subtracts.
     */
    private long lastTimestamp = 0;
    /**
     * Per-instance label placed in every line this logger writes.
     */
    private String tag;
    /**
     * Sum of every elapsed value logged by onActionEnd on this instance.
     */
    private long totalElapsed;

    public NetTraceLogger() {
        instanceCount++;
        // The first instance gets suffix 1 and the third gets suffix 3, so lines from different
        // loggers can be told apart by tag.
        this.tag = decrypt_string.decrypt(new int[]{22930, 251, 255, 243, 245, 247, 205, 224, 247, 227, 231, 247, 225, 230, 205}) + instanceCount;
    }

    // Returns the log text for a stage key; unknown keys are returned unchanged.
    private String describeEvent(String str, LoadRequest loadRequest) {
        // A null key skips both switches, and null is returned.
        if (str != null) {
            // 65535 matches no case of the second switch, so a key that fits no entry falls
            // through to the final return unchanged.
            char c = 65535;
            // Switching on hashCode narrows the key to one candidate, and the equals check under
            // each case guards against another string with the same hash.
            switch (str.hashCode()) {
                case -1867169789:
                    if (str.equals(decrypt_string.decrypt(new int[]{26129, 98, 100, 114, 114, 116, 98, 98}))) {
                        c = 0;
                    }
                    break;
                case -1584526165:
                    if (str.equals(decrypt_string.decrypt(new int[]{50147, 145, 130, 148, 188, 128, 130, 128, 139, 134}))) {
                        c = 1;
                    }
                    break;
                case -1442758754:
                    if (str.equals(decrypt_string.decrypt(new int[]{50857, 192, 196, 200, 206, 204, 246, 221, 208, 217, 204}))) {
                        c = 2;
                    }
                    break;
                case -1428113824:
                    if (str.equals(decrypt_string.decrypt(new int[]{2181, 225, 236, 246, 238, 218, 230, 228, 230, 237, 224}))) {
                        c = 3;
                    }
                    break;
                case -1335717394:
                    if (str.equals(decrypt_string.decrypt(new int[]{56171, 15, 14, 8, 4, 15, 14}))) {
                        c = 4;
                    }
                    break;
                case -1281977283:
                    if (str.equals(decrypt_string.decrypt(new int[]{51748, 66, 69, 77, 72, 65, 64}))) {
                        c = 5;
                    }
                    break;
                case -1076854124:
                    if (str.equals(decrypt_string.decrypt(new int[]{63888, 243, 248, 245, 243, 251, 207, 244, 229, 224, 252, 249, 243, 241, 228, 245}))) {
                        c = 6;
                    }
                    break;
                case 1017400004:
                    if (str.equals(decrypt_string.decrypt(new int[]{58334, 179, 187, 179, 177, 172, 167, 129, 189, 191, 189, 182, 187}))) {
                        c = 7;
                    }
                    break;
                case 1478448621:
                    if (str.equals(decrypt_string.decrypt(new int[]{29540, 10, 1, 16, 59, 22, 1, 21, 17, 1, 23, 16}))) {
                        c = 8;
                    }
                    break;
                case 1718821013:
                    if (str.equals(decrypt_string.decrypt(new int[]{29621, 210, 208, 219, 208, 199, 212, 193, 208, 234, 222, 208, 204}))) {
                        c = 9;
                    }
                    break;
                case 2067979407:
                    if (str.equals(decrypt_string.decrypt(new int[]{26922, 73, 75, 73, 66, 79, 117, 90, 69, 70, 67, 73, 83}))) {
                        c = 10;
                    }
                    break;
                default:
                    break;
            }
            switch (c) {
                case 0:
                    // Unlike the other cases, this one only replaces str and breaks, so it reaches
                    // the shared final return.
                    str = decrypt_string.decrypt(new int[]{19224, 76040, 72071});
                    break;
                case 1:
                    return decrypt_string.decrypt(new int[]{31113, 73324, 127595, 219, 200, 222, 75788, 74449, 67226, 74449});
                case 2:
                    return decrypt_string.decrypt(new int[]{25533, 78233, 67088, 79171, 70138, 73670, 78902, 105639});
                case 3:
                    return decrypt_string.decrypt(new int[]{8922, 83263, 108856, 83805, 93228, 89545, 96642});
                case 4:
                    return decrypt_string.decrypt(new int[]{38448, 73683, 126513});
                case 5:
                    // Failure details come only from an ImageRequest whose task is an error response.
                    // Otherwise a fixed text is returned.
                    if (loadRequest instanceof ImageRequest) {
                        ImageTask response = ((ImageRequest) loadRequest).getTask();
                        if (response instanceof ErrorResponse) {
                            ErrorResponse task = (ErrorResponse) response;
                            Throwable cause = task.getCause();
                            // The text joins the error code, the message and the cause's message,
                            // with a fixed text in place of the cause when there is none.
                            return decrypt_string.decrypt(new int[]{22241, 69584, 121796, 109051, 130, 142, 133, 132, 219}) + task.getCode()
                                    + decrypt_string.decrypt(new int[]{818, 30, 18, 95, 65, 85, 8}) + task.getMessage()
                                    + decrypt_string.decrypt(new int[]{34699, 167, 171, 238, 243, 232, 238, 251, 255, 226, 228, 229, 177})
                                    + (cause != null ? cause.getMessage() : decrypt_string.decrypt(new int[]{60516, 10, 17, 8, 8, 68, 105, 110}));
                        }
                    }
                    return decrypt_string.decrypt(new int[]{64834, 107635, 94311});
                case 6:
                    return decrypt_string.decrypt(new int[]{2406, 90534, 93827, 104619, 86123, 98961, 91428});
                case 7:
                    return decrypt_string.decrypt(new int[]{45294, 120587, 80652, 172, 135, 154, 131, 143, 158, 123243, 125878, 118781, 125878});
                case 8:
                    return decrypt_string.decrypt(new int[]{62523, 98252, 104569, 101226, 101095});
                case 9:
                    // This stage text appends loadRequest.getDetail(), so this case needs a
                    // non-null request.
                    return decrypt_string.decrypt(new int[]{11429, 88506, 85685, 238, 224, 252, 159}) + loadRequest.getDetail();
                case 10:
                    return decrypt_string.decrypt(new int[]{50003, 107702, 84145, 113728, 104459, 112645, 112182});
                default:
                    break;
            }
        }
        // Reached for null keys, unknown keys and the first case, which rewrote str.
        return str;
    }

    @Override
    @ATSMethod(2)
    public void onActionEnd(String str, LoadRequest loadRequest) {
        // Measured from the last onActionStart. If no onActionStart came first, lastTimestamp is 0 and the
        // value is the whole epoch time.
        long elapsed = System.currentTimeMillis() - this.lastTimestamp;
        // Example: a stage that starts at 1000 ms and ends at 1250 ms gives 250. A next stage from
        // 1300 to 1380 adds 80, so the total reads 330.
        this.totalElapsed += elapsed;
        // The line holds the tag, the stage text, the elapsed time and the running total, joined
        // by fixed separators.
        StringBuilder append = new StringBuilder()
                .append(this.tag)
                .append(decrypt_string.decrypt(new int[]{37387, 43, 126168, 128340, 49}))
                .append(describeEvent(str, loadRequest))
                .append(decrypt_string.decrypt(new int[]{36759, 187, 69504, 125537, 94349}))
                .append(elapsed)
                .append(decrypt_string.decrypt(new int[]{2139, 123, 54, 40}))
                .append(decrypt_string.decrypt(new int[]{48929, 81965, 1, 122650, 78976, 81979}))
                .append(this.totalElapsed)
                .append(decrypt_string.decrypt(new int[]{64775, 10, 13}));
        // Nothing here touches lastTimestamp, so two onActionEnd calls after one onActionStart
        // both measure from that same stamp.
        LogUtils.debug(decrypt_string.decrypt(new int[]{23616, 9, 45, 33, 39, 37, 12, 47, 33, 36, 37, 50, 19, 52, 37, 48}), append.toString());
    }

    @Override
    @ATSMethod(1)
    public void onActionStart(String str, LoadRequest loadRequest) {
        boolean logged = this.headerLogged;
        // Log tag shared by both lines this method writes.
        String logTag = decrypt_string.decrypt(new int[]{30836, 61, 25, 21, 19, 17, 56, 27, 21, 16, 17, 6, 39, 0, 17, 4});
        // The request details are logged only once per instance.
        if (!logged) {
            // This first-call line reads the URL, attempt and tag from loadRequest, so the first
            // onActionStart needs a non-null request.
            LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{26175, 76, 75, 94, 77, 75, 31}) + this.tag + decrypt_string.decrypt(new int[]{5081, 249, 171, 188, 168, 172, 188, 170, 173, 227}) + loadRequest.getUrl() + decrypt_string.decrypt(new int[]{6355, 255, 243, 164, 186, 183, 167, 187, 233}) + loadRequest.getAttempt() + decrypt_string.decrypt(new int[]{11523, 47, 107, 102, 106, 100, 107, 119, 57}) + loadRequest.getTag());
            this.headerLogged = true;
        }
        // Set after the one-time header line, so the next onActionEnd measures from the start of this
        // stage.
        this.lastTimestamp = System.currentTimeMillis();
        // Logs the stage start with the same stage text that onActionEnd later uses for this key.
        LogUtils.debug(logTag, this.tag + decrypt_string.decrypt(new int[]{40197, 37, 115205, 115918, 63}) + describeEvent(str, loadRequest));
    }
}
