/*
 * Writes the text form of a number into a named string variable, either at once or after a delay
 * on an Android Handler. parseTarget reads the target variable name, the text of the expression to
 * store, and a condition, delay and gate expression; the condition, delay and gate fields belong
 * to the base class. execute re-evaluates the condition and does nothing when it is 0. It then
 * posts delayedAction when the gate is exactly 1 and the delay is non-zero, and runs it directly
 * otherwise.
 */
package com.zk.adengine.lk_command;

import android.os.Handler;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

/**
 * 延时指令
 */
public class DelayedCommand extends BaseCommand2 {

    private String targetName;
    private Expression delayExpression;
    /**
     * Kept only as the source text used to build delayExpression.
     */
    private String expressionText;

    public DelayedCommand(LayoutEngine context) {
        super(context);
    }

    /**
     * Evaluates the expression again when it fires, so a delayed run stores the value current at
     * that moment, not at execute time.
     */
    private Runnable delayedAction = new Runnable() {
        @Override
        public void run() {
            delayExpression.evaluate();
            // The float is appended after a decoded prefix, so 3.0f gives "3.0" after the prefix
            // and 2.5f gives "2.5".
            final String str = decrypt_string.decrypt(new int[]{5878}) + delayExpression.getValue();
            context.setStringVariable(targetName, str);
        }
    };

    @Override
    public void execute() {
        // The condition is re-evaluated on every execute before its value is read.
        condition.evaluate();

        if (condition.getValue() != 0) {
            if (gate.getValue() == 1 && delay != 0) {
                // new Handler() binds to the Looper of the calling thread, so execute must run on
                // a thread that has one, such as the main thread.
                Handler h = new Handler();
                // The delay goes to postDelayed, which takes milliseconds.
                h.postDelayed(delayedAction, delay);
            } else {
                delayedAction.run();
            }
        }
    }

    @Override
    public boolean parseTarget(XmlPullParser parser, String endTag) {
        try {
            targetName = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{22548, 122, 117, 121, 113}));
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        String str = decrypt_string.decrypt(new int[]{18778, 63, 34, 42, 40, 63, 41, 41, 51, 53, 52});
        try {
            expressionText = parser.getAttributeValue(null, str);
            // The expression gets 0 as its fourth argument, the condition and the gate get 1.0f.
            delayExpression = new Expression(context, null, expressionText, 0, null, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        str = decrypt_string.decrypt(new int[]{17098, 169, 165, 164, 174, 163, 190, 163, 165, 164});
        try {
            String conditionText = parser.getAttributeValue(null, str);
            condition = new Expression(context, null, conditionText, 1.0f, null, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        str = decrypt_string.decrypt(new int[]{24634, 94, 95, 86, 91, 67});
        try {
            String delayStr = parser.getAttributeValue(null, str);
            if (delayStr != null) {
                // A non-numeric delay throws NumberFormatException, which is caught, and the
                // command is rejected. A missing attribute leaves delay at whatever the base class
                // holds.
                delay = Integer.parseInt(delayStr);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        str = decrypt_string.decrypt(new int[]{6909, 153, 152, 145, 156, 132, 190, 146, 147, 153, 148, 137, 148, 146, 147});
        try {
            String gateText = parser.getAttributeValue(null, str);
            gate = new Expression(context, null, gateText, 1.0f, null, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
