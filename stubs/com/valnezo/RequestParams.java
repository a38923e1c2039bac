// Stand-in for the mediation SDK's core RequestParams.
package com.valnezo;

public class RequestParams {
}
