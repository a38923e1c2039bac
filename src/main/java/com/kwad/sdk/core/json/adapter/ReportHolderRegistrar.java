/*
 * Puts eight report converters into the class-keyed table from HolderRegistry.getHolders(). Each
 * report model, including the nested template, source, params and count types, is paired with its
 * holder instance.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.report.AdReportInfo;
import com.kwad.sdk.core.report.AdTrackLog;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.report.ReportRequest;
import com.kwad.sdk.core.report.ReportSource;
import com.kwad.sdk.core.report.TemplateReport;

public final class ReportHolderRegistrar {
    /**
     * Called through HolderRegistry's registerHolder id, per the annotation. Each call creates one
     * new instance per class and puts it under that class key.
     */
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerReportHolders(){
        HolderRegistry.getHolders().put(TemplateReport.TemplateInfo.class, new TemplateInfoJsonParser());
        HolderRegistry.getHolders().put(ReportSource.ReportSourceInfo.class, new AdReportHolder());
        HolderRegistry.getHolders().put(AdTrackLog.class, new AdTrackLogHolder());
        HolderRegistry.getHolders().put(ReportRequest.ReportParams.class, new ReportParamsJsonParser());
        HolderRegistry.getHolders().put(ReportEvent.ReportCount.class, new ReportCountJsonParser());
        HolderRegistry.getHolders().put(AdReportInfo.class, new AdReportJsonParser());
        HolderRegistry.getHolders().put(TemplateReport.TemplateStat.class, new ReportStatHolder());
        HolderRegistry.getHolders().put(ReportEvent.class, new ReportEventJsonConverter());
    }
}
