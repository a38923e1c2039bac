// Stand-in for the Turing risk SDK's Crux.
package com.tencent.turingfd.sdk.ams.au;

public class Crux {
}
