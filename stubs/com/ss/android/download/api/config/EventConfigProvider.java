// Stand-in for the Pangle downloader's EventConfigProvider.
package com.ss.android.download.api.config;

public class EventConfigProvider {
}
