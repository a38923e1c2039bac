// Stand-in for the InMobi SDK's InMobiBanner class (the project only names it).
package com.inmobi.ads;

public class InMobiBanner {
}
