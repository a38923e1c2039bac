package com.qq.e.comm.plugin.report.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.plugin.webview.AdWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A page's action request: answered on its callback with the result code, unless it has no params. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageActionAnswerTest {

    @Test
    public void requestWithParamsIsAnsweredAndOneWithoutIsNot() {
        // The SDK services are set up before the page and handler are built, and again in every
        // test class here.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        AdWebView page = new AdWebView();
        ActionReportHandler handler = new ActionReportHandler("pos", 1, null);

        handler.process(page, new RouteRequest("module", "action", "cb1", new JSONObject()));
        // A null params object: this request must get no answer at all.
        handler.process(page, new RouteRequest("module", "action", "cb2", null));
        // Neither answer is checked until the main looper has run what the two requests posted.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one script, so only the request with params was answered.
        assertEquals(1, page.getEvaluatedScripts().size());
        String answer = page.getEvaluatedScripts().get(0);
        // The answer names cb1, not cb2, and carries RESULT with code 0.
        assertTrue(answer, answer.contains("cb1") && answer.contains("RESULT") && answer.contains(":0"));
    }
}
