/*
 * Holds the fields of one candidate channel block and judges whether they agree; the channel it
 * reports is name, and getCode marks it as STATUS_PARTIAL. isValid first logs a summary from
 * buildSummary and then applies its checks. toMap and toString expose the same fields for
 * reporting.
 */
package app.apk.channel.reader.result;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

public class FileInfo extends LoadState {
    public long headerValue = 0;
    public long length = 0;
    public long centralStart = 0;
    public String name = decrypt_string.decrypt(new int[]{0x233f});
    public long headerStart = 0;
    public long centralLength = 0;
    public long trailerValue = 0;
    public long dataOffset = 0;
    public String entryName;

    /**
     * Logs only whether each field is set, except headerStart and trailerValue, which appear as raw values.
     */
    private String buildSummary() {
        return decrypt_string.decrypt(new int[]{0xa6a9, 0xff, 0x9b, 0xea, 0xc1, 0xc8, 0xc7, 0xc7, 0xcc, 0xc5, 0xeb, 0xc5, 0xc6, 0xca, 0xc2, 0xd2}) + (headerValue > 0) +
               decrypt_string.decrypt(new int[]{0xc8e1, 0xcd}) + (length > 0) +
               decrypt_string.decrypt(new int[]{0xc8e1, 0xcd}) + (centralStart > 0) +
               decrypt_string.decrypt(new int[]{0xc8e1, 0xcd}) + (!TextUtils.isEmpty(name)) +
               decrypt_string.decrypt(new int[]{0xc8e1, 0xcd}) + headerStart +
               decrypt_string.decrypt(new int[]{0xc8e1, 0xcd}) + (centralLength > 0) +
               decrypt_string.decrypt(new int[]{0xc8e1, 0xcd}) + trailerValue +
               "}";
    }

    @Override
    public boolean isValid() {
        String summary = decrypt_string.decrypt(new int[]{0xb3a4, 0xcd, 0xd7, 0xf6, 0xcd, 0xc3, 0xcc, 0xd0, 0x84, 0x99, 0x84}) + buildSummary();
        // The log line is written on every isValid call, before any check, so even a call that
        // returns false has this side effect.
        LOG.d(decrypt_string.decrypt(new int[]{0x83ca, 0x89, 0xa2, 0xab, 0xa4, 0xa4, 0xaf, 0xa6, 0x9f, 0xa4, 0xa3, 0xbe}), summary);

        // Beyond being non-empty and positive, length must equal twelve plus the character count
        // of name: a five-character name requires length 17. headerStart, trailerValue, dataOffset
        // and entryName play no part in validity.
        return !TextUtils.isEmpty(name)
                && length > 0
                && headerValue > 0
                && centralStart > 0
                && centralLength > 0
                && length == 8 + 4 + name.length();
    }

    @Override
    public String getChannel() {
        // Returned whether or not isValid holds, so callers must check validity before trusting
        // the channel.
        return name;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Exception entries and detail are added only when an error is set; toString is always
        // added.
        if (error != null) {
            hashMap.put(decrypt_string.decrypt(new int[]{0xc527, 0x42, 0x55, 0x55, 0x64, 0x6b, 0x74}), error.getClass().toString());
            hashMap.put(decrypt_string.decrypt(new int[]{0xe694, 0xf1, 0xe6, 0xe6, 0xd9, 0xe7, 0xf3}), error.getMessage());
            hashMap.put(decrypt_string.decrypt(new int[]{0xfb80, 0xe5, 0xf2, 0xf2, 0xd0, 0xeb, 0xe7}), detail);
        }
        hashMap.put(decrypt_string.decrypt(new int[]{0x8ca0, 0xc5, 0xd2, 0xd2, 0xe3, 0xc1, 0xd4}), toString());
        return hashMap;
    }

    @Override
    public String toString() {
        // Unlike buildSummary, this prints every field as a raw value, including name; dataOffset
        // and entryName are left out.
        return decrypt_string.decrypt(new int[]{0x97e8, 0xbe, 0xda, 0xab, 0x80, 0x89, 0x86, 0x86, 0x8d, 0x84, 0xaa, 0x84, 0x87, 0x8b, 0x83, 0x93}) + headerValue +
                decrypt_string.decrypt(new int[]{0x35e8, 0xc4}) + length +
                decrypt_string.decrypt(new int[]{0x35e8, 0xc4}) + centralStart +
                decrypt_string.decrypt(new int[]{0x35e8, 0xc4}) + name +
                decrypt_string.decrypt(new int[]{0x35e8, 0xc4}) + headerStart +
                decrypt_string.decrypt(new int[]{0x35e8, 0xc4}) + centralLength +
                decrypt_string.decrypt(new int[]{0x35e8, 0xc4}) + trailerValue +
                "}";
    }

    @Override
    public int getCode() {
        // The code is fixed and does not depend on isValid.
        return LoadState.STATUS_PARTIAL;
    }
}
