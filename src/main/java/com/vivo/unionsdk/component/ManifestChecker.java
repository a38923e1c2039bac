/*
 * Checks an app's registered components, meta data, assets and resources against an expected list
 * bundled as an asset, and collects each mismatch as a message. doTask reads that asset into
 * memory and parses it into a ComponentList of expected entries. It then gets a ManifestRegistry
 * of what the package actually registers and runs each check in turn. The checks share the errors
 * list and append to it rather than throwing. doTask's finally block calls reportErrors, which
 * logs the collected messages and throws IllegalArgumentException if there are any, so one run
 * reports every problem at once.
 */
package com.vivo.unionsdk.component;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.ManifestRegistry;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.MiitHelper;
import com.vivo.unionsdk.utils.SafetyTask;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The whole run is started through doTask. Nothing in this class ever clears errors, so a second
 * doTask call on the same instance would report the first run's messages again.
 */
public class ManifestChecker extends SafetyTask {

    /**
     * Stores the application context rather than the caller's, and uses it for assets, resources,
     * the package name and package parsing.
     */
    private Context context;

    /**
     * Each check appends its messages here, and reportErrors reads the list once at the end of
     * doTask.
     */
    private ArrayList<String> errors = new ArrayList<>();

    public ManifestChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Joins every collected error, each followed by a decoded separator, and wraps the result
     * between a decoded header and footer. The same text is logged and, when errors exist, used as
     * the exception message.
     */
    private void reportErrors() {
        StringBuilder errorMsg = new StringBuilder();
        for (String error : errors) {
            errorMsg.append(error + decrypt_string.decrypt(new int[]{57633, 43, 40}));
        }

        // With zero collected errors the body would be empty, so a decoded placeholder body is
        // used instead.
        if (TextUtils.isEmpty(errorMsg.toString())) {
            errorMsg.append(decrypt_string.decrypt(new int[]{41758, 78, 127, 109, 109, 63, 20, 23}));
        }

        String errorTitle = decrypt_string.decrypt(new int[]{52569, 83, 10, 60, 53, 63, 121, 26, 49, 60, 58, 50, 121, 11, 60, 42, 44, 53, 45, 121, 11, 60, 41, 54, 43, 45, 99, 83, 80, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 115, 83, 80});
        String errorEnd = decrypt_string.decrypt(new int[]{101, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79, 79});

        // Log the collected errors, then fail if there are any.
        String finalMsg = errorTitle + errorMsg.toString() + errorEnd;
        String finalMsg_s = decrypt_string.decrypt(new int[]{57543, 148, 162, 171, 161, 147, 162, 180, 179});
        // Logs at info level whether or not there are errors, so a passing run still leaves a
        // record.
        LOG.i(finalMsg_s, finalMsg);

        // This runs inside doTask's finally block. When errors exist, this exception replaces any
        // exception already propagating from doTask's try block. When there are none, such an
        // exception propagates unchanged.
        if (!errors.isEmpty()) {
            throw new IllegalArgumentException(errorTitle + errorMsg.toString() + errorEnd);
        }
    }

    /**
     * Check that every expected meta-data entry is present in the registry's meta data
     * and, where a value is expected, that it has that value.
     *
     * @param compoList The expected entries.
     * @param manifestRegistry The registered entries.
     */
    private void checkMetaData(ComponentList compoList, ManifestRegistry manifestRegistry) {
        ArrayList<MetaDataInfo> inputMetaData = compoList.getMetaData();
        Bundle configMetaData = manifestRegistry.getMetaData();

        // If nothing is expected there is nothing to check, even when the registry has no meta
        // data at all.
        if (inputMetaData.isEmpty()) {
            return;
        }

        String notFoundMsg = decrypt_string.decrypt(new int[]{966, 139, 163, 178, 167, 235, 162, 167, 178, 167, 230, 171, 175, 181, 181, 163, 162, 252, 230});

        // Without a meta-data bundle, every expected name is reported with the same missing
        // message used for an absent value below.
        if (configMetaData == null) {
            for (MetaDataInfo m : inputMetaData) {
                errors.add(notFoundMsg + m.getName());
            }
            return;
        }

        for (MetaDataInfo m : inputMetaData) {
            String metaDataName = m.getName();
            String metaDataValue = m.getValue();
            // Bundle.getString returns null both for an absent key and for a value that is not a
            // String, so a non-string value such as an integer counts as missing.
            String inputVal = configMetaData.getString(metaDataName);

            if (TextUtils.isEmpty(inputVal)) {
                errors.add(notFoundMsg + metaDataName);
                continue;
            }

            // An empty expected value means only presence is required. Otherwise the values must
            // match exactly: an expected "1" against a registered "01" is reported as a wrong
            // value.
            if (!TextUtils.isEmpty(metaDataValue) && !metaDataValue.equals(inputVal)) {
                errors.add(decrypt_string.decrypt(new int[]{35171, 46, 6, 23, 2, 78, 7, 2, 23, 2, 67, 21, 2, 15, 22, 6, 67, 6, 17, 17, 12, 17, 89, 67}) + metaDataName);
            }
        }
    }

