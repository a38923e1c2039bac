package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

/**
 * 接口 URL 构建器，管理基础 URL 与前缀 URL 的拼接。
 */
public final class UrlBuilder {
    // 控制流计数器
    private static int primaryCounter = 1;
    private static char[] alphabet;
    private static char gridWidth;
    private static int secondaryCounter;

    private String baseUrl;
    private String prefixUrl;
    private String endpointUrl;

    static {
        initAlphabet();
        byte shift = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 112);
        int count = 15 - (ViewConfiguration.getTapTimeout() >> 16);
        decode(shift, decrypt_string.decrypt(new int[]{39735, 44, 49, 45, 48, 63, 44, 56, 45, 42, 47, 40, 23, 22, 21, 171}), count).intern();
        secondaryCounter = (primaryCounter + 91) % 128;
    }

    // 使用字符表按成对替换规则解码字符串
    private static String decode(byte shift, String encoded, int count) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String str;
        synchronized (Constants.lock) {
            char[] table = alphabet;
            char width = gridWidth;
            char[] output = new char[count];
            try {
                if (count % 2 != 0) {
                    count--;
                    output[count] = (char) (input[count] - shift);
                }
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
            if (count > 1) {
                Constants.length = 0;
                while (Constants.length < count) {
                    Constants.delimiter = input[Constants.length];
                    Constants.separator = input[Constants.length + 1];
                    if (Constants.delimiter == Constants.separator) {
                        output[Constants.length] = (char) (Constants.delimiter - shift);
                        output[Constants.length + 1] = (char) (Constants.separator - shift);
                    } else {
                        Constants.cursor = Constants.delimiter / width;
                        Constants.offset = Constants.delimiter % width;
                        Constants.stride = Constants.separator / width;
                        Constants.counter = Constants.separator % width;
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor = (Constants.cursor + width - 1) % width;
                            Constants.stride = (Constants.stride + width - 1) % width;
                            output[Constants.length] = table[(Constants.cursor * width) + Constants.offset];
                            output[Constants.length + 1] = table[(Constants.stride * width) + Constants.counter];
                        } else if (Constants.cursor == Constants.stride) {
                            Constants.offset = (Constants.offset + width - 1) % width;
                            Constants.counter = (Constants.counter + width - 1) % width;
                            output[Constants.length] = table[(Constants.cursor * width) + Constants.offset];
                            output[Constants.length + 1] = table[(Constants.stride * width) + Constants.counter];
                        } else {
                            output[Constants.length] = table[(Constants.cursor * width) + Constants.counter];
                            output[Constants.length + 1] = table[(Constants.stride * width) + Constants.offset];
                        }
                    }
                    Constants.length += 2;
                }
            }
            str = new String(output);
        }
        return str;
    }

    public static void initAlphabet() {
        gridWidth = '\u0006';
        alphabet = new char[]{'h', 't', 'p', 's', ':', '/', 'i', '-', 'a', 'd', 'q', '.', 'm', 'e', 'o', 'n', 'u', 'y', '3', 'c', 'r', 'b', 'k', 'v', '1', 'E', 'C', 'w', '=', 'O', 'R', '7', 'D', '!', ',', 'j'};
    }

    private static String joinUrl(String str, String str2) {
        StringBuilder append = new StringBuilder();
        String fallback = decrypt_string.decrypt(new int[]{62408});
        if (str != null) {
            secondaryCounter = (primaryCounter + 81) % 128;
        } else {
            str = fallback;
        }
        append = append.append(str);
        byte shift = (byte) (116 - TextUtils.getTrimmedLength(fallback));
        int count = -android.os.Process.getGidForName(fallback);
        append = append.append(decode(shift, decrypt_string.decrypt(new int[]{48059, 24}), count).intern());
        int step = secondaryCounter;
        if (str2 != null) {
            step += 105;
            primaryCounter = step % 128;
        } else {
            step += 19;
            primaryCounter = step % 128;
            str2 = fallback;
        }
        return append.append(str2).toString();
    }

    public static String getDefaultKey() {
        primaryCounter = (secondaryCounter + 105) % 128;
        byte shift = (byte) (60 - Gravity.getAbsoluteGravity(0, 0));
        int count = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        String decode = decode(shift, decrypt_string.decrypt(new int[]{46501, 167, 182, 162, 177, 170, 182, 162, 177, 178, 175, 178, 183, 163, 175, 59}), count).intern();
        int i = secondaryCounter + 53;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return decode;
    }

    public final String getBaseUrl() {
        int i = secondaryCounter + 113;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.baseUrl;
    }

    public final String getEndpointUrl() {
        int i = secondaryCounter + 111;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.endpointUrl;
    }

    public final String buildPrefixedUrl(String str) {
        int i = primaryCounter + 89;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            joinUrl(this.prefixUrl, str);
            throw null;
        }
        String joinUrl = joinUrl(this.prefixUrl, str);
        secondaryCounter = (primaryCounter + 97) % 128;
        return joinUrl;
    }

    public final String buildBaseUrl(String str) {
        int i = primaryCounter + 113;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            joinUrl(this.baseUrl, str);
            throw null;
        }
        String joinUrl = joinUrl(this.baseUrl, str);
        i = secondaryCounter + 49;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{62997, 113, 124, 99, 124, 113, 112, 53, 119, 108, 53, 111, 112, 103, 122}));
        }
        return joinUrl;
    }

    public UrlBuilder() {
        byte baseShift = (byte) (28 - View.MeasureSpec.getMode(0));
        String marker = decrypt_string.decrypt(new int[]{330});
        int baseCount = 34 - android.os.Process.getGidForName(marker);
        this.baseUrl = decode(baseShift, decrypt_string.decrypt(new int[]{38288, 145, 146, 146, 147, 148, 149, 219, 219, 151, 152, 153, 154, 155, 150, 157, 158, 154, 151, 151, 146, 152, 156, 129, 153, 129, 128, 151, 144, 156, 135, 154, 150, 132, 157, 25}), baseCount).intern();
        float length = PointF.length(0.0f, 0.0f);
        String prefixSource = decrypt_string.decrypt(new int[]{58389, 20, 23, 23, 22, 17, 16, 107, 107, 24, 29, 28, 31, 30, 19, 24, 27, 31, 18, 18, 23, 29, 25, 4, 28, 4, 5, 18, 21, 25, 2, 31, 19, 1, 24, 169});
        String endpointSource = decrypt_string.decrypt(new int[]{53733, 228, 231, 231, 230, 225, 224, 170, 170, 236, 237, 236, 239, 238, 227, 232, 235, 239, 226, 226, 231, 237, 233, 244, 236, 244, 245, 226, 229, 233, 242, 239, 227, 241, 232, 104});
        String decrypt = decrypt_string.decrypt(new int[]{20424, 202, 219, 207, 220, 199, 219, 207, 220, 223, 194, 223, 218, 206, 194, 86});
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        this.prefixUrl = decode((byte) (79 - ((length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)))), prefixSource, ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 34)).intern();
        this.endpointUrl = decode((byte) (TextUtils.indexOf(marker, '0') + 33), endpointSource, 35 - TextUtils.indexOf(marker, marker)).intern();
        decode((byte) (60 - View.resolveSize(0, 0)), decrypt, 14 - ImageFormat.getBitsPerPixel(0)).intern();
    }
}
