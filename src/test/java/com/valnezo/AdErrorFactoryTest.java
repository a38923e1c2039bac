package com.valnezo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdErrorFactoryTest {

    @Test
    public void showErrorWithMessageCarriesTheShowCode() {
        assertEquals(ErrorCode.SHOW.getCode(),
                AdErrorFactory.INSTANCE.createShowErrorWithMessage("no fill").getErrorCode());
    }
}
