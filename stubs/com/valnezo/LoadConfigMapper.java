// Stand-in for the mediation SDK's core LoadConfigMapper.
package com.valnezo;

public class LoadConfigMapper {
}
