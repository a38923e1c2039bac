package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JsonTemplateMergerTest {

    @Test
    public void componentWithoutItsNodesGivesAnEmptyMergeInsteadOfCrashing() {
        TemplateInfo.Item item = new TemplateInfo.Item();
        item.id = 3;
        item.data = new JSONObject();

        JSONObject merged = new JsonTemplateMerger().mergeByType(Collections.singletonList(item), 3, new JSONObject());

        assertEquals(0, merged.length());
    }
}
