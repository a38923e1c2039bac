// Stand-in for the Pangle downloader's JsonUtils2.
package com.ss.android.socialbase.downloader.impls;

public class JsonUtils2 {
}
