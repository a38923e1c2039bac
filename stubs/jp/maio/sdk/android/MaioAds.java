// Stand-in for the maio SDK's MaioAds class (the project only names it).
package jp.maio.sdk.android;

/**
 * The SDK's class has a static init method; this stub declares none.
 */
public class MaioAds {
}
