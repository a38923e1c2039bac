package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateInfo;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JsonTemplateMergerTest {

    @Test
    public void eachMergeStartsFromTheComponentsOwnTemplateNode() throws Exception {
        String template = decrypt_string.decrypt(new int[]{34164, 23, 1, 7, 0, 27, 25, 55, 27, 25, 4, 27, 26, 17, 26, 0, 48, 17, 18, 21, 1, 24, 0, 34, 21, 24, 1, 17, 7});
        String values = decrypt_string.decrypt(new int[]{7485, 75, 92, 81, 72, 88, 78});
        TemplateInfo.Item item = new TemplateInfo.Item();
        item.id = 3;
        item.data = new JSONObject().put(template, new JSONObject()).put(values, new JSONObject());
        JsonTemplateMerger merger = new JsonTemplateMerger();

        merger.mergeByType(Collections.singletonList(item), 3, new JSONObject().put(values, new JSONObject().put("width", 10)));
        JSONObject second = merger.mergeByType(Collections.singletonList(item), 3, new JSONObject().put(values, new JSONObject().put("height", 5)));

        assertFalse(second.getJSONObject(values).has("width"));
        assertEquals(5, second.getJSONObject(values).getInt("height"));
    }

    @Test
    public void componentWithoutItsNodesGivesAnEmptyMergeInsteadOfCrashing() {
        TemplateInfo.Item item = new TemplateInfo.Item();
        item.id = 3;
        item.data = new JSONObject();

        JSONObject merged = new JsonTemplateMerger().mergeByType(Collections.singletonList(item), 3, new JSONObject());

        assertEquals(0, merged.length());
    }
}
