/*
 * Reports a numeric status taken from an incoming command to CallbackDispatcher.notifyStatus. The
 * command is registered under code 50202 through the Callback base class. doExec does nothing
 * unless its boolean argument is true. It then reads two parameters, logs both and parses the
 * second as the status.
 */
package com.vivo.sdkplugin.callback;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.utils.LOG;

public class ReportCallback extends Callback {
    public ReportCallback() {
        super(50202);
    }

    @Override
    public void doExec(Context context, boolean z) {
        String tag = decrypt_string.decrypt(new int[]{34801, 176, 132, 133, 153, 148, 159, 133, 152, 146, 223, 160, 132, 148, 131, 136, 176, 132, 133, 153, 148, 159, 133, 152, 146, 162, 133, 144, 133, 132, 130, 178, 144, 157, 157, 147, 144, 146, 154});
        if (z) {
            // 103 unless the result parameter is read, 104 when reading it fails
            int status = 103;
            try {
                String param = getParam(decrypt_string.decrypt(new int[]{52948, 181, 161, 160, 188, 177, 186, 160, 189, 183, 155, 166, 189, 179, 189, 186, 151, 187, 176, 177}));
                String resultParam = getParam(decrypt_string.decrypt(new int[]{44894, 63, 43, 42, 54, 59, 48, 42, 55, 61, 12, 59, 45, 43, 50, 42, 29, 49, 58, 59}));
                LOG.d(tag, decrypt_string.decrypt(new int[]{2905, 61, 54, 28, 33, 60, 58, 99, 121, 54, 43, 48, 62, 48, 55, 121, 100, 121}) + param + decrypt_string.decrypt(new int[]{42998, 205, 214, 132, 147, 133, 131, 154, 130, 214, 203, 214}) + resultParam);
                // Integer.valueOf throws NumberFormatException for null or non-numeric text such
                // as "abc", which leads to status 104. Text such as "7" gives 7.
                status = Integer.valueOf(resultParam);
            } catch (Exception e) {
                status = 104;
                LOG.e(tag, decrypt_string.decrypt(new int[]{23788, 156, 141, 158, 159, 137, 158, 204, 158, 137, 159, 153, 128, 152, 204, 133, 159, 204, 137, 158, 158, 131, 158, 194, 204}) + e);
            } finally {
                // Because this sits in finally, notifyStatus runs exactly once for each true call,
                // on both the parsed and the failed path.
                CallbackDispatcher.getInstance().notifyStatus(status);
            }
        }
    }
}
