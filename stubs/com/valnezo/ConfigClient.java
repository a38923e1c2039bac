// Stand-in for the mediation SDK's core ConfigClient.
package com.valnezo;

public class ConfigClient {
}
