// Stand-in for the Zk ad engine's Expression.
package com.zk.adengine.lk_expression;

import com.zk.adengine.lk_unlock.Physics;
import com.zk.adengine.lk_variable.Variable;
import com.zk.adengine.lk_view.AnimatedView;
import com.zk.adengine.lk_view.GroupView;
import com.zk.adengine.lk_view.NumberView;
import java.util.ArrayList;

public interface Expression {
    public static interface ExpressionListener {
    }

    float getValue();

    public Object name;

    void addListener(Physics physics);

    void setValue(int value);

    void evaluate();

    public Object overrideValue;

    void setValue(float floatValue);

    public Object text;

    void addListener(AnimatedView animatedView);

    void addListener(GroupView groupView);

    public Object groupIdent;

    void evaluate(Object object, Object object2);

    ArrayList<String> splitArgs(String text);

    public Object expressionText;

    void setListener(Variable variable);

    void setListener(NumberView numberView);

    void update(Object object, Object object2);
}
