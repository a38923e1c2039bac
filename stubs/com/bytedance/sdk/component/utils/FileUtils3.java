// Stand-in for the Pangle SDK's FileUtils3.
package com.bytedance.sdk.component.utils;

public class FileUtils3 {
    public static void deleteDir(java.io.File a0) {
    }
}
