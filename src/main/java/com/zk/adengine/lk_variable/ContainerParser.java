/*
 * Walks a container element and hands each recognised child to a new VariableParser or
 * ArrayParser, which reads that child's events up to its own end tag. parseChildren returns true
 * at the end tag named by tag, and false if the document ends first or an exception is caught.
 */
package com.zk.adengine.lk_variable;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

public class ContainerParser {

    private LayoutEngine context;

    public ContainerParser(LayoutEngine context) {
        this.context = context;
    }

    public boolean parseChildren(XmlPullParser xml, String tag) {
        final String ARRAY = decrypt_string.decrypt(new int[]{13178,41,31,20,9,21,8,56,19,20,30,31,8});
        final String VARIABLE = decrypt_string.decrypt(new int[]{13645,14,34,35,57,40,35,57,29,63,34,59,36,41,40,63,15,36,35,41,40,63});
        try {
            while (true) {
                int type = xml.next();
                if (type == XmlPullParser.END_DOCUMENT) {
                    return false;
                }
                if (type == XmlPullParser.START_TAG) {
                    if (xml.getName().equals(VARIABLE)) {
                        // Child results are ignored, so a failing child does not stop the
                        // remaining siblings from being read.
                        new VariableParser(context).parse(xml, VARIABLE);
                    } else if (xml.getName().equals(ARRAY)) {
                        new ArrayParser(context).parse(xml, ARRAY);
                    }
                } else if (type == XmlPullParser.END_TAG) {
                    if (xml.getName().equals(tag)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
