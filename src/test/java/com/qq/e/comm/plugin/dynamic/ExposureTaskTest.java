package com.qq.e.comm.plugin.dynamic;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.layout.RecordingDataModel;
import com.qq.e.dl.layout.ViewBuilder;
import com.qq.e.dl.template.ItemSpec;
import com.qq.e.dl.template.TemplateParser;
import com.qq.e.dl.template.ViewSpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.Reference;

/** A detected shake becomes the bound action, carrying its timing and sensor values, while a bound view is on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExposureTaskTest {

    /**
     * The key that names a node's component in a template, and the component named for the root
     * node.
     */
    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String TEXT_NODE = decrypt_string.decrypt(new int[]{26415, 29});

    private ContainerView container;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        container = (ContainerView) new ViewBuilder().buildView(new AdContext(app),
                new ViewSpec("t1", new TemplateParser().parse(new JSONObject().put(NAME, TEXT_NODE).toString())));
    }

    /**
     * The action the task is bound to. It is enabled, and its payload carries no fields.
     */
    private static ActionEvent event() {
        ItemSpec.Builder builder = new ItemSpec.Builder();
        builder.kind = 5;
        builder.enabled = true;
        builder.payload = new JSONObject();
        return new ActionEvent(builder.build());
    }

    // One test: the resume interval the dispatch starts is static, so a drop after it would pass without reaching the view check.
    @Test
    public void shakeIsDroppedUntilABoundViewIsOnScreenThenDispatched() throws Exception {
        ExposureTask task = new ExposureTask();
        // The task keeps its data model weakly: hold it for the whole test.
        RecordingDataModel model = new RecordingDataModel();
        // Bound before start, so the task has its target, action and model from the first
        // detection on.
        task.bind(container.getComponent(), event(), model);
        task.start();

        // At this point the view is in no window. Only one dispatch is counted by the end, so this
        // shake is dropped rather than held back for later.
        task.onDetected(new float[]{20f, 0f, 0f});
        assertEquals(0, model.dispatched.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = (View) container.getComponent().getView();
        activity.setContentView(view);
        // Runs the posted attach work, so the view is in the window before it is measured.
        ShadowLooper.idleMainLooper();
        // A 200 by 100 layout gives the view a non-empty area. Without it the attached view still
        // has zero size.
        view.layout(0, 0, 200, 100);
        task.onDetected(new float[]{20f, 0f, 0f});
        // Stopped before the checks, so nothing more can be dispatched while they run.
        task.stop();

        assertEquals(1, model.dispatched.size());
        // The time since the threshold was crossed and the sensor values.
        assertEquals(2, model.dispatched.get(0).params.length());
        Reference.reachabilityFence(model);
    }
}
