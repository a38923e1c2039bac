// Stand-in for the EFS APM SDK's ControllerCenter.
package com.efs.sdk.base.core.controller;

public class ControllerCenter {
    public static String getGlobalEnvStruct() {
        return null;
    }
}
