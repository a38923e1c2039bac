// Stand-in for the GDT SDK's page cache constants (its log tag).
package com.qq.e.comm.plugin.page.cache;

public class PageCache {

    public static final String TAG = "PageCache";
}
