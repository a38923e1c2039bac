/*
 * Mutable holder for a name and version; sdkVersion stays null until assigned.
 */
package com.valnezo.mediationsdk;

public class IntegrationData {
    public IntegrationData(String name, String version) {
        this.name = name;
        this.version = version;
    }
    public String name;
    public String version;
    public String sdkVersion;
}
