// Stand-in for the Vungle SDK's VungleApiClient class (the project only names it).
package com.vungle.ads.internal.network;

public class VungleApiClient {
}
