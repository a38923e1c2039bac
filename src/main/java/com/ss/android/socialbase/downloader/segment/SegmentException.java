/*
 * Signals a failure tied to one segment, using error code 1072 and a message built from a fixed
 * prefix, the segment index, a fixed separator and the given text.
 */
package com.ss.android.socialbase.downloader.segment;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;

public class SegmentException extends BaseException {
    private int segmentIndex;

    public SegmentException(int segmentIndex, String message) {
        super(1072, decrypt_string.decrypt(new int[]{49448, 73, 88, 88, 68, 81, 107, 71, 76, 77, 21}) + segmentIndex + decrypt_string.decrypt(new int[]{28680, 36, 40}) + message);
        this.segmentIndex = segmentIndex;
    }
}
