/*
 * Builds a fixed set of keyword strings once, when the class loads, by decrypting each int array,
 * and hands that set to callers.
 */
package app.crash;

import com.common.decrypt_string;

import java.util.HashSet;
import java.util.Set;

public final class KnownRomKeywords {

    /**
     * Filled only in the static block below and never reassigned; the HashSet itself stays
     * mutable.
     */
    private static final Set<String> keywords;

    static {
        // A HashSet merges any entries that decrypt to the same text, so the set size can be
        // smaller than the number of add calls.
        keywords = new HashSet<>();
        keywords.add(decrypt_string.decrypt(new int[] {44191,215,250,254,239,203,254,236,244,219,254,250,242,240,241}));
        keywords.add(decrypt_string.decrypt(new int[] {53590,2,62,36,51,55,50,6,58,35,37}));
        keywords.add(decrypt_string.decrypt(new int[] {58818,131,178,171,134,171,177,178,163,182,161,170,167,176}));
        keywords.add(decrypt_string.decrypt(new int[] {45590,87,102,127,90,121,117,119,122,82,127,101,102,119,98,117,126,115,100}));
        keywords.add(decrypt_string.decrypt(new int[] {903,198,244,254,233,228,203,232,230,227,226,245}));
        keywords.add(decrypt_string.decrypt(new int[] {50101,244,198,204,219,214,225,212,198,222}));
        keywords.add(decrypt_string.decrypt(new int[] {36047,141,166,161,171,170,189}));
        keywords.add(decrypt_string.decrypt(new int[] {30622,206,255,253,245,255,249,251,206,236,241,253,251,237,237,241,236}));
        keywords.add(decrypt_string.decrypt(new int[] {35770,233,223,206,206,211,212,221,201,245,216,201,223,200,204,223,200}));
        keywords.add(decrypt_string.decrypt(new int[] {27542,193,255,240,255,219,247,248,247,241,243,228}));
        keywords.add(decrypt_string.decrypt(new int[] {44823,93,118,97,118,85,101,126,115,112,114}));
        keywords.add(decrypt_string.decrypt(new int[] {13961,202,230,228,249,224,229,236,251}));
        keywords.add(decrypt_string.decrypt(new int[] {65487,156,166,168,161,174,163,239,140,174,187,172,167,170,189}));
        keywords.add(decrypt_string.decrypt(new int[] {23458,229,225}));
        keywords.add(decrypt_string.decrypt(new int[] {52702,140,187,184,187,172,187,176,189,187,143,171,187,171,187,154,191,187,179,177,176}));
        keywords.add(decrypt_string.decrypt(new int[] {19779,5,42,45,34,47,42,57,38,49,7,34,38,46,44,45}));
        keywords.add(decrypt_string.decrypt(new int[] {31988,178,157,154,149,152,157,142,145,134,163,149,128,151,156,144,155,147,176,149,145,153,155,154}));
        keywords.add(decrypt_string.decrypt(new int[] {51072,195,239,239,235,233,229,211,249,238,227,205,225,238,225,231,229,242}));
        keywords.add(decrypt_string.decrypt(new int[] {53309,111,88,91,108,72,88,72,88,106,82,79,86,88,79}));
        keywords.add(decrypt_string.decrypt(new int[] {45525,150,185,176,180,187,160,165,135,176,179,176,167,176,187,182,176}));
        keywords.add(decrypt_string.decrypt(new int[] {55182,216,231,234,235,225,195,239,224,239,233,235,252}));
        keywords.add(decrypt_string.decrypt(new int[] {9020,120,126,116,89,80,76,89,78,17,125,79,69,82,95,115,76}));
        keywords.add(decrypt_string.decrypt(new int[] {29912,145,182,171,172,185,180,180,189,188,153,168,168,140,170,185,187,179,189,170,234}));
        keywords.add(decrypt_string.decrypt(new int[] {49755,26,43,43,31,58,47,58,118,26,40,34,53,56,20,43}));
        keywords.add(decrypt_string.decrypt(new int[] {57761,232,197,205,196,226,206,207,207,196,194,213,200,206,207,236,206,207,200,213,206,211}));
        keywords.add(decrypt_string.decrypt(new int[] {17568,236,207,199,242,197,193,208,197,210}));
        keywords.add(decrypt_string.decrypt(new int[] {22822,103,69,82,79,73,72,116,67,71,86,67,84}));
        keywords.add(decrypt_string.decrypt(new int[] {45999,224,196,198,192,143,248,206,219,204,199,203,192,200}));
        keywords.add(decrypt_string.decrypt(new int[] {62561,34,9,4,2,10,54,0,8,21,8,15,6,48,20,4,20,4}));
        keywords.add(decrypt_string.decrypt(new int[] {26548,250,228,224,252,153,247,198,213,199,220,224,221,217,209,198}));
        keywords.add(decrypt_string.decrypt(new int[] {22859,5,27,31,3,102,1,42,61,42,8,42,39,39,41,42,40,32}));
        keywords.add(decrypt_string.decrypt(new int[] {82,28,2,6,26,127,30,61,49,51,62,2,51,32,33,55,32}));
        keywords.add(decrypt_string.decrypt(new int[] {15197,28,19,15,2,27,20,17,24,2,16,18,25,20,27,4}));
    }

    /**
     * Returns the stored instance itself, so every caller shares the same set, and a change by one
     * caller is seen by all later callers.
     */
    public static Set<String> getKeywords() {
        return keywords;
    }
}
