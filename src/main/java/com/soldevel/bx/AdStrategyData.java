/*
 * Holds a tree of plain value objects: a top-level record with two lists of SltItem (slt and bss),
 * one list of CaltItem, two flags, one string and several int settings, plus nested item classes
 * with their own fields. Every field is reached only through a getter and setter pair that reads
 * or writes it directly, with no checks, copies or conversions. Lists are therefore handed out and
 * stored as the same references the caller holds. Nothing here fills the objects, so their values
 * are whatever the setters or the code that populates the fields put in. Each toString builds a
 * one-line dump by joining labels returned by decrypt_string.decrypt with the field values.
 */
package com.soldevel.bx;

import com.common.decrypt_string;

import java.util.List;

/**
 * Until a setter runs, the list fields and pmd stay null, the booleans false and the ints 0,
 * except bbun.
 */
public class AdStrategyData {

    /**
     * Read only through getSlt, which returns this same reference, so callers must handle null
     * before iterating.
     */
    private List<SltItem> slt;

    private List<CaltItem> calt;
    /**
     * Uses the same element type as slt, so both lists print through SltItem.toString when dumped.
     */
    private List<SltItem> bss;
    private boolean bu;
    private boolean bbu;
    /**
     * The only field with an explicit start value: a fresh instance reports 1 here until setBbun
     * overrides it.
     */
    private int bbun =1;
    /**
     * May be null; toString appends it directly, so a null prints as the text null.
     */
    private String pmd;

    /**
     * These ints and the three that follow carry no range checks; negative or zero values are
     * stored as given.
     */
    private int tsp;
    private int ues;
    private int ne;
    private int fn;

    private int cpr;
    private int nad;
    private int nas;

    public int getBbun() {
        return bbun;
    }

    public List<SltItem> getBss()
    {
        // Returns the live list, so changes the caller makes to it are seen by every later reader
        // of this object.
        return bss;
    }

    public List<CaltItem> getCalt()
    {
        return calt;
    }

    public int getCpr()
    {
        return cpr;
    }

    public int getFn()
    {
        return fn;
    }

    public int getNad()
    {
        return nad;
    }

    public int getNas()
    {
        return nas;
    }

    public int getNe()
    {
        return ne;
    }

    public String getPmd()
    {
        return pmd;
    }

    public List<SltItem> getSlt()
    {
        return slt;
    }

    public int getTsp()
    {
        return tsp;
    }

    public int getUes()
    {
        return ues;
    }

    public boolean isBbu()
    {
        return bbu;
    }

    public boolean isBu()
    {
        return bu;
    }

    public void setBbu(boolean bbu)
    {
        this.bbu = bbu;
    }

    public void setBbun(int bbun) {
        this.bbun = bbun;
    }

    /**
     * Stores the caller's list without copying; passing null makes getBss return null again.
     */
    public void setBss(List<SltItem> bss)
    {
        this.bss = bss;
    }

    public void setBu(boolean bu)
    {
        this.bu = bu;
    }

    public void setCalt(List<CaltItem> calt)
    {
        this.calt = calt;
    }

    public void setCpr(int cpr)
    {
        this.cpr = cpr;
    }

    public void setFn(int fn)
    {
        this.fn = fn;
    }

    public void setNad(int nad)
    {
        this.nad = nad;
    }

    public void setNas(int nas)
    {
        this.nas = nas;
    }

    public void setNe(int ne)
    {
        this.ne = ne;
    }

    public void setPmd(String pmd)
    {
        this.pmd = pmd;
    }

    /**
     * Same reference rule as setBss: the list is shared with the caller, not copied.
     */
    public void setSlt(List<SltItem> slt)
    {
        this.slt = slt;
    }

    public void setTsp(int tsp)
    {
        this.tsp = tsp;
    }

    public void setUes(int ues)
    {
        this.ues = ues;
    }

