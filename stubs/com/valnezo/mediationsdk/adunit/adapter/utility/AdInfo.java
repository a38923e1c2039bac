// Stand-in for the mediation SDK's core AdInfo.
package com.valnezo.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
