/*
 * Shared key tables decoded through decrypt_string when the interface is first initialized: five
 * primary keys and ten secondary keys.
 */
package com.qq.e.dl.constants;

import com.common.decrypt_string;

public interface Labels {
    /**
     * Interface fields are implicitly public static final, but only the array references are
     * fixed; the elements of these plain arrays can still be reassigned by callers.
     */
    String[] primaryKeys = { //
            decrypt_string.decrypt(new int[]{43597, 124, 117}), decrypt_string.decrypt(new int[]{63895, 165, 167}), decrypt_string.decrypt(new int[]{20857, 77, 73}), decrypt_string.decrypt(new int[]{32325, 113, 116}),
            decrypt_string.decrypt(new int[]{45925, 83, 82})}; //$NON-NLS-1$

    String[] secondaryKeys = { //
            decrypt_string.decrypt(new int[]{15354, 201}), decrypt_string.decrypt(new int[]{43492, 208}), decrypt_string.decrypt(new int[]{50271, 106}), decrypt_string.decrypt(new int[]{38596, 242}), decrypt_string.decrypt(new int[]{45979, 172}),
            decrypt_string.decrypt(new int[]{34179, 187}), decrypt_string.decrypt(new int[]{62650, 131}), decrypt_string.decrypt(new int[]{774, 55, 54}), decrypt_string.decrypt(new int[]{43521, 48, 48}), decrypt_string.decrypt(new int[]{26772, 165, 166})}; //$NON-NLS-1$
}
