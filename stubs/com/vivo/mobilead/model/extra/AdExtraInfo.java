// Stand-in for the vivo ad SDK's extra material model.
package com.vivo.mobilead.model.extra;

public class AdExtraInfo {
}
