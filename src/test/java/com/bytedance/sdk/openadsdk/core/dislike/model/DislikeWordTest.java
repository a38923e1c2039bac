package com.bytedance.sdk.openadsdk.core.dislike.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DislikeWordTest {

    @Test
    public void roundTripKeepsValidChildrenAndDropsInvalidOnes() {
        // The parent is selected and has two children: one valid, and one with an empty key.
        DislikeWord word = new DislikeWord("1", "Not interested");
        word.setSelected(true);
        word.addChild(new DislikeWord("1:1", "Seen too often"));
        word.addChild(new DislikeWord("", "no key"));

        // After the round trip the empty-key child is gone, so only "1:1" remains.
        DislikeWord parsed = DislikeWord.parse(word.toJson());

        assertEquals("1", parsed.getWordKey());
        assertEquals("Not interested", parsed.getWordName());
        assertTrue(parsed.isSelected());
        assertEquals(1, parsed.getChildren().size());
        assertEquals("1:1", ((DislikeWord) parsed.getChildren().get(0)).getWordKey());
    }

    @Test
    public void wordWithoutKeyHasNoJsonAndParsesInvalid() {
        // A null key gives no JSON at all, and an empty object parses into an invalid word with no
        // children.
        assertNull(new DislikeWord(null, "name").toJson());

        DislikeWord parsed = DislikeWord.parse(new JSONObject());

        assertFalse(parsed.isValid());
        assertFalse(parsed.hasChildren());
    }
}
