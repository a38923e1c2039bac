/*
 * Turns a raw JSON response string into a callback outcome. Each parser rejects empty input,
 * checks that the string contains a key, reads that key as an integer and treats 0 as success.
 * parseStringResponse reports failures with the state the caller passes in, while
 * parseObjectResponse fills an AuthInfo from a nested object. Keys and messages come from
 * decrypt_string at call time, and exceptions raised while parsing are caught and passed to
 * onFailed.
 */
package app.login.sdk;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONObject;
import app.login.sdk.bridge.ResultCallback;

import app.network.request.AuthInfo;

public class ResponseParser {
  // Reports success only when the response carries the result code and it is 0.
  public static void parseStringResponse(String responseStr, int state, ResultCallback<String> callback) {
    String value;
    // This key is used both in the substring test and as the JSON field to read.
    String results = decrypt_string.decrypt(new int[]{926, 234, 255, 236, 237, 193, 236, 251, 234});
    int ret;
    StringBuilder sb;
    // With no callback there is nowhere to report, so nothing is parsed.
    if (callback != null) {
      try {
        if (!TextUtils.isEmpty(responseStr)) {
          // A substring test turns away responses that lack the key before any JSON parsing.
          if (responseStr.contains(results)) {
            ret = (new JSONObject(responseStr)).optInt(results);
            if (ret == 0) {
              value = decrypt_string.decrypt(new int[]{32492});
              callback.onSuccess(value);
              return;
            }
            // For a non-zero code, the code itself ends the message; a code of 5 is appended as
            // "5".
            sb = new StringBuilder();
            value = decrypt_string.decrypt(new int[]{59440, 85, 66, 66, 95, 66, 115, 95, 84, 85, 10});
            callback.onFailed(state, sb.append(value).append(ret).toString());
            return;
          }
          // When the key is absent, the whole raw response is appended to the message.
          sb = new StringBuilder();
          value = decrypt_string.decrypt(new int[]{25217, 125302, 69315, 81283, 81081, 105869});
          callback.onFailed(state, sb.append(value).append(responseStr).toString());
          return;
        }
        // Null or empty input fails with a fixed message.
        value = decrypt_string.decrypt(new int[]{48349, 174, 184, 175, 171, 184, 175, 253, 175, 184, 169, 168, 175, 179, 253, 184, 176, 173, 169, 164, 253, 175, 184, 174, 168, 177, 169});
        callback.onFailed(state, value);
        return;
      } catch (Exception e) {
        callback.onFailed(state, e.getMessage());
        e.printStackTrace();
      }
    }
  }

  // Parses the nested data object into an AuthInfo; failures are always reported with code 28.
  public static void parseObjectResponse(String responseStr, ResultCallback<AuthInfo> callback) {
    String value;
    String results = decrypt_string.decrypt(new int[]{24439, 3, 22, 5, 4, 40, 5, 18, 3});
    int ret;
    StringBuilder sb;
    if (callback != null) {
      try {
        if (!TextUtils.isEmpty(responseStr)) {
          if (responseStr.contains(results)) {
            AuthInfo authInfo = new AuthInfo();
            JSONObject jsonObject = new JSONObject(responseStr);
            ret = jsonObject.optInt(results);
            if (ret == 0) {
              String dataKey = decrypt_string.decrypt(new int[]{65325, 73, 76, 89, 76});
              // The data field is read as a string and parsed a second time; if the field is
              // missing, optString gives an empty string, the constructor throws, and the catch
              // below reports it.
              JSONObject object = new JSONObject(jsonObject.optString(dataKey));
              String openId = object.optString(decrypt_string.decrypt(new int[]{48023, 226, 228, 242, 229, 222, 243}));
              // Numeric fields read through optInt come out as 0 when missing.
              int timestamp = object.optInt(decrypt_string.decrypt(new int[]{612, 5, 3, 1}));
              String accessToken = object.optString(decrypt_string.decrypt(new int[]{16121, 155, 144, 139, 141, 145, 157, 152, 128}));
              int verified = object.optInt(decrypt_string.decrypt(new int[]{58483, 26, 0, 33, 22, 18, 31, 61, 18, 30, 22}));
              int expireTime = object.optInt(decrypt_string.decrypt(new int[]{6090, 163, 174, 175, 164, 190, 163, 190, 179, 153, 190, 171, 190, 191, 185}));
              authInfo.setOpenId(openId);
              authInfo.setTimestamp(timestamp);
              authInfo.setAccessToken(accessToken);
              // Only a value of exactly 1 marks the result verified; 0, a missing field or any
              // other number gives false.
              if (verified == 1) {
                authInfo.setVerified(true);
              } else {
                authInfo.setVerified(false);
              }
              authInfo.setExpireTime(expireTime);
              callback.onSuccess(authInfo);
              return;
            }
            sb = new StringBuilder();
            value = decrypt_string.decrypt(new int[]{37547, 206, 217, 217, 196, 217, 232, 196, 207, 206, 145});
            callback.onFailed(28, sb.append(value).append(ret).toString());
            return;
          }
          sb = new StringBuilder();
          value = decrypt_string.decrypt(new int[]{46186, 81821, 120872, 125800, 125522, 84838});
          callback.onFailed(28, sb.append(value).append(responseStr).toString());
          return;
        }
        value = decrypt_string.decrypt(new int[]{4667, 104908, 97913, 85305, 84995, 126263, 104908, 103023, 93888, 84377, 95542, 82422, 101299, 100309, 101027});
        callback.onFailed(28, value);
        return;
      } catch (Exception e) {
        callback.onFailed(28, e.getMessage());
        e.printStackTrace();
      }
    }
  }
}
