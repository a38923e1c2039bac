// Stand-in for the Kuaishou ad SDK class TemplateReport (members from its callers).
package com.kwad.sdk.core.report;

public class TemplateReport {
    public TemplateReport() {
    }
    public static class ExtraStat extends com.kwad.sdk.core.response.base.ParsableModel {
        public ExtraStat() {
        }
    }
    public static class TemplateInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public TemplateInfo() {
        }
    }
    public static class TemplateStat extends com.kwad.sdk.core.response.base.ParsableModel {
        public long Ll;
        public int Oc;
        public static java.lang.String WL;
        public java.lang.String adnName;
        public int adnType;
        public int adxResult;
        public int auP;
        public java.lang.String awA;
        public java.lang.String awB;
        public int awC;
        public int awD;
        public long awE;
        public long awF;
        public int awG;
        public int awH;
        public int awI;
        public int awJ;
        public TemplateReport.ExtraStat awK;
        public int awL;
        public int awM;
        public int awN;
        public java.lang.String awO;
        public int awP;
        public int awQ;
        public int awR;
        public int awS;
        public int awT;
        public int awU;
        public java.lang.String awV;
        public int awj;
        public int awk;
        public int awl;
        public int awm;
        public java.lang.String awn;
        public long awo;
        public int awp;
        public long awq;
        public int awr;
        public int aws;
        public int awt;
        public java.lang.String awu;
        public int awv;
        public int aww;
        public java.lang.String awx;
        public java.lang.String awy;
        public int awz;
        public int downloadSource;
        public int ki;
        public double kl;
        public long vB;
        public TemplateStat() {
        }
    }
}
