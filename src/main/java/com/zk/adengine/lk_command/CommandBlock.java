/*
 * Holds one block of commands read from an XML pull parser and runs them on demand. parseBody
 * first reads the block's own attributes from the current start tag. It then consumes parser
 * events and hands each child start tag to parseChild, which turns recognised tags into
 * BaseCommand2 subclasses. run optionally invokes a view looked up by id in the engine's
 * namedViews map, then executes the parsed commands in the order they were read. run only has work
 * to do after parseBody has filled the fields and the command list.
 */
package com.zk.adengine.lk_command;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.CommandTarget;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 指令块对象
 */
public class CommandBlock {
    /**
     * Read from the opening tag by parseBody; public so callers can tell blocks apart.
     */
    public String label;
    /**
     * Looked up again on every run rather than at parse time, so a view registered after parsing
     * is still found.
     */
    private CommandTarget target;
    private LayoutEngine context;
    /**
     * Commands in document order; run executes them in exactly this order.
     */
    private ArrayList<BaseCommand2> commands;
    private String targetId;
    private String argument;
    private String operation;

    /**
     * The context is shared with every command built by parseChild.
     */
    public CommandBlock(LayoutEngine context) {
        this.context = context;
        commands = new ArrayList<BaseCommand2>();
    }

    /**
     * Maps the current tag name to a command subclass by comparing it with six decoded tag names;
     * tags matching none of them are ignored.
     */
    private void parseChild(XmlPullParser parser) {
        String tag = parser.getName();
        BaseCommand2 command;
        if (decrypt_string.decrypt(new int[]{45349, 102, 74, 72, 72, 68, 75, 65}).equals(tag)) {
            command = new BaseCommand2(context);
        } else if (decrypt_string.decrypt(new int[]{63942, 149, 169, 179, 168, 162, 133, 169, 171, 171, 167, 168, 162}).equals(tag)) {
            command = new SoundCommand(context);
        } else if (decrypt_string.decrypt(new int[]{60525, 59, 12, 31, 4, 12, 15, 1, 8, 46, 2, 0, 0, 12, 3, 9}).equals(tag)) {
            command = new DelayedCommand(context);
        } else if (decrypt_string.decrypt(new int[]{54582, 115, 78, 66, 83, 68, 88, 117, 89, 91, 91, 87, 88, 82}).equals(tag)) {
            command = new MessageCommand(context);
        } else if (decrypt_string.decrypt(new int[]{31820, 5, 34, 56, 41, 34, 56, 15, 35, 33, 33, 45, 34, 40}).equals(tag)) {
            command = new IntentCommand(context);
        } else if (decrypt_string.decrypt(new int[]{4497, 199, 248, 245, 244, 254, 210, 254, 252, 252, 240, 255, 245}).equals(tag)) {
            command = new ConditionalCommand(context);
        } else {
            command = null;
        }

        // The command is kept only when its own parseTarget reports success, so a child with
        // missing or unparsable attributes silently drops out of the block. Every child receives
        // the same fixed decoded end-tag string rather than the block's endTag.
        if (command != null && command.parseTarget(parser, decrypt_string.decrypt(new int[]{60525, 59, 12, 31, 4, 12, 15, 1, 8, 46, 2, 0, 0, 12, 3, 9}))) {
            commands.add(command);
        }
    }

    /* 执行指令块 */
    public void run() {
        // Without a target id the block still runs its commands; only the view invocation is
        // skipped.
        if (targetId != null) {
            target = context.namedViews.get(targetId);
            if (target != null) {
                // The view is invoked only when the operation attribute equals one decoded
                // keyword; any other operation leaves the view untouched.
                if (operation.equals(decrypt_string.decrypt(new int[]{15441, 39, 56, 34, 56, 51, 56, 61, 56, 37, 40}))) {
                    target.invoke(argument);    // Invoke
                }
            }
        }

        // Commands run after the view invocation, one after another on the calling thread.
        for (BaseCommand2 c : commands) {
            c.execute();
        }
    }

    /**
     * Returns true only when the matching end tag is reached; reaching the end of the document or
     * any exception gives false.
     */
    public boolean parseBody(XmlPullParser parser, String endTag) {
        label = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{62944, 129, 131, 148, 137, 143, 142}));
        targetId = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{54640, 4, 17, 2, 23, 21, 4}));
        operation = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{26278, 214, 212, 201, 214, 195, 212, 210, 223}));
        // All four attributes are read before advancing the parser, because after next() the
        // parser no longer sits on this block's start tag.
        argument = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{36456, 30, 9, 4, 29, 13}));

        try {
            while (true) {
                int event = parser.next();

                if (event == XmlPullParser.END_DOCUMENT) {
                    break;
                } else if (event == XmlPullParser.START_TAG) {
                    parseChild(parser);
                } else if (event == XmlPullParser.END_TAG) {
                    // Nested end tags of child commands are skipped, but a child end tag with the
                    // same name as endTag would also end the block.
                    if (parser.getName().equals(endTag)) {
                        return true;
                    }
                }
            }
        } catch (Throwable tr) {
            // Errors are printed and swallowed; commands parsed before the failure stay in the
            // list.
            tr.printStackTrace();
        }

        return false;
    }
}
