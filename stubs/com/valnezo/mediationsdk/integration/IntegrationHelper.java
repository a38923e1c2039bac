// Stand-in for the mediation SDK's core IntegrationHelper.
package com.valnezo.mediationsdk.integration;

public class IntegrationHelper {
}
