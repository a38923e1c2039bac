package com.bytedance.sdk.component.adexpress.dynamic.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicButton;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRoot;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView;
import com.bytedance.sdk.component.adexpress.dynamic.layout.TemplateLoader;
import com.bytedance.sdk.component.adexpress.render.DisplaySize;
import com.bytedance.sdk.component.adexpress.render.LoadResultListener;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.settings.global.GlobalSettings;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicRendererTest {
    // The template's keys are the hidden names the parser reads.
    private static final String VALID_FIELD = decrypt_string.decrypt(new int[]{20431, 187, 170, 162, 191, 163, 174, 187, 170, 144, 159, 163, 186, 168, 166, 161});
    private static final String BODY = decrypt_string.decrypt(new int[]{14006, 194, 211, 219, 198, 218, 215, 194, 211, 233, 230, 218, 195, 209, 223, 216});
    private static final String DATA = decrypt_string.decrypt(new int[]{1203, 208, 193, 214, 210, 199, 218, 197, 214});
    private static final String SIZE = decrypt_string.decrypt(new int[]{38392, 185, 156, 171, 145, 130, 157});
    private static final String EXTRA = decrypt_string.decrypt(new int[]{39366, 162, 175, 160, 160, 153, 178, 163, 171, 182, 170, 167, 178, 163, 153, 150, 170, 179, 161, 175, 168});
    private static final String TYPE = decrypt_string.decrypt(new int[]{63746, 118, 123, 114, 103});
    private static final String ID = decrypt_string.decrypt(new int[]{43019, 98, 111});
    private static final String VALUES = decrypt_string.decrypt(new int[]{33208, 206, 217, 212, 205, 221, 203});
    private static final String CHILDREN = decrypt_string.decrypt(new int[]{1990, 165, 174, 175, 170, 162, 180, 163, 168});
    private static final String X = decrypt_string.decrypt(new int[]{17664, 120});
    private static final String Y = decrypt_string.decrypt(new int[]{57619, 106});
    private static final String WIDTH = decrypt_string.decrypt(new int[]{287, 104, 118, 123, 107, 119});
    private static final String HEIGHT = decrypt_string.decrypt(new int[]{21549, 69, 72, 68, 74, 69, 89});
    private static final String NAME = decrypt_string.decrypt(new int[]{43463, 163, 166, 179, 166});
    private static final String SIZE_WIDTH = decrypt_string.decrypt(new int[]{5666, 85, 75, 70, 86, 74});
    private static final String SIZE_HEIGHT = decrypt_string.decrypt(new int[]{46178, 10, 7, 11, 5, 10, 22});
    // Element type names as the SDK's own type table (dynamic.z.ci) holds them.
    private static final String ROOT_TYPE = decrypt_string.decrypt(new int[]{9964, 158, 131, 131, 152});
    private static final String TEXT_TYPE = decrypt_string.decrypt(new int[]{23050, 126, 99, 126, 102, 111});
    private static final String BUTTON_TYPE = decrypt_string.decrypt(new int[]{57633, 67, 84, 85, 85, 78, 79});

    private View rendered;
    private int failCode;

    @Before
    public void setUp() {
        GlobalSettings.getInstance().getEnvironment().setContext(RuntimeEnvironment.getApplication());
    }

    private static JSONObject node(String type, String id, float x, float y, float width, float height, String name) throws Exception {
        JSONObject values = new JSONObject().put(X, x).put(Y, y).put(WIDTH, width).put(HEIGHT, height)
                .put("content", id);
        if (name != null) {
            values.put(NAME, name);
        }
        return new JSONObject().put(TYPE, type).put(ID, id).put(VALUES, values);
    }

    private JSONObject template() throws Exception {
        JSONObject root = node(ROOT_TYPE, "root", 0, 0, 300, 200, null);
        root.put(CHILDREN, new JSONArray().put(new JSONArray()
                .put(node(TEXT_TYPE, "title", 0, 0, 100, 40, "headline"))
                .put(node(BUTTON_TYPE, "action", 0, 0, 80, 40, null))));
        return new JSONObject()
                .put(VALID_FIELD, root.toString())
                .put(BODY, root.toString())
                .put(DATA, new JSONObject().put("headline", "Play now"))
                .put(SIZE, new JSONObject().put(SIZE_WIDTH, 300).put(SIZE_HEIGHT, 200))
                .put(EXTRA, "{}");
    }

    private void render(JSONObject templateJson, int timeout) {
        DisplaySize request = new DisplaySize();
        request.setTemplateJson(templateJson);
        request.setRenderTimeout(timeout);
        request.setThreadMode(1);
        DynamicRenderer renderer = new DynamicRenderer(RuntimeEnvironment.getApplication(), null, false,
                new TemplateLoader(), request, null);
        renderer.render(new LoadResultListener() {
            @Override
            public void onSuccess(View view, RenderResult result) {
                rendered = view;
            }

            @Override
            public void onFail(int code, String msg) {
                failCode = code;
            }
        });
    }

    @Test
    public void templateIsLaidOutIntoViewTree() throws Exception {
        render(template(), 3000);

        assertTrue(rendered instanceof DynamicRootView);
        DynamicRoot root = (DynamicRoot) ((DynamicRootView) rendered).getChildAt(0);
        assertEquals(2, root.getChildCount());
        DynamicTextView title = (DynamicTextView) root.getChildAt(0);
        assertEquals("Play now", ((TextView) title.getChildAt(0)).getText().toString());
        FrameLayout.LayoutParams titleBox = (FrameLayout.LayoutParams) title.getLayoutParams();
        assertEquals(0, titleBox.leftMargin);
        assertEquals(Math.round(100 * density()), titleBox.width);
        // The second item of the row starts where the first one ends.
        DynamicButton action = (DynamicButton) root.getChildAt(1);
        FrameLayout.LayoutParams actionBox = (FrameLayout.LayoutParams) action.getLayoutParams();
        assertEquals(Math.round(100 * density()), actionBox.leftMargin);
        assertEquals(Math.round(40 * density()), actionBox.height);
    }

    @Test
    public void templateWithoutBodyFailsBeforeParsing() throws Exception {
        JSONObject templateJson = template();
        templateJson.remove(VALID_FIELD);
        render(templateJson, 3000);

        assertNull(rendered);
        assertEquals(123, failCode);
    }

    @Test
    public void templateWhoseLayoutFailsToParseFailsAtOnce() throws Exception {
        JSONObject templateJson = template();
        templateJson.remove(EXTRA);
        render(templateJson, 3000);

        assertNull(rendered);
        assertEquals(123, failCode);
    }

    @Test
    public void negativeTimeoutFailsAtOnce() throws Exception {
        render(template(), -1);

        assertNull(rendered);
        assertEquals(127, failCode);
    }

    private static float density() {
        return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    }
}
