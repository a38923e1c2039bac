package com.qq.e.comm.plugin.dynamic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.container.ContainerInterface;
import com.qq.e.dl.layout.ViewBuilder;
import com.qq.e.dl.template.TemplateParser;
import com.qq.e.dl.template.ViewNode;
import com.qq.e.dl.template.ViewSpec;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dynamic ad bound to its built layout, and the action filter of its action handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicLoadParamsTest {

    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String CHILDREN = decrypt_string.decrypt(new int[]{56623, 29});
    private static final String FRAME_NODE = decrypt_string.decrypt(new int[]{43747, 210});

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    @Test
    public void paramsWrapTheBuiltLayout() throws Exception {
        // A frame with no children, so nothing in the layout carries an action.
        ViewNode root = new TemplateParser().parse(new JSONObject().put(NAME, FRAME_NODE).put(CHILDREN, new JSONArray()).toString());
        ContainerInterface container = new ViewBuilder().buildView(
                new AdContext(RuntimeEnvironment.getApplication()), new ViewSpec("t1", root));
        // Load params are null here.
        AdInfo3 ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.NATIVE, new JSONObject(), null);

        DynamicLoadParams params = new DynamicLoadParams(container, ad, null);

        assertSame(container.getRootView(), params.getRootView());
        // The timer is off for this ad.
        assertFalse(params.isTimerEnabled());
        // No component of the layout carries an action.
        assertNull(params.getActionNodes());
    }

    @Test
    public void allowListBlocksEverythingItDoesNotMatch() {
        // accept gives true for a type that is blocked. The first set holds "1203", and the second
        // set's "77" matches 5577.
        DynamicActionHandler.PositionFilter filter = new DynamicActionHandler.PositionFilter(
                new HashSet<>(Collections.singletonList("1203")), new HashSet<>(Collections.singletonList("77")), null, null);

        // 1203 and 5577 match the allow sets, so they pass; 1204 matches neither and is blocked.
        assertFalse(filter.accept(1203));
        assertFalse(filter.accept(5577));
        assertTrue(filter.accept(1204));
        // Types of 0 or less always pass.
        assertFalse(filter.accept(-1));
    }

    @Test
    public void blockListAppliesOnlyWithoutAllowLists() {
        // Block sets only: 1203 matches the fourth set, 4099 is matched by "99" in the third, and
        // 1204 matches neither, so it passes.
        DynamicActionHandler.PositionFilter filter = new DynamicActionHandler.PositionFilter(
                null, null, new HashSet<>(Arrays.asList("99")), new HashSet<>(Collections.singletonList("1203")));

        assertTrue(filter.accept(1203));
        assertTrue(filter.accept(4099));
        assertFalse(filter.accept(1204));
        // With no sets at all nothing is blocked.
        assertFalse(new DynamicActionHandler.PositionFilter(null, null, null, null).accept(1203));
    }
}
