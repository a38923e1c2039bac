// Stand-in for the mediation SDK's core TextParam.
package com.valnezo;

public class TextParam {
}
