package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class ViewReporterTest {

    /**
     * A node's child list is taken to be its first array value, so key names are never relied on.
     * Returns null for a node without one.
     */
    private static JSONArray children(JSONObject node) {
        for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
            Object value = node.opt(keys.next());
            if (value instanceof JSONArray) {
                return (JSONArray) value;
            }
        }
        return null;
    }

    /**
     * True if any value of the node is Boolean true, which is how the target view is marked.
     */
    private static boolean flagged(JSONObject node) {
        for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
            if (Boolean.TRUE.equals(node.opt(keys.next()))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void parentsKeepOnlyThePathSubtreeAndMarkTheTarget() throws Throwable {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        LinearLayout card = new LinearLayout(RuntimeEnvironment.getApplication());
        View sibling = new View(RuntimeEnvironment.getApplication());
        View button = new View(RuntimeEnvironment.getApplication());
        View label = new View(RuntimeEnvironment.getApplication());
        card.addView(button);
        card.addView(label);
        root.addView(card);
        root.addView(sibling);

        // Serializes the card's subtree with the button marked, then wraps it in the card's
        // ancestors.
        JSONObject tree = ViewReporter.serializeViewWithParents(card, ViewReporter.serializeViewTree(card, button), button);

        JSONArray top = children(tree);
        assertNotNull(top);
        // The root lists both children in add order: the card first, then the sibling.
        assertEquals(2, top.length());
        JSONArray cardChildren = children(top.getJSONObject(0));
        assertEquals(2, cardChildren.length());
        assertTrue(flagged(cardChildren.getJSONObject(0)));
        assertFalse(flagged(cardChildren.getJSONObject(1)));
        // The sibling stays in the tree as a node without a child list.
        assertNull(children(top.getJSONObject(1)));
    }
}
