package com.qq.e.dl.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.layout.ViewBuilder;
import com.qq.e.dl.template.ActionType;
import com.qq.e.dl.template.TemplateParser;
import com.qq.e.dl.template.ViewSpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Template animations: grouped by target name and run on trigger; value ranges the builders accept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimationTest {

    /**
     * These are the same arrays used in the other dl tests, so they name the same template keys
     * and node names.
     */
    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String TEXT_NODE = decrypt_string.decrypt(new int[]{26415, 29});
    private static final String RULES = decrypt_string.decrypt(new int[]{1407, 77, 72});
    private static final String RULE_NAME = decrypt_string.decrypt(new int[]{9940, 230, 236});
    private static final String RULE_ID = decrypt_string.decrypt(new int[]{16764, 78, 69});
    private static final String RULE_TIME = decrypt_string.decrypt(new int[]{31059, 96, 98});
    private static final String RULE_VALUES = decrypt_string.decrypt(new int[]{10498, 49, 52});

    @Test
    public void namedAnimationRunsOnTrigger() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        // One rule named "fade" runs for 100 and animates from 0.25 to 0.75; the view should end
        // at the last value.
        JSONObject fade = new JSONObject().put(RULE_NAME, "fade").put(RULE_ID, 1).put(RULE_TIME, 100)
                .put(RULE_VALUES, new JSONArray("[0.25, 0.75]"));
        JSONObject template = new JSONObject().put(NAME, TEXT_NODE).put(RULES, new JSONArray().put(fade));
        ContainerView container = (ContainerView) new ViewBuilder().buildView(new AdContext(app),
                new ViewSpec("t1", new TemplateParser().parse(template.toString())));
        View view = container.getRootView();

        // Lookup goes by rule name, and a name that matches no rule gives null.
        assertNull(container.findValue("other"));
        container.findValue("fade").trigger(null);
        // Idling for 200, twice the rule's time of 100, lets the animation finish so alpha settles
        // at 0.75.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertEquals(0.75f, view.getAlpha(), 0.001f);
    }

    @Test
    public void alphaOutsideZeroToOneIsRejected() throws Exception {
        ActionType.Builder builder = new ActionType.Builder();
        // 2 is above 1, so no holders are built and the result is null.
        builder.values = new JSONArray("[0, 2]");
        assertNull(new AlphaBuilder().createHolders(builder.build()));

        // Both ends lie within 0 to 1, so the holders are built.
        builder.values = new JSONArray("[0, 0.5]");
        assertNotNull(new AlphaBuilder().createHolders(builder.build()));
    }
}
