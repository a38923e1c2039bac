/*
 * Declares eight int network-type constants, numbered 1 through 8, with no methods; as
 * compile-time constants they are copied into calling classes when those are compiled.
 */
package ads.listener;

/**
 * 连接检查工具
 */
public class ConnectionChecker {
    public static final int NET_TYPE_1 = 1;

    public static final int NET_TYPE_2 = 2;

    public static final int NET_TYPE_3 = 3;

    public static final int NET_TYPE_4 = 4;

    public static final int NET_TYPE_5 = 5;

    public static final int NET_TYPE_6 = 6;

    public static final int NET_TYPE_7 = 7;

    public static final int NET_TYPE_8 = 8;
}
