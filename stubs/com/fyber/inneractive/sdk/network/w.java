// Stand-in for the Fyber SDK's w.
package com.fyber.inneractive.sdk.network;

public class w {
}
