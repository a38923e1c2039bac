// Stand-in for the mediation SDK's core IronSourceUtilsImpl.
package com.valnezo;

public class IronSourceUtilsImpl {
}
