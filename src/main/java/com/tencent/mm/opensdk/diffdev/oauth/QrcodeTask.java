/*
 * Drives the first stage of a QR-code login. doInBackground fills the QR_URL template, fetches it
 * with e.a and turns the bytes into a QrcodeResponse. onPostExecute then runs on the main thread
 * and takes one of two paths. On success it hands the image to the listener and starts an f task
 * with the returned ticket. On failure it reports the error code, with a null auth code, through
 * onAuthFinish. cancelTask targets whichever stage is active, so callers need only hold this
 * object.
 */
package com.tencent.mm.opensdk.diffdev.oauth;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.diffdev.a.e;
import com.tencent.mm.opensdk.diffdev.a.f;
import com.tencent.mm.opensdk.utils.Log;

import org.json.JSONObject;

/**
 * Fetches the QR code in the background, then hands polling for its status to the status poller a.f.
 */
public final class QrcodeTask
  extends AsyncTask<Object, Object, Object>
{
  /**
   * Placeholders are filled by position with appId, uuid, timestamp, scope and signature, which
   * differs from the constructor's argument order.
   */
  private static String QR_URL = "https://open.weixin.qq.com/connect/sdk/qrconnect?appid=%s&noncestr=%s&timestamp=%s&scope=%s&signature=%s";
  /**
   * Null until a successful onPostExecute starts polling; cancelTask uses it to tell which stage
   * is active.
   */
  private f pendingTask;
  private String appId;
  private String scope;
  /**
   * Receives the nonceStr passed to DiffDevOAuthImpl.auth and fills the second placeholder.
   */
  private String uuid;
  private String timestamp;
  private String signature;
  private OAuthListener listener;
  
  public QrcodeTask(String appId, String scope, String uuid, String timestamp, String signature, OAuthListener listener)
  {
    this.appId = appId;
    this.scope = scope;
    this.uuid = uuid;
    this.timestamp = timestamp;
    this.signature = signature;
    this.listener = listener;
  }
  
  /**
   * pendingTask is set only after doInBackground has returned, so once it exists this task has
   * finished and only f is cancelled.
   */
  public final boolean cancelTask()
  {
    Log.i(decrypt_string.decrypt(new int[]{52359, 202, 238, 228, 245, 232, 202, 244, 224, 169, 212, 195, 204, 169, 192, 226, 243, 214, 213, 196, 232, 227, 226, 211, 230, 244, 236}), decrypt_string.decrypt(new int[]{46203, 24, 26, 21, 24, 30, 23, 47, 26, 8, 16}));
    if (this.pendingTask == null) {
      // cancel(true) may interrupt the thread running doInBackground; AsyncTask then skips
      // onPostExecute, so no listener hears about a cancelled fetch.
      return cancel(true);
    }
    return this.pendingTask.cancel(true);
  }
  
  public final Object doInBackground(Object... params)
  {
    Thread.currentThread().setName(decrypt_string.decrypt(new int[]{17782, 57, 6, 19, 24, 37, 18, 29, 49, 19, 2, 39, 36, 53, 25, 18, 19, 34, 23, 5, 29}));
    String tag = decrypt_string.decrypt(new int[]{64248, 181, 145, 155, 138, 151, 181, 139, 159, 214, 171, 188, 179, 214, 191, 157, 140, 169, 170, 187, 151, 156, 157, 172, 153, 139, 147});
    Log.i(tag, decrypt_string.decrypt(new int[]{23533, 137, 130, 164, 131, 175, 140, 142, 134, 138, 159, 130, 152, 131, 137}));
    String url = String.format(QR_URL, new Object[] { this.appId, this.uuid, this.timestamp, this.scope, this.signature });
    // The timing covers only the e.a call and is logged with the full URL.
    long startTime = System.currentTimeMillis();
    byte[] data = e.a(url);
    Log.d(tag, String.format(decrypt_string.decrypt(new int[]{13613, 73, 66, 100, 67, 111, 76, 78, 70, 74, 95, 66, 88, 67, 73, 1, 13, 88, 95, 65, 13, 16, 13, 8, 94, 1, 13, 89, 68, 64, 72, 13, 78, 66, 67, 94, 88, 64, 72, 73, 13, 16, 13, 8, 73, 5, 64, 94, 4}), new Object[] { url, Long.valueOf(System.currentTimeMillis() - startTime) }));
    // parse never returns null and maps a null or empty result to a network error, so
    // onPostExecute can read errCode directly.
    return QrcodeResponse.parse(data);
  }
  
  public final void onPostExecute(Object result)
  {
    QrcodeResponse response = (QrcodeResponse)result;
    String tag = decrypt_string.decrypt(new int[]{15378, 95, 123, 113, 96, 125, 95, 97, 117, 60, 65, 86, 89, 60, 85, 119, 102, 67, 64, 81, 125, 118, 119, 70, 115, 97, 121});
    // parse sets imageData only together with this code, so reading its length here cannot hit
    // null.
    if (response.errCode == OAuthErrCode.WechatAuth_Err_OK)
    {
      Log.d(tag, decrypt_string.decrypt(new int[]{31825, 62, 63, 1, 62, 34, 37, 20, 41, 52, 50, 36, 37, 52, 125, 113, 54, 52, 37, 113, 32, 35, 50, 62, 53, 52, 113, 34, 36, 50, 50, 52, 34, 34, 113, 56, 60, 54, 19, 36, 55, 2, 56, 43, 52, 113, 108, 113}) + response.imageData.length);
      this.listener.onAuthGotQrcode(response.qrcodeUrl, response.imageData);
      // The f task gets the ticket from the response and the same listener this task reports to.
      this.pendingTask = new f(response.ticket, this.listener);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      {
        this.pendingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        return;
      }
      this.pendingTask.execute(new Void[0]);
      return;
    }
    // On failure pendingTask stays null, so a later cancelTask targets this already finished task.
    Object[] formatArgs = new Object[1];
    formatArgs[0] = response.errCode;
    Log.e(tag, String.format(decrypt_string.decrypt(new int[]{24055, 152, 153, 167, 152, 132, 131, 178, 143, 146, 148, 130, 131, 146, 219, 215, 144, 146, 131, 215, 134, 133, 148, 152, 147, 146, 215, 145, 150, 158, 155, 219, 215, 184, 182, 130, 131, 159, 178, 133, 133, 180, 152, 147, 146, 215, 202, 215, 210, 132}), formatArgs));
    // The auth code is null on every failure path.
    this.listener.onAuthFinish(response.errCode, null);
  }
  
  /**
   * Result of parse: every return path sets errCode, while the other fields are filled only on the
   * paths that reach them.
   */
  public static final class QrcodeResponse
  {
    public OAuthErrCode errCode;
    public String ticket;
    public String uuid;
    public String qrcodeUrl;
    /**
     * errorCode and errorMessage are set only when the server reports a non-zero code.
     */
    public int errorCode;
    public String errorMessage;
    public byte[] imageData;
    
    /**
     * Private, so instances come only from parse.
     */
    private QrcodeResponse() {}
    
    public static QrcodeResponse parse(byte[] data)
    {
      QrcodeResponse response = new QrcodeResponse();
      String tag = decrypt_string.decrypt(new int[]{13587, 94, 122, 112, 97, 124, 94, 96, 116, 61, 64, 87, 88, 61, 84, 118, 103, 66, 65, 80, 124, 119, 118, 65, 118, 96, 102, 127, 103});
      if ((data == null) || (data.length == 0))
      {
        Log.e(tag, decrypt_string.decrypt(new int[]{33459, 195, 210, 193, 192, 214, 147, 213, 210, 218, 223, 159, 147, 209, 198, 213, 147, 218, 192, 147, 221, 198, 223, 223}));
        response.errCode = OAuthErrCode.WechatAuth_Err_NetworkErr;
        return response;
      }
      String json;
      try
      {
        // An unsupported charset name throws here and is reported as a normal error, not a decode
        // error.
        json = new String(data, decrypt_string.decrypt(new int[]{29201, 100, 101, 119, 60, 41}));
      }
      catch (Exception exception)
      {
        Log.e(tag, String.format(decrypt_string.decrypt(new int[]{57263, 223, 206, 221, 220, 202, 143, 201, 206, 198, 195, 131, 143, 205, 218, 198, 195, 203, 143, 252, 219, 221, 198, 193, 200, 143, 201, 206, 198, 195, 131, 143, 202, 215, 143, 146, 143, 138, 220}), new Object[] { exception.getMessage() }));
        response.errCode = OAuthErrCode.WechatAuth_Err_NormalErr;
        return response;
      }
      try
      {
        JSONObject object = new JSONObject(json);
        // A missing or non-integer code makes getInt throw, which the outer catch maps to a normal
        // error. A non-zero code also gives a normal error, stored with the code and optString's
        // message, which is empty when absent.
        int serverCode = object.getInt(decrypt_string.decrypt(new int[]{35420, 57, 46, 46, 63, 51, 56, 57}));
        if (serverCode != 0)
        {
          Log.e(tag, String.format(decrypt_string.decrypt(new int[]{14096, 98, 117, 99, 96, 48, 117, 98, 98, 115, 127, 116, 117, 48, 45, 48, 53, 116}), new Object[] { Integer.valueOf(serverCode) }));
          response.errCode = OAuthErrCode.WechatAuth_Err_NormalErr;
          response.errorCode = serverCode;
          response.errorMessage = object.optString(decrypt_string.decrypt(new int[]{681, 204, 219, 219, 196, 218, 206}));
        }
        else
        {
          // A missing object or field throws and becomes a normal error, while a present but empty
          // string becomes a JSON decode error.
          String strBase64 = object.getJSONObject(decrypt_string.decrypt(new int[]{33194, 219, 216, 201, 197, 206, 207})).getString(decrypt_string.decrypt(new int[]{62801, 32, 35, 50, 62, 53, 52, 51, 48, 34, 52, 103, 101}));
          if ((strBase64 == null) || (strBase64.length() == 0))
          {
            Log.e(tag, decrypt_string.decrypt(new int[]{62756, 84, 69, 86, 87, 65, 4, 66, 69, 77, 72, 8, 4, 85, 86, 71, 75, 64, 65, 102, 69, 87, 65, 18, 16, 4, 77, 87, 4, 74, 81, 72, 72}));
            response.errCode = OAuthErrCode.WechatAuth_Err_JsonDecodeErr;
          }
          else
          {
            // The standard alphabet with line breaks allowed.
            byte[] imageBytes = Base64.decode(strBase64, Base64.DEFAULT);
            // Base64.decode throws on malformed input, which ends at the outer catch as a normal
            // error; only an empty decode result gives a decode error.
            if ((imageBytes == null) || (imageBytes.length == 0))
            {
              Log.e(tag, decrypt_string.decrypt(new int[]{40679, 151, 134, 149, 148, 130, 199, 129, 134, 142, 139, 203, 199, 150, 149, 132, 136, 131, 130, 165, 146, 129, 199, 142, 148, 199, 137, 146, 139, 139}));
              response.errCode = OAuthErrCode.WechatAuth_Err_JsonDecodeErr;
            }
            else
            {
              // errCode is set to OK before ticket and uuid are read. If either is missing,
              // getString throws and the catch turns errCode into a normal error, while imageData
              // stays set.
              response.errCode = OAuthErrCode.WechatAuth_Err_OK;
              response.imageData = imageBytes;
              response.ticket = object.getString(decrypt_string.decrypt(new int[]{60714, 95, 95, 67, 78}));
              response.uuid = object.getString(decrypt_string.decrypt(new int[]{23581, 124, 109, 109, 115, 124, 112, 120}));
              Log.d(tag, String.format(decrypt_string.decrypt(new int[]{27980, 60, 45, 62, 63, 41, 108, 63, 57, 47, 47, 96, 108, 63, 45, 58, 41, 108, 37, 34, 108, 33, 41, 33, 35, 62, 53, 96, 108, 57, 57, 37, 40, 108, 113, 108, 105, 63, 96, 108, 45, 60, 60, 34, 45, 33, 41, 108, 113, 108, 105, 63, 96, 108, 37, 33, 43, 14, 57, 42, 0, 41, 34, 43, 56, 36, 108, 113, 108, 105, 40}), new Object[] { response.ticket, response.uuid, Integer.valueOf(response.imageData.length) }));
            }
          }
        }
      }
      catch (Exception exception)
      {
        Log.e(tag, String.format(decrypt_string.decrypt(new int[]{14871, 103, 118, 101, 100, 114, 55, 125, 100, 120, 121, 55, 113, 118, 126, 123, 59, 55, 114, 111, 55, 42, 55, 50, 100}), new Object[] { exception.getMessage() }));
        // Overwrites errCode whatever step set it, so a response that reaches this catch is never
        // OK.
        response.errCode = OAuthErrCode.WechatAuth_Err_NormalErr;
      }
      return response;
    }
  }
}
