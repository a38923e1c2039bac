// Stand-in for the mediation SDK's core AdapterBaseWrapper.
package com.valnezo.mediationsdk.adunit.adapter.internal;

public class AdapterBaseWrapper {
}
