package app.value.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.ValueSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The value sets the ad bridges pass around: typed reads, parent fall-through and the null bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValueSetBuilderTest {

    @Test
    public void typedReadsFallBackToParentAndDefaults() {
        ValueSet parent = ValueSetBuilder.create().putInt(1, 5).putString(2, "parent").build();
        // from(parent) keeps the parent as a fallback: key 2 is overridden by "own", while key 1
        // still comes from the parent.
        ValueSet values = ValueSetBuilder.from(parent).add(2, "own").putLong(3, 9L).build();

        assertEquals(5, values.intValue(1));
        assertEquals("own", values.stringValue(2));
        assertEquals(9L, values.longValue(3));
        // A missing key gives the supplied default.
        assertEquals(-1, values.intValue(4, -1));
        // Key 2 holds a String, so an int read gives 0 rather than parsing it or throwing.
        assertEquals(0, values.intValue(2));
        assertTrue(values.containsKey(1));
        // Keys 1, 2 and 3 make 3: key 2, present in both sets, counts once.
        assertEquals(3, values.size());
        // Asking for the wrong type gives null.
        assertNull(values.objectValue(2, Integer.class));
    }

    @Test
    public void valueGettersAreReadWhenLooked() {
        final int[] calls = {0};
        // The getter is not called by build(); it is called again on every read, giving 1 and then
        // 2.
        ValueSet values = ValueSetBuilder.create().putValueGetter(1, () -> ++calls[0]).build();

        assertEquals(0, calls[0]);
        assertEquals(1, values.intValue(1));
        assertEquals(2, values.intValue(1));
    }

    @Test
    public void nullBridgeAnswersZeroFalseAndEmpty() {
        // The null bridge answers with the type's zero value: 0 for Integer, false for Boolean,
        // null otherwise.
        assertEquals(Integer.valueOf(0), ValueSetBuilder.NULL_BRIDGE.call(1, null, Integer.class));
        assertEquals(Boolean.FALSE, ValueSetBuilder.NULL_BRIDGE.call(1, null, Boolean.class));
        assertNull(ValueSetBuilder.NULL_BRIDGE.call(1, null, String.class));
        assertTrue(ValueSetBuilder.NULL_BRIDGE.values().isEmpty());
    }
}
