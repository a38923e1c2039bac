package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CommandArgsTest {

    /**
     * Index 2 holds null and index 3 is past the end, so both missing cases are covered.
     */
    private static final List<Object> ARGS = Arrays.asList("text", 7, null);

    @Test
    public void anArgumentOfTheAskedTypeIsHandedOver() {
        assertEquals("text", BaseCommand2.getArg(ARGS, 0, String.class));
        // A subtype satisfies the asked type: an Integer is handed over for Number.
        assertEquals(Integer.valueOf(7), BaseCommand2.getArg(ARGS, 1, Number.class));
        assertNull(BaseCommand2.getArg(ARGS, 2, String.class));
    }

    @Test
    public void aNullArgumentSuitsAnyTypeButAWrongTypeDoesNot() {
        assertTrue(BaseCommand2.isArgOfType(ARGS, 2, List.class));
        assertTrue(BaseCommand2.isArgOfType(ARGS, 0, CharSequence.class));
        assertFalse(BaseCommand2.isArgOfType(ARGS, 1, String.class));
    }

    @Test
    public void anArgumentOfAnotherTypeIsRefused() {
        // A mismatch throws rather than returning null.
        assertThrows(RuntimeException.class, () -> BaseCommand2.getArg(ARGS, 0, Integer.class));
    }

    @Test
    public void aListArgumentPastTheEndIsEmpty() {
        // Index 3 is beyond the three-element list; the result is an empty list, not an exception.
        assertTrue(BaseCommand2.getList(ARGS, 3).isEmpty());
    }
}
