// Stand-in for the InMobi SDK's NativeRecyclerViewAdapter class (the project only names it).
package com.inmobi.ads;

public class NativeRecyclerViewAdapter {
}
