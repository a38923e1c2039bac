/*
 * Pairs an event key with its parameter map and renders both as one readable string for logging.
 */
package app.analytics.report;

import com.common.decrypt_string;

import java.util.Map;

/**
 * 事件数据
 */
public class ReportPayload {
    private String key;
    private Map<String, Object> params;

    public ReportPayload(String key, Map<String, Object> params) {
        this.key = key;
        this.params = params;
    }

    @Override
    public String toString() {
        // Joins two decoded labels with the key and with the map's own toString output.
        return decrypt_string.decrypt(new int[]{65140, 49, 2, 17, 26, 0, 61, 16, 78, 84}) + key + decrypt_string.decrypt(new int[]{48859, 247, 251, 158, 173, 190, 181, 175, 159, 190, 168, 184, 225, 251}) + params;
    }
}
