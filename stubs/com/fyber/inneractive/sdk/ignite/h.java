// Stand-in for the Fyber SDK's Ignite listener type.
package com.fyber.inneractive.sdk.ignite;

public interface h {
}
