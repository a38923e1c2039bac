// Stand-in for the Vungle SDK's BuildConfig class (the project only names it).
package com.vungle.ads;

public final class BuildConfig {
}
