/*
 * Holds one load outcome as a state number, a message and an error code. State and error code
 * default to 0 whenever a constructor leaves them out.
 */
package ads.listener;

public class LoadState {
    private int state = 0;
    private String message;
    private int errorCode = 0;

    public LoadState() {
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The argument order is message, state and then errorCode, so state comes before the error
     * code.
     */
    public LoadState(String message, int state, int errorCode) {
        this.message = message;
        this.state = state;
        this.errorCode = errorCode;
    }


    /**
     * Sets only the message; state and errorCode stay 0.
     */
    public LoadState(String message) {
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
