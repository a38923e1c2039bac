/*
 * Formats a CommandData into one command string. A fixed target name, the function name, the
 * params JSON and the callback part are passed as four arguments to a single format pattern. Empty
 * params and a missing callback pair each fall back to fixed strings.
 */
package com.valnezo;

import com.common.decrypt_string;

import org.json.JSONObject;

public class FunctionCallFormatter {

    public static final String FUNCTION_NAME = "SSA_CORE.SDKController.runFunction";

    public static String buildCommand(CommandData commandData) {
        // The four array entries fill the format pattern's placeholders in this order, so changing
        // the order changes where each appears in the command.
        Object[] args = new Object[]{decrypt_string.decrypt(new int[]{40601, 202, 202, 216, 198, 218, 214, 203, 220, 183, 202, 221, 210, 218, 246, 247, 237, 235, 246, 245, 245, 252, 235, 183, 235, 236, 247, 223, 236, 247, 250, 237, 240, 246, 247}), commandData.getFunctionName(), paramsToString(commandData.getParams()), argsToString(commandData)};
        return String.format(decrypt_string.decrypt(new int[]{4436, 113, 101, 112, 39, 124, 115, 113, 102, 112, 39, 113, 103, 112, 39, 115, 113, 96, 112, 39, 125}), args);
    }

    private static String paramsToString(JSONObject params) {
        // A null JSONObject or one with no keys is replaced by a fixed fallback string instead of
        // its toString output.
        if (params == null || params.length() == 0) {
            return decrypt_string.decrypt(new int[]{37252});
        }

        return params.toString();
    }

    private static String argsToString(CommandData commandData) {
        // Both callbacks must be present; if either is null, neither is used and a fixed fallback
        // string is returned.
        if (commandData.getSuccessCallback() == null || commandData.getFailureCallback() == null) {
            return decrypt_string.decrypt(new int[]{10052});
        }

        Object[] args = {commandData.getSuccessCallback(), commandData.getFailureCallback()};
        return String.format(decrypt_string.decrypt(new int[]{44989, 145, 157, 154, 152, 140, 153, 206, 154, 145, 157, 154, 152, 143, 153, 206, 154}), args);
    }

}
