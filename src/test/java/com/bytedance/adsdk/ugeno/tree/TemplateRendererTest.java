package com.bytedance.adsdk.ugeno.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.yoga.YogaLayout;
import com.bytedance.adsdk.ugeno.yoga.widget.YogaViewComponent;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateRendererTest {
    private static final String MAIN = decrypt_string.decrypt(new int[]{11172, 198, 203, 192, 221});
    private static final String TYPE = decrypt_string.decrypt(new int[]{27100, 168, 165, 172, 185});
    private static final String ID = decrypt_string.decrypt(new int[]{52920, 209, 220});
    private static final String CHILDREN = decrypt_string.decrypt(new int[]{52172, 175, 164, 165, 160, 168, 190, 169, 162});
    private static final String WIDTH = decrypt_string.decrypt(new int[]{30325, 2, 28, 17, 1, 29});
    private static final String OPEN = decrypt_string.decrypt(new int[]{59311, 139, 212});
    private static final String CLOSE = decrypt_string.decrypt(new int[]{17772, 17});
    private static final String TOUCH = decrypt_string.decrypt(new int[]{15146, 79, 92, 79, 68, 94, 89});
    private static final String OPACITY = decrypt_string.decrypt(new int[]{362, 5, 26, 11, 9, 3, 30, 19});
    private static final String SWIPE = decrypt_string.decrypt(new int[]{62006, 69, 90, 95, 82, 83});
    private static final String SUBS = decrypt_string.decrypt(new int[]{56706, 234, 227, 236, 230, 238, 231, 240, 241});
    private static final String VALUE = decrypt_string.decrypt(new int[]{16445, 72, 77, 89, 92, 73, 88});
    private static final String TARGET = decrypt_string.decrypt(new int[]{18531, 10, 7});
    private static final String LAYOUT = YogaViewComponent.class.getSimpleName();

    private static JSONObject node(String id, JSONObject... children) throws Exception {
        JSONObject node = new JSONObject().put(TYPE, LAYOUT).put(ID, id);
        JSONArray list = new JSONArray();
        for (JSONObject child : children) {
            list.put(child);
        }
        return node.put(CHILDREN, list);
    }

    private static JSONObject swipeTrigger(JSONObject params) throws Exception {
        return new JSONObject()
                .put("type", SWIPE)
                .put(SUBS, new JSONArray().put("change"))
                .put("actions", new JSONObject().put("change", new JSONObject()
                        .put("type", VALUE)
                        .put("params", params)));
    }

    private static void swipe(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 60, 0));
    }

    private static BaseWidget<View> render(JSONObject root, JSONObject data) throws Exception {
        TemplateRenderer renderer = new TemplateRenderer(RuntimeEnvironment.getApplication());
        return renderer.render(new JSONObject().put(MAIN, root), data, null);
    }

    @Test
    public void templateBecomesAViewTreeBoundToTheData() throws Exception {
        JSONObject title = node(OPEN + "title" + CLOSE).put(WIDTH, "40");
        BaseWidget<View> root = render(node("root", title, node("footer")), new JSONObject().put("title", "hello"));

        ViewGroup rootView = (ViewGroup) root.getView();
        assertTrue(rootView instanceof YogaLayout);
        assertEquals(2, rootView.getChildCount());
        BaseWidget<View> bound = root.findChildByName("hello");
        assertNotNull(bound);
        assertSame(bound.getView(), rootView.getChildAt(0));
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        assertEquals((int) (40 * density), rootView.getChildAt(0).getLayoutParams().width);
        assertNotNull(root.findChildByName("footer"));
    }

    @Test
    public void unknownWidgetTypeIsLeftOutOfTheTree() throws Exception {
        JSONObject unknown = node("ghost").put(TYPE, "NoSuchWidget");
        BaseWidget<View> root = render(node("root", unknown, node("kept")), new JSONObject());

        assertEquals(1, ((ViewGroup) root.getView()).getChildCount());
        assertNotNull(root.findChildByName("kept"));
        assertNull(root.findChildByName("ghost"));
    }

    @Test
    public void swipeTriggerRunsItsValueAction() throws Exception {
        JSONObject trigger = swipeTrigger(new JSONObject().put(OPACITY, "0.5"));
        JSONObject card = node("card").put(TOUCH, new JSONArray().put(trigger).toString());
        BaseWidget<View> root = render(node("root", card), new JSONObject());
        View cardView = root.findChildByName("card").getView();
        assertEquals(1f, cardView.getAlpha(), 0f);

        swipe(cardView);

        assertEquals(0.5f, cardView.getAlpha(), 0f);
    }

    @Test
    public void cancelledSwipeRunsNoAction() throws Exception {
        JSONObject trigger = swipeTrigger(new JSONObject().put(OPACITY, "0.5"));
        JSONObject card = node("card").put(TOUCH, new JSONArray().put(trigger).toString());
        BaseWidget<View> root = render(node("root", card), new JSONObject());
        View cardView = root.findChildByName("card").getView();
        long now = SystemClock.uptimeMillis();

        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 5, 60, 0));

        assertEquals(1f, cardView.getAlpha(), 0f);
    }

    @Test
    public void valueActionCanChangeAnotherWidgetByName() throws Exception {
        JSONObject trigger = swipeTrigger(new JSONObject().put(TARGET, "badge").put(OPACITY, "0.25"));
        JSONObject card = node("card").put(TOUCH, new JSONArray().put(trigger).toString());
        BaseWidget<View> root = render(node("root", card, node("badge")), new JSONObject());

        swipe(root.findChildByName("card").getView());

        assertEquals(1f, root.findChildByName("card").getView().getAlpha(), 0f);
        assertEquals(0.25f, root.findChildByName("badge").getView().getAlpha(), 0f);
    }
}
