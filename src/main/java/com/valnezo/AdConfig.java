/*
 * Defines a registry of event entries, each pairing a numeric id with a name. Each name is built
 * when the class is initialized by decoding an integer array and putting a decoded prefix in front
 * of it through withPrefix. All the numbered entries are public static fields, so each is computed
 * once when the class is first loaded. Every one except ENTRY_2033 is non-final and can be
 * reassigned by other code. A second group carries id 0 and an empty name, and Entry is a plain
 * mutable holder that validates neither field.
 */
package com.valnezo;

import com.common.decrypt_string;

public class AdConfig {

    /**
     * Decodes the shared prefix again on every call and concatenates it in front of baseString.
     * Java string concatenation turns a null baseString into the text "null" rather than rejecting
     * it.
     */
    public static String withPrefix(String baseString) {
        return decrypt_string.decrypt(new int[]{6600, 166, 151}) + baseString;
    }

    /**
     * Static initializers run in textual order, so withPrefix runs once per entry during class
     * loading. An exception thrown while decoding any entry surfaces as an
     * ExceptionInInitializerError and leaves the whole class unusable. The ids are not declared in
     * numeric order.
     */
    public static Entry ENTRY_2001 = new Entry(2001,withPrefix(decrypt_string.decrypt(new int[]{27994, 51, 52, 51, 46, 41, 62, 49})));
    public static Entry ENTRY_2026 = new Entry(2026,withPrefix(decrypt_string.decrypt(new int[]{48821, 198, 209, 222, 199, 208, 214, 218, 195, 208, 199, 198, 193, 212, 199, 193})));
    public static Entry ENTRY_2002 = new Entry(2002,withPrefix(decrypt_string.decrypt(new int[]{20641, 194, 211, 196, 192, 213, 196, 194, 206, 207, 213, 211, 206, 205, 205, 196, 211, 214, 196, 195})));
    public static Entry ENTRY_2003 = new Entry(2003,withPrefix(decrypt_string.decrypt(new int[]{23654, 5, 20, 3, 7, 18, 3, 5, 9, 8, 18, 20, 9, 10, 10, 3, 20, 8, 7, 18, 15, 16, 3})));
    public static Entry ENTRY_2004 = new Entry(2004,withPrefix(decrypt_string.decrypt(new int[]{39175, 100, 104, 105, 115, 117, 104, 107, 107, 98, 117, 116, 115, 102, 96, 98, 117, 98, 102, 99, 126})));
    public static Entry ENTRY_2005 = new Entry(2005,withPrefix(decrypt_string.decrypt(new int[]{9425, 189, 190, 176, 181, 176, 181})));
    public static Entry ENTRY_2006 = new Entry(2006,withPrefix(decrypt_string.decrypt(new int[]{7948, 96, 99, 109, 104, 109, 104, 106, 109, 101, 96, 105, 104})));
    public static Entry ENTRY_2007 = new Entry(2007,withPrefix(decrypt_string.decrypt(new int[]{55556, 109, 106, 109, 112, 116, 118, 107, 96, 113, 103, 112})));
    public static Entry ENTRY_2008 = new Entry(2008,withPrefix(decrypt_string.decrypt(new int[]{30715, 146, 149, 146, 143, 139, 137, 148, 159, 142, 152, 143, 157, 154, 146, 151, 158, 159})));
    public static Entry ENTRY_2009 = new Entry(2009,withPrefix(decrypt_string.decrypt(new int[]{41400, 212, 215, 217, 220, 200, 202, 215, 220, 205, 219, 204})));
    public static Entry ENTRY_2010 = new Entry(2010,withPrefix(decrypt_string.decrypt(new int[]{27808, 208, 193, 210, 211, 197, 193, 196, 205, 198, 193, 201, 204, 197, 196})));
    public static Entry ENTRY_2011 = new Entry(2011,withPrefix(decrypt_string.decrypt(new int[]{33759, 179, 176, 190, 187, 190, 187, 172, 170, 188, 188, 186, 172, 172})));
    public static Entry ENTRY_2027 = new Entry(2027,withPrefix(decrypt_string.decrypt(new int[]{47317, 177, 176, 166, 161, 167, 186, 172, 165, 167, 186, 177, 160, 182, 161})));
    public static Entry ENTRY_2030 = new Entry(2030,withPrefix(decrypt_string.decrypt(new int[]{12974, 220, 203, 201, 199, 221, 218, 203, 220, 207, 202})));
    public static Entry ENTRY_2013 = new Entry(2013,withPrefix(decrypt_string.decrypt(new int[]{64130, 225, 237, 236, 246, 240, 237, 238, 238, 231, 240, 228, 227, 235, 238, 231, 230})));
    public static Entry ENTRY_2015 = new Entry(2015,withPrefix(decrypt_string.decrypt(new int[]{56906, 43, 58, 58, 47, 36, 46, 36, 43, 62, 35, 60, 47, 44, 47, 43, 62, 63, 56, 47, 57, 46, 43, 62, 43, 44, 43, 35, 38, 47, 46})));
    public static Entry ENTRY_2016 = new Entry(2016,withPrefix(decrypt_string.decrypt(new int[]{10109, 28, 25, 8, 19, 20, 9, 30, 18, 8, 17, 25, 19, 18, 9, 17, 18, 28, 25, 9, 18, 10, 24, 31, 11, 20, 24, 10})));
    public static Entry ENTRY_2017 = new Entry(2017,withPrefix(decrypt_string.decrypt(new int[]{3176, 31, 13, 10, 30, 1, 13, 31, 11, 4, 13, 9, 6, 29, 24, 14, 9, 1, 4, 13, 12})));
    public static Entry ENTRY_2018 = new Entry(2018,withPrefix(decrypt_string.decrypt(new int[]{53883, 9, 30, 22, 20, 13, 30, 12, 30, 25, 13, 18, 30, 12, 29, 26, 18, 23, 30, 31})));
    public static Entry ENTRY_2020 = new Entry(2020,withPrefix(decrypt_string.decrypt(new int[]{63198, 188, 191, 176, 176, 187, 172, 191, 178, 172, 187, 191, 186, 167, 186, 187, 173, 170, 172, 177, 167, 187, 186})));
    public static Entry ENTRY_2021 = new Entry(2021,withPrefix(decrypt_string.decrypt(new int[]{32598, 48, 63, 55, 58, 51, 50, 36, 51, 49, 55, 53, 34, 58, 63, 48, 51, 53, 47, 53, 58, 51})));
    public static Entry ENTRY_2022 = new Entry(2022,withPrefix(decrypt_string.decrypt(new int[]{9393, 221, 222, 208, 213, 210, 222, 223, 197, 195, 222, 221, 221, 212, 195, 217, 197, 220, 221})));
    public static Entry ENTRY_2023 = new Entry(2023,withPrefix(decrypt_string.decrypt(new int[]{44136, 11, 7, 6, 28, 26, 7, 4, 4, 13, 26, 0, 28, 5, 4, 27, 29, 11, 11, 13, 27, 27})));
    public static Entry ENTRY_2024 = new Entry(2024,withPrefix(decrypt_string.decrypt(new int[]{4036, 167, 171, 170, 176, 182, 171, 168, 168, 161, 182, 172, 176, 169, 168, 162, 165, 173, 168, 161, 160})));
    public static Entry ENTRY_2025 = new Entry(2025,withPrefix(decrypt_string.decrypt(new int[]{49521, 6, 20, 19, 7, 24, 20, 6, 18, 3, 16, 2, 25, 3, 1, 22})));
    public static Entry ENTRY_2031 = new Entry(2031,withPrefix(decrypt_string.decrypt(new int[]{28860, 219, 217, 200, 211, 206, 213, 217, 210, 200, 221, 200, 213, 211, 210, 223, 221, 208, 208, 217, 216})));
    public static Entry ENTRY_2032 = new Entry(2032,withPrefix(decrypt_string.decrypt(new int[]{4990, 9, 27, 28, 8, 23, 27, 9, 11, 16, 31, 8, 31, 23, 18, 31, 28, 18, 27})));
    /**
     * Only this field is final, so its reference cannot be replaced. Its id and name can still be
     * changed through the object, because Entry's fields are public and non-final.
     */
    public static final Entry ENTRY_2033 = new Entry(2033,withPrefix(decrypt_string.decrypt(new int[]{60873, 170, 166, 167, 189, 187, 166, 165, 165, 172, 187, 150, 160, 167, 160, 189, 150, 173, 172, 165, 168, 176, 172, 173})));

    // Controller and bridge events; no name is given for them here, and an empty name is not tracked.
    public static Entry INIT_DELAYED = new Entry(0, "");
    /**
     * These entries share id 0 and the empty name, so their field values cannot tell them apart;
     * only reference comparison distinguishes one from another.
     */
    public static Entry CONTROLLER_CREATION = new Entry(0, "");
    public static Entry CONTROLLER_STAGE = new Entry(0, "");
    public static Entry CONTROLLER_FAILED = new Entry(0, "");
    public static Entry CONTROLLER_LOAD_FAILED = new Entry(0, "");
    public static Entry CONTROLLER_ERROR = new Entry(0, "");
    public static Entry CONTROLLER_READY = new Entry(0, "");
    public static Entry CONTROLLER_RECOVERY = new Entry(0, "");
    public static Entry AD_SHOW_REQUESTED = new Entry(0, "");
    public static Entry BRIDGE_CALLBACK_MISSING = new Entry(0, "");

    /**
     * Both fields are public and non-final. A change made by any caller to a shared static entry
     * is therefore seen by every other user of that entry.
     */
    public static class Entry {
        public int id;
        public String name;

        /**
         * Stores the arguments as given, with no check for a negative id or a null name.
         */
        public Entry(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
