/*
 * Declares one method that maps a zb list and JSON parameters to a String.
 */
package com.valnezo;

import java.util.ArrayList;

import org.json.JSONObject;

public interface yf {

	String a(ArrayList<zb> events, JSONObject additionalParams);
}
