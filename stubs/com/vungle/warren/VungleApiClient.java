// Stand-in for the older Vungle SDK's VungleApiClient class (the project only names it).
package com.vungle.warren;

public class VungleApiClient {
}
