// Stand-in for the Ignite authenticator's b.
package com.welsavel.ignite.authenticator.parsers;

public class b {
}
