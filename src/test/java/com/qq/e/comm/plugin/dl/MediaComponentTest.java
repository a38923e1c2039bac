package com.qq.e.comm.plugin.dl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.dl.media.ActivatedMediaView;
import com.qq.e.comm.plugin.dl.media.LayeredMediaView;
import com.qq.e.comm.plugin.dl.media.MediaBackgroundView;
import com.qq.e.comm.plugin.dl.media.MediaContent;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.Animator2;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.DataModel;
import com.qq.e.dl.layout.ViewBuilder;
import com.qq.e.dl.layout.container.ContainerComponent;
import com.qq.e.dl.template.TemplateParser;
import com.qq.e.dl.template.ViewNode;
import com.qq.e.dl.template.ViewSpec;
import com.qq.e.dl.value.ExpressionParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The templates' media component: the bound type picks the content and the strategy drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaComponentTest {

    /**
     * Template node keys and types: NAME and CHILDREN are keys of a node, and FRAME_NODE is the
     * type of the root container.
     */
    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String CHILDREN = decrypt_string.decrypt(new int[]{56623, 29});
    private static final String FRAME_NODE = decrypt_string.decrypt(new int[]{43747, 210});
    private static final String WIDTH = decrypt_string.decrypt(new int[]{3003, 136});
    private static final String HEIGHT = decrypt_string.decrypt(new int[]{4210, 70});
    /**
     * Attribute that picks the media content, and two of its values.
     */
    private static final String TYPE = decrypt_string.decrypt(new int[]{639, 11, 8, 22, 12, 11, 43, 6, 15, 26});
    private static final String LAYERED = decrypt_string.decrypt(new int[]{64680, 204, 199, 221, 202, 196, 205, 233, 218, 218, 199, 223});
    private static final String ACTIVATED = decrypt_string.decrypt(new int[]{36980, 16, 27, 1, 22, 24, 17, 56, 29, 26, 17});

    /**
     * Calls the strategy sees, in order, so tests can check that register comes before activate.
     */
    private final List<String> calls = new ArrayList<>();
    private AdContext context;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        context = new AdContext(app);
        // A strategy that only logs register, unregister and activate; bind, start and stop do
        // nothing.
        context.setStrategy(new Animator2() {
            @Override
            public void bind(Component component, ActionEvent event, DataModel listener) {
            }

            @Override
            public void start() {
            }

            @Override
            public void stop() {
            }

            @Override
            public void register(MediaContent content) {
                calls.add("register " + content.getClass().getSimpleName());
            }

            @Override
            public void unregister(MediaContent content) {
                calls.add("unregister " + content.getClass().getSimpleName());
            }

            @Override
            public void activate() {
                calls.add("activate");
            }
        });
    }

    /**
     * Builds a frame root with one 300 by 200 media child; with a null type the attribute is left
     * out entirely.
     */
    private MediaComponent build(String type) throws Exception {
        JSONObject media = new JSONObject().put(NAME, "media").put(WIDTH, 300).put(HEIGHT, 200);
        if (type != null) {
            media.put(TYPE, type);
        }
        ViewNode root = new TemplateParser().parse(new JSONObject().put(NAME, FRAME_NODE)
                .put(CHILDREN, new JSONArray().put(media)).toString());
        ViewBuilder builder = new ViewBuilder();
        // The creator is found by the name the node gives, "media".
        builder.register("media", new MediaComponent.Creator());
        ContainerView container = (ContainerView) builder.buildView(context, new ViewSpec("t1", root));
        // The media component is the container's first child.
        return (MediaComponent) ((ContainerComponent) container.getComponent()).getChildAt(0);
    }

    @Test
    public void layeredTypeStacksContentOverBackgroundInACenteredSquare() throws Exception {
        MediaComponent.MediaView view = build(LAYERED).getView();

        // Child 0 is the background and child 1 the content stacked over it.
        assertEquals(2, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof MediaBackgroundView);
        assertTrue(view.getChildAt(1) instanceof LayeredMediaView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getChildAt(1).getLayoutParams();
        // The content is a square of the shorter side, min(300, 200) = 200, centered in the view.
        assertEquals(200, params.width);
        assertEquals(200, params.height);
        assertEquals(Gravity.CENTER, params.gravity);
        // Building registers the content with the strategy before any other call.
        assertEquals("register LayeredMediaView", calls.get(0));
    }

    @Test
    public void activatedTypeIsActivatedAfterRegistering() throws Exception {
        MediaComponent.MediaView view = build(ACTIVATED).getView();

        assertTrue(view.getChildAt(1) instanceof ActivatedMediaView);
        // activate is the last call and comes right after the content is registered.
        assertEquals("register ActivatedMediaView", calls.get(calls.size() - 2));
        assertEquals("activate", calls.get(calls.size() - 1));
    }

    @Test
    public void rebuildDropsOldContentAndUnknownTypeLeavesItEmpty() throws Exception {
        MediaComponent component = build(LAYERED);
        MediaComponent.MediaView view = component.getView();
        calls.clear();

        // "none" is not a known type, so the refresh leaves no content.
        component.setAttribute(TYPE, ExpressionParser.parseLiteral("none"));
        component.refreshContent();

        assertEquals(0, view.getChildCount());
        // The old content is unregistered, and nothing else is called, so nothing takes its place.
        assertEquals("unregister LayeredMediaView", calls.get(0));
        assertEquals(1, calls.size());
    }
}
