/*
 * Platform key strings; XIAOMI's value is "mi", and OTHER is non-ASCII text written as Unicode
 * escapes.
 */
package ads.listener;

/**
 * 广告平台类型
 */
public interface AdPlatform {
    String KS = "ks";
    String GDT = "gdt";
    String CSJ = "csj";
    String VIVO = "vivo";
    String OPPO = "oppo";
    String HUAWEI = "huawei";
    String XIAOMI = "mi";
    String OTHER = "\u5176\u4ed6\u5e7f\u544a";
    String HONOR = "honor";
}
