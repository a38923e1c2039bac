/*
 * Named integer states: none, running, failed and done.
 */
package app.login.sdk;

public class StatusCodes {

  public static final int STATE_NONE = -1;

  public static final int STATE_RUNNING = 1;

  public static final int STATE_FAILED = 2;

  public static final int STATE_DONE = 3;

}
