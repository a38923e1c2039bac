/*
 * Holds a status code with an optional message and an availability flag, and prints all three in
 * toString.
 */
package com.vivo.unionsdk.media;

import com.common.decrypt_string;

public class ServiceStatus {
    /**
     * The only constructor always overwrites this default.
     */
    private int code = -1;
    private String message;
    private boolean enabled = false;                //是否可用

    public ServiceStatus(int code) {
        this.code = code;
        // Only code 0 gets a message; any other code leaves message null, which toString prints as
        // null inside the quotes.
        if (code == 0){
            message = decrypt_string.decrypt(new int[]{63689, 95038, 102409, 106284, 100248, 99861, 105183, 99012,
                    109767, 108868, 95004});
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{140, 200, 237, 248, 237, 192, 227, 237, 232, 201, 254, 254, 227, 254,
                247, 225, 201, 254, 254, 227, 254, 217, 252, 235, 254, 237, 232, 233, 177}) + enabled
                + decrypt_string.decrypt(new int[]{27588, 232, 228, 169, 150, 161, 183, 177, 168, 176, 135, 171, 160,
                161, 249}) + code + decrypt_string.decrypt(new int[]{23518, 242, 254, 179, 140, 187, 173, 171, 178,
                170, 147, 187, 173, 173, 191, 185, 187, 227, 249}) + message + "'}";
    }


}
