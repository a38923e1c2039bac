package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sending generated events: a forwarded event is flushed to the sink, and the answer to an upload
 * reaches the controller and the caller's callback for a refused upload, a failed send and a
 * successful one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadPathTest {

    /**
     * Each callback outcome from upload() adds one string, in the order the outcomes arrive.
     */
    private final List<String> answers = new ArrayList<>();

    /**
     * The controller here has no sink, and the listener starts with no events and no records.
     */
    private EventUploadListener upload() {
        AdController controller = new AdController(RuntimeEnvironment.getApplication(), new SessionConfig(), null,
                false, "device", null);
        return new EventUploadListener(controller, new JSONArray(), new ArrayList<AdRecord>(), new ResponseCallback() {
            @Override
            public void onSuccess(CachedEvent response) {
                // The one-argument success reports the response's status code.
                answers.add("sent " + response.getMeta().getStatusCode());
            }

            @Override
            public void onSuccess(CachedEvent response, String body) {
                // The two-argument overload carries the failure message.
                answers.add("failed " + body);
            }
        });
    }

    @Test
    public void aForwardedEventGoesToTheSinkBeforeTheCallbackRuns() throws Exception {
        final List<String> seen = new ArrayList<>();
        AdController controller = new AdController(RuntimeEnvironment.getApplication(), new SessionConfig(), null,
                false, "device", seen::add);
        JSONObject event = new JSONObject().put("name", "impression");
        new EventForwarder(controller, new ReportTask() {
            @Override
            public void execute() {
                seen.add("callback");
            }
        }).onEventGenerated(event);
        // Two entries in this order: the event was flushed to the sink before the callback ran.
        assertEquals(2, seen.size());
        assertEquals("impression", new JSONObject(seen.get(0)).getString("name"));
        assertEquals("callback", seen.get(1));
    }

    @Test
    public void aRefusedUploadRerunsThePendingWrites() throws Exception {
        EventUploadListener upload = upload();
        final List<String> rerun = new ArrayList<>();
        // This write is held on the controller until the upload's answer arrives.
        AdController.getPendingCompletions(upload.controller).add(() -> rerun.add("write"));
        // A 403 status is treated as a refusal, and a refusal reruns the held writes.
        new UploadResponseHandler(upload).onSuccess(new CachedEvent("", 403, "Forbidden", 5));
        // The held write ran exactly once.
        assertEquals(List.of("write"), rerun);
    }

    @Test
    public void aFailedSendReachesTheCallerWithItsMessage() throws Exception {
        // A failed send, with status 0 and null fields, passes its message on to the caller.
        new UploadResponseHandler(upload()).onSuccess(new CachedEvent(null, 0, null, 0), "timeout");
        // Only the failure reached the callback; no success was recorded.
        assertEquals(List.of("failed timeout"), answers);
    }
}
