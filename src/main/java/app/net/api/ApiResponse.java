package app.net.api;

import com.common.decrypt_string;

/**
 * Plain holder for one HTTP result; ApiClient.post sets the code to the transport status and keeps
 * the served body (the status message when nothing was parsed).
 */
public class ApiResponse {
    /**
     * 请求返回状态
     */
    private int code;
    /**
     * 请求返回的内容
     */
    private String body;

    /**
     * 设置返回的内容
     *
     * @param body 内容
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * 请求状态
     *
     * @param code 状态
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 获取返回的内容
     *
     * @return 返回的内容
     */
    public String getBody() {
        return body;
    }

    /**
     * 获取返回的code
     *
     * @return 请求状态码
     */
    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The label strings are decoded at call time; code and body are appended as they stand, so
        // a null body prints as "null".
        return decrypt_string.decrypt(new int[]{65457, 226, 220, 208, 195, 197, 227, 212, 194, 193, 222, 223, 194, 212, 202, 210, 222, 213, 212, 140}) +
                code +
                decrypt_string.decrypt(new int[]{21440, 236, 224, 173, 165, 179, 179, 161, 167, 165, 253, 231}) + body +
                "}";
    }
}
