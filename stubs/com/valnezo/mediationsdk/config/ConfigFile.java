// Stand-in for the mediation SDK's core ConfigFile.
package com.valnezo.mediationsdk.config;

public class ConfigFile {
}
