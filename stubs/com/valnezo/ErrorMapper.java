// Stand-in for the mediation SDK's core ErrorMapper.
package com.valnezo;

public class ErrorMapper {
}
