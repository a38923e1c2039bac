// Stand-in for the EFS APM SDK's FileUtil.
package com.efs.sdk.base.core.util;

import java.io.DataOutputStream;

import java.io.ByteArrayOutputStream;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    public static void safeClose(InputStream inputStream) {
    }

    public static void safeClose(ByteArrayOutputStream byteArrayOutputStream) {
    }

    public static void safeClose(OutputStream outputStream) {
    }

    public static void safeClose(DataOutputStream dataOutputStream) {
    }

    public static void delete(File file) {
    }

}
