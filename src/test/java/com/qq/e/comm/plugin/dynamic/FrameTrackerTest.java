package com.qq.e.comm.plugin.dynamic;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.DataModel;
import com.qq.e.dl.layout.ViewBuilder;
import com.qq.e.dl.template.ItemSpec;
import com.qq.e.dl.template.TemplateParser;
import com.qq.e.dl.template.ViewSpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/** Sensor frames become start, progress and end calls on the bound data model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameTrackerTest {

    /**
     * The key that names a node's component in a template, and the component named for the root
     * node.
     */
    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String TEXT_NODE = decrypt_string.decrypt(new int[]{26415, 29});

    private final List<String> calls = new ArrayList<>();

    /**
     * Records each callback by name, in order. Dispatch is recorded too, and it reports the action
     * as handled.
     */
    private DataModel recorder() {
        return new DataModel() {
            @Override
            public void onStart(Component target, ActionEvent action) {
                calls.add("start");
            }

            @Override
            public void onProgress(Component target, ActionEvent action, float progress) {
                calls.add("progress " + progress);
            }

            @Override
            public boolean onDispatch(Component target, ActionEvent action) {
                calls.add("dispatch");
                return true;
            }

            @Override
            public void onEnd(Component target, ActionEvent action) {
                calls.add("end");
            }
        };
    }

    private Component component() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        JSONObject template = new JSONObject().put(NAME, TEXT_NODE);
        ContainerView container = (ContainerView) new ViewBuilder().buildView(new AdContext(app),
                new ViewSpec("t1", new TemplateParser().parse(template.toString())));
        return container.getComponent();
    }

    /**
     * Both tests set ready, so enabled is the only thing that differs between them.
     */
    private static ActionEvent event(boolean notifies) {
        ItemSpec.Builder builder = new ItemSpec.Builder();
        builder.kind = 5;
        builder.enabled = notifies;
        builder.payload = new JSONObject();
        ActionEvent event = new ActionEvent(builder.build());
        event.ready = true;
        return event;
    }

    @Test
    public void framesStartThenProgressAndResetEndsTheGesture() throws Exception {
        FrameTracker tracker = new FrameTracker();
        ActionEvent event = event(true);
        // The tracker holds the model weakly; the fence below keeps it alive.
        DataModel model = recorder();
        tracker.bind(component(), event, model);

        // The first frame yields only "start". Its 0.25 is never recorded as progress, and only
        // the second frame's 0.5 is.
        tracker.onProgress(10, 0, 0, 30, 0.25f);
        tracker.onProgress(20, 0, 0, 30, 0.5f);
        tracker.onReset();
        // A second reset adds no second "end", so the gesture ends once.
        tracker.onReset();

        assertEquals(List.of("start", "progress 0.5", "end"), calls);
        // The frames and the reset leave four params on the event itself.
        assertEquals(4, event.params.length());
        Reference.reachabilityFence(model);
    }

    @Test
    public void eventsThatDoNotNotifyAreLeftAlone() throws Exception {
        FrameTracker tracker = new FrameTracker();
        DataModel model = recorder();
        tracker.bind(component(), event(false), model);

        // With enabled false there is no call at all, not even "end" on reset.
        tracker.onProgress(10, 0, 0, 30, 0.25f);
        tracker.onReset();

        assertEquals(List.of(), calls);
        Reference.reachabilityFence(model);
    }
}
