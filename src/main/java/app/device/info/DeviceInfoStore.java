package app.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import ad.network.info.AdRequestParams;
import app.device.storage.HashUtil;

/**
 * Keeps the report service's request params in a private file so a restarted process finds them
 * again, and supplies the app's signature and the report version.
 */
public class DeviceInfoStore {
    private static final String PARAMS_FILE = "report_params";
    /**
     * Fixed at build time and returned as is by getVersion.
     */
    private static final String VERSION = "1.0.0";

    /**
     * Returns null when nothing was saved or the file can't be read.
     */
    public static AdRequestParams loadParams(Context context) {
        File file = new File(context.getFilesDir(), PARAMS_FILE);
        if (!file.exists()) {
            return null;
        }
        // Any read failure, including a file written for a different class, gives null, and the
        // file is left in place.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (AdRequestParams) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveParams(Context context, AdRequestParams params) {
        File file = new File(context.getFilesDir(), PARAMS_FILE);
        // This overwrites the previous file. On any failure the file is deleted, so a partly
        // written file is not loaded later.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(params);
        } catch (Exception e) {
            file.delete();
        }
    }

    /**
     * Digest of the app's first signing certificate; null when the package has none.
     */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // With several signers only the first is digested, so the result depends on their
            // order. The digest comes back lower-case.
            return HashUtil.hash(signatures[0].toCharsString());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersion() {
        return VERSION;
    }
}
