// Stand-in for the mediation SDK's core RetryAdAdapter.
package com.valnezo;

public class RetryAdAdapter {
}
