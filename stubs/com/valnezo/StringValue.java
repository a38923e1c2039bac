// Stand-in for the mediation SDK's core StringValue.
package com.valnezo;

public class StringValue {
}
