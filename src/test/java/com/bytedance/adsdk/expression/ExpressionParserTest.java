package com.bytedance.adsdk.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.bytedance.adsdk.expression.error.ParseException;
import com.bytedance.adsdk.expression.parse.ExpressionParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressionParserTest {

    private static Object eval(String expression, JSONObject data) {
        return ExpressionParser.parse(expression).evaluate(data);
    }

    @Test
    public void arithmeticOnNumbersAndData() throws Exception {
        assertEquals(14, eval("2 + 3 * 4", new JSONObject()));
        assertEquals(8, eval("count * 2", new JSONObject().put("count", 4)));
        assertEquals(1, eval("7 % 3", new JSONObject()));
        assertEquals("ab", eval("'a' + 'b'", new JSONObject()));
    }

    @Test
    public void precedenceAndGrouping() {
        assertEquals(20, eval("(2 + 3) * 4", new JSONObject()));
        assertEquals(3, eval("8 - 3 - 2", new JSONObject()));
        assertEquals(true, eval("1 + 1 == 2 && 3 > 2", new JSONObject()));
    }

    @Test
    public void comparisonsChooseTheConditionalBranch() throws Exception {
        assertEquals(true, eval("5 > 3", new JSONObject()));
        assertEquals(false, eval("5 <= 3", new JSONObject()));
        assertEquals("small", eval("n > 10 ? 'big' : 'small'", new JSONObject().put("n", 4)));
    }

    @Test
    public void chainedConditionalTakesTheFirstTrueBranch() throws Exception {
        String expression = "n > 10 ? 'big' : n > 3 ? 'mid' : 'small'";
        assertEquals("big", eval(expression, new JSONObject().put("n", 20)));
        assertEquals("mid", eval(expression, new JSONObject().put("n", 5)));
        assertEquals("small", eval(expression, new JSONObject().put("n", 1)));
    }

    @Test
    public void malformedExpressionIsRejected() {
        try {
            ExpressionParser.parse("1 + * 2");
            fail("parsed");
        } catch (ParseException expected) {
        }
        try {
            ExpressionParser.parse("(1 + 2");
            fail("parsed");
        } catch (ParseException expected) {
        }
    }
}
