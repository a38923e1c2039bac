// Stand-in for the Turing risk SDK's Filbert.
package com.tencent.turingfd.sdk.ams.au;

public class Filbert {
}
