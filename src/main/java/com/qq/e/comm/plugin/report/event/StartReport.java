/*
 * Builds the payload of a start event on a copy of a ReportInfo, stamping a fixed 1 on
 * construction; setters chain by returning this.
 */
package com.qq.e.comm.plugin.report.event;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class StartReport extends ReportInfo {

    public StartReport(ReportInfo reportInfo) {
        super(reportInfo);
        put(decrypt_string.decrypt(new int[]{33852, 88, 89, 89, 76, 80, 85, 82, 87, 99, 79, 95, 89, 82, 89}), 1);
    }

    public StartReport setElapsedTime(long elapsedTime) {
        put(decrypt_string.decrypt(new int[]{54715, 216, 212, 200, 207, 228, 207, 210, 214, 222}), elapsedTime);
        return this;
    }
    
    public StartReport setEnabled(boolean enabled){
    	// True is stored as 3 and false as 1.
    	put(decrypt_string.decrypt(new int[]{37242, 30, 31, 31, 10, 22, 19, 20, 17, 37, 14, 3, 10, 31}), enabled?3:1);
    	return this;
    }
}
