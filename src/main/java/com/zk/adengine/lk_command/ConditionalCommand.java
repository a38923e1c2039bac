/*
 * Turns a target name and several expressions into a view or sound update when executed.
 * parseTarget reads the target name, an optional path suffix and three Expression objects for
 * visibility, value and enabled state, then passes the parser on to parseAttributes. execute picks
 * one of three mutually exclusive actions. If the value expression yields anything other than -1,
 * it pushes that number to the engine. Otherwise a present suffix reconfigures the view from a
 * path. Failing both, it only sets the visible and enabled flags.
 */
package com.zk.adengine.lk_command;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

/**
 * 条件指令
 */
public class ConditionalCommand extends BaseCommand2 {
    private String targetName;
    private String suffix;
    /**
     * Built with -1 as its fourth constructor argument.
     */
    private Expression visibleExpression;
    private Expression enabledExpression;
    /**
     * Also built with -1, matching the -1 test in execute that marks "no value".
     */
    private Expression valueExpression;

    public ConditionalCommand(LayoutEngine context) {
        super(context);
    }

    @Override
    public void execute() {

        // The value branch wins over the other two. For example, a value of 0.5 goes to both
        // setSound and sendFloatToListener, and the view flags are left alone.
        if (valueExpression.getValue() != -1) {
            float value = valueExpression.getValue();
            context.setSound(targetName, value);
            context.sendFloatToListener(targetName, value);
        } else if (suffix != null) {
            // The path is the engine's layoutPath with the suffix appended. The remaining
            // arguments come from the base class.
            context.configureView(targetName, context.layoutPath + suffix, label, index,
                    valueExpr != null ? valueExpr.getText() : decrypt_string.decrypt(new int[]{65093}),
                    value);
            // In this branch the view is always made visible; it is enabled only when the enabled
            // expression yields exactly 1.
            context.setViewFlags(targetName, true, enabledExpression.getValue() == 1);
        } else {
            // Both flags need exactly 1. A value of 2 or 0.5 counts as false.
            boolean visible = visibleExpression.getValue() == 1;
            boolean enabled = enabledExpression.getValue() == 1;
            context.setViewFlags(targetName, visible, enabled);
        }
    }

    /* 加载指令 */
    @Override
    public boolean parseTarget(XmlPullParser parser, String endTag) {
        // Each attribute is read in its own try block. Any failure returns false at once, leaving
        // the fields read so far set. CommandBlock then drops the command.
        try {
            targetName = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{6027, 229, 234, 230, 238}));
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        String str = decrypt_string.decrypt(new int[]{65100, 63, 62, 47});
        try {
            suffix = parser.getAttributeValue(null, str);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        String name = decrypt_string.decrypt(new int[]{46508, 220, 192, 205, 213});
        str = decrypt_string.decrypt(new int[]{9066, 26, 6, 11, 19});
        try {
            String visibleText = parser.getAttributeValue(null, str);
            // The first constructor argument after the context is a decoded name, separate from
            // the attribute name used to read the text.
            visibleExpression = new Expression(context, name, visibleText, -1, null, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        name = decrypt_string.decrypt(new int[]{36367, 124, 96, 122, 97, 107});
        str = decrypt_string.decrypt(new int[]{29474, 81, 77, 87, 76, 70});
        try {
            String valueText = parser.getAttributeValue(null, str);
            valueExpression = new Expression(context, name, valueText, -1, null, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        name = decrypt_string.decrypt(new int[]{43727, 189, 170, 188, 170, 187});
        str = decrypt_string.decrypt(new int[]{28877, 191, 168, 190, 168, 185});
        try {
            String enabledText = parser.getAttributeValue(null, str);
            // The enabled expression gets 1.0f where the others get -1.
            enabledExpression = new Expression(context, name, enabledText, 1.0f, null, false);
            // Shared base-class attributes are parsed only after all three expressions were built
            // successfully.
            parseAttributes(parser);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }
}
