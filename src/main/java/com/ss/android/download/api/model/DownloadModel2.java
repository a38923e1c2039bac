/*
 * Holds the settings of one download, including its URL, ids, headers, payload and several JSON
 * blocks, assembled through the nested DownloadModelBuilder. build() runs first and rewrites the
 * builder's own state. It fills in a default name and folds map entries into the extra JSON. When
 * enabled is set, it also assembles a separate output JSON. It then replaces extra with a wrapped
 * version, optionally merged with baseJson. Only after that does the constructor copy the builder
 * fields through static accessors, so the model sees the rewritten values rather than what the
 * caller set. Any exception during this shaping is reported to the listener returned by
 * DownloadConfigs, and a model is returned anyway.
 */
package com.ss.android.download.api.model;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.download.api.util.JsonMerger;
import com.ss.android.downloadlib.addownload.DownloadConfigs;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DownloadModel2 {
    private final long id;
    private final String url;
    private String name;
    /**
     * When true, build() stores the extra JSON as one serialized string instead of as nested keys.
     */
    private final boolean raw;
    private final long size;
    private final String label;
    private final JSONObject extra;
    private final String path;
    private final List<String> headers;
    private final int priority;
    private final Object payload;
    /**
     * When true at build time, build() assembles extraJson and copies the path into fileName;
     * otherwise both stay null.
     */
    private final boolean enabled;
    private final String eventTag;
    private final String fileName;
    private final JSONObject baseJson;
    private final JSONObject extraJson;

    /**
     * The headers list, payload and JSON objects are assigned by reference, so they are the same
     * instances the builder holds. extraJson comes from the builder's outputJson, and fileName
     * comes from its resolvedPath, which build() fills only in enabled mode.
     */
    public DownloadModel2(DownloadModelBuilder downloadModelBuilder){
        this.name = DownloadModelBuilder.getName(downloadModelBuilder);
        this.url = DownloadModelBuilder.getUrl(downloadModelBuilder);
        this.path = DownloadModelBuilder.getPath(downloadModelBuilder);
        this.raw = DownloadModelBuilder.isRaw(downloadModelBuilder);
        this.id = DownloadModelBuilder.getId(downloadModelBuilder);
        this.label = DownloadModelBuilder.getLabel(downloadModelBuilder);
        this.size = DownloadModelBuilder.getSize(downloadModelBuilder);
        this.extra = DownloadModelBuilder.getExtra(downloadModelBuilder);
        this.baseJson = DownloadModelBuilder.getBaseJson(downloadModelBuilder);
        this.headers = DownloadModelBuilder.getHeaders(downloadModelBuilder);
        this.priority = DownloadModelBuilder.getPriority(downloadModelBuilder);
        this.payload = DownloadModelBuilder.getPayload(downloadModelBuilder);
        this.enabled = DownloadModelBuilder.isEnabled(downloadModelBuilder);
        this.eventTag = DownloadModelBuilder.getEventTag(downloadModelBuilder);
        this.extraJson = DownloadModelBuilder.getOutputJson(downloadModelBuilder);
        this.fileName = DownloadModelBuilder.getResolvedPath(downloadModelBuilder);

    }
    public long getId() {
        return this.id;
    }

    public int getPriority() {
        return this.priority;
    }


    public JSONObject getBaseJson() {
        return this.baseJson;
    }


    public String getUrl() {
        return this.url;
    }

    /**
     * Null unless enabled was set before build(), or if an exception stopped build() before the
     * output object was created.
     */
    public JSONObject getExtraJson() {
        return this.extraJson;
    }

    public boolean isRaw() {
        return this.raw;
    }


    /**
     * Returns the wrapped object that build() produced, not the JSONObject the caller passed to
     * setExtra.
     */
    public JSONObject getExtra() {
        return this.extra;
    }


    public String getLabel() {
        return this.label;
    }

    public boolean isEnabled() {
        return this.enabled;
    }


    public List<String> getHeaders() {
        return this.headers;
    }

    public String getEventTag() {
        return this.eventTag;
    }
    @Override
    public String toString() {
        // Headers, payload and extraJson are checked for null and replaced by a fixed placeholder;
        // other null fields are printed by string concatenation as "null".
        return decrypt_string.decrypt(new int[]{44448, 195, 193, 212, 197, 199, 207, 210, 217, 154, 128}) + this.name + decrypt_string.decrypt(new int[]{15059, 218, 167, 178, 180, 233, 243}) + this.url + decrypt_string.decrypt(new int[]{3786, 195, 166, 171, 168, 175, 166, 240, 234}) + this.path + decrypt_string.decrypt(new int[]{2303, 245, 150, 140, 190, 155, 197, 223}) + this.raw + decrypt_string.decrypt(new int[]{36765, 148, 252, 249, 212, 249, 167, 189}) + this.id + decrypt_string.decrypt(new int[]{59833, 176, 213, 214, 222, 252, 193, 205, 203, 216, 131, 153}) + this.label + decrypt_string.decrypt(new int[]{37134, 7, 107, 118, 122, 88, 111, 98, 123, 107, 52, 46}) + this.size + decrypt_string.decrypt(new int[]{3826, 248, 151, 138, 134, 184, 129, 157, 156, 200, 210}) + this.extra + decrypt_string.decrypt(new int[]{29667, 233, 147, 130, 145, 130, 142, 144, 169, 144, 140, 141, 217, 195}) + this.baseJson + decrypt_string.decrypt(new int[]{47837, 215, 190, 177, 180, 190, 182, 137, 175, 188, 190, 182, 136, 175, 177, 231, 253}) + (this.headers != null ? this.headers.toString() : decrypt_string.decrypt(new int[]{44067})) + decrypt_string.decrypt(new int[]{17585, 184, 212, 199, 212, 223, 197, 226, 222, 196, 195, 210, 212, 139, 145}) + this.priority + decrypt_string.decrypt(new int[]{21608, 97, 13, 16, 28, 26, 9, 39, 10, 2, 13, 11, 28, 82, 72}) + (this.payload != null ? this.payload.toString() : decrypt_string.decrypt(new int[]{44067})) + decrypt_string.decrypt(new int[]{18892, 198, 165, 191, 154, 255, 246, 236}) + enabled + decrypt_string.decrypt(new int[]{44945, 152, 199, 162, 212, 231, 244, 255, 229, 223, 240, 252, 244, 171, 177}) + eventTag + decrypt_string.decrypt(new int[]{52133, 172, 243, 150, 224, 211, 192, 203, 209, 245, 196, 215, 196, 200, 214, 159, 133}) + (this.extraJson != null ? this.extraJson.toString() : decrypt_string.decrypt(new int[]{44067}));
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }

    public Object getPayload() {
        return this.payload;
    }

    public String getPath() {
        return this.path;
    }

    public static class DownloadModelBuilder {
        private String name;
        private String url;
        /**
         * raw and enabled default to false, and id, size and priority default to zero, so an
         * unconfigured builder takes the simplest branches in build().
         */
        private boolean raw = false;
        private long id;
        private JSONObject extra;
        private String label;
        private List<String> headers;
        private int priority;
        private Object payload;
        private boolean enabled = false;
        private String eventTag;
        private long size;
        private JSONObject outputJson;
        private JSONObject baseJson;
        /**
         * Written only inside build() in enabled mode; there is no setter for it.
         */
        private String resolvedPath;
        private String path;
        /**
         * Entries are merged into extra by build(); a key already present in extra keeps its
         * existing value.
         */
        private Map<String, Object> extraMap;
        public DownloadModelBuilder() {
        }


        public static long getId(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.id;
        }
        public static int getPriority(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.priority;
        }
        public static JSONObject getBaseJson(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.baseJson;
        }
        public static  String getUrl(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.url;
        }
        public static JSONObject getOutputJson(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.outputJson;
        }
        public static  boolean isRaw(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.raw;
        }

        public static JSONObject getExtra(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.extra;
        }
        public static String getLabel(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.label;
        }
        public static String getEventTag(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.eventTag;
        }

        public static  boolean isEnabled(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.enabled;
        }
        public static List getHeaders(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.headers;
        }

        public static  String getResolvedPath(DownloadModelBuilder downloadModelBuilder ){
            return  downloadModelBuilder.resolvedPath;
        }
        public static String getName(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.name;
        }

        public static  long getSize(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.size;
        }
        public static  Object getPayload(DownloadModelBuilder downloadModelBuilder){
            return  downloadModelBuilder.payload;
        }
        public static String getPath(DownloadModelBuilder downloadModelBuilder) {
            return  downloadModelBuilder.path;
        }
        public DownloadModelBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadModelBuilder setEventTag(String eventTag) {
            this.eventTag = eventTag;
            return this;
        }

        public DownloadModelBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public DownloadModelBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public DownloadModelBuilder setSize(long size) {
            this.size = size;
            return this;
        }

        public DownloadModelBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DownloadModelBuilder setRaw(boolean raw) {
            this.raw = raw;
            return this;
        }

        public DownloadModelBuilder setId(long id) {
            this.id = id;
            return this;
        }

        public DownloadModelBuilder setBaseJson(JSONObject baseJson) {
            this.baseJson = baseJson;
            return this;
        }

        public DownloadModelBuilder setExtra(JSONObject extra) {
            this.extra = extra;
            return this;
        }

        public DownloadModelBuilder setHeaders(List<String> headers) {
            this.headers = headers;
            return this;
        }

        public DownloadModelBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public DownloadModelBuilder setPayload(Object payload) {
            this.payload = payload;
            return this;
        }
        public DownloadModel2 build() {

            // A null or empty name is replaced by a fixed default, so the name written into the
            // JSON below is never empty.
            if (TextUtils.isEmpty(this.name)) {
                this.name = decrypt_string.decrypt(new int[]{47815, 178, 170, 162, 169, 160});
            }
            // Collects the form that will replace extra at the end; it is filled whether or not
            // enabled is set.
            JSONObject tempExtraOutputJson = new JSONObject();
            // Guarantees a non-null extra, so the has, keys and toString calls below cannot fail
            // on null.
            if (this.extra == null) {
                this.extra = new JSONObject();
            }
            try {
                // Copy map entries into the extra JSON without overwriting existing keys
                if (this.extraMap != null && !this.extraMap.isEmpty()) {
                    Iterator<Map.Entry<String, Object>> entryIterator = this.extraMap.entrySet().iterator();

                    while(entryIterator.hasNext()) {
                        Map.Entry<String, Object> entry = entryIterator.next();
                        // putOpt ignores null values, so a map entry whose value is null adds
                        // nothing. For example, map {a:1, b:2} with extra {a:9} gives {a:9, b:2}.
                        if (!this.extra.has(entry.getKey())) {
                            this.extra.putOpt(entry.getKey(), entry.getValue());
                        }
                    }
                }
                // The separate output JSON is only built when enabled
                if (this.enabled) {
                    // Only this branch sets resolvedPath; with enabled false, the model's fileName
                    // stays null even when a path was given.
                    this.resolvedPath = this.path;
                    this.outputJson = new JSONObject();
                    // In raw mode the whole extra becomes one string entry. For example, extra
                    // {"a":1} gives {K:"{\"a\":1}"}. Otherwise each top-level key is copied
                    // shallowly, giving {"a":1}.
                    if (this.raw) {
                        this.outputJson.put(decrypt_string.decrypt(new int[]{55537, 144, 149, 174, 148, 137, 133, 131, 144, 174, 149, 144, 133, 144}), this.extra.toString());
                    } else {
                        Iterator<String> keyIterator = this.extra.keys();

                        while(keyIterator.hasNext()) {
                            String key = keyIterator.next();
                            this.outputJson.put(key, this.extra.get(key));
                        }
                    }

                    // These entries are written after the extra keys, so a key in extra with the
                    // same name is overwritten by the builder's own value.
                    this.outputJson.put(decrypt_string.decrypt(new int[]{58612, 151, 149, 128, 145, 147, 155, 134, 141}), this.name);
                    this.outputJson.put(decrypt_string.decrypt(new int[]{15612, 136, 157, 155}), this.url);
                    this.outputJson.put(decrypt_string.decrypt(new int[]{60060, 234, 253, 240, 233, 249}), this.id);
                    this.outputJson.put(decrypt_string.decrypt(new int[]{41781, 80, 77, 65, 106, 67, 84, 89, 64, 80}), this.size);
                    // The event tag is added only when it is non-empty; otherwise any same-named
                    // key copied from extra is kept.
                    if (!TextUtils.isEmpty(this.eventTag)) {
                        this.outputJson.put(decrypt_string.decrypt(new int[]{11984, 162, 181, 182, 181, 162}), this.eventTag);
                    }

                    if (this.baseJson != null) {
                        // Builds a new object from baseJson and the output object; the result
                        // replaces outputJson, so the object filled above is no longer referenced
                        // by the builder.
                        this.outputJson = JsonMerger.merge(new JSONObject[]{this.baseJson, this.outputJson});
                    }

                    // The label check runs after the merge, so a label key that came from baseJson
                    // or extra is left unchanged and a non-empty builder label fills it only when
                    // it is absent.
                    if (this.raw) {
                        if (!this.outputJson.has(decrypt_string.decrypt(new int[]{21737, 133, 134, 142, 182, 140, 145, 157, 155, 136})) && !TextUtils.isEmpty(this.label)) {
                            this.outputJson.put(decrypt_string.decrypt(new int[]{21737, 133, 134, 142, 182, 140, 145, 157, 155, 136}), this.label);
                        }

                        // Written unconditionally in raw mode, replacing any value that came from
                        // extra or baseJson.
                        this.outputJson.put(decrypt_string.decrypt(new int[]{10513, 120, 98, 78, 112, 117, 78, 116, 103, 116, 127, 101}), decrypt_string.decrypt(new int[]{21746, 195}));
                    }
                }
                // Runs whether or not enabled is set, and reads extra after the map entries have
                // been merged in.
                if (this.raw) {
                    tempExtraOutputJson.put(decrypt_string.decrypt(new int[]{55537, 144, 149, 174, 148, 137, 133, 131, 144, 174, 149, 144, 133, 144}), this.extra.toString());
                    if (!tempExtraOutputJson.has(decrypt_string.decrypt(new int[]{21737, 133, 134, 142, 182, 140, 145, 157, 155, 136})) && !TextUtils.isEmpty(this.label)) {
                        tempExtraOutputJson.put(decrypt_string.decrypt(new int[]{21737, 133, 134, 142, 182, 140, 145, 157, 155, 136}), this.label);
                    }

                    tempExtraOutputJson.put(decrypt_string.decrypt(new int[]{10513, 120, 98, 78, 112, 117, 78, 116, 103, 116, 127, 101}), decrypt_string.decrypt(new int[]{21746, 195}));
                } else {
                    // In non-raw mode the extra object is nested whole under a single key, as an
                    // object rather than a string. For example, {"a":1} becomes {E:{"a":1}}.
                    tempExtraOutputJson.put(decrypt_string.decrypt(new int[]{29958, 99, 126, 114, 116, 103}), this.extra);
                }

                if (!TextUtils.isEmpty(this.eventTag)) {
                    tempExtraOutputJson.putOpt(decrypt_string.decrypt(new int[]{11984, 162, 181, 182, 181, 162}), this.eventTag);
                }

                if (this.baseJson != null) {
                    // The merged result becomes the builder's extra. Calling build() a second time
                    // on the same builder would therefore wrap this already-wrapped object again.
                    this.extra = JsonMerger.merge(new JSONObject[]{this.baseJson, tempExtraOutputJson});
                } else {
                    this.extra = tempExtraOutputJson;
                }
            } catch (Exception exception) {
                // Any exception from the JSON calls or the merge is reported and swallowed, so the
                // fields keep whatever state they had reached when it was thrown. For example,
                // outputJson could be partly filled and extra could still hold the merged but
                // unwrapped object.
                DownloadConfigs.getExceptionListener().reportException(exception, decrypt_string.decrypt(new int[]{12772, 160, 139, 147, 138, 136, 139, 133, 128, 161, 146, 129, 138, 144, 169, 139, 128, 129, 136, 196, 134, 145, 141, 136, 128}));
            }

            // The constructor reads the builder after build() has rewritten name, extra,
            // outputJson and resolvedPath.
            return new DownloadModel2(this);
        }
    }
}
