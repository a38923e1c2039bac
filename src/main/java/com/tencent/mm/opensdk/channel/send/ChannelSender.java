/*
 * Builds a broadcast Intent from a SendRequest and sends it through the given Context. It returns
 * false without sending when the context is null or when d.b flags the action. The request's
 * bundle goes in first, then the fixed extras: a constant integer, the caller's package name, the
 * content, the timestamp, and a signature from Signer.sign over that same content, integer and
 * package name. A receiver permission is required only when d.b does not flag request.permission,
 * and it is that value with a fixed suffix appended.
 */
package com.tencent.mm.opensdk.channel.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.mm.opensdk.utils.d;

public final class ChannelSender
{
  public static boolean sendMessage(Context context, SendRequest request)
  {
    String tag = decrypt_string.decrypt(new int[]{39202, 111, 75, 65, 80, 77, 111, 81, 69, 12, 113, 102, 105, 12, 111, 111, 71, 81, 81, 67, 69, 71});
    if (context == null) {
      Log.e(tag, decrypt_string.decrypt(new int[]{13792, 147, 133, 142, 132, 192, 134, 129, 137, 140, 204, 192, 137, 142, 150, 129, 140, 137, 132, 192, 129, 146, 135, 149, 141, 133, 142, 148}));
      return false;
    }
    if (d.b(request.action))
    {
      Log.e(tag, decrypt_string.decrypt(new int[]{61161, 154, 140, 135, 141, 201, 143, 136, 128, 133, 197, 201, 136, 138, 157, 128, 134, 135, 201, 128, 154, 201, 135, 156, 133, 133}));
      return false;
    }
    // Stays null otherwise, and sendBroadcast with a null permission puts no permission
    // requirement on receivers.
    String receiverPermission = null;
    if (!d.b(request.permission)) {
      receiverPermission = request.permission + decrypt_string.decrypt(new int[]{35869, 51, 109, 120, 111, 112, 116, 110, 110, 116, 114, 115, 51, 80, 80, 66, 80, 88, 78, 78, 92, 90, 88});
    }
    Intent intent = new Intent(request.action);
    Bundle bundle = request.bundle;
    // The bundle is merged before the fixed keys, so they overwrite any bundle entry that has the
    // same key.
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    String packageName = context.getPackageName();
    intent.putExtra(decrypt_string.decrypt(new int[]{2955, 212, 230, 230, 238, 248, 248, 234, 236, 238, 212, 248, 239, 224, 221, 238, 249, 248, 226, 228, 229}), 621086720);
    intent.putExtra(decrypt_string.decrypt(new int[]{2126, 17, 35, 35, 43, 61, 61, 47, 41, 43, 17, 47, 62, 62, 30, 47, 45, 37, 47, 41, 43}), packageName);
    intent.putExtra(decrypt_string.decrypt(new int[]{34907, 4, 54, 54, 62, 40, 40, 58, 60, 62, 4, 56, 52, 53, 47, 62, 53, 47}), request.content);
    intent.putExtra(decrypt_string.decrypt(new int[]{5020, 195, 241, 241, 249, 239, 239, 253, 251, 249, 195, 239, 233, 236, 236, 243, 238, 232, 195, 255, 243, 242, 232, 249, 242, 232, 195, 232, 229, 236, 249}), request.timestamp);
    // Signs the same content, integer and package name that were just stored in the extras.
    byte[] signature = Signer.sign(request.content, 621086720, packageName);
    intent.putExtra(decrypt_string.decrypt(new int[]{6415, 80, 98, 98, 106, 124, 124, 110, 104, 106, 80, 108, 103, 106, 108, 100, 124, 122, 98}), signature);
    // sendBroadcast is asynchronous, so returning true only means the broadcast was dispatched,
    // not that anyone received it.
    context.sendBroadcast(intent, receiverPermission);
    Log.d(tag, decrypt_string.decrypt(new int[]{55461, 214, 192, 203, 193, 133, 200, 200, 133, 200, 192, 214, 214, 196, 194, 192, 137, 133, 204, 203, 209, 192, 203, 209, 152}) + intent + decrypt_string.decrypt(new int[]{57295, 227, 239, 191, 170, 189, 162, 242}) + receiverPermission);
    return true;
  }
  
  public static final class SendRequest
  {
    public String permission;
    public String action;
    public long timestamp;
    public Bundle bundle;
    public String content;
  }
}
