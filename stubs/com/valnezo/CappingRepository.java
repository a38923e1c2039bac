// Stand-in for the mediation SDK's core CappingRepository.
package com.valnezo;

public class CappingRepository {
}
