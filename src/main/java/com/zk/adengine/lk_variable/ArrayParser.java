/*
 * Collects the indexed items inside one array element and registers them with the engine's
 * resource loader under the element's key attribute. parse consumes pull-parser events up to the
 * end tag named by tag.
 */
package com.zk.adengine.lk_variable;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

public class ArrayParser {

    private LayoutEngine context;
    private String[] values;

    public ArrayParser(LayoutEngine context) {
        this.context = context;
        // Fixed at four slots, so only indices 0 to 3 can be stored, and slots that no child sets
        // stay null when the array is registered.
        values = new String[4];
    }

    public boolean parse(XmlPullParser xml, String tag) {
        String arrayKey = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{60829,233,228,237,248}));
        try {
            while (true) {
                int type = xml.next();
                if (type == XmlPullParser.END_DOCUMENT) {
                    return false;
                }
                if (type == XmlPullParser.START_TAG) {
                    String tagName = xml.getName();
                    if (tagName.equals(decrypt_string.decrypt(new int[]{19520,22,33,50,41,33,34,44,37}))) {
                        // A missing, non-integer or out-of-range index throws here; the catch then
                        // returns false and nothing is registered.
                        int index = Integer.parseInt(xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{22576,89,94,84,85,72})));
                        values[index] = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{15468,2,13,1,9}));
                    }
                } else if (type == XmlPullParser.END_TAG) {
                    if (xml.getName().equals(tag)) {
                        break;
                    }
                }
            }

            // Reached only after the matching end tag; a document that ends earlier returns false
            // without registering.
            context.resourceLoader.registerArray(arrayKey, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
