/*
 * Stateless static helpers that turn SDK events into EventReporter calls. Seven of the methods
 * report event id 9130030, each with its own value from 1 to 6 as the third argument, and four of
 * them pass a toLevel-scaled number as the fourth. Free-text messages are cut to 256 characters
 * and attached through ReportParams. reportConfig builds a report from a JSON string instead and
 * silently drops malformed or incomplete input.
 */
package com.qq.e.comm.plugin.dynamic2;

import android.util.Log;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;

import org.json.JSONObject;

public class LogReporter
{
  // Values up to 100 are scaled down by 5; anything larger is reported as 100.
  private static int toLevel(int paramInt)
  {
    // Integer division: 47 becomes 9 and 100 becomes 20, while 101 jumps to 100. Negative input
    // passes through divided, so -7 gives -1.
    if (paramInt <= 100)
    {
      paramInt /= 5;
      return paramInt;
    }
    return 100;
  }
  
  /**
   * Same event id as reportSimple but with no ReportInfo and 2 instead of 1 as the last integer.
   */
  public static void reportBasic()
  {
    EventReporter.report(9130031, null, Integer.valueOf(1), Integer.valueOf(2), null);
  }
  
  /**
   * Nothing is reported when the JSON fails to parse or lacks the required event id. Any exception
   * thrown while building or sending the report is swallowed.
   */
  public static void reportConfig(String paramString, ReportInfo paramReportInfo)
  {
    JSONObject localJSONObject1;
    try
    {
      localJSONObject1 = new JSONObject(paramString);
    }
    catch (Exception localException)
    {
      return;
    }
    String str = decrypt_string.decrypt(new int[] { 28951, 114, 97, 114, 121, 99, 94, 115 });
    try
    {
      int i = localJSONObject1.optInt(str, -1);
      // optInt returns -1 for a missing or non-numeric key, so an explicit -1 in the JSON is also
      // treated as absent.
      if (i == -1) {
        return;
      }
      str = decrypt_string.decrypt(new int[] { 61171, 150, 157, 134, 158, 176, 156, 151, 150 });
      int j = localJSONObject1.optInt(str, -1);
      str = decrypt_string.decrypt(new int[] { 48088, 189, 170, 170, 183, 170, 155, 183, 188, 189 });
      int k = localJSONObject1.optInt(str, -1);
      str = decrypt_string.decrypt(new int[] { 57271, 210, 207, 195, 197, 214 });
      JSONObject localJSONObject2 = localJSONObject1.optJSONObject(str);
      Integer localInteger1;
      // The two optional integers are passed as null rather than -1 when absent. The optional
      // nested object becomes ReportParams only when present.
      if (j == -1) {
        localInteger1 = null;
      } else {
        localInteger1 = Integer.valueOf(j);
      }
      Integer localInteger2;
      if (k == -1) {
        localInteger2 = null;
      } else {
        localInteger2 = Integer.valueOf(k);
      }
      ReportParams localReportParams = null;
      if (localJSONObject2 != null) {
        localReportParams = new ReportParams(localJSONObject2);
      }
      EventReporter.report(i, paramReportInfo, localInteger1, localInteger2, localReportParams);
      return;
    }
    catch (Exception localException) {}
  }
  
  public static void reportEvent()
  {
    EventReporter.reportEvent(9130040, null);
  }
  
  /**
   * The value is scaled through toLevel before reporting, so 100 reports as 20 and anything above
   * 100 reports as 100.
   */
  public static void reportFailure(int paramInt, ReportInfo paramReportInfo)
  {
    EventReporter.report(9130030, paramReportInfo, Integer.valueOf(3), Integer.valueOf(toLevel(paramInt)), null);
  }
  
  /**
   * The narrowing cast keeps only the low 32 bits before scaling, so 4294967396L becomes 100 and
   * reports as 20.
   */
  public static void reportFailureLong(long paramLong, ReportInfo paramReportInfo)
  {
    EventReporter.report(9130030, paramReportInfo, Integer.valueOf(5), Integer.valueOf(toLevel((int)paramLong)), null);
  }
  
  /**
   * A null message throws NullPointerException. Messages longer than 256 characters are cut to
   * their first 256.
   */
  public static void reportMessage(String paramString, ReportInfo paramReportInfo)
  {
    if (paramString.length() > 256) {
      paramString = paramString.substring(0, 256);
    }
    ReportParams localReportParams = new ReportParams();
    localReportParams.put(decrypt_string.decrypt(new int[] { 26189, 32, 62, 42 }), paramString);
    EventReporter.report(9130030, paramReportInfo, Integer.valueOf(4), Integer.valueOf(1), localReportParams);
  }
  
  public static void reportRate(int paramInt, ReportInfo paramReportInfo)
  {
    EventReporter.report(9130030, paramReportInfo, Integer.valueOf(1), Integer.valueOf(toLevel(paramInt)), null);
  }
  
  public static void reportRateLong(long paramLong, ReportInfo paramReportInfo)
  {
    EventReporter.report(9130030, paramReportInfo, Integer.valueOf(6), Integer.valueOf(toLevel((int)paramLong)), null);
  }
  
  /**
   * A message is attached only when the value exceeds 100, which is exactly when toLevel clamps it
   * to 100. The message itself is not truncated.
   */
  public static void reportRateMessage(int paramInt, ReportInfo paramReportInfo, String paramString)
  {
    ReportParams localReportParams = null;
    if (paramInt > 100)
    {
      localReportParams = new ReportParams();
      localReportParams.put(decrypt_string.decrypt(new int[] { 43129, 20, 10, 30 }), paramString);
    }
    EventReporter.report(9130030, paramReportInfo, Integer.valueOf(2), Integer.valueOf(toLevel(paramInt)), localReportParams);
  }
  
  /**
   * Same event id as reportBasic, but it carries the given ReportInfo and 1 as its last integer.
   */
  public static void reportSimple(ReportInfo paramReportInfo)
  {
    EventReporter.report(9130031, paramReportInfo, Integer.valueOf(1), Integer.valueOf(1), null);
  }
  
  /**
   * The 256-character cut applies only to the caller's text. The separator and the full stack
   * trace are appended afterwards, so the stored value can be much longer.
   */
  public static void reportError(String paramString, ReportInfo paramReportInfo, Throwable paramThrowable)
  {
    if (paramString.length() > 256) {
      paramString = paramString.substring(0, 256);
    }
    // Log.getStackTraceString returns an empty string for a null throwable, so the separator is
    // still appended.
    String str = Log.getStackTraceString(paramThrowable);
    ReportParams localReportParams = new ReportParams();
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(paramString);
    localStringBuilder.append(decrypt_string.decrypt(new int[] { 30161, 255, 255, 255, 219, 162, 165, 176, 178, 186, 235, 241 }));
    localStringBuilder.append(str);
    paramString = localStringBuilder.toString();
    localReportParams.put(decrypt_string.decrypt(new int[] { 43294, 115, 109, 121 }), paramString);
    EventReporter.report(9130030, paramReportInfo, Integer.valueOf(4), Integer.valueOf(0), localReportParams);
  }
}
