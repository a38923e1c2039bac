// Stand-in for the mediation SDK's ad error passed to EventCallback.onError.
package com.valnezo;

public class AdError2 {
}
