// Stand-in for the GDT dynamic-layout conditional: condition ? success : fail.
package com.qq.e.dl.value;

import org.json.JSONObject;

public class TernaryExpression extends Expression {

    private final ActionValue condition;
    private final ActionValue success;
    private final ActionValue fail;

    public TernaryExpression(ActionValue condition, ActionValue success, ActionValue fail, String expression) {
        super(expression);
        this.condition = condition;
        this.success = success;
        this.fail = fail;
    }

    @Override
    public Object evaluate(JSONObject params) {
        Object test = condition.getValue(params);
        boolean passed = test instanceof Boolean ? (Boolean) test
                : test instanceof Number ? ((Number) test).doubleValue() != 0
                : test != null && !"".equals(test) && !"false".equals(test);
        ActionValue chosen = passed ? success : fail;
        return chosen == null ? null : chosen.getValue(params);
    }
}
