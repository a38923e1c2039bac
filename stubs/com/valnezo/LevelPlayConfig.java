// Stand-in for the mediation SDK's core LevelPlayConfig.
package com.valnezo;

public class LevelPlayConfig {
}