    @Override
    public String toString()
    {
        // Each label comes from its own decrypt_string.decrypt call on a fresh int array, and the
        // values are added in declaration order except that cpr is not included; a single-quote
        // char is appended right after pmd, and string concatenation turns any null list or string
        // into the text null.
        return decrypt_string.decrypt(new int[]{35770, 251, 222, 233, 206, 200, 219, 206, 223, 221, 195, 254, 219, 206, 219, 193, 201, 214, 206, 135}) + this.slt + decrypt_string.decrypt(new int[]{53297, 29, 17, 82, 80, 93, 69, 12}) + this.calt + decrypt_string.decrypt(new int[]{44029, 209, 221, 159, 142, 142, 192}) + this.bss + decrypt_string.decrypt(new int[]{59348, 248, 244, 182, 161, 233}) + this.bu + decrypt_string.decrypt(new int[]{39777, 77, 65, 3, 3, 20, 92}) + this.bbu + decrypt_string.decrypt(new int[]{59192, 20, 24, 72, 85, 92, 5, 31}) + this.pmd + '\'' + decrypt_string.decrypt(new int[]{38527, 83, 95, 11, 12, 15, 66}) + this.tsp + decrypt_string.decrypt(new int[]{17328, 156, 144, 197, 213, 195, 141}) + this.ues + decrypt_string.decrypt(new int[]{59376, 220, 208, 158, 149, 205}) + this.ne + decrypt_string.decrypt(new int[]{63937, 237, 225, 167, 175, 252}) + this.fn + decrypt_string.decrypt(new int[]{17094, 234, 230, 168, 167, 162, 251}) + this.nad + decrypt_string.decrypt(new int[]{9483, 39, 43, 101, 106, 120, 54}) + this.nas + '}';
    }

    /**
     * Static nested class, so it can be created and filled without any AdStrategyData instance; no
     * field of the outer class refers to it.
     */
    public static class AdcContent {

        private int ct;
        /**
         * Stays null until setAlt runs; getAlt returns this same reference.
         */
        private List<AdItem> alt;

        /**
         * Six int fields, all defaulting to 0, with no toString override, so printing one uses the
         * default from Object.
         */
        public static class AdItem {
            private int aps;
            private int caid;
            private int w;
            private int h;
            private int wm;
            private int hm;

            public int getAps() {
                return aps;
            }

            public int getCaid() {
                return caid;
            }

            public int getH() {
                return h;
            }

            public int getHm() {
                return hm;
            }

            public int getW() {
                return w;
            }

            public int getWm() {
                return wm;
            }

            public void setAps(int aps) {
                this.aps = aps;
            }

            public void setCaid(int caid) {
                this.caid = caid;
            }

            public void setH(int h) {
                this.h = h;
            }

            public void setHm(int hm) {
                this.hm = hm;
            }

            public void setW(int w) {
                this.w = w;
            }

            public void setWm(int wm) {
                this.wm = wm;
            }
        }

        public List<AdItem> getAlt() {
            return alt;
        }

        public int getCt() {
            return ct;
        }

        public void setAlt(List<AdItem> alt) {
            this.alt = alt;
        }

        public void setCt(int ct) {
            this.ct = ct;
        }
    }

    /**
     * Three of its fields (btn, pcd, psy) are strings that stay null until set; the rest are ints
     * defaulting to 0.
     */
    public static class CaltItem
    {
        private int act;
        private int acts;
        private String btn;
        private int caid;
        private int ctr;
        private int eap;
        private int nct;
        private int oads;
        private int pbr;
        private String pcd;
        private String psy;
        private int ptp;
        private int rp;
        private int slm;
        private int tms;
        private int tmsr;
        private int tmsrs;
        private int tsr;
        /**
         * Has the same name as the outer class's ues field but is a separate value stored per
         * item.
         */
        private int ues;
        private int wcs;

        public int getAct() {
            return act;
        }

        public int getActs() {
            return acts;
        }

        public String getBtn() {
            return btn;
        }

