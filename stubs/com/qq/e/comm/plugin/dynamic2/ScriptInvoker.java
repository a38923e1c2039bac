// Stand-in for the GDT SDK's script call builder: calls a script function, trying the candidates in order.
package com.qq.e.comm.plugin.dynamic2;

import com.qq.e.comm.dynamic.DynamicEngine;
import com.qq.e.comm.plugin.storage.ReportInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ScriptInvoker {

    private static final ScriptInvoker INSTANCE = new ScriptInvoker();

    public static ScriptInvoker getInstance() {
        return INSTANCE;
    }

    public Builder invoke(String function, Object... args) {
        return new Builder().invoke(function, args);
    }

    public Builder invokeOn(Object target, String function, Object... args) {
        return new Builder().invoke(target == null ? function : target + "." + function, args);
    }

    public static class Builder {
        private final List<String> calls = new ArrayList<>();

        public Builder invoke(String function, Object... args) {
            JSONArray list = new JSONArray();
            if (args != null) {
                for (Object arg : args) {
                    list.put(arg == null ? JSONObject.NULL : arg);
                }
            }
            String text = list.toString();
            calls.add(function + "(" + text.substring(1, text.length() - 1) + ")");
            return this;
        }

        public Builder fallback() {
            return this;
        }

        public Builder build() {
            return this;
        }

        /**
         * Evaluates the calls in order and returns the first that does not throw; null when there is
         * no engine or every call throws.
         */
        public Object execute(DynamicEngine engine, ReportInfo reportInfo) {
            if (engine == null) {
                return null;
            }
            for (String call : calls) {
                try {
                    return engine.evaluate(call);
                } catch (Throwable e) {
                    // The next candidate is tried.
                }
            }
            return null;
        }
    }
}
