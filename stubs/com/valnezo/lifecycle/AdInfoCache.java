// Stand-in for the mediation SDK's core AdInfoCache.
package com.valnezo.lifecycle;

public class AdInfoCache {
}
