// Stand-in for the mediation SDK's core ServiceDataRepository.
package com.valnezo;

public class ServiceDataRepository {
}
