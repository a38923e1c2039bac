/*
 * Holds three integer index values, each starting at -1, as a JSON-annotated commercial event
 * model whose text form lists all three between fixed labels.
 */
package com.kwad.sdk.utils.index;

import com.common.decrypt_string;
import com.kwad.sdk.commercial.params.CommercialEventModel;
import com.ksad.json.annotation.KsJson;

@KsJson
public class IndexTriple extends CommercialEventModel {
    /**
     * -1 stays in place until a caller assigns a value, so an unassigned index prints as -1.
     */
    public int firstIndex = -1;
    public int secondIndex = -1;
    public int thirdIndex = -1;

    @Override
    public String toString() {
        // Joins fixed labels with the three current values and closes with a brace.
        return decrypt_string.decrypt(new int[]{31292, 119, 74, 115, 76, 89, 78, 93, 72, 85, 83, 82, 110, 89, 95, 83, 78, 88, 71, 76, 73, 72, 127, 83, 73, 82, 72, 1}) + this.firstIndex + decrypt_string.decrypt(new int[]{6927, 35, 47, 104, 106, 123, 73, 110, 102, 99, 106, 107, 76, 96, 122, 97, 123, 50}) + this.secondIndex + decrypt_string.decrypt(new int[]{10026, 6, 10, 77, 79, 94, 121, 95, 73, 73, 79, 89, 89, 105, 69, 95, 68, 94, 23}) + this.thirdIndex + '}';
    }
}
