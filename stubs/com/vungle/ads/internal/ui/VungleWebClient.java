// Stand-in for the Vungle SDK's VungleWebClient class (the project only names it).
package com.vungle.ads.internal.ui;

public class VungleWebClient {
}
