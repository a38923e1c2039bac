// Stand-in for the mediation SDK's core WebViewController.
package com.valnezo;

public class WebViewController {
}
