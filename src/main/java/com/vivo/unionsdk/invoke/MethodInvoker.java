/*
 * Records one reflective call, a Method plus its argument array, so it can be replayed later
 * against whichever receiver is supplied. invokeSafely makes the call and logs the method name on
 * success or failure. It catches every Throwable so nothing reaches the caller, and passes
 * failures to the registry's crash handler unless the method name equals one fixed excluded name.
 */
package com.vivo.unionsdk.invoke;

import com.common.decrypt_string;
import com.vivo.unionsdk.client.loader.ClientRegistry;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.Method;

public class MethodInvoker {
    private Method method;

    private Object[] args;

    public MethodInvoker(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    /**
     * 反射调用客户端方法
     */
    public void invokeSafely(Object receiver) {
        String tag = decrypt_string.decrypt(new int[]{59977, 8, 57, 32, 10, 40, 37, 37});
        try {
            method.invoke(receiver, args);
            LOG.d(tag, decrypt_string.decrypt(new int[]{43838, 101, 125, 82, 87, 91, 80, 74, 99, 87, 80, 72, 81, 85,
                    91, 30, 77, 90, 85, 30, 95, 78, 87, 30, 4, 30}) + method.getName());
        } catch (Throwable e) {
            LOG.d(tag, decrypt_string.decrypt(new int[]{26638, 85, 77, 98, 103, 107, 96, 122, 83, 103, 96, 120, 97,
                    101, 107, 46, 125, 106, 101, 46, 111, 126, 103, 46, 107, 118, 109, 107, 126, 122, 103, 97, 96, 52,
                    46}) + method.getName()) ;
            // 指定方法的异常不上报
            if (!decrypt_string.decrypt(new int[]{4258, 205, 204, 225, 208, 195, 209, 202}).equals(method.getName())) {
                // 捕获所有异常，不抛出 不影响宿主App的进程
                ClientRegistry.getInstance().getExternals().onCrash(e);
            }
        }
    }
}