    /**
     * Check that every required entry is registered.
     *
     * @param compoList The expected entries.
     * @param manifestRegistry The registered entries.
     */
    private void checkRequiredEntries(ComponentList compoList, ManifestRegistry manifestRegistry) {
        // Only presence is checked here, keyed by class name, in the map from getEntryInfoMap. No
        // attributes of the registered entry are compared.
        Map<String, ComponentInfo2> manifestComponents = manifestRegistry.getEntryInfoMap();

        for (ComponentInfo2 required : compoList.getRequiredEntries()) {
            String requiredClassname = required.getName();

            ComponentInfo2 manifestComponent = manifestComponents.get(requiredClassname);
            if (manifestComponent == null) {
                errors.add(decrypt_string.decrypt(new int[]{31105, 209, 228, 243, 236, 232, 242, 242, 232, 238, 239, 161, 236, 232, 242, 242, 228, 229, 187, 161}) + requiredClassname);
            }
        }
    }

    /**
     * Check that no forbidden entry is registered.
     *
     * @param compoList The expected entries.
     * @param manifestRegistry The registered entries.
     */
    private void checkForbiddenEntries(ComponentList compoList, ManifestRegistry manifestRegistry) {
        // Forbidden entries are looked up in the map from getEntryMap, not the getEntryInfoMap map
        // used by checkRequiredEntries.
        Map<String, ComponentInfo> manifestComponents = manifestRegistry.getEntryMap();

        for (ComponentInfo forbidden : compoList.getForbiddenEntries()) {
            String forbiddenClassname = forbidden.getName();

            ComponentInfo manifestComponent = manifestComponents.get(forbiddenClassname);
            if (manifestComponent != null) {
                errors.add(decrypt_string.decrypt(new int[]{27110, 180, 131, 133, 131, 143, 144, 131, 148, 198, 147, 136, 136, 131, 133, 131, 149, 149, 135, 148, 159, 220, 198}) + forbiddenClassname);
            }
        }
    }

    /**
     * Check that no forbidden service is registered.
     *
     * @param compoList The expected entries.
     * @param manifestRegistry The registered entries.
     */
    private void checkForbiddenServices(ComponentList compoList,
                                        ManifestRegistry manifestRegistry) {
        // Any listed class name found among the registered services adds one error naming it.
        Map<String, ComponentInfo2> manifestComponents = manifestRegistry.getServiceMap();

        for (ComponentInfo2 info : compoList.getForbiddenServices()) {
            String className = info.getName();

            ComponentInfo2 manifestComponent = manifestComponents.get(className);
            if (manifestComponent != null) {
                errors.add(decrypt_string.decrypt(new int[]{21392, 195, 245, 226, 230, 249, 243, 245, 176, 229, 254, 254, 245, 243, 245, 227, 227, 241, 226, 233, 170, 176}) + className);
            }
        }
    }

