package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuleEngineTest {

    private SdkContext functions;
    private AdEventDispatcher dispatcher;

    @Before
    public void setUp() {
        functions = new SdkContext();
        AdRequest2 request = new AdRequest2(RuntimeEnvironment.getApplication(), "key", "user", "provider", null);
        AdConfig config = new AdConfig(new AdSlot("unit", "slot", new JSONObject()), null);
        dispatcher = new AdEventDispatcher(request, functions, new AdUnitData() {
        }, config, new EventBus(null));
    }

    /**
     * Builds an event from name/value pairs. An odd count throws on pairs[i + 1], and every name
     * must be a String.
     */
    private static EventBus event(Object... pairs) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], pairs[i + 1]);
        }
        return new EventBus(values, null);
    }

    private static Expression variable(String name) {
        return new VariableExpression(name, null);
    }

    @Test
    public void anExpressionTreeIsEvaluatedAgainstTheEventValues() {
        // count * 2 > 5 && visible
        Expression rule = new AndExpression(
                new GreaterThanExpression(
                        new MultiplyOperation(variable("count"), new IntegerLiteral(2, null), null),
                        new IntegerLiteral(5, null), null),
                variable("visible"), null);

        // 3 * 2 = 6 > 5 with visible, so true. 2 * 2 = 4 fails the comparison, and visible false
        // fails the and.
        assertEquals(true, rule.evaluateChain(event("count", 3, "visible", true), dispatcher).getValue());
        assertEquals(false, rule.evaluateChain(event("count", 2, "visible", true), dispatcher).getValue());
        assertEquals(false, rule.evaluateChain(event("count", 3, "visible", false), dispatcher).getValue());
    }

    @Test
    public void numbersAndTextAddAsTheirTypesAndCompareNumerically() {
        EventBus bus = event("price", 1.5, "name", "ad");

        // 1.5 + 2 = 3.5: a double plus an integer stays numeric and gives a double.
        assertEquals(3.5, new AddOperation(variable("price"), new IntegerLiteral(2, null), null)
                .evaluateChain(bus, dispatcher).getValue());
        // With text on the left the integer is appended: "ad" + 2 = "ad2".
        assertEquals("ad2", new AddOperation(variable("name"), new IntegerLiteral(2, null), null)
                .evaluateChain(bus, dispatcher).getValue());
        // "2" and 1.5 compare as numbers.
        assertEquals(true, new GreaterThanExpression(new StringRule("2", null), variable("price"), null)
                .evaluateChain(bus, dispatcher).getValue());
    }

    @Test
    public void aReturnEndsTheChainAndABreakEndsTheLoop() {
        // Each WrappedRule returns its literal, so the chain stops at 7 and 8 is never reached.
        Rule chain = new RuleChain(Arrays.<Rule>asList(
                new WrappedRule(new IntegerLiteral(7, null)),
                new WrappedRule(new IntegerLiteral(8, null))));
        Result2 returned = chain.process(event(), dispatcher);
        assertEquals(7, returned.getValue());
        // isTerminal marks the result as a return, which stops the enclosing chain or loop.
        assertTrue(returned.isTerminal());

        // while (true) return 7; gives the returned value, while (true) break; ends with none.
        assertEquals(7, new GuardedLoop(new BooleanLiteral(true, null), chain).process(event(), dispatcher).getValue());
        assertNull(new GuardedLoop(new BooleanLiteral(true, null), new NullLiteral()).process(event(), dispatcher).getValue());
    }

    @Test
    public void aCallWithoutAScriptHandlerFallsBackToTheFunctionTable() {
        // Registers a native function; the MethodCall below finds no script handler named "twice"
        // and falls back to this one.
        functions.register("twice", new SdkContext.Function() {
            @Override
            public Object call(AdEventDispatcher d, List<Object> args, EventBus bus) {
                // The argument arrives already evaluated, so count gives the Integer 3 and the
                // call gives 6.
                return ((Integer) args.get(0)) * 2;
            }
        });

        Expression call = new MethodCall("twice", Arrays.<Expression>asList(variable("count")), null);
        assertEquals(6, call.evaluateChain(event("count", 3), dispatcher).getValue());
    }
}
