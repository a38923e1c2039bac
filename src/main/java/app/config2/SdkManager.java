/*
 * Process-wide SDK entry point: one shared SdkManager, reached through its holder class, whose
 * init reports a config to the caller's callback.
 */
package app.config2;

import android.app.Application;

import com.common.decrypt_string;

public class SdkManager {

    private Application application;
    private InitCallback2 callback;

    public static SdkManager getInstance(){
        return SdkManager.SdkManagerHolder.getInstance();
    }

    /**
     * The application argument is not read. When callback is null nothing happens; otherwise the
     * callback runs on the calling thread before init returns, with a ConfigInfo whose token,
     * version and channel are null.
     */
    public void init(Application app, InitCallback2 callback) {
        if (callback != null){
            ConfigInfo info = new ConfigInfo();
            info.setAppId(decrypt_string.decrypt(new int[]{11065}));
            callback.onInit(info, decrypt_string.decrypt(new int[]{38088, 133, 155, 137, 71551, 116510, 167, 169, 161, 172, 128728, 116311, 229, 229, 229, 174, 169, 163, 173}));
        }
    }

    /**
     * The JVM initializes this holder class once, on first use, so every getInstance call returns
     * the same SdkManager.
     */
    public static class SdkManagerHolder{
        private final static SdkManager instance = new SdkManager();

        private SdkManagerHolder(){
        }

        public static SdkManager getInstance(){
            return instance;
        }
    }
}
