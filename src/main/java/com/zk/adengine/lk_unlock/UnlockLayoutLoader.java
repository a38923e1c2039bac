/*
 * Builds an unlock-screen layout from an XML pull parser. parseUntilEndTag walks the parser events
 * and looks up each start tag's name in a handler map filled at construction. Each handler goes
 * through a static dispatch method to a private parse method, which creates one view or a command
 * block. Each parsed view is attached either to the group given by setParentGroup or, when none is
 * set, to the engine's content view, and is also kept in a shared list. resize, dismiss and unlock
 * walk that list, so parsing must finish before they are called. unlock also runs the command
 * block when the last command tag parsed successfully.
 */
package com.zk.adengine.lk_unlock;

import com.common.decrypt_string;
import com.zk.adengine.lk_command.CommandBlock;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.Animatable;
import com.zk.adengine.lk_sdk.interfaces.Function2;
import com.zk.adengine.lk_view.AdContainer2;
import com.zk.adengine.lk_view.GroupElementView;
import com.zk.adengine.lk_view.GroupView;
import com.zk.adengine.lk_view.NumberView;
import com.zk.adengine.lk_view.UnlockText;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class UnlockLayoutLoader {

    private LayoutEngine context;
    /**
     * Taken from context.contentView at construction, and used as the parent only while
     * parentGroup is null.
     */
    private com.zk.adengine.lk_view.UnlockScene rootGroup;
    /**
     * When non-null, new views are attached under this group instead of rootGroup, so it must be
     * set before parsing for it to take effect.
     */
    public GroupView parentGroup;
    /**
     * Holds every successfully parsed view in document order, whichever parent it was attached to.
     */
    private ArrayList<Animatable> elements;
    /**
     * Starts false, becomes true in unlock and false again in dismiss.
     */
    private boolean unlocked;
    /**
     * Null when no command tag was parsed or when the last one failed to parse.
     */
    private CommandBlock command;

    /**
     * Keyed by tag name, and parseUntilEndTag skips any start tag with no entry.
     */
    private HashMap<String, Function2<XmlPullParser, Void>> tagHandlers;

    public UnlockLayoutLoader(LayoutEngine context) {
        this.context = context;
        this.rootGroup = context.contentView;
        this.elements = new ArrayList<>();
        // Without this, tagHandlers would be null, and the first start tag would throw inside
        // parseUntilEndTag, which catches it and returns false.
        registerTagHandlers();
    }

    private void registerTagHandlers() {
        // Each handler passes the parser and this loader to a static dispatch method, then returns
        // null because the result is never read.
        tagHandlers = new HashMap<>();
        tagHandlers.put(decrypt_string.decrypt(new int[]{36168,1,37,41,47,45}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchButton(UnlockLayoutLoader.this, parser);
                return null;
            }
        });

        tagHandlers.put(decrypt_string.decrypt(new int[]{62411,141,185,170,166,174}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchGroup(UnlockLayoutLoader.this, parser);
                return null;
            }
        });

        tagHandlers.put(decrypt_string.decrypt(new int[]{44703,203,250,231,235}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchImage(UnlockLayoutLoader.this, parser);
                return null;
            }
        });

        tagHandlers.put(decrypt_string.decrypt(new int[]{21108,61,25,21,19,17,58,1,25,22,17,6}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchPanel(UnlockLayoutLoader.this, parser);
                return null;
            }
        });

        tagHandlers.put(decrypt_string.decrypt(new int[]{62278,1,52,41,51,54}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchText(UnlockLayoutLoader.this, parser);
                return null;
            }
        });

        tagHandlers.put(decrypt_string.decrypt(new int[]{64554,126,88,67,77,77,79,88}), new Function2<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                dispatchCommand(UnlockLayoutLoader.this, parser);
                return null;
            }
        });
    }


    public static void dispatchButton(UnlockLayoutLoader loader, XmlPullParser parser) {
        // Goes to parseImage, which builds a GroupElementView.
        loader.parseImage(parser);
    }

    private void parseButton(XmlPullParser xmlParser) {
        AdContainer2 button = new AdContainer2(this.context);
        // The view is attached and recorded only when parse returns true, and on false it is
        // dropped with no reference kept.
        if(button.parse(xmlParser, decrypt_string.decrypt(new int[]{12770,164,144,131,143,135}))) {
            if(this.parentGroup != null) {
                button.setParentGroup(this.parentGroup);
            } else {
                this.rootGroup.addElement(button);
            }
            this.elements.add(button);
        }
    }

    public static void dispatchGroup(UnlockLayoutLoader loader, XmlPullParser parser) {
        // Goes to parseButton, which builds an AdContainer2.
        loader.parseButton(parser);
    }

    private void parseGroup(XmlPullParser xmlParser) {
        GroupView group = new GroupView(this.context);
        // GroupView is attached through setParentView rather than setParentGroup.
        if(group.parseElement(xmlParser, decrypt_string.decrypt(new int[]{60248,31,42,55,45,40}))) {
            if(this.parentGroup != null) {
                group.setParentView(this.parentGroup);
            } else {
                this.rootGroup.addElement(group);
            }
            this.elements.add(group);
        }
    }

    public static void dispatchImage(UnlockLayoutLoader loader, XmlPullParser parser) {
        // Goes to parseText, which builds an UnlockText.
        loader.parseText(parser);
    }

    private void parseImage(XmlPullParser xmlParser) {
        GroupElementView button = new GroupElementView(this.context);
        if(button.parse(xmlParser, decrypt_string.decrypt(new int[]{50556,53,17,29,27,25}))) {
            if(this.parentGroup != null) {
                button.setParentGroup(this.parentGroup);
            } else {
                this.rootGroup.addElement(button);
            }
            this.elements.add(button);
        }
    }

    public static void dispatchPanel(UnlockLayoutLoader loader, XmlPullParser parser) {
        // Goes to parsePanel, which builds a NumberView.
        loader.parsePanel(parser);
    }

    private void parsePanel(XmlPullParser xmlParser) {
        NumberView button = new NumberView(this.context);
        if(button.parse(xmlParser, decrypt_string.decrypt(new int[]{29108,253,217,213,211,209,250,193,217,214,209,198}))) {
            if(this.parentGroup != null) {
                button.setParentGroup(this.parentGroup);
            } else {
                this.rootGroup.addElement(button);
            }
            this.elements.add(button);
        }
    }

    public static void dispatchText(UnlockLayoutLoader loader, XmlPullParser parser) {
        // Goes to parseGroup, which builds a GroupView.
        loader.parseGroup(parser);
    }

    private void parseText(XmlPullParser xmlParser) {
        UnlockText label = new UnlockText(this.context);
        if(label.parse(xmlParser, decrypt_string.decrypt(new int[]{24721,197,244,233,229}))) {
            if(this.parentGroup != null) {
                label.setParentGroup(this.parentGroup);
            } else {
                this.rootGroup.addElement(label);
            }
            this.elements.add(label);
        }
    }

    public static void dispatchCommand(UnlockLayoutLoader loader, XmlPullParser parser) {
        loader.parseCommand(parser);
    }

    private void parseCommand(XmlPullParser xmlParser) {
        // Each command tag replaces the previous block, and a failed parse sets the field to null,
        // so an earlier good command is discarded too.
        this.command = new CommandBlock(context);
        if(!this.command.parseBody(xmlParser, decrypt_string.decrypt(new int[]{15289,237,203,208,222,222,220,203}))) {
            this.command = null;
        }
    }


    public void resize(float xDiff, float yDiff) {
        // The same deltas reach every element, so resize(10, -5) passes 10 and -5 to each one.
        for (Animatable element : elements) {
            element.resize(xDiff, yDiff);
        }
    }

    public void setParentGroup(GroupView parentGroup) {
        this.parentGroup = parentGroup;
    }

    public void dismiss(boolean immediate) {
        for (Animatable element : this.elements) {
            // The flag only picks dismissImmediately or dismiss, and in both cases active and
            // visibility are then forced to 0.
            if(immediate) {
                element.dismissImmediately();
            } else {
                element.dismiss();
            }
            element.setActive(0.0F);
            element.setVisibility(0.0F);
        }
        // Cleared even when the list is empty.
        unlocked = false;
    }


    /**
     * Returns true at the first end tag named endTag and false at end of document. Any throwable
     * is printed and also gives false. Unknown start tags are skipped, but the loop keeps going
     * into their children, so known tags nested inside them are still handled.
     */
    public boolean parseUntilEndTag(XmlPullParser xmlParser, String endTag) {
        try {
            int eventType;
            do {
                eventType = xmlParser.next();
                // Stops the loop when the closing tag is never found.
                if (eventType == XmlPullParser.END_DOCUMENT) return false;

                // Only START_TAG and END_TAG events matter, and text and other events just move
                // the parser on.
                if (eventType == XmlPullParser.START_TAG) {
                    Function2<XmlPullParser, Void> handler = tagHandlers.get(xmlParser.getName());
                    if (handler != null) handler.apply(xmlParser);
                } else if (eventType == XmlPullParser.END_TAG
                        && xmlParser.getName().equals(endTag)) {
                    return true;
                }
            } while (true);

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public boolean isUnlocked() {
        return unlocked;
    }


    //激活并显示所有元素，然后执行命令
    public void unlock() {
        // Each element is made active and visible before start is called on it.
        for (Animatable element : this.elements) {
            element.setActive(1.0F);
            element.setVisibility(1.0F);
            element.start();
        }
        // The command runs only after every element has been started.
        if(this.command != null) {
            this.command.run();
        }
        // Set to true even when there are no elements and no command.
        unlocked = true;
    }
}