        public int getCaid()
        {
            return caid;
        }

        public int getCtr()
        {
            return ctr;
        }

        public int getEap()
        {
            return eap;
        }

        public int getNct()
        {
            return nct;
        }

        public int getOads()
        {
            return oads;
        }

        public int getPbr() {
            return pbr;
        }

        public String getPcd()
        {
            return pcd;
        }

        public String getPsy() {
            return psy;
        }

        public int getPtp()
        {
            return ptp;
        }

        public int getRp() {
            return rp;
        }

        public int getSlm() {
            return slm;
        }

        public int getTms()
        {
            return tms;
        }

        public int getTmsr()
        {
            return tmsr;
        }

        public int getTmsrs()
        {
            return tmsrs;
        }

        public int getTsr()
        {
            return tsr;
        }

        public int getUes()
        {
            return ues;
        }

        public int getWcs()
        {
            return wcs;
        }

        public void setAct(int act) {
            this.act = act;
        }

        public void setActs(int acts) {
            this.acts = acts;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }

        public void setCaid(int caid)
        {
            this.caid = caid;
        }

        public void setCtr(int ctr)
        {
            this.ctr = ctr;
        }

        public void setEap(int eap)
        {
            this.eap = eap;
        }

        public void setNct(int nct)
        {
            this.nct = nct;
        }

        public void setOads(int oads)
        {
            this.oads = oads;
        }

        public void setPbr(int pbr) {
            this.pbr = pbr;
        }

        /**
         * Stores the string as given; no trimming or empty-string check is made.
         */
        public void setPcd(String pcd)
        {
            this.pcd = pcd;
        }

        public void setPsy(String psy) {
            this.psy = psy;
        }

        public void setPtp(int ptp)
        {
            this.ptp = ptp;
        }

        public void setRp(int rp) {
            this.rp = rp;
        }

        public void setSlm(int slm) {
            this.slm = slm;
        }

        public void setTms(int tms)
        {
            this.tms = tms;
        }

        public void setTmsr(int tmsr)
        {
            this.tmsr = tmsr;
        }

        public void setTmsrs(int tmsrs)
        {
            this.tmsrs = tmsrs;
        }

        public void setTsr(int tsr)
        {
            this.tsr = tsr;
        }

        public void setUes(int ues)
        {
            this.ues = ues;
        }

        public void setWcs(int wcs)
        {
            this.wcs = wcs;
        }

