/*
 * Holds a shared Charset, looked up by name once when the interface is initialized.
 */
package com.qq.e.comm.plugin.charset;

import com.common.decrypt_string;

import java.nio.charset.Charset;

/**
 * 常量文件
 */
public interface Constants
{

    Charset CHARSET = Charset.forName(decrypt_string.decrypt(new int[]{39120, 133, 132, 150, 253, 232}));
}
