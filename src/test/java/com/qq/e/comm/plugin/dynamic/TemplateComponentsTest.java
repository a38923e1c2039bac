package com.qq.e.comm.plugin.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ViewBuilder;
import com.qq.e.dl.layout.container.ContainerComponent;
import com.qq.e.dl.template.TemplateParser;
import com.qq.e.dl.template.ViewNode;
import com.qq.e.dl.template.ViewSpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The template layer's own components: registered node names built into their views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateComponentsTest {

    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String CHILDREN = decrypt_string.decrypt(new int[]{56623, 29});
    private static final String FRAME_NODE = decrypt_string.decrypt(new int[]{43747, 210});
    // The SDK setting that switches the countdown widget off.
    private static final String WIDGET_OFF = decrypt_string.decrypt(new int[]{43602, 49, 51, 49, 59, 38});

    private AdContext context;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        // Set to 0 for each test, so the countdown is built unless a test switches it off before
        // building.
        ServiceLocator.getInstance().getSettings().putValue(WIDGET_OFF, 0);
        context = new AdContext(app);
    }

    private ContainerView build(String... childNames) throws Exception {
        JSONArray children = new JSONArray();
        for (String name : childNames) {
            children.put(new JSONObject().put(NAME, name));
        }
        ViewNode root = new TemplateParser().parse(new JSONObject().put(NAME, FRAME_NODE).put(CHILDREN, children).toString());
        ViewBuilder builder = new ViewBuilder();
        builder.register("ring", new RingComponent.Factory());
        builder.register("image", new ImageWidget2.ImageWidgetFactory());
        builder.register("countdown", new ContainerWidget.ContainerWidgetFactory());
        builder.register("floating", new ProgressComponent.ComponentFactory());
        return (ContainerView) builder.buildView(context, new ViewSpec("t1", root));
    }

    @Test
    public void componentsBecomeTheirViews() throws Exception {
        ViewGroup root = (ViewGroup) build("ring", "image", "countdown", "floating").getRootView();

        // One child view per template node, in template order.
        assertEquals(4, root.getChildCount());
        assertTrue(root.getChildAt(0) instanceof RingComponent.RingView);
        assertTrue(root.getChildAt(1) instanceof ImageWidget2.ImageWidgetView);
        assertTrue(root.getChildAt(2) instanceof ContainerWidget.ContainerWidgetView);
        assertTrue(root.getChildAt(3) instanceof ProgressComponent.ComponentContainerView);
    }

    @Test
    public void countdownWidgetIsLeftOutWhenSwitchedOff() throws Exception {
        // Set before the build. The countdown is then missing from the tree, not present and
        // hidden.
        ServiceLocator.getInstance().getSettings().putValue(WIDGET_OFF, 1);

        ViewGroup root = (ViewGroup) build("countdown", "ring").getRootView();

        assertEquals(1, root.getChildCount());
        assertTrue(root.getChildAt(0) instanceof RingComponent.RingView);
    }

    @Test
    public void countdownColourGoesToTheComponentsFillLayer() throws Exception {
        // The only child under the container component is the countdown.
        Component widget = ((ContainerComponent) build("countdown").getComponent()).getChildAt(0);

        // The colour goes through the view's own background setter, and the assertion reads it
        // back from the component.
        widget.getView().setBackgroundColor(Color.GREEN);

        assertEquals(Color.GREEN, widget.updateChecker.fillColor);
    }
}
