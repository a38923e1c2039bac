/*
 * Groups fixed names as public static constants: key strings for event fields and device or
 * session attributes, the parts of a JSON Content-Type header, a dotted table name, a log message,
 * two flags or characters, and two values computed when the class loads. Nothing here is mutable,
 * and the class has no methods.
 */
package com.valnezo;

import com.common.decrypt_string;

public class AnalyticsConstants {
    /**
     * Each String or primitive constant here with a literal initializer is a compile-time
     * constant, so javac copies its value into referencing classes, and those classes must be
     * recompiled after a change.
     */
    public static final String CALL_FAIL_REASON_KEY = "callfailreason";
    public static final String TIMING_VALUE_KEY = "timingvalue";
    public static final String IN_APP_BIDDING_KEY = "inAppBidding";
    public static final String REWARDED_KEY = "rewarded";
    public static final String IS_ONE_FLOW_KEY = "isoneflow";
    public static final String IS_MULTIPLE_AD_OBJECTS_KEY = "isMultipleAdObjects";
    public static final String CUSTOM_C_KEY = "custom_c";
    public static final String CUSTOM_B_KEY = "custom_b";
    /**
     * The header name, MIME type and charset parameter are separate strings with no combined
     * value, so a caller has to build the full header text itself.
     */
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String JSON_MIME_TYPE = "application/json";
    public static final String CHARSET_KEY = "charset";
    public static final String UTF_8_CHARSET = "utf-8";
    public static final String EVENTS_KEY = "events";
    public static final boolean TRUE_FLAG = true;
    public static final String TABLE_KEY = "table";
    public static final String AD_UNIT_EVENTS_TABLE_NAME = "supersonic.adunitanalytics.ad_unit_events";
    public static final String DATA_KEY = "data";
    /**
     * This is a char rather than a String, so concatenating it appends the single character.
     */
    public static final char EQUALS_SIGN = '=';
    public static final String LOG_EVENT_FAILED_MESSAGE = "logEvent failed eventsTracker doesn't exist";
    public static final String sdkEventsKey = "sdk5Events";
    public static final String sdkVersionKey = "sdkversion";
    /**
     * The prefix differs from nKey below, which has no trailing underscore.
     */
    public static final String nPrefix = "n_";
    public static final String bundleIdKey = "bundleid";
    public static final String connectionTypeKey = "connectiontype";
    public static final String rawConnectionTypeKey = "rawconnectiontype";
    public static final String applicationKeyName = "applicationkey";
    public static final String sessionIdKey = "sessionid";
    public static final String applicationUserIdKey = "applicationuserid";
    public static final String deviceOsKey = "deviceos";
    public static final String deviceOsVersionKey = "deviceosversion";
    public static final String deviceApiLevelKey = "deviceapilevel";
    public static final String deviceOemKey = "deviceoem";
    public static final String deviceModelKey = "devicemodel";
    public static final String envKey = "env";
    public static final String originKey = "origin";
    public static final String nKey = "n";
    public static final String endpointKey = "endpoint";
    public static final String enabledKey = "enabled";
    public static final String prodKey = "prod";
    public static final String eventIdKey = "eventid";
    public static final String demandSourceNameKey = "demandsourcename";
    public static final String productTypeKey = "producttype";
    public static final String isBiddingInstanceKey = "isbiddinginstance";
    public static final String generalMessageKey = "generalmessage";
    public static final String controllerSourceKey = "controllersource";
    /**
     * Unlike the literals above, these two are not compile-time constants. decrypt runs during
     * this class's static initialization, so any exception it throws surfaces as
     * ExceptionInInitializerError. The results are typed Object, so readers must cast them or call
     * toString.
     */
    public static final Object DECODED_PARAM_ONE = decrypt_string.decrypt(new int[]{50412,133,130,133,152,133,141,128,133,150,137,136,204,133,130,159,152,141,130,143,137});
    public static final Object DECODED_PARAM_TWO = decrypt_string.decrypt(new int[]{14300,169,178,181,178,181,168,181,189,176,181,166,185,184,252,181,178,175,168,189,178,191,185});
}
