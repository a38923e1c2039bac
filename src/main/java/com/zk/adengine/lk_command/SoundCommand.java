/*
 * Plays one sound resource when executed. parseTarget requires a resource attribute and prefixes
 * it with the engine's layoutPath. It preloads the sound through resourceLoader at parse time,
 * then reads optional volume, loop and mute settings. execute passes the stored path and settings
 * to resourceLoader.playSound.
 */
package com.zk.adengine.lk_command;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

/**
 * 播放音效指令
 */
public class SoundCommand extends BaseCommand2 {

    private String resourcePath;
    /**
     * The defaults of 1.0, no loop and not muted apply when an attribute is absent.
     */
    private float volume = 1.0f;
    private boolean loop = false;
    private boolean muted = false;

    public SoundCommand(LayoutEngine context) {
        super(context);
    }

    @Override
    public void execute() {
        context.resourceLoader.playSound(resourcePath, volume, loop, muted);
    }

    @Override
    public boolean parseTarget(XmlPullParser parser, String endTag) {
        String str = decrypt_string.decrypt(new int[]{4135, 84, 72, 82, 73, 67});
        try {
            resourcePath = parser.getAttributeValue(null, str);
            // Without a resource attribute the command is rejected and CommandBlock drops it.
            if (resourcePath == null) return false;
            resourcePath = context.layoutPath + resourcePath;
            // Loading during parsing means execute can play a sound that is already loaded.
            context.resourceLoader.loadSound(resourcePath);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        str = decrypt_string.decrypt(new int[]{43116, 26, 3, 0, 25, 1, 9});
        try {
            String volStr = parser.getAttributeValue(null, str);
            // A non-numeric volume throws NumberFormatException, which makes parseTarget return
            // false after the sound was already loaded.
            if (volStr != null) volume = Float.parseFloat(volStr);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        str = decrypt_string.decrypt(new int[]{22391, 27, 24, 24, 7});
        try {
            String loopStr = parser.getAttributeValue(null, str);
            // Boolean.parseBoolean never throws. Any text other than "true" in any letter case
            // gives false.
            if (loopStr != null) loop = Boolean.parseBoolean(loopStr);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        str = decrypt_string.decrypt(new int[]{4598, 157, 147, 147, 134, 181, 131, 132});
        try {
            String mutedStr = parser.getAttributeValue(null, str);
            if (mutedStr != null) muted = Boolean.parseBoolean(mutedStr);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
