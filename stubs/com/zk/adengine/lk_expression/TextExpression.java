// Stand-in for the Zk ad engine's TextExpression.
package com.zk.adengine.lk_expression;

public class TextExpression {
    public static interface TextCallback {
    }

    public void onTextReady(String text) {
    }
    public void onTextReady(String text) {
    }
    public void onTextReady(String text) {
    }
}
