package com.bytedance.sdk.openadsdk.core.ugeno.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bytedance.sdk.component.adexpress.template.model.ResourceBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdTemplateInfoTest {

    @Test
    public void templateSurvivesItsOwnJson() {
        AdTemplateInfo info = new AdTemplateInfo();
        info.setName("reward_popup");
        info.setVersion("1.2.0");
        ResourceBundle.ResourceItem item = new ResourceBundle.ResourceItem();
        item.setName("main.js");
        // The URL is kept as an opaque string; any text round-trips unchanged.
        item.setUrl("0123456789abcdef");
        item.setType(1);
        info.setResources(Collections.singletonList(item));

        AdTemplateInfo parsed = AdTemplateInfo.fromJsonString2(info.toJsonString());

        assertEquals("reward_popup", parsed.getName());
        assertEquals("1.2.0", parsed.getVersion());
        assertEquals(1, parsed.getResources().size());
        assertEquals("main.js", parsed.getResources().get(0).getName());
        assertEquals("0123456789abcdef", parsed.getResources().get(0).getUrl());
        assertEquals(1, parsed.getResources().get(0).getType());
    }

    @Test
    public void templateWithoutVersionIsRejected() {
        AdTemplateInfo info = new AdTemplateInfo();
        info.setName("reward_popup");

        assertNull(info.toJsonString());
        assertNull(AdTemplateInfo.fromJsonString2("{}"));
        assertNull(AdTemplateInfo.fromJsonString2("not json"));
    }
}
