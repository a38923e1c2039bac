/*
 * Holds the show count and last show time that are persisted as JSON, and applies the frequency
 * rule to them. shouldShow reads both fields and resets the count when the calendar day has
 * changed. recordShow is where the time is stamped and the count is increased.
 */
package com.kwad.components.core.frequency;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowFrequency extends com.kwad.sdk.core.response.base.ParsableModel implements JsonModel {
    /**
     * Days are compared as formatted strings, so two times count as the same day when this pattern
     * renders them the same way in the default time zone.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(decrypt_string.decrypt(new int[]{16224, 25, 25, 25, 25, 77, 45, 45, 77, 4, 4}));
    public int showCount;
    public long lastShowTime;

    /**
     * Returns true and records a show on a new day, or once the interval has passed
     * while the count is within the limit.
     */
    public final boolean shouldShow(int intervalHours, int maxShowCount) {
        final String tag = decrypt_string.decrypt(new int[]{25509, 228, 193, 227, 202, 215, 198, 192, 228, 198, 209, 204, 211, 192, 236, 203, 195, 202});
        Logger2.d(tag, decrypt_string.decrypt(new int[]{6726, 37, 46, 35, 37, 45, 7, 40, 34, 7, 34, 34, 5, 41, 51, 40, 50, 102, 32, 41, 52, 37, 35, 7, 37, 50, 47, 48, 35, 15, 40, 50, 35, 52, 48, 39, 42, 14, 41, 51, 52, 124, 102}) + intervalHours + decrypt_string.decrypt(new int[]{24864, 12, 0, 70, 79, 82, 67, 69, 97, 67, 84, 73, 86, 69, 116, 72, 82, 69, 83, 72, 79, 76, 68, 26, 0}) + maxShowCount);

        // A zero lastShowTime means no show has been recorded, so the show is allowed at once.
        if (lastShowTime > 0) {
            long nowTime = System.currentTimeMillis();
            String lastDate = dateFormat.format(new Date(lastShowTime));
            String currentDate = dateFormat.format(new Date(nowTime));
            Logger2.d(tag, decrypt_string.decrypt(new int[]{41453, 142, 133, 136, 142, 134, 172, 131, 137, 172, 137, 137, 174, 130, 152, 131, 153, 205, 129, 140, 158, 153, 169, 140, 153, 136, 215, 205}) + lastDate + decrypt_string.decrypt(new int[]{14033, 253, 241, 178, 164, 163, 163, 180, 191, 165, 149, 176, 165, 180, 235, 241}) + currentDate);
            if (!lastDate.equals(currentDate)) {
                // The count restarts on a new day, so the recordShow that follows leaves it at 1.
                showCount = 0;
                recordShow();
                return true;
            }
            // The interval is converted to milliseconds, and the long cast keeps the product from
            // overflowing int. For example, 2 hours after a show at time T gives T + 7,200,000.
            long nextTime = lastShowTime + (long) intervalHours * 60 * 60 * 1000;
            Logger2.d(tag, decrypt_string.decrypt(new int[]{6696, 75, 64, 77, 75, 67, 105, 70, 76, 105, 76, 76, 107, 71, 93, 70, 92, 8, 69, 65, 70, 124, 65, 69, 77, 91, 92, 73, 69, 88, 18, 8}) + nextTime + decrypt_string.decrypt(new int[]{24094, 50, 62, 125, 107, 108, 108, 123, 112, 106, 95, 125, 106, 119, 104, 123, 93, 113, 107, 112, 106, 36, 62}) + showCount);
            // The test uses <=, so with a limit of 3 a record at count 3 still passes once and
            // rises to 4. Later calls on the same day are then refused.
            if (nextTime < nowTime && showCount <= maxShowCount) {
                recordShow();
                return true;
            }
            return false;
        } else {
            recordShow();
            return true;
        }
    }

    /**
     * Stamps the current time and adds one to the count; shouldShow clears showCount first when a
     * new day begins.
     */
    public final void recordShow() {
        lastShowTime = System.currentTimeMillis();
        showCount++;
        Logger2.d(decrypt_string.decrypt(new int[]{37352, 169, 140, 174, 135, 154, 139, 141, 169, 139, 156, 129, 158, 141, 161, 134, 142, 135}), decrypt_string.decrypt(new int[]{43482, 190, 181, 155, 190, 190, 153, 181, 175, 180, 174, 246, 250, 182, 187, 169, 174, 156, 181, 168, 185, 191, 155, 185, 174, 179, 172, 191, 142, 179, 183, 191, 169, 174, 187, 183, 170, 224, 250}) + lastShowTime + decrypt_string.decrypt(new int[]{27855, 227, 239, 172, 186, 189, 189, 170, 161, 187, 142, 172, 187, 166, 185, 170, 140, 160, 186, 161, 187, 239}) + showCount);
    }
}
