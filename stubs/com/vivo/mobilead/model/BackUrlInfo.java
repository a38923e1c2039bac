// Stand-in for the vivo ad SDK's back-link info of an ad show (where the user returns to).
package com.vivo.mobilead.model;

public class BackUrlInfo {
}
