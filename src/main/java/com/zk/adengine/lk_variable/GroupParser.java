/*
 * Builds a group that sets several variables from one shared list of values. parse gets or creates
 * each listed Variable, records its index expression and collects the values, wrapping text that
 * contains a marker in an Expression2. At the closing tag it creates one Expression watcher per
 * variable. A watcher change reaches onValueChanged, which uses the evaluated number as an index
 * into values, and a value-text update reaches onTextReady, which refreshes the list and
 * re-applies every watcher.
 */
package com.zk.adengine.lk_variable;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_expression.Expression2;
import com.zk.adengine.lk_sdk.LayoutEngine;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GroupParser implements Expression.ExpressionListener, Expression2.Callback2 {

    private LayoutEngine context;
    private ArrayList<Variable> variables;
    private String name;
    /**
     * names, variables and watchers are index-aligned: entry i of names is the expression for
     * variables.get(i).
     */
    private ArrayList<String> names;
    private ArrayList<String> values;
    /**
     * Kept the same length as values, with null for plain values, so an index here also addresses
     * values.
     */
    private ArrayList<Expression2> expressions;
    private ArrayList<Expression> watchers;

    public GroupParser(LayoutEngine context) {
        this.context = context;
        variables = new ArrayList<Variable>();
        names = new ArrayList<String>();
        values = new ArrayList<String>();
        expressions = new ArrayList<Expression2>();
        watchers = new ArrayList<Expression>();
    }

    // The key's part before the last '.' names the variable; the value selects an entry of values.
    @Override
    public void onValueChanged(String key, float value) {
        // The key must contain a '.', or substring throws; for "a.b.c" the text before the last
        // dot, "a.b", is looked up as the variable name.
        int pos = key.lastIndexOf('.');
        String variableName = key.substring(0, pos);

        Variable variable = null;
        for (Variable item : variables) {
            if (item.getName().equals(variableName)) {
                variable = item;
                break;
            }
        }

        // Out-of-range values are ignored; with three entries, a value of 2.9 truncates to index 2
        // and applies the last entry.
        if (variable != null && value >= 0 && value < values.size()) {
            variable.applyValue(values.get((int) value));
        }
    }

    public boolean parse(XmlPullParser xml) {

        name = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{21008,100,105,96,117}));

        try {
            while (true) {
                int type = xml.next();
                if (type == XmlPullParser.END_DOCUMENT) {
                    return false;
                }

                if (type == XmlPullParser.START_TAG) {
                    String tagName = xml.getName();
                    final String VARIABLE_TAG = decrypt_string.decrypt(new int[]{20309,3,52,39});
                    final String VALUE_TAG = decrypt_string.decrypt(new int[]{7417,176,141,156,148});
                    if (tagName.equals(VARIABLE_TAG)) {
                        String varName = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{36224,238,225,237,229}));
                        // An existing variable of that name is reused, so the group drives the
                        // same object that other parts of the engine already hold.
                        Variable variable = context.variables.getVariable(varName);
                        if (variable == null) {
                            variable = new Variable(context, varName);
                            context.variables.addVariable(variable);
                        }
                        // Marks the variable with the group's name; unless that name equals
                        // Variable's default marker, isDefault then returns false.
                        variable.source = name;
                        variables.add(variable);

                        String varExpression = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{5803,194,197,207,206,211}));
                        names.add(varExpression);
                    } else if (tagName.equals(VALUE_TAG)) {
                        String itemText = xml.getAttributeValue(null, decrypt_string.decrypt(new int[]{19121,199,208,221,196,212}));
                        final String EXPRESSION_MARKER = decrypt_string.decrypt(new int[]{61572,196});
                        // Text with the marker is stored now as its current resolved text and is
                        // replaced later through onTextReady.
                        if (itemText.contains(EXPRESSION_MARKER)) {
                            Expression2 itemExpression = new Expression2(context, itemText, this);
                            values.add(itemExpression.getText());
                            expressions.add(itemExpression);
                        } else {
                            values.add(itemText);
                            // The null placeholder keeps expressions aligned with values by index.
                            expressions.add(null);
                        }
                    }
                } else if (type == XmlPullParser.END_TAG) {
                    final String CLOSING_TAG = decrypt_string.decrypt(new int[]{5002,220,235,248,203,248,248,235,243});
                    String tagName = xml.getName();

                    if (tagName.equals(CLOSING_TAG)) {
                        // Watchers are created only here, after every value is collected; before
                        // this point onTextReady updates values but re-applies nothing, because
                        // watchers is still empty.
                        for (int i = 0; i < this.variables.size(); ++i) {
                            Variable variable = this.variables.get(i);
                            Expression watcher = new Expression(context, variable.getName() + decrypt_string.decrypt(new int[]{5927,9,78,73,67,66,95}),
                                    names.get(i), 0, this, false);
                            watchers.add(watcher);
                        }
                        return true;
                    }
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onTextReady(String text) {
        int i = 0;
        for (Expression2 e : this.expressions) {
            if (e != null && e.getText().equals(text)) {
                // Removing and then inserting at the same index keeps the list size and the
                // positions of the other values unchanged.
                this.values.remove(i);
                this.values.add(i, text);
                break;
            }
            ++i;
        }
        // Re-evaluates each watcher so that variables whose index points at the updated entry
        // receive its new text.
        for (Expression expression : this.watchers) {
            this.onValueChanged(expression.name, expression.getValue());
        }
    }
}
