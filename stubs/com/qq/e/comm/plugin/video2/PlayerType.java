// Stand-in for the GDT SDK's video player kinds.
package com.qq.e.comm.plugin.video2;

public enum PlayerType {
    DEFAULT
}
