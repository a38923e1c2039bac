// Stand-in for the Turing risk SDK's Foxnut.
package com.tencent.turingfd.sdk.ams.au;

public class Foxnut {
}
