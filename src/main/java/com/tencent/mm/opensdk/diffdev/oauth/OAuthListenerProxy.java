/*
 * Receives events from the running QrcodeTask and relays them to the owner's listeners.
 * onAuthFinish and onAuthGotQrcode call each listener directly on the calling thread. They iterate
 * over a copy of the list so that listeners can add or remove themselves during the callback.
 * onQrcodeScanned instead posts a QrcodeScannedRunnable to the owner's main-looper handler.
 */
package com.tencent.mm.opensdk.diffdev.oauth;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class OAuthListenerProxy
  implements OAuthListener
{
  public final DiffDevOAuthImpl owner;
  
  public OAuthListenerProxy(DiffDevOAuthImpl owner)
  {
    this.owner = owner;
  }
  
  public final void onAuthFinish(OAuthErrCode errCode, String authCode)
  {
    String tag = decrypt_string.decrypt(new int[]{43553, 108, 72, 66, 83, 78, 108, 82, 70, 15, 114, 101, 106, 15, 109, 72, 82, 85, 68, 79, 68, 83, 118, 83, 64, 81, 81, 68, 83});
    Log.d(tag, String.format(decrypt_string.decrypt(new int[]{25135, 64, 65, 110, 90, 91, 71, 105, 70, 65, 70, 92, 71, 3, 15, 74, 93, 93, 108, 64, 75, 74, 15, 18, 15, 10, 92, 3, 15, 78, 90, 91, 71, 108, 64, 75, 74, 15, 18, 15, 10, 92}), new Object[] { errCode.toString(), authCode }));
    // Clearing first lets a listener call auth again from inside onAuthFinish and get a new task,
    // instead of the reply that one is already running.
    DiffDevOAuthImpl.clearTask(this.owner);
    // Copying avoids a ConcurrentModificationException if a listener changes the list while it is
    // being notified.
    ArrayList snapshot = new ArrayList();
    snapshot.addAll(DiffDevOAuthImpl.getListeners(this.owner));
    Iterator iterator = snapshot.iterator();
    while (iterator.hasNext()) {
      ((OAuthListener)iterator.next()).onAuthFinish(errCode, authCode);
    }
  }
  
  public final void onAuthGotQrcode(String qrcodeImgPath, byte[] imgBuf)
  {
    Log.d(decrypt_string.decrypt(new int[]{62398, 243, 215, 221, 204, 209, 243, 205, 217, 144, 237, 250, 245, 144, 242, 215, 205, 202, 219, 208, 219, 204, 233, 204, 223, 206, 206, 219, 204}), decrypt_string.decrypt(new int[]{63738, 149, 148, 187, 143, 142, 146, 189, 149, 142, 171, 136, 153, 149, 158, 159, 214, 218, 139, 136, 153, 149, 158, 159, 179, 151, 157, 170, 155, 142, 146, 218, 199, 218}) + qrcodeImgPath);
    ArrayList snapshot = new ArrayList();
    snapshot.addAll(DiffDevOAuthImpl.getListeners(this.owner));
    Iterator iterator = snapshot.iterator();
    while (iterator.hasNext()) {
      ((OAuthListener)iterator.next()).onAuthGotQrcode(qrcodeImgPath, imgBuf);
    }
  }
  
  public final void onQrcodeScanned()
  {
    Log.d(decrypt_string.decrypt(new int[]{6450, 127, 91, 81, 64, 93, 127, 65, 85, 28, 97, 118, 121, 28, 126, 91, 65, 70, 87, 92, 87, 64, 101, 64, 83, 66, 66, 87, 64}), decrypt_string.decrypt(new int[]{40967, 104, 105, 86, 117, 100, 104, 99, 98, 84, 100, 102, 105, 105, 98, 99}));
    // The handler is null until the owner's first auth, and in that case the event is dropped
    // without notice.
    if (DiffDevOAuthImpl.getHandler(this.owner) != null) {
      DiffDevOAuthImpl.getHandler(this.owner).post(new QrcodeScannedRunnable(this));
    }
  }
}
