/*
 * Base for JSON response parsers: parse rejects a null object with a RequestException of code
 * 402123 and otherwise hands the object to the subclass's parseBody.
 */
package com.vivo.mobilead.response;

import com.common.decrypt_string;
import com.vivo.mobilead.http.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json格式的解析器
 */
public abstract class JsonResponseParser extends ResponseParser {

    public Object parse(JSONObject object) throws RequestException, JSONException {
		if (object != null) {
			return parseBody(object);
		} else {
			throw new RequestException(402123, decrypt_string.decrypt(new int[]{29329,73264,71064,129382,73427,71649,70143}));
		}
	}
	
	/**
	 * When reached through parse, the object is never null.
	 */
	public abstract Object parseBody(JSONObject object) throws RequestException, JSONException;
}
