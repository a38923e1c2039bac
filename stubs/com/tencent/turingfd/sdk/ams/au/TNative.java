// Stand-in for the Turing risk SDK's native bridge (plain Java: fields are encoded with Draco, answers decoded with Dorado).
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public class TNative {
    public static class aa {
        private static final Map<Integer, Object> ANSWER_EXAMPLE = new HashMap<>();

        static {
            ANSWER_EXAMPLE.put(0, new Object());
        }

        private static <K> Map<K, String> withoutNulls(Map<K, String> fields) {
            Map<K, String> copy = new HashMap<>();
            if (fields != null) {
                for (Map.Entry<K, String> entry : fields.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        copy.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            return copy;
        }

        private static SparseArray<Object> encode(SparseArray<Object> out, Map<String, String> fields,
                                                  Map<Integer, String> featureMap, int type) {
            Draco draco = new Draco(256);
            draco.writeMap(withoutNulls(fields), 0);
            draco.writeMap(withoutNulls(featureMap), 1);
            draco.writeInt(type, 2);
            out.put(Octans.KEY_CODE, 0);
            out.put(Octans.KEY_BYTES, draco.toByteArray());
            return out;
        }

        public static SparseArray<Object> a89_4D69D469A67D7D95(SparseArray<Object> out, Context context,
                Map<String, String> fields, Map<Integer, String> featureMap, int scene) {
            return encode(out, fields, featureMap, scene);
        }

        public static SparseArray<Object> g89_4D69D469A67D7D95(SparseArray<Object> out, Context context,
                Map<String, String> fields, int requestType) {
            return encode(out, fields, null, requestType);
        }

        @SuppressWarnings("unchecked")
        public static SparseArray<Object> b89_4D69D469A67D7D95(SparseArray<Object> out, byte[] answer,
                Map<String, String> options, int type) {
            Map<Object, Object> values = (Map<Object, Object>) new Dorado(answer).read(ANSWER_EXAMPLE, 0, true);
            for (Map.Entry<Object, Object> entry : values.entrySet()) {
                out.put((Integer) entry.getKey(), entry.getValue());
            }
            out.put(Octans.KEY_CODE, 0);
            return out;
        }

        public static SparseArray<Object> c89_4D69D469A67D7D95(SparseArray<Object> out, Context context) {
            out.put(Octans.KEY_CODE, 0);
            return out;
        }

        public static SparseArray<Object> h89_4D69D469A67D7D95(SparseArray<Object> out, Context context,
                Map<String, String> fields, int type) {
            out.put(Octans.KEY_CODE, 0);
            return out;
        }
    }
}
