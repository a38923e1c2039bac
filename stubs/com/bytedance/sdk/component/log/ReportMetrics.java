// Stand-in for the Pangle SDK's ReportMetrics.
package com.bytedance.sdk.component.log;

public class ReportMetrics {

}
