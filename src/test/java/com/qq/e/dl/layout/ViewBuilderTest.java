package com.qq.e.dl.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.container.ContainerInterface;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.event.EventPayload;
import com.qq.e.dl.layout.container.ContainerComponent;
import com.qq.e.dl.template.TemplateParser;
import com.qq.e.dl.template.ViewNode;
import com.qq.e.dl.template.ViewSpec;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.PathExpression;
import com.qq.e.dl.value.ValueParser;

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

/** Server-driven layout: templates built into views, attribute and data rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBuilderTest {

    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String CHILDREN = decrypt_string.decrypt(new int[]{56623, 29});
    private static final String TEXT_NODE = decrypt_string.decrypt(new int[]{26415, 29});
    private static final String FRAME_NODE = decrypt_string.decrypt(new int[]{43747, 210});
    private static final String TEXT = decrypt_string.decrypt(new int[]{49843, 132, 130});
    private static final String VISIBILITY = decrypt_string.decrypt(new int[]{62332, 77, 73});

    private AdContext context;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        context = new AdContext(app);
    }

    private static JSONObject node(String name) throws Exception {
        return new JSONObject().put(NAME, name);
    }

    private ContainerView container(JSONObject template) {
        ViewNode root = new TemplateParser().parse(template.toString());
        ContainerInterface container = new ViewBuilder().buildView(context, new ViewSpec("t1", root));
        return (ContainerView) container;
    }

    private ViewGroup build(JSONObject template) {
        return (ViewGroup) container(template).getRootView();
    }

    @Test
    public void templateBecomesViewTree() throws Exception {
        JSONObject template = node(FRAME_NODE).put(CHILDREN, new JSONArray()
                .put(node(TEXT_NODE).put(TEXT, "Hello"))
                .put(node("no-such-view").put(TEXT, "x")));

        ViewGroup root = build(template);

        assertEquals(1, root.getChildCount());
        assertEquals("Hello", ((TextView) root.getChildAt(0)).getText().toString());
    }

    @Test
    public void visibilityLevelsMapToViewStates() throws Exception {
        JSONArray children = new JSONArray();
        for (int level : new int[]{2, 1, 0, 5}) {
            children.put(node(TEXT_NODE).put(VISIBILITY, level));
        }

        ViewGroup root = build(node(FRAME_NODE).put(CHILDREN, children));

        assertEquals(View.GONE, root.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, root.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, root.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, root.getChildAt(3).getVisibility());
    }

    @Test
    public void dataPassesApplyOnlyChangedValues() throws Exception {
        ViewNode.Builder builder = new ViewNode.Builder();
        builder.nodeName = TEXT_NODE;
        builder.actionMap.put(TEXT, new PathExpression("title"));
        Component component = new ViewBuilder().createComponent(context, new ContainerView(context), builder.build());
        TextView view = (TextView) component.getView();

        component.applyData(new JSONObject().put("title", "A"));
        assertEquals("A", view.getText().toString());

        view.setText("edited");
        component.applyData(new JSONObject().put("title", "A"));
        assertEquals("edited", view.getText().toString());

        component.applyData(new JSONObject().put("title", "B"));
        assertEquals("B", view.getText().toString());
    }

    @Test
    public void levelListenersSeeTheHighestLevelOnThePath() throws Exception {
        ContainerComponent parent = (ContainerComponent) container(node(FRAME_NODE).put(VISIBILITY, 1)
                .put(CHILDREN, new JSONArray().put(node(TEXT_NODE)))).getComponent();
        Component child = parent.getChildAt(0);
        final List<int[]> calls = new ArrayList<>();
        child.addStateListener((c, previous, current) -> calls.add(new int[]{previous, current}));

        child.notifyLevelChanged(child.getView(), 0);
        child.notifyLevelChanged(child.getView(), 0);
        child.notifyLevelChanged(child.getView(), 8);

        assertEquals(1, parent.getVisibility());
        assertEquals(2, calls.size());
        assertArrayEquals(new int[]{-1, 1}, calls.get(0));
        assertArrayEquals(new int[]{1, 2}, calls.get(1));
    }

    @Test
    public void rootActionsReachTheHandlerOnClick() throws Exception {
        String actions = decrypt_string.decrypt(new int[]{56091, 45, 42});
        String type = decrypt_string.decrypt(new int[]{63632, 166, 162});
        ContainerView container = container(node(TEXT_NODE)
                .put(actions, new JSONArray().put(new JSONObject().put(type, 1))));
        final List<EventPayload> handled = new ArrayList<>();

        container.setListener((component, payload) -> handled.add(payload));
        container.getComponent().getView().performClick();

        assertEquals(1, handled.size());
    }

    @Test
    public void layoutSizesKeepMatchAndWrapAndClampOtherNegatives() {
        String width = decrypt_string.decrypt(new int[]{3003, 136});
        String marginLeft = decrypt_string.decrypt(new int[]{8587, 190});
        LayoutAttributes attributes = new LayoutAttributes();

        assertTrue(attributes.applyAttribute(width, ExpressionParser.parseLiteral(-1)));
        assertEquals(-1, attributes.getBase());
        attributes.applyAttribute(width, ExpressionParser.parseLiteral(-7));
        assertEquals(0, attributes.getBase());
        attributes.applyAttribute(marginLeft, ExpressionParser.parseLiteral(-7));
        assertEquals(-7, attributes.getMarginLeft());
        assertTrue(attributes.isLoaded());
    }

    @Test
    public void paddingAndGravityValues() throws Exception {
        assertArrayEquals(new int[]{0, 8, 0, 0},
                ValueParser.getPadding(ExpressionParser.parseLiteral(new JSONArray("[0, 8]")), 0, 0));
        assertNull(ValueParser.getPadding(ExpressionParser.parseLiteral(0), 0, 0));
        assertEquals(48 | 3, ValueParser.getGravityFlags(ExpressionParser.parseLiteral(5)));
    }
}
