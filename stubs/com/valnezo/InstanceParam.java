// Stand-in for the mediation SDK's core InstanceParam.
package com.valnezo;

public class InstanceParam {
}
