// Stand-in for the UC crash SDK's FileUtil2.
package com.uc.crashsdk.util;

import java.io.BufferedInputStream;

import java.nio.channels.FileChannel;

import java.io.FileInputStream;

import java.io.FileOutputStream;

import java.io.FileReader;

import java.io.FileWriter;

import java.util.zip.GZIPOutputStream;

import java.io.ByteArrayOutputStream;

import android.content.Context;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class FileUtil2 {
    public static boolean isBlank(String text) {
        return false;
    }

    public static void logException(Throwable throwable) {
    }

    public static String getDataDir() {
        return null;
    }

    public static void syncToNative() {
    }

    public static String getSourceDir() {
        return null;
    }

    public static void logException(Exception exception) {
    }

    public static Context getAppContext() {
        return null;
    }

    public static String readFileHead(File file, int value, boolean flag) {
        return null;
    }

    public static void closeQuietly(RandomAccessFile randomAccessFile) {
    }

    public static String readHeadString(File file) {
        return null;
    }

    public static void writeString(File file, String text) {
    }

    public static void deleteRecursively(File file) {
    }

    public static void closeQuietly(FileChannel fileChannel) {
    }

    public static void handleMessage(int value) {
    }

    public static boolean isBufferEmpty(StringBuffer stringBuffer) {
        return false;
    }

    public static void logException(NumberFormatException numberFormatException) {
    }

    public static void closeQuietly(FileWriter fileWriter) {
    }

    public static void closeQuietly(FileReader fileReader) {
    }

    public static void closeQuietly(FileInputStream fileInputStream) {
    }

    public static String readFileBytes(File file) {
        return null;
    }

    public static void closeQuietly(ByteArrayOutputStream byteArrayOutputStream) {
    }

    public static void closeQuietly(GZIPOutputStream gZIPOutputStream) {
    }

    public static boolean writeBytes(File file, byte[] bytesValue) {
        return false;
    }

    public static void closeQuietly(FileOutputStream fileOutputStream) {
    }

    public static void logError(Throwable throwable) {
    }

    public static boolean isNotBlank(String text) {
        return false;
    }

    public static long parseLongSafe(String text) {
        return 0L;
    }

    public static void closeQuietly(OutputStream outputStream) {
    }

    public static void closeQuietly(InputStream inputStream) {
    }

    public static void logError(Exception exception) {
    }

    public static void closeQuietly(BufferedInputStream bufferedInputStream) {
    }

}
