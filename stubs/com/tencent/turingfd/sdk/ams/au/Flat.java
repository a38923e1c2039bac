// Stand-in for the Turing risk SDK's Flat.
package com.tencent.turingfd.sdk.ams.au;

public class Flat {
}
