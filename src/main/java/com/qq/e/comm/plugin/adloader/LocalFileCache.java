/*
 * Saves a string to a file in a private app directory, either as given or passed through
 * CipherUtil.encryptString, and reads a file from that directory back through
 * CipherUtil.decryptString. Each public method first gets its file from openCacheFile, which
 * creates the directory and an empty file when they are missing and returns null on failure.
 * writeToFile skips a null file, and readCache returns null for it. Write errors are only logged,
 * never thrown.
 */
package com.qq.e.comm.plugin.adloader;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.CipherUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class LocalFileCache {

	/**
	 * 打开一个指定文件名的缓存文件，不存在时创建
	 * */
	private static File openCacheFile(Context c, String fileName) {
		// Decoded once up front because both the false-return branch and the IOException branch
		// log this same message.
		final String MSG_CACHE_CREATE_FAIL = decrypt_string.decrypt(new int[]{52339,48,1,22,18,7,22,83,30,22,23,26,18,7,26,28,29,83,16,28,29,21,26,20,83,21,26,31,22,83,21,18,26,31,22,23,82});
		// 保存在APP存储下
		File cacheDir = c.getDir(decrypt_string.decrypt(new int[]{34921,12,54,24,24,54,10,6,4,54,4,12,13,0,8,29,0,6,7}),
				Context.MODE_PRIVATE);
		// 目录没有创建时，尝试创建目录
		if (!cacheDir.exists()) {
			// A failed mkdirs makes the method return null, so savePlain and saveEncrypted then
			// write nothing.
			if (!cacheDir.mkdirs()) {
				Logger2.log(decrypt_string.decrypt(new int[]{27758,45,28,11,15,26,11,78,3,11,10,7,15,26,7,1,0,78,13,1,0,8,7,9,78,10,7,28,78,8,15,7,2,11,10,79}));
				return null;
			}
		}
		// 创建缓存文件
		File cacheFile = new File(cacheDir, fileName);
		try {
			// An existing file is returned untouched, so its content stays in place until the next
			// write truncates it.
			if (!cacheFile.exists()) {
				if (!cacheFile.createNewFile()) {
					Logger2.log(MSG_CACHE_CREATE_FAIL);
					return null;
				}
			}
		} catch (IOException e) {
			Logger2.logThrowable(MSG_CACHE_CREATE_FAIL, e);
			return null;
		}
		return cacheFile;
	}

	private static String readFileContent(File cacheFile) throws IOException {
		final String MSG_CACHE_READ_FAIL = decrypt_string.decrypt(new int[]{55642,31,34,57,63,42,46,51,53,52,122,45,50,51,54,63,122,57,54,53,41,63,122,56,47,60,60,63,40,40,63,59,62,63,40});
		// A null or missing file yields null, which readCache returns without decrypting.
		if (cacheFile == null || !cacheFile.exists()) {
			return null;
		}
		FileInputStream input = null;
		BufferedReader reader = null;
		// 指定读取文件的编码格式
		String encoding = decrypt_string.decrypt(new int[]{34313,92,93,79,36,49});
		try {
			input = new FileInputStream(cacheFile);
			reader = new BufferedReader(new InputStreamReader(input, encoding));
			StringBuilder buffer = new StringBuilder();
			String tmp;
			// readLine drops line terminators and the loop adds none back, so content "a\nb" is
			// returned as "ab"; an empty file gives "".
			while ((tmp = reader.readLine()) != null) {
				buffer.append(tmp);
			}
			return buffer.toString();

		} catch (IOException e) {
			// Rethrown so readCache's catch handles it, while the finally block still closes the
			// reader.
			throw e;
		} finally {
			// Closing the BufferedReader also closes the InputStreamReader and FileInputStream it
			// wraps.
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					Logger2.logThrowable(MSG_CACHE_READ_FAIL, e);
				}
			}
		}
	}

	private static void writeToFile(Context context, File cacheFile, String value,
			boolean isEncrypt) {
		final String MSG_CACHE_WRITING_FAIL = decrypt_string.decrypt(new int[]{18596,199,200,203,215,193,132,199,203,202,194,205,195,132,211,214,205,208,193,214,132,194,197,205,200,193,192});
		if (cacheFile != null) {
			OutputStreamWriter writer = null;
			try {
				String encoding = decrypt_string.decrypt(new int[]{29747,102,103,117,30,11});
				// FileOutputStream is opened without append, so each save replaces the whole
				// previous content of the file.
				writer = new OutputStreamWriter(new FileOutputStream(cacheFile), encoding);
				// 存入文件
				writer.write(isEncrypt ? CipherUtil.encryptString(value) : value);
			} catch (Exception e) {
				// Errors from opening, encoding or encrypting are logged here and swallowed, so
				// the caller gets no signal that the save failed.
				final String message = decrypt_string.decrypt(new int[]{51306,29,24,3,30,15,74,7,15,14,3,11,30,3,5,4,74,9,5,4,12,3,13,74,30,5,74,12,3,6,15,74,12,11,3,6});
				Logger2.logArgs(message);
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (Exception e) {
						Logger2.logArgs(MSG_CACHE_WRITING_FAIL);
					}
				}
			}
		}
	}
	
	public static void savePlain(Context context, String value){
		final String cname = decrypt_string.decrypt(new int[]{1386,30,15,25,30});
		File cacheFile = openCacheFile(context, cname);
		writeToFile(context, cacheFile, value, false);
	}

	public static void saveEncrypted(Context context, String value) {
		final String cname = decrypt_string.decrypt(new int[]{54855,36,40,41,33,46,32});
		File cacheFile = openCacheFile(context, cname);
		writeToFile(context, cacheFile, value, true);
	}
	
	public static String readCache(Context context) {
		final String cname = decrypt_string.decrypt(new int[]{17028,231,235,234,226,237,227});
		File cacheFile = openCacheFile(context, cname);
		if (cacheFile == null) {
			return null;
		}
		try {
			String value = readFileContent(cacheFile);
			// Only non-null content is decrypted; when the read throws, the stack trace is printed
			// and the method falls through to return null.
			return value != null ? CipherUtil.decryptString(value) : null;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
    }

}
