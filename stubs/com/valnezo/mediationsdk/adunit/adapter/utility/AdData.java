// Stand-in for the mediation SDK's core AdData.
package com.valnezo.mediationsdk.adunit.adapter.utility;

public class AdData {
}
