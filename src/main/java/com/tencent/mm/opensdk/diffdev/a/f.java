/*
 * Runs a polling loop on a background thread that repeatedly fetches a URL built from a ticket,
 * parses each response into a result holder and decides whether to stop. Requests go through e.a,
 * whose null-on-failure return is turned into an error code by a.b, so every outcome, network
 * failure included, arrives as an a with errCode set. The loop sends the last status back on the
 * next request and calls onQrcodeScanned when the status matches g.y. It ends on an error, a final
 * status or cancellation, and the returned holder reaches the listener through onPostExecute.
 */
package com.tencent.mm.opensdk.diffdev.a;

import android.os.AsyncTask;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.utils.Log;

import org.json.JSONObject;

/**
 * Background task that polls with the ticket until the result is final, then reports it to
 * the listener on the main thread.
 */
public final class f
  extends AsyncTask
{
  /**
   * Stays zero until the first OK response, then holds the status from the latest OK response; its
   * value selects the query suffix of the next request.
   */
  private int lastStatus;
  private String ticket;
  /**
   * Receives onQrcodeScanned from the background thread and onAuthFinish on the main thread.
   */
  private OAuthListener listener;
  private String url;
  
  public f(String ticket, OAuthListener listener)
  {
    this.ticket = ticket;
    this.listener = listener;
    // The request URL is formatted once here with the ticket, and only the base is reused; the
    // null-or-empty check on the ticket happens later, in doInBackground.
    this.url = String.format(decrypt_string.decrypt(new int[] { 40876, 196, 216, 216, 220, 223, 150, 131, 131, 192, 195, 194, 203, 130, 195, 220, 201, 194, 130, 219, 201, 197, 212, 197, 194, 130, 221, 221, 130, 207, 195, 193, 131, 207, 195, 194, 194, 201, 207, 216, 131, 192, 131, 221, 222, 207, 195, 194, 194, 201, 207, 216, 147, 202, 145, 198, 223, 195, 194, 138, 217, 217, 197, 200, 145, 137, 223 }), new Object[] { ticket });
  }
  
  @Override
  public final Object doInBackground(Object[] params)
  {
    Thread.currentThread().setName(decrypt_string.decrypt(new int[] { 2483, 252, 195, 214, 221, 224, 215, 216, 253, 220, 220, 195, 218, 221, 212, 231, 210, 192, 216 }));
    String ticket = this.ticket;
    String tag = decrypt_string.decrypt(new int[] { 39844, 233, 205, 199, 214, 203, 233, 215, 195, 138, 247, 224, 239, 138, 234, 203, 203, 212, 205, 202, 195, 240, 197, 215, 207 });
    a result;
    OAuthErrCode code;
    // A null or empty ticket skips all network work and produces a NormalErr result.
    if ((ticket != null) && (ticket.length() != 0))
    {
      Log.i(tag, decrypt_string.decrypt(new int[] { 12006, 130, 137, 175, 136, 164, 135, 133, 141, 129, 148, 137, 147, 136, 130, 198, 149, 146, 135, 148, 146, 198 }) + isCancelled());
      // Keeps polling until cancelled, an error occurs or a final status arrives
      while (!isCancelled())
      {
        // The first poll has lastStatus 0 and gets a different suffix; later polls carry the last status
        // code back to the server.
        String requestUrl = this.url + (this.lastStatus == 0 ? decrypt_string.decrypt(new int[] { 56803 }) : decrypt_string.decrypt(new int[] { 50302, 88, 18, 31, 13, 10, 67 }) + this.lastStatus);
        // The two timestamps bracket only the network call, and their difference in milliseconds
        // goes into the debug log below.
        long startTime = System.currentTimeMillis();
        // A failed request returns null, which a.b maps to NetworkErr, so the check below ends
        // polling on the first network failure.
        byte[] data = e.a(requestUrl);
        long endTime = System.currentTimeMillis();
        a response = a.b(data);
        Log.d(tag, String.format(decrypt_string.decrypt(new int[] { 9530, 84, 85, 85, 74, 83, 84, 93, 22, 26, 79, 72, 86, 26, 7, 26, 31, 73, 22, 26, 95, 72, 72, 121, 85, 94, 95, 26, 7, 26, 31, 73, 22, 26, 79, 79, 83, 94, 105, 78, 91, 78, 79, 73, 121, 85, 94, 95, 26, 7, 26, 31, 94, 22, 26, 78, 83, 87, 95, 26, 89, 85, 84, 73, 79, 87, 95, 94, 26, 7, 26, 31, 94, 18, 87, 73, 19 }), new Object[] { requestUrl, response.errCode.toString(), Integer.valueOf(response.status), Long.valueOf(endTime - startTime) }));
        OAuthErrCode errCode = response.errCode;
        // Every errCode other than OK ends the task and returns the parsed response unchanged, so
        // Timeout, Cancel, NormalErr and NetworkErr all reach the listener with a null authCode.
        if (errCode != OAuthErrCode.WechatAuth_Err_OK)
        {
          Log.e(tag, String.format(decrypt_string.decrypt(new int[] { 47179, 37, 36, 36, 59, 34, 37, 44, 107, 45, 42, 34, 39, 103, 107, 46, 57, 57, 8, 36, 47, 46, 107, 118, 107, 110, 56, 103, 107, 62, 62, 34, 47, 24, 63, 42, 63, 62, 56, 8, 36, 47, 46, 107, 118, 107, 110, 47 }), new Object[] { errCode.toString(), Integer.valueOf(response.status) }));
          return response;
        }
        // The status is stored before the check so the next request reports it. A scanned
        // status notifies the listener and keeps polling.
        if ((this.lastStatus = response.status) == g.y.getCode())
        {
          // This callback runs on the background thread, not the main thread; continue then starts
          // the next request at once with the stored status.
          this.listener.onQrcodeScanned();
          continue;
        }
        // Only a status equal to g.z and not g.A ends the loop with success; any other OK status
        // reaches the loop's end and polls again, with no pause beyond the request itself.
        if ((response.status != g.A.getCode()) && (response.status == g.z.getCode()))
        {
          String authCode = response.authCode;
          if ((authCode == null) || (authCode.length() == 0))
          {
            // An empty auth code on the final status turns the result into NormalErr, but it is
            // still returned, so the listener sees an error rather than an empty code.
            Log.e(tag, decrypt_string.decrypt(new int[] { 14816, 142, 143, 143, 144, 137, 142, 135, 192, 134, 129, 137, 140, 204, 192, 131, 143, 142, 134, 137, 146, 141, 192, 151, 137, 148, 136, 192, 129, 142, 192, 133, 141, 144, 148, 153, 192, 131, 143, 132, 133, 193, 193, 193 }));
            response.errCode = OAuthErrCode.WechatAuth_Err_NormalErr;
          }
          return response;
        }
      }
      // Reached only when isCancelled becomes true between polls; because the task was cancelled,
      // AsyncTask hands this value to onCancelled rather than onPostExecute.
      Log.i(tag, decrypt_string.decrypt(new int[] { 61671, 174, 163, 142, 129, 129, 163, 130, 145, 168, 166, 146, 147, 143, 201, 148, 147, 136, 151, 166, 146, 147, 143, 199, 200, 199, 131, 130, 147, 134, 132, 143, 199, 142, 137, 145, 136, 140, 130, 131 }));
      result = new a();
      code = OAuthErrCode.WechatAuth_Err_Auth_Stopped;
    }
    else
    {
      Log.e(tag, decrypt_string.decrypt(new int[] { 20872, 250, 253, 230, 168, 238, 233, 225, 228, 164, 168, 253, 253, 225, 236, 168, 225, 251, 168, 230, 253, 228, 228 }));
      result = new a();
      code = OAuthErrCode.WechatAuth_Err_NormalErr;
    }
    // Both fallback results keep status 0 and a null authCode.
    result.errCode = code;
    return result;
  }
  
  /**
   * Runs on the main thread with whatever doInBackground returned; authCode is null in every case but
   * a confirmed result.
   */
  @Override
  public final void onPostExecute(Object o)
  {
    // The cast holds because every return path of doInBackground yields an a instance.
    a result = (a)o;
    this.listener.onAuthFinish(result.errCode, result.authCode);
  }
  
  /**
   * Holds one parsed poll response: status is the raw server code, and authCode is filled only for
   * status 405.
   */
  public static final class a
  {
    public OAuthErrCode errCode;
    public String authCode;
    public int status;
    
    /**
     * Parses one poll response. errCode is always set; status stays 0 when the body cannot be read.
     */
    public static a b(byte[] bs)
    {
      a result = new a();
      String tag = decrypt_string.decrypt(new int[] { 27978, 7, 35, 41, 56, 37, 7, 57, 45, 100, 25, 14, 1, 100, 4, 37, 37, 58, 35, 36, 45, 24, 47, 57, 63, 38, 62 });
      Log.d(tag, decrypt_string.decrypt(new int[] { 35430, 21, 18, 7, 20, 70, 22, 7, 20, 21, 3, 70, 40, 9, 9, 22, 15, 8, 1, 52, 3, 21, 19, 10, 18 }));
      OAuthErrCode code;
      // A null or empty body, which is what e.a returns on any failure, yields NetworkErr without
      // any parsing.
      if ((bs != null) && (bs.length != 0))
      {
        String charsetName = decrypt_string.decrypt(new int[] { 59242, 31, 30, 12, 71, 82 });
        String message = null;
        String text = null;
        try
        {
          // new String either returns text or throws; if it throws, text stays null and the
          // message built in the catch is logged below with NormalErr.
          text = new String(bs, charsetName);
        }
        catch (Exception exception)
        {
          message = String.format(decrypt_string.decrypt(new int[] { 10993, 129, 144, 131, 130, 148, 209, 151, 144, 152, 157, 221, 209, 147, 132, 152, 157, 149, 209, 162, 133, 131, 152, 159, 150, 209, 151, 144, 152, 157, 221, 209, 148, 137, 209, 204, 209, 212, 130 }), new Object[] { exception.getMessage() });
        }
        if (text != null)
        {
          try
          {
            JSONObject object = new JSONObject(text);
            // status is written to the result before the switch, so it survives even if reading
            // the auth code later fails; if the field is missing, getInt throws and status stays
            // 0.
            int status = result.status = object.getInt(decrypt_string.decrypt(new int[] { 34376, 63, 48, 23, 45, 58, 58, 43, 39, 44, 45 }));
            Log.d(tag, String.format(decrypt_string.decrypt(new int[] { 56285, 179, 178, 178, 173, 180, 179, 186, 253, 168, 168, 180, 185, 142, 169, 188, 169, 168, 174, 158, 178, 185, 184, 253, 224, 253, 248, 185 }), new Object[] { Integer.valueOf(status) }));
            // Maps the server status code to an error code; 405 also carries the auth code
            OAuthErrCode statusCode;
            // For example, 402 becomes Timeout, 403 Cancel, 408 and 404 OK, and 500 or any
            // unlisted code NormalErr.
            switch (result.status)
            {
            case 408: 
              statusCode = OAuthErrCode.WechatAuth_Err_OK;
              break;
            case 500: 
              statusCode = OAuthErrCode.WechatAuth_Err_NormalErr;
              break;
            case 402: 
              statusCode = OAuthErrCode.WechatAuth_Err_Timeout;
              break;
            case 403: 
              statusCode = OAuthErrCode.WechatAuth_Err_Cancel;
              break;
            case 404: 
              statusCode = OAuthErrCode.WechatAuth_Err_OK;
              break;
            // Returns early so the auth code is kept; if it is missing, getString throws and
            // the result becomes a normal error.
            case 405: 
              result.errCode = OAuthErrCode.WechatAuth_Err_OK;
              result.authCode = object.getString(decrypt_string.decrypt(new int[] { 25627, 108, 99, 68, 120, 116, 127, 126 }));
              return result;
            default: 
              statusCode = OAuthErrCode.WechatAuth_Err_NormalErr;
            }
            // Every status except 405 leaves authCode null.
            result.errCode = statusCode;
            return result;
          }
          catch (Exception exception)
          {
            message = String.format(decrypt_string.decrypt(new int[] { 10561, 49, 32, 51, 50, 36, 97, 43, 50, 46, 47, 97, 39, 32, 40, 45, 109, 97, 36, 57, 97, 124, 97, 100, 50 }), new Object[] { exception.getMessage() });
          }
        }
        // message is always set on this path, by either the decoding catch or the JSON catch; any
        // status already stored is kept alongside NormalErr.
        Log.e(tag, message);
        code = OAuthErrCode.WechatAuth_Err_NormalErr;
      }
      else
      {
        Log.e(tag, decrypt_string.decrypt(new int[] { 53376, 240, 225, 242, 243, 229, 160, 230, 225, 233, 236, 172, 160, 226, 245, 230, 160, 233, 243, 160, 238, 245, 236, 236 }));
        code = OAuthErrCode.WechatAuth_Err_NetworkErr;
      }
      result.errCode = code;
      return result;
    }
  }
}
