// Stand-in for the Open Measurement SDK's volume observer factory.
package com.iab.omid.library.kidoznet.volume;

import android.content.Context;
import android.os.Handler;
import com.iab.omid.library.kidoznet.session.OmidSessionManager;

public class VolumeObserverFactory {
    public VolumeObserver create(Handler handler, Context context, VolumeNormalizer volumeNormalizer, OmidSessionManager omidSessionManager) {
        return new VolumeObserver(handler, context, volumeNormalizer, omidSessionManager);
    }
}
