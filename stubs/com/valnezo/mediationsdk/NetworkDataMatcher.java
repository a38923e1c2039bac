// Stand-in for the mediation SDK's core NetworkDataMatcher.
package com.valnezo.mediationsdk;

public class NetworkDataMatcher {
}
