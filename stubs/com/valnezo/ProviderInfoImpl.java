// Stand-in for the mediation SDK's core ProviderInfoImpl.
package com.valnezo;

public class ProviderInfoImpl {
}
