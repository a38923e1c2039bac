/*
 * Holds one named string value in the layout engine and reacts when it changes. parse reads
 * attributes and binds a value expression that calls back into applyValue. It then reads child
 * elements, registering animations with the engine animator and collecting command blocks.
 * applyValue stores each new value, notifies listeners, and runs the command blocks when the old
 * and new values are numeric and the change passes the threshold and direction mode.
 */
package com.zk.adengine.lk_variable;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.zk.adengine.lk_animation.Animation2;
import com.zk.adengine.lk_animation.VariableAnimation;
import com.zk.adengine.lk_command.CommandBlock;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_expression.Expression2;
import com.zk.adengine.lk_sdk.LayoutEngine;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class Variable implements Expression.ExpressionListener, Expression2.Callback2 {

    /**
     * Compared only against 0, 1 and 2; any other value can pass the threshold test but never runs
     * commands.
     */
    private float mode;
    private LayoutEngine context;
    private String value;
    private ArrayList<Animation2> animations;
    private ArrayList<CommandBlock> commands;
    private ArrayList<VariableListener> listeners;
    private String name;
    /**
     * Defaults to 0, so without a threshold attribute any numeric change passes the size test.
     */
    private float threshold;
    /**
     * Null or the default marker makes isDefault true, which selects the numeric Expression
     * binding in parse; GroupParser overwrites it with the group name.
     */
    public String source;

    public Variable(LayoutEngine context, String name) {
        this.mode = 0;
        this.context = context;
        this.name = name;
        this.listeners = new ArrayList<VariableListener>();
        this.animations = new ArrayList<Animation2>();
        if (name != null) {
            name.equals(decrypt_string.decrypt(new int[]{34010,170,181,179,180,174,133,185,181,175,180,174}));
        }
    }

    /**
     * Handles one child start tag. An animation is kept only if it parses, and is then added to
     * both the engine animator and this variable's list; a command block is kept only if its body
     * parses, and other tags are ignored.
     */
    private void parseChild(XmlPullParser xml) {
        Object child;
        if (xml.getName().equals(decrypt_string.decrypt(new int[]{28653,187,140,159,132,140,143,129,136,172,131,132,128,140,153,132,130,131}))) {
            child = new VariableAnimation(this.context, this);
            if (!((VariableAnimation)child).parse(xml)) {
                return;
            }
            this.context.animator.addAnimation((Animation2)child);
            this.animations.add((Animation2)child);
        } else {
            String commandTag = decrypt_string.decrypt(new int[]{29044,32,6,29,19,19,17,6});
            if (!xml.getName().equals(commandTag)) {
                return;
            }
            child = new CommandBlock(this.context);
            if (!((CommandBlock)child).parseBody(xml, commandTag)) {
                return;
            }
            if (this.commands == null) {
                this.commands = new ArrayList();
            }
            this.commands.add((CommandBlock)child);
        }
    }

    public String getName() {
        return this.name;
    }

    public void applyValue(String newValue) {
        // An unchanged value returns early, so listeners and commands fire only on real changes; a
        // first assignment over null always goes through.
        if (this.value != null && this.value.equals(newValue)) {
            return;
        }

        String value = this.value;
        this.value = newValue;

        // Listeners are notified before the numeric checks, so they see every change, including
        // non-numeric text.
        for (int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onVariableChanged(this.name, newValue);
        }

        try {
            // With threshold 5 and mode 1, a change from "10" to "16" differs by 6 and rises by 6,
            // so commands run; "10" to "4" passes the size test but not the rise test. An empty
            // old value skips commands, and non-numeric text throws into the catch.
            if (commands != null && !TextUtils.isEmpty(value)
                    && !TextUtils.isEmpty(newValue)
                    && Math.abs(Float.parseFloat(value) - Float.parseFloat(newValue)) >= threshold) {
                float newV = Float.parseFloat(newValue);
                float oldV = Float.parseFloat(value);
                // mode 0 runs on any change, 1 only on an increase, 2 only on a decrease
                boolean run = false;
                if (mode == 0) {
                    run = true;
                } else if (mode == 1) {
                    if (newV - oldV >= threshold) {
                        run = true;
                    }
                } else if (mode == 2) {
                    if ((oldV - newV) >= threshold) {
                        run = true;
                    }
                }
                if (run) {
                    for (CommandBlock command : commands) {
                        command.run();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onValueChanged(String key, float value) {
        // The number is appended after a fixed prefix using Java float formatting, so a value of 3
        // becomes "3.0" in the applied text.
        this.applyValue(decrypt_string.decrypt(new int[]{19232}) + value);
    }

    public void addListener(VariableListener listener) {
        // Duplicate registrations, judged by equals, are ignored, so each listener is notified
        // once per change.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public boolean parse(XmlPullParser xml) {
        this.source = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{57833,157,144,153,140}));
        String thresholdText = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{50661,145,141,151,128,150,141,138,137,129}));
        // The mode attribute is read only when a threshold is given; a parse failure skips the
        // rest of this block, leaving the later fields unset.
        if (thresholdText != null) {
            try {
                this.threshold = Float.parseFloat(thresholdText);
                this.commands = new ArrayList();
                String modeValue = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{23309,121,101,127,104,126,101,98,97,105,121,116,125,104}));
                if (modeValue != null) {
                    this.mode = Float.parseFloat(modeValue);
                }
            } catch (Throwable t) {}
        }

        String text = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{40423,130,159,151,149,130,148,148,142,136,137}));
        if (text != null) {
            // Default-source variables get a numeric Expression, which is listened to only when
            // the name is non-null and addDependency returns true; other variables get an
            // Expression2 whose text arrives through onTextReady.
            if (this.isDefault()) {
                Expression expression = new Expression(this.context, this.name, text, 0, null, false);
                if (this.name != null && this.context.addDependency(this.name, expression.getDependencies())) {
                    expression.setListener(this);
                }
            } else {
                new Expression2(this.context, text, this);
            }
        }

        xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{14190,30,11,28,29,7,29,26}));

        if (text != null
                && text.indexOf(decrypt_string.decrypt(new int[]{35896,74,89,86,92})) == -1
                && text.indexOf(decrypt_string.decrypt(new int[]{33398,5,21,4,19,19,24,41,1,31,18,2,30})) == -1) {
            text.indexOf(decrypt_string.decrypt(new int[]{54367,44,60,45,58,58,49,0,55,58,54,56,55,43}));
        }

        String tag = null;
        try {
            // Each child start tag goes to parseChild; the closing tag returns true, while end of
            // document or an exception returns false.
            while (true) {
                int type = xml.next();
                if (type == XmlPullParser.END_DOCUMENT) {
                    break;
                }

                if (type == XmlPullParser.START_TAG) {
                    this.parseChild(xml);
                } else if (type == XmlPullParser.END_TAG) {
                    tag = xml.getName();
                    final String CLOSING_TAG = decrypt_string.decrypt(new int[]{5052,234,221,206});
                    if (tag.equals(CLOSING_TAG)) {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return false;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public void onTextReady(String text) {
        applyValue(text);
    }

    public boolean isDefault() {
        return this.source == null || this.source.equals(decrypt_string.decrypt(new int[]{4429,35,56,32,47,40,63}));
    }
}
