/*
 * Adapters that take a positional argument list, pull typed values out with getArg, and forward
 * them to StringUtils or to the methods cache of the ReflectionCaches singleton. Each returns that
 * call's result unchanged.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONArray;

public final class StringFunctions extends BaseCommand2 {
    public static String normalizeText(List<Object> arrangedParams) {
        return StringUtils.decodeGzipBase64(getArg(arrangedParams, 0, String.class));
    }

    /**
     * Expects [text, pattern String or List, optional Boolean]. The flag defaults to true when
     * absent. A String pattern goes to findFirst; anything else is read as a List, wrapped in a
     * JSONArray and sent to findFirstInArray.
     */
    public static String formatString(List<Object> arrangedParams) {
        boolean closingParens = true;
        String text = getArg(arrangedParams, 0, String.class);
        if (arrangedParams.size() > 2) {
            closingParens = getArg(arrangedParams, 2, Boolean.class).booleanValue();
        }
        if (arrangedParams.get(1) instanceof String) {
            return StringUtils.findFirst(text, getArg(arrangedParams, 1, String.class), closingParens);
        }
        return StringUtils.findFirstInArray(text, new JSONArray(getArg(arrangedParams, 1, List.class)), closingParens);
    }

    /**
     * The result is StringUtils.isGzipBase64 applied to argument 0.
     */
    public static boolean isBlankString(List<Object> arrangedParams) {
        return StringUtils.isGzipBase64(getArg(arrangedParams, 0, String.class));
    }

    /**
     * Same dispatch as formatString: a String at index 1 goes to findAll, otherwise the element is
     * read as a List and searched with findAllInArray.
     */
    public static List<String> splitString(List<Object> arrangedParams) {
        String text = getArg(arrangedParams, 0, String.class);
        if (arrangedParams.get(1) instanceof String) {
            return StringUtils.findAll(text, getArg(arrangedParams, 1, String.class));
        }
        return StringUtils.findAllInArray(text, new JSONArray(getArg(arrangedParams, 1, List.class)));
    }

    /**
     * Expects [object, path List, Integer]; a null third element fails on unboxing with
     * NullPointerException before the cache is consulted.
     */
    public static List<String> queryList(List<Object> arrangedParams) {
        Object objectVar = getArg(arrangedParams, 0, Object.class);
        List path = getArg(arrangedParams, 1, List.class);
        int index = getArg(arrangedParams, 2, Integer.class).intValue();
        return ReflectionCaches.getInstance().getMethodsCache().find(objectVar, path, index);
    }

    /**
     * The sign and meaning of the result come from StringUtils.compareVersions on the two strings.
     */
    public static int compareStrings(List<Object> arrangedParams) {
        String text1 = getArg(arrangedParams, 0, String.class);
        String text2 = getArg(arrangedParams, 1, String.class);
        return StringUtils.compareVersions(text1, text2);
    }
}
