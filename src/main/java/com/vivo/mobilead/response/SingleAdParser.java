/*
 * Parses a single-ad JSON response into AdData through AdDataManager. After logging the body, code
 * and message, code 1 hands the data object to AdDataManager.parse, while any other code is turned
 * into a RequestException through StringTable.
 */
package com.vivo.mobilead.response;

import com.common.decrypt_string;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.manager.AdDataManager;
import com.vivo.mobilead.model.AdData;
import com.vivo.mobilead.unified.base.text.StringTable;
import com.vivo.mobilead.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleAdParser extends JsonResponseParser {

	@Override
    public Object parseBody(JSONObject object) throws RequestException, JSONException {
		// Stays null and is returned as null when the object itself is null.
		AdData adDataCopy = null;
		if (object != null) {
			Logger2.debug(decrypt_string.decrypt(new int[]{28561,194,229,227,240,229,244,246,232,220,240,255,240,246,244,227}), decrypt_string.decrypt(new int[]{49069,221,204,223,222,200,233,204,217,204,151,141}) + object);
			int code = JsonParserUtil.getInt(decrypt_string.decrypt(new int[]{21857,2,14,5,4}), object);
            String msg = JsonParserUtil.getString(decrypt_string.decrypt(new int[]{41134,195,203,221,221,207,201,203}), object);

			Logger2.debug(decrypt_string.decrypt(new int[]{28561,194,229,227,240,229,244,246,232,220,240,255,240,246,244,227}), decrypt_string.decrypt(new int[]{25655,71,86,69,68,82,23,68,83,92,23,84,88,89,81,94,80,27,23,84,88,83,82,13,23}) + code +
					decrypt_string.decrypt(new int[]{20530,18,95,65,85,8,18}) + msg);
			switch (code) {
				case 1:
					JSONObject adObj = JsonParserUtil.getObject(decrypt_string.decrypt(new int[]{48421,65,68,81,68}), object);

					// A missing data object is only logged; AdDataManager.parse is still called,
					// with null, and its result is what gets returned.
					if (adObj == null) {
						Logger2.debug(decrypt_string.decrypt(new int[]{28561,194,229,227,240,229,244,246,232,220,240,255,240,246,244,227}), decrypt_string.decrypt(new int[]{30702,186,134,139,206,138,143,154,143,206,135,157,206,128,155,130,130}));
					} else {
						Logger2.debug(decrypt_string.decrypt(new int[]{28561,194,229,227,240,229,244,246,232,220,240,255,240,246,244,227}), decrypt_string.decrypt(new int[]{54294,66,126,115,54,114,119,98,119,54,120,121,98,54,120,99,122,122}));
					}
					adDataCopy = AdDataManager.getInstance().parse(adObj);
					break;
				default:
					// Built the same way as in AdListParser, with the server message passed
					// alongside the code.
					throw new RequestException(StringTable.decodeIntFour(code), StringTable.getStringOrDefault(code, msg));
			}
		}
		return adDataCopy;
	}
}
