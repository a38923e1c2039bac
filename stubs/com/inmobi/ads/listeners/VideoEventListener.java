// Stand-in for the InMobi SDK's VideoEventListener class (the project only names it).
package com.inmobi.ads.listeners;

public class VideoEventListener {
}
