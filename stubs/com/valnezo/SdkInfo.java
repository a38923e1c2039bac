// Stand-in for the mediation SDK's core SDK identity constants.
package com.valnezo;

public class SdkInfo {
    public static final String IDENTIFIER = "mediation";
}
