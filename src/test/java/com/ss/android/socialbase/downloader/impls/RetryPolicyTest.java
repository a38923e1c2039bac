package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;

import com.ss.android.socialbase.downloader.network.ConnectionType;

import org.junit.Test;

public class RetryPolicyTest {

    @Test
    public void countFollowsTheConnectionLevel() {
        RetryPolicy policy = new RetryPolicy();
        // With a base of 4, poor and moderate connections allow 1 retry, good allows 3 and
        // excellent keeps all 4.
        assertEquals(1, policy.adjustRetries(4, ConnectionType.POOR));
        assertEquals(1, policy.adjustRetries(4, ConnectionType.MODERATE));
        assertEquals(3, policy.adjustRetries(4, ConnectionType.GOOD));
        assertEquals(4, policy.adjustRetries(4, ConnectionType.EXCELLENT));
    }
}
