/*
 * Builds statement text from table names, column names and string terms. The low-level append
 * helpers write into the caller's StringBuilder and return that same builder, so calls can be
 * chained. Each build method starts a fresh builder with a leading fragment, adds a table or
 * function name wrapped in double quotes, hands the lists to the helpers, and returns the finished
 * string. Names and terms are quoted exactly as given, and embedded quote characters are not
 * escaped. The comma-separated helpers put a comma between items but never after the last one.
 */
package com.ss.android.socialbase.downloader.query;

import com.common.decrypt_string;

public class QueryBuilder {


    /**
     * Quotes each value and appends a decoded suffix after it. For {"a","b"} the result is
     * "a"<suffix>,"b"<suffix>. An empty array leaves sb unchanged, and a null array throws when
     * .length is read.
     */
    public static StringBuilder appendValueList(final StringBuilder sb, final String[] values) {
        for (int i = 0; i < values.length; i++) {
            // This chain relies on appendQuoted returning sb.
            appendQuoted(sb, values[i])
                    .append(decrypt_string.decrypt(new int[]{26830, 243, 241}));
            if (i < values.length - 1) {
                sb.append(',');
            }
        }
        return sb;
    }

    /**
     * Returns the builder it was given, so a caller can chain more text straight after the closing
     * quote.
     */
    public static StringBuilder appendQuoted(final StringBuilder sb, final String term) {
        sb.append('"')
                .append(term)
                .append('"');
        return sb;
    }

    /**
     * Uses the same quoting as appendQuoted, written inline, with no per-item suffix. For
     * {"x","y","z"} the result is "x","y","z"; an empty array appends nothing.
     */
    public static StringBuilder appendQuotedList(final StringBuilder sb,
                                                 final String[] terms) {
        final int length = terms.length;
        for (int i = 0; i < length; i++) {
            sb.append('"')
                    .append(terms[i])
                    .append('"');
            if (i < length - 1) {
                sb.append(',');
            }
        }
        return sb;
    }

    // One bind placeholder per value; the last one is a bare '?'.
    public static StringBuilder appendPlaceholders(final StringBuilder sb, final int n) {
        // For n = 3 the decoded fragment is appended twice, followed by '?'. When n is 0 or
        // negative the loop never runs and nothing is appended.
        for (int i = 0; i < n; i++) {
            if (i < n - 1) {
                sb.append(decrypt_string.decrypt(new int[]{10201, 230, 245}));
            } else {
                sb.append('?');
            }
        }
        return sb;
    }

    public static StringBuilder appendAssignment(final StringBuilder sb,
                                                 final String column, final String term) {
        // Writes the column, then a decoded fragment, then the term, then a single double quote;
        // the column is used as given and not quoted here.
        sb.append(column)
                .append(decrypt_string.decrypt(new int[]{64872, 70, 74}))
                .append(term)
                .append('"');
        return sb;
    }

    public static StringBuilder appendAssignments(final StringBuilder sb,
                                                  final String column,
                                                  final String[] terms) {
        // Every term is paired with the same column. Each pair gets a decoded suffix, and a comma
        // goes between pairs but not after the last one.
        for (int i = 0; i < terms.length; i++) {
            appendAssignment(sb, column, terms[i])
                    .append(decrypt_string.decrypt(new int[]{31321, 100, 102}));
            if (i < terms.length - 1) {
                sb.append(',');
            }
        }
        return sb;
    }

    public static String buildUpsertStatement(final String table,
                                              final String[] columns, final String[] updateColumns) {
        // The table is quoted once here. The same quoted text is used after the leading fragment
        // and again as the column in every assignment.
        final String quotedTable = '"' + table + '"';
        final StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{58068, 129, 132, 144, 149, 128, 145, 244}))
                .append(quotedTable)
                .append(decrypt_string.decrypt(new int[]{23547, 219, 168, 190, 175, 219}));
        // columns must not be null. An empty array adds nothing between the two fragments.
        QueryBuilder.appendValueList(sb, columns);

        // The update section is written only when updateColumns is non-null and non-empty;
        // otherwise the string ends right after the value list.
        if (updateColumns != null && updateColumns.length > 0) {
            sb.append(decrypt_string.decrypt(new int[]{17367, 247, 128, 159, 146, 133, 146, 247}));
            QueryBuilder.appendAssignments(sb, quotedTable,
                    updateColumns);
        }

        return sb.toString();
    }

    public static String buildFunctionCall(String functionName, String[] trialColumns) {
        // Same layout as buildUpsertStatement, with the quoted function name standing where the
        // quoted table was.
        String functionCall = '"' + functionName + '"';

        final StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{28107, 143, 142, 135, 142, 159, 142, 235, 141, 153, 132, 134, 235}))
                .append(functionCall);

        // With a null or empty trialColumns the result is just the leading fragment plus the
        // quoted name.
        if (trialColumns != null && trialColumns.length > 0) {
            sb.append(decrypt_string.decrypt(new int[]{46617, 57, 78, 81, 92, 75, 92, 57}));
            QueryBuilder.appendAssignments(sb, functionCall,
                    trialColumns);
        }

        return sb.toString();
    }


    public static String buildInsertStatement(final String prefix, final String table,
                                              final String[] columns) {
        // prefix is copied verbatim as the start of the statement, so the caller decides how the
        // statement begins.
        final StringBuilder sb = new StringBuilder(prefix);
        sb.append('"')
                .append(table)
                .append('"')
                .append(decrypt_string.decrypt(new int[]{16381, 221, 213}));
        QueryBuilder.appendQuotedList(sb, columns);
        sb.append(decrypt_string.decrypt(new int[]{5569, 232, 225, 151, 128, 141, 148, 132, 146, 225, 233}));
        // The placeholder count comes from the same columns array that was just listed. With 3
        // columns this writes three quoted names and then three placeholders, so the two counts
        // always match.
        QueryBuilder.appendPlaceholders(sb, columns.length);
        // Closes the group that was opened by the fragment before the placeholders.
        sb.append(')');
        return sb.toString();
    }

    public static String buildSelectStatement(final String table,
                                              final String[] columns,
                                              final String[] groupByColumns) {
        // Produces the same layout as buildInsertStatement, except that a fixed decoded fragment
        // takes the place of the caller's prefix.
        final StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{12015, 166, 161, 188, 170, 189, 187, 207, 160, 189, 207, 189, 170, 191, 163, 174, 172, 170, 207, 166, 161, 187, 160, 207}))
                .append("\"" + table + "\"")
                .append(decrypt_string.decrypt(new int[]{461, 237, 229}));
        QueryBuilder.appendQuotedList(sb, columns);
        sb.append(decrypt_string.decrypt(new int[]{26980, 77, 68, 50, 37, 40, 49, 33, 55, 68, 76}));
        // As in buildInsertStatement, the number of placeholders equals columns.length.
        QueryBuilder.appendPlaceholders(sb, columns.length);
        sb.append(')');
        return sb.toString();
    }
}