        @Override
        public String toString()
        {
            // Fields are printed in a fixed order that differs from declaration order, starting
            // with caid, with cpr not included; a single-quote char follows each of pcd, psy and
            // btn, and nulls print as the text null.
            return decrypt_string.decrypt(new int[]{1462, 245, 215, 218, 194, 255, 194, 211, 219, 205, 213, 215, 223, 210, 139}) + this.caid + decrypt_string.decrypt(new int[]{36777, 133, 137, 217, 202, 205, 148, 142}) + this.pcd + '\'' + decrypt_string.decrypt(new int[]{42625, 173, 161, 241, 245, 241, 188}) + this.ptp + decrypt_string.decrypt(new int[]{6684, 48, 60, 111, 112, 113, 33}) + this.slm + decrypt_string.decrypt(new int[]{58587, 247, 251, 184, 175, 169, 230}) + this.ctr + decrypt_string.decrypt(new int[]{22183, 139, 135, 215, 212, 222, 154, 128}) + this.psy + '\'' + decrypt_string.decrypt(new int[]{28796, 80, 92, 14, 12, 65}) + this.rp + decrypt_string.decrypt(new int[]{61396, 248, 244, 181, 183, 160, 233}) + this.act + decrypt_string.decrypt(new int[]{31615, 83, 95, 30, 28, 11, 12, 66}) + this.acts + decrypt_string.decrypt(new int[]{50136, 244, 248, 186, 172, 182, 229, 255}) + this.btn + '\'' + decrypt_string.decrypt(new int[]{63999, 211, 223, 144, 158, 155, 140, 194}) + this.oads + decrypt_string.decrypt(new int[]{4396, 0, 12, 88, 65, 95, 17}) + this.tms + decrypt_string.decrypt(new int[]{16042, 134, 138, 223, 207, 217, 151}) + this.ues + decrypt_string.decrypt(new int[]{54285, 33, 45, 122, 110, 126, 48}) + this.wcs + decrypt_string.decrypt(new int[]{47978, 70, 74, 26, 8, 24, 87}) + this.pbr + decrypt_string.decrypt(new int[]{58728, 68, 72, 28, 27, 26, 85}) + this.tsr + decrypt_string.decrypt(new int[]{30813, 113, 125, 51, 62, 41, 96}) + this.nct + decrypt_string.decrypt(new int[]{58977, 77, 65, 21, 12, 18, 19, 92}) + this.tmsr + decrypt_string.decrypt(new int[]{23124, 120, 116, 32, 57, 39, 38, 39, 105}) + this.tmsrs + decrypt_string.decrypt(new int[]{24874, 6, 10, 79, 75, 90, 23}) + this.eap + '}';
        }
    }
    /**
     * Element type of both the slt and bss lists in the outer class.
     */
    public static class SltItem
    {
        private String adc;
        private int ar;
        /**
         * A list of strings stored by reference; getEt returns the caller's own list or null.
         */
        private List<String> et;
        private int ftm;
        private int itm;
        private int mtm;
        private int sid;
        private int stp;

        public String getAdc()
        {
            return adc;
        }

        public int getAr()
        {
            return ar;
        }

        public List<String> getEt()
        {
            return et;
        }

        public int getFtm()
        {
            return ftm;
        }

        public int getItm()
        {
            return itm;
        }

        public int getMtm()
        {
            return mtm;
        }

        public int getSid()
        {
            return sid;
        }

        public int getStp()
        {
            return stp;
        }

        public void setAdc(String adc)
        {
            this.adc = adc;
        }

        public void setAr(int ar)
        {
            this.ar = ar;
        }

        /**
         * Keeps the caller's list, so adding to it afterwards changes what this item holds and
         * prints.
         */
        public void setEt(List<String> et)
        {
            this.et = et;
        }

        public void setFtm(int ftm)
        {
            this.ftm = ftm;
        }

        public void setItm(int itm)
        {
            this.itm = itm;
        }

        public void setMtm(int mtm)
        {
            this.mtm = mtm;
        }

        public void setSid(int sid)
        {
            this.sid = sid;
        }

        public void setStp(int stp)
        {
            this.stp = stp;
        }

        @Override
        public String toString()
        {
            // Prints sid first, then et, mtm, itm, ftm, stp, ar and adc; a single-quote char is
            // appended after et and after adc before the closing brace, and a null et or adc
            // prints as the text null.
            return decrypt_string.decrypt(new int[]{11255, 164, 155, 131, 190, 131, 146, 154, 140, 132, 158, 147, 202}) + this.sid + decrypt_string.decrypt(new int[]{46854, 42, 38, 99, 114, 59, 33}) + this.et + '\'' + decrypt_string.decrypt(new int[]{63702, 250, 246, 187, 162, 187, 235}) + this.mtm + decrypt_string.decrypt(new int[]{6037, 185, 181, 252, 225, 248, 168}) + this.itm + decrypt_string.decrypt(new int[]{48708, 104, 100, 34, 48, 41, 121}) + this.ftm + decrypt_string.decrypt(new int[]{6340, 232, 228, 183, 176, 180, 249}) + this.stp + decrypt_string.decrypt(new int[]{36078, 194, 206, 143, 156, 211}) + this.ar + decrypt_string.decrypt(new int[]{11208, 228, 232, 169, 172, 171, 245, 239}) + this.adc + '\'' + '}';
        }
    }
}
