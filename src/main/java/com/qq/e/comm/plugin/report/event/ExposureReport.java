/*
 * Builds the payload of an exposure event on top of a copied ReportInfo. Each setter puts one
 * value under its own key and returns this, so calls can be chained.
 */
package com.qq.e.comm.plugin.report.event;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class ExposureReport extends ReportInfo {

    public ExposureReport(ReportInfo reportInfo) {
        super(reportInfo);
    }

    /**
     * Takes the elapsed milliseconds as computed by the caller; nothing here measures time.
     */
    public ExposureReport setElapsedTime(long elapsedTime) {
        put(decrypt_string.decrypt(new int[]{38650, 153, 149, 137, 142, 165, 142, 147, 151, 159}), elapsedTime);
        return this;
    }

    public ExposureReport setSuccess(boolean success) {
        // Stored as a number, not a boolean: true becomes 1 and false becomes 2.
        put(decrypt_string.decrypt(new int[]{63602, 19, 7, 6, 29, 22, 29, 5, 28, 30, 29, 19, 22}), success ? 1 : 2);
        return this;
    }

    public ExposureReport setCode(int code) {
        put(decrypt_string.decrypt(new int[]{30890, 203, 201, 222, 197, 216}), code);
        return this;
    }

    public ExposureReport setStatus(int status) {
        put(decrypt_string.decrypt(new int[]{50376, 169, 171, 188, 167, 186, 151, 171, 167, 172, 173}), status);
        return this;
    }
    
    public ExposureReport setType(int type){
    	put(decrypt_string.decrypt(new int[]{31861, 17, 28, 20, 25, 26, 18, 42, 1, 12, 5, 16}), type);
    	return this;
    }

    public ExposureReport setSource(int source) {
        put(decrypt_string.decrypt(new int[]{48809, 205, 198, 222, 199, 197, 198, 200, 205, 246, 218, 202, 204, 199, 204}), source);
        return this;
    }
}
