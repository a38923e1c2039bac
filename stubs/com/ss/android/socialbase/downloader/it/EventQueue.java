// Stand-in for the Pangle downloader's EventQueue.
package com.ss.android.socialbase.downloader.it;

import org.json.JSONObject;

public class EventQueue {
    public void report(int downloadId, String eventKey, JSONObject json) {
    }
}
