// Stand-in for the GDT SDK's edge analytics bridge that the script engine calls into.
package com.qq.e.comm.plugin.edgeanalytics;

public interface IEAB {

    String q(String query);

    String sql(String selection);

    String del(String event, String ext);

    String gr(String key, String eventName, String date);

    void te(String url);

    String it(String key, String defaultValue);

    String ge();

    void log(String culprit);

    String gsm(String key, String defaultValue);

    void tp(String url);

    String gexp(String key, String defaultValue, String assetSha);

    String oc(String type, String localVid, String assetSha);
}
