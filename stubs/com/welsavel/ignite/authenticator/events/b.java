// Stand-in for the Ignite authenticator's b.
package com.welsavel.ignite.authenticator.events;

public class b {
}
