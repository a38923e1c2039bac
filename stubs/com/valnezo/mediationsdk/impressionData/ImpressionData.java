// Stand-in for the mediation SDK's core ImpressionData.
package com.valnezo.mediationsdk.impressionData;

public class ImpressionData {
}