    @Override
    public void doTask() {
        // Both messages are decoded up front because the open-failure path and the read-failure
        // path share them.
        String ioErrorMsg = decrypt_string.decrypt(new int[]{8566, 5, 19, 26, 16, 34, 19, 5, 2, 86, 19, 14, 21, 19, 6, 2, 31, 25, 24, 76, 86});
        String TAG = decrypt_string.decrypt(new int[]{42064, 3, 53, 60, 54, 4, 53, 35, 36});
        // Declared outside the try so the finally block can close it. It stays null if opening
        // fails.
        InputStream is = null;
        try {
            AssetManager assetManager = context.getAssets();
            String assetPath = decrypt_string.decrypt(new int[]{1019, 141, 146, 141, 148, 142, 149, 146, 148, 149, 136, 159, 144, 212, 141, 146, 141, 148, 142, 149, 146, 148, 149, 152, 147, 158, 152, 144, 151, 146, 136, 143, 213, 131, 150, 151});

            // An open failure is logged and leaves is null, which the next step turns into a
            // collected error instead of an exception.
            try {
                is = assetManager.open(assetPath);
            } catch (IOException e) {
                LOG.e(TAG, ioErrorMsg, e);
            }

            if (is == null) {
                errors.add(decrypt_string.decrypt(new int[]{54765, 163, 130, 153, 205, 139, 130, 152, 131, 137, 205, 139, 132, 129, 136, 205, 202, 155, 132, 155, 130, 152, 131, 132, 130, 131, 142, 133, 136, 142, 134, 129, 132, 158, 153, 202, 195}));
                return;
            }

            byte[] data = null;
            try {
                // Buffers the whole asset so that the parser reads from an in-memory
                // ByteArrayInputStream rather than the asset stream.
                data = readStream(is);
            } catch (IOException e) {
                LOG.e(TAG, ioErrorMsg, e);
            }

            // A read failure is logged but not added to errors. The method returns, and
            // reportErrors still runs from finally.
            if (data == null) {
                String errMsg = decrypt_string.decrypt(new int[]{60626, 148, 179, 187, 190, 183, 182, 242, 166, 160, 179, 188, 161, 242, 180, 160, 189, 191, 242, 161, 166, 160, 183, 179, 191, 242, 166, 189, 242, 176, 171, 166, 183, 252});
                LOG.e(TAG, errMsg);
                return;
            }

            // Expected entries, parsed from the bundled asset.
            ComponentList compoList = ManifestParser.parse(context, new ByteArrayInputStream(data));
            // Without a parsed list no check can run, so one error is recorded and every check is
            // skipped.
            if (compoList == null) {
                errors.add(decrypt_string.decrypt(new int[]{47157, 118, 93, 80, 86, 94, 21, 89, 92, 70, 65, 21, 69, 84, 71, 70, 80, 21, 80, 71, 71, 90, 71, 27}));
                return;
            }

            // Entries actually registered for this application.
            ManifestRegistry manifestRegistry = PackageParserHelper.parsePackageInfo(context);
            // A null registry means the registered entries are unknown, so one error is recorded
            // and every check is skipped.
            if (manifestRegistry == null) {
                errors.add(decrypt_string.decrypt(new int[]{12050, 66, 115, 113, 121, 115, 117, 119, 50, 98, 115, 96, 97, 119, 50, 119, 96, 96, 125, 96, 60}));
                return;
            }

            // Each check only appends to errors, so their order sets the order of messages in the
            // report. If a check throws, the remaining checks are skipped, but finally still
            // closes the stream and reports. checkAssetConfig reads its own asset and does not use
            // compoList or manifestRegistry.
            checkComponents(compoList, manifestRegistry);
            checkForbiddenServices(compoList, manifestRegistry);
            checkForbiddenEntries(compoList, manifestRegistry);
            checkRequiredEntries(compoList, manifestRegistry);
            checkMetaData(compoList, manifestRegistry);
            checkAssetConfig();
            checkResources(compoList);

        } finally {
            // The stream is closed before reporting because reportErrors may throw, which would
            // otherwise skip the close.
            FileUtils.closeQuietly(is);
            reportErrors();
        }
    }

    /**
     * Check that every expected component is registered with the same theme and
     * matching intent filters, and that no forbidden component is registered.
     *
     * @param compoList The expected entries.
     * @param manifestRegistry The registered entries.
     */
    private void checkComponents(ComponentList compoList, ManifestRegistry manifestRegistry) {
        ArrayList<ComponentInfo> expected;
        ArrayList<ComponentInfo> forbidden;

        expected = compoList.getRequiredComponents();
        forbidden = compoList.getForbiddenComponents();

        // Required and forbidden components are both looked up by class name in this single map
        // from getComponentMap.
        Map<String, ComponentInfo> componentMap = manifestRegistry.getComponentMap();

        // First check that every expected component is registered and matches.
        for (ComponentInfo info : expected) {
            String className = info.getName();

            ComponentInfo manifestComponent = componentMap.get(className);
            if (manifestComponent == null) {
                errors.add(decrypt_string.decrypt(new int[]{36858, 187, 153, 142, 147, 140, 147, 142, 131, 218, 151, 147, 137, 137, 159, 158, 192, 218}) + className);
                continue;
            }

            // Compares the theme values with !=. A mismatch skips the intent-filter check for this
            // component, so it gets one error rather than two.
            if (info.getTheme() != manifestComponent.getTheme()) {
                errors.add(decrypt_string.decrypt(new int[]{4196, 37, 7, 16, 13, 18, 13, 16, 29, 68, 16, 12, 1, 9, 1, 68, 1, 22, 22, 11, 22, 94, 68}) + className);
                continue;
            }

            // Adds at most one more error for this component if its filters differ from the
            // expected ones.
            checkIntentFilters(info.getIntentFilters(), manifestComponent.getIntentFilters(), className);
        }

        // Finally, verify that no forbidden component is registered.
        for (ComponentInfo info : forbidden) {
            String className = info.getName();

            ComponentInfo manifestComponent = componentMap.get(className);
            if (manifestComponent != null) {
                errors.add(decrypt_string.decrypt(new int[]{2950, 199, 229, 242, 239, 240, 239, 242, 255, 166, 243, 232, 232, 227, 229, 227, 245, 245, 231, 244, 255, 188, 166}) + className);
            }
        }
    }

