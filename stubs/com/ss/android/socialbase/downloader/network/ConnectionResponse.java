// Stand-in for the Pangle downloader's ConnectionResponse.
package com.ss.android.socialbase.downloader.network;

public class ConnectionResponse {
}
