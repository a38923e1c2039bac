package com.bytedance.sdk.component.adexpress.dynamic.z;

import static org.junit.Assert.assertEquals;

import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CiTest {

    @Test
    public void logoTypeCodeIsTheSameOnEveryCallAndKeepsTheType() {
        String logo = decrypt_string.decrypt(new int[]{55268, 136, 139, 131, 139});
        ci element = new ci();
        element.u(logo);
        element.f(decrypt_string.decrypt(new int[]{27155, 127, 124, 116, 124, 114, 119}));

        assertEquals(4, element.u());
        assertEquals(4, element.u());
        assertEquals(logo, element.getType());
    }
}