    /**
     * Acts only when MiitHelper.isOutward() returns true. It reads a bundled JSON asset through
     * three nested levels and accepts it only if the innermost value is non-empty and differs from
     * configKey. A missing asset adds missingAssetError, a failed check adds a generic error, and
     * malformed JSON or a read failure after opening is only logged.
     */
    private void checkAssetConfig() {
        String configKey = decrypt_string.decrypt(new int[]{39590, 208, 207, 208, 201});
        String missingAssetError = decrypt_string.decrypt(new int[]{31686, 136, 169, 178, 230, 160, 169, 179, 168, 162, 230, 160, 175, 170, 163, 230, 225, 181, 179, 182, 182, 170, 175, 163, 180, 165, 169, 168, 160, 175, 161, 232, 172, 181, 169, 168, 225, 232});
        String logMsg = decrypt_string.decrypt(new int[]{64738, 145, 135, 142, 132, 182, 135, 145, 150, 194, 135, 154, 129, 135, 146, 150, 139, 141, 140, 216, 194});
        String TAG_s = decrypt_string.decrypt(new int[]{15723, 56, 14, 7, 13, 63, 14, 24, 31});

        if (!MiitHelper.isOutward()) {
            return;
        }
        InputStream is = null;
        try {
            AssetManager assetManager = context.getAssets();
            String assetName = decrypt_string.decrypt(new int[]{49244, 47, 41, 44, 44, 48, 53, 57, 46, 63, 51, 50, 58, 53, 59, 114, 54, 47, 51, 50});

            is = assetManager.open(assetName);
            if (is == null) {
                errors.add(missingAssetError);
                return;
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuilder contentBuilder = new StringBuilder();
            String line;
            // readLine strips line terminators and the lines are joined with no separator. This
            // keeps valid JSON valid, because raw line breaks cannot occur inside JSON strings.
            while ((line = in.readLine()) != null) {
                contentBuilder.append(line);
            }

            JSONObject assetObj = new JSONObject(contentBuilder.toString());
            String rootKey = decrypt_string.decrypt(new int[]{55558, 117, 115, 118, 118, 106, 111, 99, 116});
            // TextUtils.isEmpty treats both null and "" as empty, so a missing key at any level
            // falls through to the error below.
            String rootValue = JsonParser.getString(assetObj, rootKey);

            // The config is accepted only if the nested value is present and differs from the key.
            if (!TextUtils.isEmpty(rootValue)) {
                // The root value is a string that holds JSON, so it is parsed again, and the same
                // is done one level deeper for the configKey value.
                JSONObject configObj = new JSONObject(rootValue);
                String conf_s = JsonParser.getString(configObj, configKey);
                if (!TextUtils.isEmpty(conf_s)) {
                    JSONObject confObj = new JSONObject(conf_s);
                    String valueKey = decrypt_string.decrypt(new int[]{4727, 22, 7, 7, 30, 19});
                    String value = JsonParser.getString(confObj, valueKey);
                    // Returning here is the only way to skip the error below, so the final value
                    // must be present and must not equal configKey.
                    if (!TextUtils.isEmpty(value) && !value.equals(configKey)) {
                        return;
                    }
                }
            }
            // Reached when any level is empty, or when the innermost value equals configKey.
            errors.add(decrypt_string.decrypt(new int[]{14522, 201, 207, 202, 202, 214, 211, 223, 200, 217, 213, 212, 220, 211, 221, 148, 208, 201, 213, 212, 154, 217, 213, 212, 220, 211, 221, 207, 200, 219, 206, 211, 213, 212, 154, 223, 200, 200, 213, 200, 148}));
        } catch (IOException e) {
            LOG.e(TAG_s, logMsg, e);
            // A null stream means open failed, so the asset is absent. An IOException after
            // opening, from readLine, is only logged.
            if (is == null) {
                errors.add(missingAssetError);
                return;
            }
        } catch (JSONException e) {
            // Malformed JSON at any of the three levels is logged without adding an error.
            LOG.e(TAG_s, logMsg, e);
        } finally {
            // Closes the stream on every path, ignoring a close failure so it cannot hide the
            // result of the check.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Matches one component's expected filters against its registered filters pairwise with
     * filtersOverlap, and adds a single error for the class if any filter on either side is left
     * without a partner. mergedRemainder starts with the expected filters and expectedRemainder
     * with the registered ones, and each overlap removes the matched filters from them.
     */
    private void checkIntentFilters(ArrayList<IntentFilter> expected,
                                    ArrayList<IntentFilter> merged, String className) {
        ArrayList<IntentFilter> mergedRemainder = new ArrayList<IntentFilter>();
        ArrayList<IntentFilter> expectedRemainder = new ArrayList<IntentFilter>();

        int numExpected = expected.size();
        int numMerged = merged.size();

        // With no expected filters, every registered filter is left over, so any registered filter
        // is an error. With neither expected nor registered filters, both remainders stay empty
        // and nothing is reported.
        if (numExpected == 0) {
            expectedRemainder.addAll(merged);
        } else if (numMerged == 0) {
            mergedRemainder.addAll(expected);
        } else {
            // Add both the expected and merged filters to the remainder.
            // As intersecting filters are determined below, they'll be removed.  When this
            // method returns any leftover filters represent a difference between the expected
            // and merged IntentFilters.
            mergedRemainder.addAll(expected);
            expectedRemainder.addAll(merged);

            // Compare every expected filter against every merged filter.
            for (int i = 0; i < numExpected; i++) {
                IntentFilter mRemain = expected.get(i);
                boolean mergedMatched = false;

                for (int j = 0; j < numMerged; j++) {
                    IntentFilter eRemain = merged.get(j);
                    // When this pair overlaps, remove the merged filter.
                    if (filtersOverlap(mRemain, eRemain)) {
                        mergedMatched = true;
                        // Removing a filter that is already gone has no effect, so one registered
                        // filter can satisfy several expected filters.
                        expectedRemainder.remove(eRemain);
                    }
                }

                // Remove the expected filter if it had a match.
                if (mergedMatched) {
                    // Example: expected [A] against registered [A2, B], where A overlaps only A2.
                    // A2 and A are removed, B is left over, and one error results.
                    mergedRemainder.remove(mRemain);
                }
            }
        }

        // If there are any remaining IntentFilters in either list, it's the result of
        // a different IntentFilter being specified somewhere.
        if (mergedRemainder.size() > 0 || expectedRemainder.size() > 0) {
            errors.add(decrypt_string.decrypt(new int[]{33977, 248, 218, 205, 208, 207, 208, 205, 192, 153, 208, 215, 205, 220, 215, 205, 148, 223, 208, 213, 205, 220, 203, 153, 220, 203, 203, 214, 203, 131, 153}) + className);
        }
    }

    /**
     * Two filters overlap when every part checked by filterPartMatches agrees: actions,
     * categories, data schemes, authority hosts and data paths. The check stops at the first part
     * that differs. Data types, ports and priority are not compared.
     */
    private boolean filtersOverlap(IntentFilter left, IntentFilter right) {
        if (!filterPartMatches(left, right, 0)) {
            return false;
        }

        if (!filterPartMatches(left, right, 1)) {
            return false;
        }

        if (!filterPartMatches(left, right, 2)) {
            return false;
        }

        if (!filterPartMatches(left, right, 3)) {
            return false;
        }

        if (!filterPartMatches(left, right, 4)) {
            return false;
        }

        return true;
    }

    /**
     * type selects the part compared: 0 actions, 1 categories, 2 schemes, 3 authorities, 4 paths.
     * Any other value leaves both counts at 0 and returns true.
     */
    private boolean filterPartMatches(IntentFilter left, IntentFilter right, int type) {
        int leftCount = 0;
        int rightCount = 0;

        if (type == 0) { // Actions
            leftCount = left.countActions();
            rightCount = right.countActions();
        } else if (type == 1) { // Categories
            leftCount = left.countCategories();
            rightCount = right.countCategories();
        } else if (type == 2) { // DataSchemes
            leftCount = left.countDataSchemes();
            rightCount = right.countDataSchemes();
        } else if (type == 3) { // DataAuthorities
            leftCount = left.countDataAuthorities();
            rightCount = right.countDataAuthorities();
        } else if (type == 4) { // DataPaths
            leftCount = left.countDataPaths();
            rightCount = right.countDataPaths();
        }

        // If the counts don't match, automatically return false.
        if (leftCount != rightCount) {
            return false;
        }

        // Try to find a match for each element in left in right.
        for (int i = 0; i < leftCount; i++) {
            String lStr = null;
            String rStr = null;

            boolean found = false;
            // The inner loop keeps scanning after a match, so it reads every right element for
            // each left element.
            for (int j = 0; j < rightCount; j++) {

                // Get the strings to check.
                if (type == 0) {
                    lStr = left.getAction(i);
                    rStr = right.getAction(j);
                } else if (type == 1) {
                    lStr = left.getCategory(i);
                    rStr = right.getCategory(j);
                } else if (type == 2) {
                    lStr = left.getDataScheme(i);
                    rStr = right.getDataScheme(j);
                } else if (type == 3) {
                    // Authorities are compared by host only, so the same host with ports 80 and
                    // 8080 counts as a match.
                    lStr = left.getDataAuthority(i).getHost();
                    rStr = right.getDataAuthority(j).getHost();
                } else if (type == 4) {
                    // Paths compare only the PatternMatcher's pattern text, not its match type, so
                    // a literal path and a prefix path with the same text match.
                    lStr = left.getDataPath(i).getPath();
                    rStr = right.getDataPath(j).getPath();
                }

                if (lStr.equals(rStr)) {
                    found = true;
                }
            }

            // If we didn't find a match, then fail.
            if (!found) {
                return false;
            }
        }

        return true;
    }

    /**
     * Copies exactly the count returned by each read until it returns -1. An empty stream gives an
     * empty array rather than null, and the stream is left open for the caller to close.
     */
    private static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    /**
     * Check that none of the listed resource names resolves to a resource in this package.
     */
    private void checkResources(ComponentList compoList) {
        // Each group is checked with its own decoded resource type. getIdentifier returns 0 when
        // the package has no resource of that name and type, so a positive id means the listed
        // resource exists and is reported.
        ArrayList<String> firstGroup = compoList.getFirstResourceGroup();
        ArrayList<String> secondGroup = compoList.getSecondResourceGroup();
        ArrayList<String> thirdGroup = compoList.getThirdResourceGroup();

        for (String value : firstGroup) {
            // The resources and package name are fetched again on every iteration and give the
            // same values each time.
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            String resourceType = decrypt_string.decrypt(new int[]{552, 76, 90, 73, 95, 73, 74, 68, 77});
            int resId = resources.getIdentifier(value, resourceType, packageName);
            if(resId > 0){
                errors.add(decrypt_string.decrypt(new int[]{1326, 106, 92, 79, 89, 79, 76, 66, 75, 14, 91, 64, 64, 75, 77, 75, 93, 93, 79, 92, 87, 20, 14}) + value);
            }
        }

        // Same check as the first group, using the second decoded resource type.
        for (String value : secondGroup) {
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            String resourceType = decrypt_string.decrypt(new int[]{31305, 37, 40, 48, 38, 60, 61});
            int resId = resources.getIdentifier(value, resourceType, packageName);
            if(resId > 0){
                errors.add(decrypt_string.decrypt(new int[]{40096, 236, 193, 217, 207, 213, 212, 128, 213, 206, 206, 197, 195, 197, 211, 211, 193, 210, 217, 154, 128}) + value);
            }
        }

        // Same check again, using the third decoded resource type and its own message.
        for (String value : thirdGroup) {
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            String resourceType = decrypt_string.decrypt(new int[]{45079, 100, 99, 110, 123, 114});
            int resId = resources.getIdentifier(value, resourceType, packageName);
            if(resId > 0){
                errors.add(decrypt_string.decrypt(new int[]{64985, 138, 173, 160, 181, 188, 249, 172, 183, 183, 188, 186, 188, 170, 170, 184, 171, 160, 227, 249}) + value);
            }
        }
    }

}
