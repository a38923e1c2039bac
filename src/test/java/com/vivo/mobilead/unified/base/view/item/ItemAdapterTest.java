package com.vivo.mobilead.unified.base.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ad list adapter builds an item view per ad, binds it, and routes its clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<AdConvertInfo> clicks = new ArrayList<>();

    private ItemAdapter adapter(String linkUrl) throws Exception {
        // Only the second ad carries a link, and its URL is supplied per test.
        AdModel first = new AdModel(new JSONObject().put("title", "First").put("buttonText", "Open"));
        AdModel second = new AdModel(new JSONObject().put("title", "Second").put("buttonText", "Get")
                .put("linkInfo", new JSONObject().put("linkUrl", linkUrl)));
        ItemAdapter adapter = new ItemAdapter(app, Arrays.asList(first, second));
        adapter.setItemClickListener((view, info) -> clicks.add(info));
        return adapter;
    }

    @Test
    public void itemViewIsBuiltAndBoundToItsAd() throws Exception {
        // A null convert view makes getView build a new item. Position 1 is the second ad.
        View item = adapter("https://a.b/c").getView(1, null, new FrameLayout(app));

        AdItemView adItemView = (AdItemView) item;
        // Child 1 holds the title and child 2 the button text, and the asserts depend on that
        // child order.
        assertEquals("Second", ((TextView) adItemView.getChildAt(1)).getText().toString());
        assertEquals("Get", ((TextView) adItemView.getChildAt(2)).getText().toString());
    }

    @Test
    public void clickOnItemWithShortLinkGoesToListenerWithPosition() throws Exception {
        // With the short link, the click goes to the listener with position 1 and starts no
        // activity.
        View item = adapter("https://a.b/c").getView(1, null, new FrameLayout(app));

        item.performClick();

        assertEquals(1, clicks.size());
        assertEquals(1, clicks.get(0).position);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void clickOnItemWithLongLinkOpensTheLink() throws Exception {
        String link = "https://example.com/landing/page";
        // With a longer link, the click opens it with ACTION_VIEW instead of going to the
        // listener.
        View item = adapter(link).getView(1, null, new FrameLayout(app));

        item.performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }
}
