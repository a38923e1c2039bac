// Stand-in for the mediation SDK's core AdQualityConfig.
package com.valnezo.mediationsdk.adquality;

public class AdQualityConfig {
}
