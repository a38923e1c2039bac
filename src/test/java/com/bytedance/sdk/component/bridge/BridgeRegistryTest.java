package com.bytedance.sdk.component.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeRegistryTest {

    @Test
    public void getMethodCreatesTheNamespaceMethodOnceAndRejectsOtherNames() {
        BridgeRegistry registry = new BridgeRegistry();
        String namespace = decrypt_string.decrypt(new int[]{31120, 248, 255, 227, 228});

        BridgeMethod method = registry.getMethod(namespace);

        assertEquals(namespace, method.getName());
        assertSame(method, registry.getMethod(namespace));
        try {
            registry.getMethod(namespace + "x");
        } catch (IllegalArgumentException expected) {
            return;
        }
        throw new AssertionError("a name that is not allowed was accepted");
    }
}
