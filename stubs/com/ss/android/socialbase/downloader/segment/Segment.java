// Stand-in for the Pangle downloader's Segment.
package com.ss.android.socialbase.downloader.segment;

import java.util.List;

public class Segment {
    public static Object toJson(List<Segment> p0) {
        return null;
    }
}
