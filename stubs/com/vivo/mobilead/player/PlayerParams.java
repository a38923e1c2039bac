// Stand-in for the vivo ad SDK's player parameters of an ad view (held, not read here).
package com.vivo.mobilead.player;

public class PlayerParams {
}
