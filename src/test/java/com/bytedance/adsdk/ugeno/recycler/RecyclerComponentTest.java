package com.bytedance.adsdk.ugeno.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerComponentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void renderHandsItemsToTheListAndAppendAddsRows() {
        RecyclerComponent component = new RecyclerComponent(context);
        component.setItems(new ArrayList<>(Arrays.asList(new RecyclerItem(), new RecyclerItem())));
        // Items set before render() are handed to the list adapter by render().
        component.render();

        RecyclerView list = (RecyclerView) component.getView();
        assertEquals(2, list.getAdapter().getItemCount());

        // After render, appending updates both the adapter and the stored items: 2 + 1 = 3.
        component.appendItems(Collections.singletonList(new RecyclerItem()));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, RecyclerComponent.getItems(component).size());
    }

    @Test
    public void appendBeforeRenderIsDropped() {
        RecyclerComponent component = new RecyclerComponent(context);
        // Before render there is no list yet, so the append is ignored and the items stay null
        // rather than empty.
        component.appendItems(Collections.singletonList(new RecyclerItem()));
        assertNull(RecyclerComponent.getItems(component));
    }
}
