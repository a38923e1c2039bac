// Stand-in for the mediation SDK's core RefreshController.
package com.valnezo;

public class RefreshController {
}
