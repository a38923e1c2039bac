/*
 * Inherits every behavior of GdprConsentActivity without overriding anything.
 */
package com.soldevel.ui;

public class GdprConsentLanscapeActivity extends GdprConsentActivity {
}
