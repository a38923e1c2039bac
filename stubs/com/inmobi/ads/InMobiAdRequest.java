// Stand-in for the InMobi SDK's InMobiAdRequest class (the project only names it).
package com.inmobi.ads;

public class InMobiAdRequest {
}
