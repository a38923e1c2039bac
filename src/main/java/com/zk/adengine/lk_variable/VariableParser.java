/*
 * Reads one variable definition element and registers it with the engine's resource loader. The
 * name comes either from a direct attribute or from a TemplateString that reports the resolved
 * text back through onTextReady. List attributes are split on a separator, and key/value pairs are
 * gathered from child elements until the end tag named by tag.
 */
package com.zk.adengine.lk_variable;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression2;
import com.zk.adengine.lk_expression.TemplateString;
import com.zk.adengine.lk_sdk.LayoutEngine;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class VariableParser implements Expression2.Callback2 {

    private LayoutEngine context;
    /**
     * Set either directly in parse or later by onTextReady; registerVariable receives whatever it
     * holds when the end tag is reached.
     */
    private String name;

    public VariableParser(LayoutEngine context) {
        this.context = context;
    }

    /**
     * Only one child tag contributes, and each key and value are added together, possibly as null,
     * so the two lists always stay the same length.
     */
    private void readPair(XmlPullParser xml, ArrayList<String> keys, ArrayList<String> values) {
        String tagName = xml.getName();
        if (tagName.equals(decrypt_string.decrypt(new int[]{37647,89,110,125,102,110,109,99,106}))) {
            keys.add(xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{25777,223,208,220,212})));
            values.add(xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{21606,5,9,10,19,11,8})));
        }
    }

    public boolean parse(XmlPullParser xml, String tag) {
        ArrayList<String> keys = new ArrayList<String>();
        ArrayList<String> values = new ArrayList<String>();

        String directName = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{21860,17,22,13}));
        // The direct attribute wins; with neither attribute present, parse returns false before
        // reading any children.
        if (directName != null) {
            name = directName;
        } else {
            String nameTemplate = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{10520,109,106,113,94,119,106,117,121,108}));
            if (nameTemplate == null) {
                return false;
            }
            new TemplateString(context, nameTemplate, xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{50967,98,101,126,71,118,101,118,100})), this);
        }

        String listText = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{41166,173,161,162,187,163,160,189}));
        final String SEPARATOR = decrypt_string.decrypt(new int[]{13153,77});
        // String.split treats the separator as a regular expression and drops trailing empty
        // items; a missing attribute yields null rather than an empty array.
        String[] listItems = listText != null ? listText.split(SEPARATOR) : null;
        String plainText = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{16376,143,144,157,138,157}));
        String otherListText = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{1003,138,153,140,152}));
        String[] otherListItems = otherListText != null ? otherListText.split(SEPARATOR) : null;

        String firstExtra = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{63670,217,196,210,211,196}));
        String secondExtra = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{11763,144,156,134,157,135,189,146,158,150}));

        try {
            while (true) {
                int type = xml.next();
                // A document that ends before the closing tag returns false without registering
                // anything.
                if (type == XmlPullParser.END_DOCUMENT) {
                    return false;
                }
                if (type == XmlPullParser.START_TAG) {
                    readPair(xml, keys, values);
                } else if (type == XmlPullParser.END_TAG) {
                    if (xml.getName().equals(tag)) {
                        break;
                    }
                }
            }

            // Sizing the values array by keys.size() works because readPair keeps both lists equal
            // in length.
            context.resourceLoader.registerVariable(name, listItems, plainText, otherListItems, firstExtra, secondExtra, keys.toArray(new String[keys.size()]), values.toArray(new String[keys.size()]));
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onTextReady(String text) {
        name = text;
    }
}
