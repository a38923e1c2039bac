/*
 * Holds the time of the last show and a show count, which the KsJson annotation and ParsableModel
 * convert to and from JSON. isSameDay formats both timestamps with one shared date pattern and
 * compares the strings. reachedCount tests the count against a limit.
 */
package com.kwad.components.ad.fullscreen.record;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ParsableModel;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowRecord extends ParsableModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(decrypt_string.decrypt(new int[]{41015, 78, 78, 78, 78, 26, 122, 122, 26, 83, 83}));
    /**
     * -1 means unset, and isSameDay returns false whenever either time is not positive.
     */
    public long lastShowTime = -1;
    public int showCount = -1;

    public ShowRecord() {
    }

    public final boolean isSameDay(long time) {
        boolean equals = false;
        if (lastShowTime > 0 && time > 0) {
            try {
                equals = dateFormat.format(new Date(lastShowTime)).equals(dateFormat.format(new Date(time)));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
        return equals;
    }

    public final boolean reachedCount(int limit) {
        // A count that is not positive never reaches a limit. Count -1 with limit 0 gives false,
        // and count 3 with limit 3 gives true.
        return showCount > 0 && showCount >= limit;
    }

    public ShowRecord(long time, int count) {
        lastShowTime = time;
        showCount = 1;
    }
}
