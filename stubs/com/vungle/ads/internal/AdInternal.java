// Stand-in for the Vungle SDK's AdInternal class (the project only names it).
package com.vungle.ads.internal;

public class AdInternal {
}
