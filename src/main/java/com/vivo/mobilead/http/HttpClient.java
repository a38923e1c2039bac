/*
 * Builds a request signature. sign joins the upper-cased HTTP method, the URL path and a query
 * string from buildSortedQuery, separated by carriage returns, and passes the result to
 * DigestUtils.digestHex. buildSortedQuery URL-encodes the non-empty values, orders the parameters
 * by key, and joins them with delimiters produced by decrypt_string. It then appends one more
 * fixed key-value pair. Both methods are static and share no state.
 */
package com.vivo.mobilead.http;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class HttpClient {



	/**
	 * An invalid url makes new URL throw, and a null method or queryMap throws
	 * NullPointerException.
	 */
	public static String sign(String method, String url, Map<String, String> queryMap) throws Exception {
		URL urlObj = new URL(url);
		String path = urlObj.getPath();
		String sign_path = decrypt_string.decrypt(new int[]{51762, 103, 64, 94, 18, 91, 65, 18, 8}) + path;
		Logger2.log(decrypt_string.decrypt(new int[]{43286, 69, 127, 113, 120, 115, 100}),sign_path);
		// 所有请求参数按照字母先后顺序排列
		// 构造StringToSign字符串
		StringBuilder strToSign = new StringBuilder();
		// The digest depends on the exact order of these parts and on the \r separators, so
		// changing either changes every signature.
		strToSign.append(method.toUpperCase()).append("\r");
		strToSign.append(urlObj.getPath()).append("\r");
		strToSign.append(buildSortedQuery(queryMap));

		return DigestUtils.digestHex(strToSign.toString());
	}



	private static String buildSortedQuery(Map<String, String> parameters) throws Exception {
		// The TreeMap sorts keys by UTF-16 code units, so "B" comes before "a". A null key throws
		// here.
		SortedMap<String, String> sortedParameters = new TreeMap<String, String>();
		StringBuilder builder = new StringBuilder();
		try {
			// 非空参数值先进行URL编码
			for(Map.Entry<String, String> entry :parameters.entrySet() ){
				String value;
				// Null or empty values are kept as they are, and a null value is later appended as
				// the text "null".
				if(TextUtils.isEmpty(entry.getValue())){
					value = entry.getValue();
				}else{
					// URLEncoder turns a space into "+". If the charset name is not supported, the
					// exception is caught below.
					value = URLEncoder.encode(entry.getValue(), decrypt_string.decrypt(new int[]{25703, 50, 51, 33, 74, 95}));
				}
				sortedParameters.put(entry.getKey(),value);
			}

			Iterator<Map.Entry<String, String>> iterator = sortedParameters.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> current = iterator.next();
				// The delimiter goes only between pairs, never before the first one.
				if (builder.length() > 0) {
					builder.append(decrypt_string.decrypt(new int[]{49459, 21}));
				}
				builder.append(current.getKey()).append(decrypt_string.decrypt(new int[]{44928, 189})).append(current.getValue());
			}
			// This pair is always added, so with no parameters the result starts with the
			// delimiter.
			builder.append(decrypt_string.decrypt(new int[]{49459, 21})).append(decrypt_string.decrypt(new int[]{58369, 96, 113, 113, 82, 100, 98, 115, 100, 117})).append(decrypt_string.decrypt(new int[]{44928, 189}))
					.append(decrypt_string.decrypt(new int[]{41685, 135, 226, 182, 147, 237, 134, 186, 175, 161, 182, 156, 175, 167, 144, 150, 148, 156, 188, 175, 240, 231, 147, 229, 183, 160, 135, 185, 231, 146, 146, 187, 132, 147, 225, 132, 159, 162, 172, 160, 156, 155, 161, 129, 153, 130, 134, 156, 191, 155, 156, 236, 129, 166, 179, 160, 163, 155, 132, 129, 173, 188, 164, 240, 231, 151, 133, 229, 172, 148, 131, 161, 228, 143, 135, 134, 172, 172, 224, 148, 166, 134, 179, 176, 155, 146, 162, 186, 180, 227, 148, 184, 133, 190, 162, 173, 191, 165, 187, 188, 227, 164, 160, 188, 154, 160, 160, 156, 145, 228, 162, 143, 183, 167, 167, 191, 231, 133, 163, 146, 236, 240, 231, 151, 229, 227, 236, 148, 143, 153, 129, 160, 240, 231, 147, 172, 167, 229, 185, 160, 130, 179, 189, 189, 158, 145, 133, 146, 161, 140, 165, 160, 190, 225, 173, 151, 143, 167, 157, 163, 166, 183, 131, 163, 178, 191, 157, 146, 162, 164, 140, 227, 175, 156, 132, 147, 147, 146, 172, 227, 185, 155, 131, 179, 129, 163, 158, 131, 240, 231, 151, 152, 164, 154, 131, 157, 152, 237, 141, 227, 132, 188, 165, 189, 165, 231, 182, 190, 160, 132, 179, 143, 177, 224, 186, 164, 141, 182, 132, 134, 165, 128, 162, 144, 150, 237, 146, 187, 175, 158, 134, 163, 231, 141, 148, 226, 132, 179, 154, 146, 225, 190, 177, 131, 162, 173, 160, 236, 130, 155, 148, 128, 180, 166, 229, 179, 190, 172, 228, 150, 164, 240, 231, 147, 240, 231, 151, 191, 240, 231, 151, 161, 161, 135, 227, 129, 135, 175, 130, 162, 151, 147, 152, 132, 143, 144, 141, 229, 231, 153, 129, 132, 187, 227, 140, 172, 151, 227, 153, 172, 179, 161, 130, 163, 240, 231, 147, 229, 140, 133, 185, 128, 227, 157, 189, 230, 237, 166, 182, 155, 134, 129, 176, 129, 180, 154, 130, 228, 191, 237, 163, 152, 173, 177, 146, 151, 227, 183, 130, 178, 228, 179, 143, 155, 156, 164, 230, 129, 226, 161, 240, 231, 147, 128, 230, 130, 240, 231, 147, 132, 172, 175}));
			return builder.toString();
		} catch (UnsupportedEncodingException e) {
			// The checked encoding exception is wrapped, so callers see only a plain Exception.
			throw new Exception(e);
		}
	}

}
