package com.qq.e.comm.plugin.request2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.http.AbstractRequest;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.report.ReportHelper;

import java.net.SocketTimeoutException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How the result handler turns an exception or a response code into the ad's status and the
 * policy's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestResultHandlerTest {

    /**
     * -1 and false are the values before any callback; both are shared by every request made
     * within one test.
     */
    private final int[] failure = {-1};
    private final boolean[] success = {false};

    private final ReportHelper.Callback policy = new ReportHelper.Callback() {
        @Override
        public void onFailure(int code, Exception exception) {
            failure[0] = code;
        }

        @Override
        public void onSuccess() {
            success[0] = true;
        }
    };

    @Before
    public void startSdk() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private static AdInfo3 ad() {
        return new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
    }

    private static RequestParams request() {
        // An empty anonymous subclass: the handler is only given a request, and nothing is sent to
        // this URL.
        return new AbstractRequest("http://127.0.0.1/report", RequestParams.HttpMethod.GET, null) {
        };
    }

    @Test
    public void timeoutIsRecordedOnTheAdAsTransportCode() {
        AdInfo3 ad = ad();
        // A socket timeout is recorded as 3002 on both the ad and the policy.
        new RequestResultHandler(policy, ad).onException(request(), new SocketTimeoutException("slow"));
        assertEquals(3002, ad.getStatusCode());
        assertEquals(3002, failure[0]);
    }

    @Test
    public void onlyOkAndNoContentCountAsSuccess() {
        AdInfo3 ok = ad();
        // 204 counts as success and sets load status 1.
        new RequestResultHandler(policy, ok).onResponse(request(), new FixedResponse(204));
        assertTrue(success[0]);
        assertEquals(1, ok.getLoadStatus());

        AdInfo3 redirected = ad();
        // 201 is a failure: its raw code goes to both the ad and the policy, and the load status
        // stays 0.
        new RequestResultHandler(policy, redirected).onResponse(request(), new FixedResponse(201));
        assertEquals(201, redirected.getStatusCode());
        assertEquals(201, failure[0]);
        assertEquals(0, redirected.getLoadStatus());
    }

    /**
     * Only the status varies; there are no headers, and every read of the body is empty.
     */
    private static final class FixedResponse implements com.qq.e.comm.plugin.http.QuicResponse {
        private final int code;

        FixedResponse(int code) {
            this.code = code;
        }

        @Override
        public int getStatusCode() {
            return code;
        }

        @Override
        public String getHeader(String header) {
            return null;
        }

        @Override
        public String readString() {
            return "";
        }

        @Override
        public byte[] readBytes() {
            return new byte[0];
        }

        @Override
        public java.io.InputStream openStream() {
            return new java.io.ByteArrayInputStream(new byte[0]);
        }

        @Override
        public void close() {
        }
    }
}
