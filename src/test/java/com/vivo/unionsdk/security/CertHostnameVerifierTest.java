package com.vivo.unionsdk.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CertHostnameVerifierTest {
    @Test
    public void hostnamesWithSpacesControlOrNonAsciiCharactersAreRefused() {
        // One accepted name first, so the refusals below cannot pass just because every name is
        // refused.
        assertTrue(CertHostnameVerifier.isValidHostname("pay.example.com"));
        assertFalse(CertHostnameVerifier.isValidHostname("pay example.com"));
        assertFalse(CertHostnameVerifier.isValidHostname("pay\texample.com"));
        assertFalse(CertHostnameVerifier.isValidHostname("bücher.example"));
        // Null has to give false here, not an exception.
        assertFalse(CertHostnameVerifier.isValidHostname(null));
    }

    @Test
    public void addressesAreToldFromNames() {
        assertTrue(CertHostnameVerifier.isIpAddress("10.0.0.1"));
        assertFalse(CertHostnameVerifier.isIpAddress("pay.example.com"));
    }
}
