// Stand-in for the Turing risk SDK's Lynx.
package com.tencent.turingfd.sdk.ams.au;

public class Lynx {
}
