package com.valnezo;

public class AuctionConstants {

    public static final String RESPONSE_KEY = "response";

    public static final String CT_KEY = "ct";

    /**
     * %1$s is inserted as is, so the value must not contain quotes or backslashes.
     */
    public static final String REQUEST_TEMPLATE = "{\"request\" : \"%1$s\"}";

    /**
     * Same as above, with sk in position 1 and ct in position 2.
     */
    public static final String SK_CT_TEMPLATE = "{\"sk\" : \"%1$s\", \"ct\" : \"%2$s\"}";

    /**
     * This constant indicates parse error message.
     */
    public static final String PARSE_ERROR = "Auction parsing error";

    /**
     * This constant indicates decrypt error message.
     */
    public static final String DECRYPT_ERROR = "Auction decryption error";

    /**
     * This constant indicates decompress error message.
     */
    public static final String DECOMPRESS_ERROR = "Auction decompression error";

    /**
     * This constant indicates connection timeout message
     */
    public static final String TIMEOUT_ERROR = "Connection timed out";
}
