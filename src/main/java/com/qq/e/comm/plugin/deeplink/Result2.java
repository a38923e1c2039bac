/*
 * Holds a result as an int code, an optional value and a message, where code 0 alone means
 * success. The value constructor always sets code 0 and a fixed message. The code constructor
 * leaves the value null, even when given code 0.
 */
package com.qq.e.comm.plugin.deeplink;

import com.common.decrypt_string;

public class Result2<T> {
    private int code;
    private T value;
    private String message;
    
    public Result2(int code, String message) {
        this.message = message;
        this.code = code;
        this.value = null;
    }
    
    public Result2(T value) {
        this.value = value;
        this.code = 0;
        this.message = decrypt_string.decrypt(new int[]{28575});
    }
    
    public int getCode() {
        return code;
    }
    
    public T getValue() {
        return value;
    }
    
    public String getMessage() {
        return message;
    }
    
    public boolean isSuccess() {
        return code == 0;
    }
}
