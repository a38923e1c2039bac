// Stand-in for the crash SDK's report file helper.
package app.crash;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    /**
     * Writes a marker file for the report type in the app's crash folder; a null content writes the time.
     */
    public static void saveLogFile(Context context, String type, String content) {
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        String text = content != null ? content : String.valueOf(System.currentTimeMillis());
        try (FileOutputStream out = new FileOutputStream(new File(dir, type + ".log"))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LogUtil.logWarning(e);
        }
    }
}
