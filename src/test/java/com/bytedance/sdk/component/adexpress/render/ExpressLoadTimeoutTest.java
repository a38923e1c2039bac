package com.bytedance.sdk.component.adexpress.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.sdk.component.adexpress.webpool.ExpressRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpressLoadTimeoutTest {
    private final ExpressRenderer renderer = new ExpressRenderer();
    private final DisplaySize request = new DisplaySize();
    private ExpressRenderer succeeded;
    private int failedWith;
    private boolean finished;
    private boolean handedOn;

    /**
     * Records what the task reports to the chain. hasNext returns false, so the task under test is
     * always the last one and cannot hand a failure on.
     */
    private final AdLoadTask.LoadCallback callback = new AdLoadTask.LoadCallback() {
        @Override public boolean isFinished() { return finished; }
        @Override public void setFinished(boolean value) { finished = value; }
        @Override public boolean hasNext(AdLoadTask task) { return false; }
        @Override public void next(AdLoadTask task) { handedOn = true; }

        @Override
        public LoadListener getListener() {
            // A new listener on each call, but results land in the test's fields, so every call
            // reports into the same state.
            return new LoadListener() {
                @Override public void onRenderSuccess(ExpressRenderer r, RenderResult result) { succeeded = r; }
                @Override public void onRenderFail(int code) { failedWith = code; }
            };
        }
    };

    @Test
    public void rendererSuccessReachesTheChainListener() {
        request.setTimeout(3000);
        ExpressLoadTimeout task = new ExpressLoadTimeout(RuntimeEnvironment.getApplication(), request, renderer, new RenderSettings());

        assertTrue(task.start(callback));
        // Stands in for the renderer finishing. The task must forward it to the chain listener and
        // mark the chain finished.
        renderer.getLoadResultListener().onSuccess(new View(RuntimeEnvironment.getApplication()), new RenderResult());

        assertSame(renderer, succeeded);
        assertTrue(finished);
    }

    @Test
    public void negativeTimeoutFailsTheLastTaskWith107() {
        // A negative timeout makes start fail with 107. The request's render listener hears it,
        // and so does the chain listener, because no next task exists. Nothing is handed on.
        request.setTimeout(-1);
        final int[] heard = new int[1];
        request.setRenderListener(new DisplaySize.RenderListener() {
            @Override public void onFail(int code, String msg) { heard[0] = code; }
        });

        new ExpressLoadTimeout(RuntimeEnvironment.getApplication(), request, renderer, new RenderSettings()).start(callback);

        assertEquals(107, heard[0]);
        assertEquals(107, failedWith);
        assertTrue(finished);
        assertTrue(!handedOn);
    }
}
