// Stand-in for the mediation SDK's core SdkInitResponse.
package com.valnezo;

public class SdkInitResponse {
}
