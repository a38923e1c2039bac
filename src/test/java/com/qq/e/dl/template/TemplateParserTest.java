package com.qq.e.dl.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Server-driven layout templates: the node tree and the error codes of rejected input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateParserTest {

    /**
     * Node keys as the parser reads them. Every tree below is built with them, so a changed key
     * breaks every test here.
     */
    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String CHILDREN = decrypt_string.decrypt(new int[]{56623, 29});
    private static final String VERSION = decrypt_string.decrypt(new int[]{31943, 244, 255});

    /**
     * A node with only a name. The rejection test shows that a missing name gives 102 and an empty
     * one gives 103.
     */
    private static JSONObject node(String name) throws Exception {
        return new JSONObject().put(NAME, name);
    }

    @Test
    public void templateBuildsTreeAndDropsFailedChildren() throws Exception {
        // The second child has no name, so it fails. The parser drops it, keeps the root and the
        // named child, and leaves code 107 behind.
        JSONObject root = node("root").put("color", "#ffffff")
                .put(CHILDREN, new JSONArray().put(node("text")).put(new JSONObject().put("x", 1)));
        TemplateParser parser = new TemplateParser();

        ViewNode tree = parser.parse(root.toString());

        assertNotNull(tree);
        // A parse that returns a tree still reports the code of the dropped child.
        assertEquals(107, parser.errorCode);
        assertEquals("root", tree.nodeName);
        assertEquals(1, tree.children.length);
        assertEquals("text", tree.children[0].nodeName);
        assertTrue(tree.dynamicAttrs.containsKey("color"));
    }

    @Test
    public void arrayAttributeWithDynamicElementMovesToDynamicValues() throws Exception {
        String key = decrypt_string.decrypt(new int[]{15354, 201});
        // One dynamic element makes the whole array attribute dynamic, so it leaves dynamicAttrs
        // for dynamicValues.
        JSONObject root = node("root").put(key, new JSONArray().put("${:}"));

        ViewNode tree = new TemplateParser().parse(root.toString());

        assertTrue(tree.hasDynamic);
        assertTrue(tree.dynamicValues.containsKey(key));
        assertTrue(tree.dynamicAttrs.isEmpty());
    }

    @Test
    public void rejectedInputReportsWhy() throws Exception {
        TemplateParser parser = new TemplateParser();

        assertNull(parser.parse("{not json at all"));
        assertEquals(100, parser.errorCode);

        // An empty object padded with spaces gives 101, which is not the 100 of unparseable text.
        assertNull(parser.parse("{        }"));
        assertEquals(101, parser.errorCode);

        assertNull(parser.parse(new JSONObject().put("other", 1).toString()));
        assertEquals(102, parser.errorCode);

        assertNull(parser.parse(node("").put("other", 1).toString()));
        assertEquals(103, parser.errorCode);

        // With version 3 the parser rejects the otherwise valid node with 104.
        assertNull(parser.parse(node("root").put(VERSION, 3).toString()));
        assertEquals(104, parser.errorCode);
    }

    @Test
    public void shortInputLeavesTheLastCode() {
        TemplateParser parser = new TemplateParser();
        assertNull(parser.parse("{not json at all"));
        // Input this short returns null before any check sets a code, so errorCode still holds the
        // 100 of the call before.
        assertNull(parser.parse("{}"));
        assertEquals(100, parser.errorCode);
    }
}
