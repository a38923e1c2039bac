/*
 * Defines a Binder contract through which one process asks another for download-related service
 * objects, a status or count integer, and a parcelled DownloadInfo. A caller turns an IBinder into
 * an IDownloadManager with Stub.asInterface. That returns the local object when the binder lives
 * in the same process and otherwise wraps it in Stub.Proxy. Each proxy method writes an interface
 * token and its int arguments into a Parcel, sends them under a fixed transaction code and reads
 * the reply. Stub.onTransact on the serving side reads the same fields in the same order, calls
 * the concrete implementation and writes the result back. Interface-typed results travel as
 * binders and are rebuilt on the calling side with that type's own Stub.asInterface. A static
 * default implementation, shared by every proxy, answers calls that the remote side reports as
 * unhandled.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.depend.DownloadListener2;
import com.ss.android.socialbase.downloader.depend.IDownloadConfig;
import com.ss.android.socialbase.downloader.depend.IDownloadDepend;
import com.ss.android.socialbase.downloader.depend.IDownloadExecutor;
import com.ss.android.socialbase.downloader.depend.IDownloadHelper;
import com.ss.android.socialbase.downloader.depend.IDownloadListener2;
import com.ss.android.socialbase.downloader.depend.IDownloadMonitor;
import com.ss.android.socialbase.downloader.depend.IDownloadNotifier;
import com.ss.android.socialbase.downloader.depend.IDownloadProcessor;
import com.ss.android.socialbase.downloader.depend.IDownloadRetry;
import com.ss.android.socialbase.downloader.depend.IDownloadSegment;
import com.ss.android.socialbase.downloader.depend.IDownloadSpeedTracker;

/**
 * Every method declares RemoteException because a call may cross a process boundary. A caller in
 * the same process reaches the implementation directly through Stub.asInterface and sees only what
 * that implementation throws.
 */
public interface IDownloadManager extends android.os.IInterface
{
  IDownloadProcessor getDownloadProcessor() throws RemoteException;

  IDownloadExecutor getDownloadExecutor() throws RemoteException;

  IDownloadNotifier getDownloadNotifier() throws RemoteException;

  IDownloadDepend getDownloadDepend() throws RemoteException;

  /**
   * Takes a download id and sends it as one int. The result comes back as a binder, so the caller
   * receives whatever DownloadListener2.Stub.asInterface builds from it, not a serialized copy of
   * the object.
   */
  DownloadListener2 getDownloadTask(int downloadId) throws RemoteException;

  IDownloadRetry getDownloadRetry() throws RemoteException;

  IDownloadHelper getDownloadHelper() throws RemoteException;

  IDownloadMonitor getDownloadMonitor() throws RemoteException;

  IDownloadListener2 getDownloadListener() throws RemoteException;

  /**
   * The status is a raw int written by the stub and read back unchanged; what each value means is
   * decided by the implementation.
   */
  int getDownloadStatus(int downloadId) throws RemoteException;

  /**
   * The arguments go out as downloadId, then chunkIndex, and onTransact reads them in that same
   * order. Both are plain ints, so swapping them on only one side would not fail; it would quietly
   * query the wrong chunk.
   */
  DownloadListener2 getDownloadChunk(int downloadId, int chunkIndex) throws RemoteException;

  /**
   * This is the only method whose result is a parcelled value rather than a binder. The reply
   * carries a 1/0 presence flag ahead of the DownloadInfo fields, so null is a valid result that
   * survives the round trip.
   */
  DownloadInfo getDownloadInfo() throws RemoteException;

  IDownloadSpeedTracker getSpeedTracker() throws RemoteException;

  /**
   * The count is sent as a single int with no arguments. It reflects whatever the serving
   * implementation counts at the moment of the call.
   */
  int getDownloadCount() throws RemoteException;

  IDownloadConfig getDownloadConfig() throws RemoteException;

  /**
   * Uses the highest transaction code in the table, FIRST_CALL_TRANSACTION + 15. It takes the same
   * single int argument as getDownloadTask and getDownloadStatus.
   */
  IDownloadSegment getDownloadSegment(int downloadId) throws RemoteException;

  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IDownloadManager
  {
    /**
     * Client-side half of the contract. It holds the remote binder and turns each interface call
     * into one blocking transact. Every method follows the same shape: obtain two parcels, write
     * the token and arguments, transact, optionally fall back to the default implementation, check
     * for a remote exception, decode the result, then recycle both parcels.
     */
    public static class Proxy implements IDownloadManager
    {
      /** Fallback used when the remote side does not handle a transaction. */
      public static IDownloadManager sDefaultImpl;
      /**
       * Target of every transact. It is set only by the constructor and handed out by asBinder.
       */
      private IBinder remote;
      public Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      /**
       * Returning the wrapped remote binder, rather than the proxy, lets the caller write this
       * object into another parcel as the same remote endpoint.
       */
      @Override public IBinder asBinder()
      {
        return remote;
      }
      /**
       * Worked path: with downloadId 7, the data parcel holds the token and then the int 7, sent
       * under code FIRST_CALL_TRANSACTION + 4. The reply holds an exception header and then a
       * binder that is converted into a DownloadListener2.
       */
      @Override public DownloadListener2 getDownloadTask(int downloadId) throws RemoteException
      {
        // Both parcels come from the platform pool and must be handed back with recycle. The
        // finally block does this on every exit, including the early default-implementation
        // return.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // This string becomes the interface token. The serving stub's enforceInterface compares it
        // with the stub's own descriptor, so the two must decode to the same text or the call is
        // rejected.
        String descriptor = decrypt_string.decrypt(new int[]{31068, 63, 51, 49, 114, 47, 47, 114, 61, 50, 56, 46, 51, 53,
                56, 114, 47, 51, 63, 53, 61, 48, 62, 61, 47, 57, 114, 56, 51, 43, 50, 48, 51, 61, 56, 57, 46,
                114, 49, 51, 56, 57, 48, 114, 24, 51, 43, 50, 48, 51, 61, 56, 29, 53, 56, 48, 8, 61, 47, 55});
        DownloadListener2 listener = null;
        try {
          data.writeInterfaceToken(descriptor);
          data.writeInt(downloadId);
          // Flags 0 make this a two-way call: transact blocks until the remote onTransact has
          // filled the reply. It returns false when the remote side does not handle this code.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadTask, data, reply, 0);
          // An unhandled transaction is redirected to the static default implementation, if one is
          // installed. That implementation runs locally, with the same argument, and the reply
          // parcel stays unread.
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadTask(downloadId);
          }
          // Must run before any result is read. The stub writes an exception header first, and
          // this rethrows any exception it records instead of letting the result be decoded from
          // the wrong position.
          reply.readException();
          // The reply holds a strong binder reference, written by the stub as null when the
          // implementation returned null.
          IBinder binder = reply.readStrongBinder();
          listener = DownloadListener2.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return listener;
      }
      @Override public IDownloadSegment getDownloadSegment(int downloadId) throws RemoteException
      {
        // Parcels are obtained before the try block, so the finally block always has two non-null
        // parcels to recycle.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Serves as the interface token for this call and must match the descriptor the serving
        // stub enforces.
        String descriptor = decrypt_string.decrypt(new int[]{23386, 57, 53, 55, 116, 41, 41, 116, 59, 52, 62, 40, 53, 51,
                62, 116, 41, 53, 57, 51, 59, 54, 56, 59, 41, 63, 116, 62, 53, 45, 52, 54, 53, 59, 62, 63, 40,
                116, 55, 53, 62, 63, 54, 116, 30, 53, 45, 52, 54, 53, 59, 62, 27, 51, 62, 54, 14, 59, 41, 49});
        IDownloadSegment segment = null;
        try {
          data.writeInterfaceToken(descriptor);
          data.writeInt(downloadId);
          // Given FIRST_CALL_TRANSACTION of 1, this sends code 16; a peer whose table stops below
          // that falls into its default branch.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadSegment, data, reply, 0);
          // Falls back as getDownloadTask does, passing the same download id to the default
          // implementation.
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadSegment(downloadId);
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // The binder is rebuilt with IDownloadSegment's own stub, so the result's behaviour
          // comes from that type's asInterface.
          segment = IDownloadSegment.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return segment;
      }
      @Override public int getDownloadStatus(int downloadId) throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{28762, 57, 53, 55, 116, 41, 41, 116, 59, 52, 62, 40, 53, 51,
                62, 116, 41, 53, 57, 51, 59, 54, 56, 59, 41, 63, 116, 62, 53, 45, 52, 54, 53, 59, 62, 63, 40,
                116, 55, 53, 62, 63, 54, 116, 30, 53, 45, 52, 54, 53, 59, 62, 27, 51, 62, 54, 14, 59, 41, 49});
        try {
          data.writeInterfaceToken(descriptor);
          data.writeInt(downloadId);
          // Sends the single id argument under code FIRST_CALL_TRANSACTION + 2.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadStatus, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadStatus(downloadId);
          }
          reply.readException();
          // The int is read inside the try block and returned directly. The finally block still
          // recycles both parcels after the value has been copied out, so nothing reads a recycled
          // parcel.
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      @Override public DownloadListener2 getDownloadChunk(int downloadId, int chunkIndex) throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Used as the interface token for the chunk request.
        String descriptor = decrypt_string.decrypt(new int[]{19434, 137, 133, 135, 196, 153, 153, 196, 139, 132, 142,
                152, 133, 131, 142, 196, 153, 133, 137, 131, 139, 134, 136, 139, 153, 143, 196, 142, 133, 157,
                132, 134, 133, 139, 142, 143, 152, 196, 135, 133, 142, 143, 134, 196, 174, 133, 157, 132, 134,
                133, 139, 142, 171, 131, 142, 134, 190, 139, 153, 129});
        DownloadListener2 listener = null;
        try {
          data.writeInterfaceToken(descriptor);
          // The order matters: downloadId must be written before chunkIndex, because onTransact
          // reads them in that sequence.
          data.writeInt(downloadId);
          data.writeInt(chunkIndex);
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadChunk, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            // The fallback receives both original arguments unchanged.
            return Stub.getDefaultImpl().getDownloadChunk(downloadId, chunkIndex);
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // As with getDownloadTask, the result is decoded as a DownloadListener2 binder.
          listener = DownloadListener2.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return listener;
      }
      @Override public DownloadInfo getDownloadInfo() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{8134, 165, 169, 171, 232, 181, 181, 232, 167, 168, 162, 180,
                169, 175, 162, 232, 181, 169, 165, 175, 167, 170, 164, 167, 181, 163, 232, 162, 169, 177, 168,
                170, 169, 167, 162, 163, 180, 232, 171, 169, 162, 163, 170, 232, 130, 169, 177, 168, 170, 169,
                167, 162, 135, 175, 162, 170, 146, 167, 181, 173});
        // Starts as null, so an absent DownloadInfo in the reply leaves null as the result.
        DownloadInfo info = null;
        try {
          data.writeInterfaceToken(descriptor);
          // No arguments follow the token; the transaction code alone selects this query.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadInfo, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadInfo();
          }
          reply.readException();
          // The stub writes 1 before a present DownloadInfo and 0 for null. Only a nonzero flag
          // makes CREATOR read the object's fields from the rest of the reply.
          if (reply.readInt() != 0) {
            info = DownloadInfo.CREATOR.createFromParcel(reply);
          }
          else {
            // A zero flag means the serving implementation returned null, and no DownloadInfo
            // fields follow in the reply.
            info = null;
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return info;
      }
      @Override public IDownloadConfig getDownloadConfig() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{47336, 139, 135, 133, 198, 155, 155, 198, 137, 134, 140,
                154, 135, 129, 140, 198, 155, 135, 139, 129, 137, 132, 138, 137, 155, 141, 198, 140, 135, 159,
                134, 132, 135, 137, 140, 141, 154, 198, 133, 135, 140, 141, 132, 198, 172, 135, 159, 134, 132,
                135, 137, 140, 169, 129, 140, 132, 188, 137, 155, 131});
        // Holds the decoded config binder; it is only assigned after readException confirms that
        // no remote error occurred.
        IDownloadConfig config = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Sent under code FIRST_CALL_TRANSACTION + 5, with only the token as payload.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadConfig, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadConfig();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // A null binder from the stub is handed to IDownloadConfig.Stub.asInterface as it
          // stands.
          config = IDownloadConfig.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return config;
      }
      @Override public IDownloadDepend getDownloadDepend() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{37486, 13, 1, 3, 64, 29, 29, 64, 15, 0, 10, 28, 1, 7, 10,
                64, 29, 1, 13, 7, 15, 2, 12, 15, 29, 11, 64, 10, 1, 25, 0, 2, 1, 15, 10, 11, 28, 64, 3, 1, 10,
                11, 2, 64, 42, 1, 25, 0, 2, 1, 15, 10, 47, 7, 10, 2, 58, 15, 29, 5});
        IDownloadDepend depend = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 1. Proxy and stub must agree on the code, or the remote
          // side routes the call to another getter or to its default branch.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadDepend, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadDepend();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // The result is rebuilt as an IDownloadDepend from the returned binder.
          depend = IDownloadDepend.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return depend;
      }
      @Override public IDownloadRetry getDownloadRetry() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{28642, 129, 141, 143, 204, 145, 145, 204, 131, 140, 134,
                144, 141, 139, 134, 204, 145, 141, 129, 139, 131, 142, 128, 131, 145, 135, 204, 134, 141, 149,
                140, 142, 141, 131, 134, 135, 144, 204, 143, 141, 134, 135, 142, 204, 166, 141, 149, 140, 142,
                141, 131, 134, 163, 139, 134, 142, 182, 131, 145, 137});
        IDownloadRetry retry = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 6, with no arguments after the token.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadRetry, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadRetry();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // Converts the returned binder into the retry object through its own stub.
          retry = IDownloadRetry.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return retry;
      }
      @Override public IDownloadProcessor getDownloadProcessor() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{23292, 159, 147, 145, 210, 143, 143, 210, 157, 146, 152,
                142, 147, 149, 152, 210, 143, 147, 159, 149, 157, 144, 158, 157, 143, 153, 210, 152, 147, 139,
                146, 144, 147, 157, 152, 153, 142, 210, 145, 147, 152, 153, 144, 210, 184, 147, 139, 146, 144,
                147, 157, 152, 189, 149, 152, 144, 168, 157, 143, 151});
        IDownloadProcessor processor = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 7; the reply layout is an exception header followed by
          // one binder, as for the other object getters.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadProcessor, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadProcessor();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // Decodes the processor binder after readException has passed.
          processor = IDownloadProcessor.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return processor;
      }
      @Override public IDownloadMonitor getDownloadMonitor() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{48574, 221, 209, 211, 144, 205, 205, 144, 223, 208, 218,
                204, 209, 215, 218, 144, 205, 209, 221, 215, 223, 210, 220, 223, 205, 219, 144, 218, 209, 201,
                208, 210, 209, 223, 218, 219, 204, 144, 211, 209, 218, 219, 210, 144, 250, 209, 201, 208, 210,
                209, 223, 218, 255, 215, 218, 210, 234, 223, 205, 213});
        IDownloadMonitor monitor = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 8.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadMonitor, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadMonitor();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // Decodes the monitor binder returned by the serving side.
          monitor = IDownloadMonitor.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return monitor;
      }
      @Override public IDownloadSpeedTracker getSpeedTracker() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{50266, 57, 53, 55, 116, 41, 41, 116, 59, 52, 62, 40, 53, 51,
                62, 116, 41, 53, 57, 51, 59, 54, 56, 59, 41, 63, 116, 62, 53, 45, 52, 54, 53, 59, 62, 63, 40,
                116, 55, 53, 62, 63, 54, 116, 30, 53, 45, 52, 54, 53, 59, 62, 27, 51, 62, 54, 14, 59, 41, 49});
        IDownloadSpeedTracker tracker = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 9; unlike the other getters, this one's name carries no
          // "Download" prefix, but the wire layout is the same.
          boolean result = remote.transact(Stub.TRANSACTION_getSpeedTracker, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getSpeedTracker();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // Decodes the speed tracker binder through IDownloadSpeedTracker's stub.
          tracker = IDownloadSpeedTracker.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return tracker;
      }
      @Override public IDownloadHelper getDownloadHelper() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{6057, 202, 198, 196, 135, 218, 218, 135, 200, 199, 205, 219,
                198, 192, 205, 135, 218, 198, 202, 192, 200, 197, 203, 200, 218, 204, 135, 205, 198, 222, 199,
                197, 198, 200, 205, 204, 219, 135, 196, 198, 205, 204, 197, 135, 237, 198, 222, 199, 197, 198,
                200, 205, 232, 192, 205, 197, 253, 200, 218, 194});
        IDownloadHelper helper = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 10.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadHelper, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadHelper();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // Decodes the helper binder returned by the serving side.
          helper = IDownloadHelper.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return helper;
      }
      @Override public IDownloadNotifier getDownloadNotifier() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{5428, 87, 91, 89, 26, 71, 71, 26, 85, 90, 80, 70, 91, 93,
                80, 26, 71, 91, 87, 93, 85, 88, 86, 85, 71, 81, 26, 80, 91, 67, 90, 88, 91, 85, 80, 81, 70, 26,
                89, 91, 80, 81, 88, 26, 112, 91, 67, 90, 88, 91, 85, 80, 117, 93, 80, 88, 96, 85, 71, 95});
        IDownloadNotifier notifier = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 11.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadNotifier, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadNotifier();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // Decodes the notifier binder returned by the serving side.
          notifier = IDownloadNotifier.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return notifier;
      }
      @Override public IDownloadListener2 getDownloadListener() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{60443, 120, 116, 118, 53, 104, 104, 53, 122, 117, 127, 105,
                116, 114, 127, 53, 104, 116, 120, 114, 122, 119, 121, 122, 104, 126, 53, 127, 116, 108, 117,
                119, 116, 122, 127, 126, 105, 53, 118, 116, 127, 126, 119, 53, 95, 116, 108, 117, 119, 116, 122,
                127, 90, 114, 127, 119, 79, 122, 104, 112});
        IDownloadListener2 listener = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 12. This getter returns IDownloadListener2, while
          // getDownloadTask and getDownloadChunk return DownloadListener2; the two are decoded by
          // different stubs.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadListener, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadListener();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // Uses IDownloadListener2's stub, matching the declared return type of
          // getDownloadListener.
          listener = IDownloadListener2.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return listener;
      }
      @Override public IDownloadExecutor getDownloadExecutor() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{49584, 211, 223, 221, 158, 195, 195, 158, 209, 222, 212,
                194, 223, 217, 212, 158, 195, 223, 211, 217, 209, 220, 210, 209, 195, 213, 158, 212, 223, 199,
                222, 220, 223, 209, 212, 213, 194, 158, 221, 223, 212, 213, 220, 158, 244, 223, 199, 222, 220,
                223, 209, 212, 241, 217, 212, 220, 228, 209, 195, 219});
        IDownloadExecutor executor = null;
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 13.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadExecutor, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadExecutor();
          }
          reply.readException();
          IBinder binder = reply.readStrongBinder();
          // Decodes the executor binder returned by the serving side.
          executor = IDownloadExecutor.Stub.asInterface(binder);
        } finally {
          reply.recycle();
          data.recycle();
        }
        return executor;
      }
      @Override public int getDownloadCount() throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{3880, 75, 71, 69, 6, 91, 91, 6, 73, 70, 76, 90, 71, 65, 76,
                6, 91, 71, 75, 65, 73, 68, 74, 73, 91, 77, 6, 76, 71, 95, 70, 68, 71, 73, 76, 77, 90, 6, 69, 71,
                76, 77, 68, 6, 108, 71, 95, 70, 68, 71, 73, 76, 105, 65, 76, 68, 124, 73, 91, 67});
        try {
          data.writeInterfaceToken(descriptor);
          // Code FIRST_CALL_TRANSACTION + 14; the reply is an exception header followed by one
          // int.
          boolean result = remote.transact(Stub.TRANSACTION_getDownloadCount, data, reply, 0);
          if (!result && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDownloadCount();
          }
          reply.readException();
          // As in getDownloadStatus, the int is copied out before the finally block recycles the
          // reply.
          return reply.readInt();

        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
    /**
     * The constructor makes every concrete subclass register itself under the descriptor as soon
     * as it is created.
     */
    public Stub()
    {
      // attachInterface records this object and descriptor on the Binder. A later
      // queryLocalInterface with the same string in this process then returns the object itself,
      // and asInterface can skip parcelling entirely.
      this.attachInterface(this, decrypt_string.decrypt(new int[]{24827, 152, 148, 150, 213, 136, 136, 213, 154, 149,
              159, 137, 148, 146, 159, 213, 136, 148, 152, 146, 154, 151, 153, 154, 136, 158, 213, 159, 148, 140, 149,
              151, 148, 154, 159, 158, 137, 213, 150, 148, 159, 158, 151, 213, 191, 148, 140, 149, 151, 148, 154, 159,
              186, 146, 159, 151, 175, 154, 136, 144}));
    }
    /**
     * Picks the cheapest route to the implementation: null yields null, a binder owned by this
     * process yields the stub itself, and anything else is wrapped in a new Proxy on each call.
     */
    public static IDownloadManager asInterface(IBinder binder)
    {
      if ((binder == null)) {
        return null;
      }
      String decryptString = decrypt_string.decrypt(new int[]{55181, 238, 226, 224, 163, 254, 254, 163, 236, 227, 233,
              255, 226, 228, 233, 163, 254, 226, 238, 228, 236, 225, 239, 236, 254, 232, 163, 233, 226, 250, 227, 225,
              226, 236, 233, 232, 255, 163, 224, 226, 233, 232, 225, 163, 201, 226, 250, 227, 225, 226, 236, 233, 204,
              228, 233, 225, 217, 236, 254, 230});
      // Returns the interface attached by the Stub constructor when the descriptors match and the
      // binder is local; for a remote binder it returns null.
      IInterface iInterface = binder.queryLocalInterface(decryptString);
      // The instanceof check guards the cast in case a local object was attached under this
      // descriptor but does not implement IDownloadManager.
      if (iInterface != null && iInterface instanceof IDownloadManager) {
        return (IDownloadManager)iInterface;
      }
      // Every call creates a new Proxy; two results for the same remote binder are distinct
      // objects that wrap the same IBinder.
      return new IDownloadManager.Stub.Proxy(binder);
    }
    /**
     * Every proxy method reads this value when the remote side reports a transaction as unhandled.
     * It stays null unless code elsewhere assigns Proxy.sDefaultImpl, and while null the proxy
     * goes on to read the reply.
     */
    public static IDownloadManager getDefaultImpl()
    {
      return IDownloadManager.Stub.Proxy.sDefaultImpl;
    }
    /**
     * The stub is itself the Binder, so returning this lets it be written into a parcel and
     * reached from other processes.
     */
    @Override public IBinder asBinder()
    {
      return this;
    }
    /**
     * Serving side of the contract. It selects a branch by transaction code, checks the token,
     * reads arguments in the order the proxy wrote them, calls the subclass's getter, and writes
     * an exception header followed by the result.
     */
    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
      // This descriptor is what the proxies' tokens are compared against, and it is also the reply
      // to interface queries.
      String descriptor = decrypt_string.decrypt(new int[]{24600, 123, 119, 117, 54, 107, 107, 54, 121, 118, 124, 106,
              119, 113, 124, 54, 107, 119, 123, 113, 121, 116, 122, 121, 107, 125, 54, 124, 119, 111, 118, 116, 119,
              121, 124, 125, 106, 54, 117, 119, 124, 125, 116, 54, 92, 119, 111, 118, 116, 119, 121, 124, 89, 113,
              124, 116, 76, 121, 107, 115});
      switch (code) {
        // An interface query is answered with the descriptor alone and skips enforceInterface, so
        // it needs no token from the caller.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getDownloadTask:
        {
          // enforceInterface throws a SecurityException when the caller's token differs from the
          // descriptor, so a mismatched client never reaches the getter.
          data.enforceInterface(descriptor);
          int downloadId = data.readInt();
          DownloadListener2 downloadListener = this.getDownloadTask(downloadId);
          // The no-exception header must come before the result, because the proxy's readException
          // consumes it first.
          reply.writeNoException();
          // A null result is sent as a null binder rather than skipped, which keeps the reply
          // layout the same for the proxy.
          IBinder binder = null;
          if (downloadListener != null) {
            binder = downloadListener.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadSegment:
        {
          data.enforceInterface(descriptor);
          int downloadId = data.readInt();
          IDownloadSegment downloadSegment = this.getDownloadSegment(downloadId);
          reply.writeNoException();
          IBinder binder = null;
          if (downloadSegment != null) {
            binder = downloadSegment.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadStatus:
        {
          data.enforceInterface(descriptor);
          int downloadId = data.readInt();
          // The status is produced by the subclass and written unchanged after the exception
          // header.
          int status = this.getDownloadStatus(downloadId);
          reply.writeNoException();
          reply.writeInt(status);
          return true;
        }
        case TRANSACTION_getDownloadChunk:
        {
          data.enforceInterface(descriptor);
          int downloadId = data.readInt();
          // The second readInt pairs with the proxy writing chunkIndex after downloadId.
          int chunkIndex = data.readInt();
          DownloadListener2 downloadListener = this.getDownloadChunk(downloadId, chunkIndex);
          reply.writeNoException();
          IBinder binder = null;
          if (downloadListener != null) {
            binder = downloadListener.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadInfo:
        {
          data.enforceInterface(descriptor);
          DownloadInfo downloadInfo = this.getDownloadInfo();
          reply.writeNoException();
          // The 1/0 flag lets the proxy tell an absent DownloadInfo from a present one before it
          // reads any fields.
          if (downloadInfo != null) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is being written
            // as a method result rather than as an argument.
            downloadInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getDownloadConfig:
        {
          data.enforceInterface(descriptor);
          // Binder-returning branches from here on share one pattern: call the getter, write the
          // header, then write the result's binder, or null.
          IDownloadConfig downloadConfig = this.getDownloadConfig();
          reply.writeNoException();
          IBinder binder = null;
          if (downloadConfig != null) {
            binder = downloadConfig.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadDepend:
        {
          data.enforceInterface(descriptor);
          IDownloadDepend downloadDepend = this.getDownloadDepend();
          reply.writeNoException();
          IBinder binder = null;
          if (downloadDepend != null) {
            binder = downloadDepend.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadRetry:
        {
          data.enforceInterface(descriptor);
          IDownloadRetry downloadRetry = this.getDownloadRetry();
          reply.writeNoException();
          IBinder binder = null;
          if (downloadRetry != null) {
            binder = downloadRetry.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadProcessor:
        {
          data.enforceInterface(descriptor);
          IDownloadProcessor downloadProcessor = this.getDownloadProcessor();
          reply.writeNoException();
          IBinder binder = null;
          if (downloadProcessor != null) {
            binder = downloadProcessor.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadMonitor:
        {
          data.enforceInterface(descriptor);
          IDownloadMonitor downloadMonitor = this.getDownloadMonitor();
          reply.writeNoException();
          IBinder binder = null;
          if (downloadMonitor != null) {
            binder = downloadMonitor.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getSpeedTracker:
        {
          data.enforceInterface(descriptor);
          IDownloadSpeedTracker speedTracker = this.getSpeedTracker();
          reply.writeNoException();
          IBinder binder = null;
          if (speedTracker != null) {
            binder = speedTracker.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadHelper:
        {
          data.enforceInterface(descriptor);
          IDownloadHelper downloadHelper = this.getDownloadHelper();
          reply.writeNoException();
          IBinder binder = null;
          if (downloadHelper != null) {
            binder = downloadHelper.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadNotifier:
        {
          data.enforceInterface(descriptor);
          IDownloadNotifier downloadNotifier = this.getDownloadNotifier();
          reply.writeNoException();
          IBinder binder = null;
          if (downloadNotifier != null) {
            binder = downloadNotifier.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadListener:
        {
          data.enforceInterface(descriptor);
          // The getter's IDownloadListener2 result is sent as its binder, matching the type the
          // proxy decodes for this code.
          IDownloadListener2 downloadListener = this.getDownloadListener();
          reply.writeNoException();
          IBinder binder = null;
          if (downloadListener != null) {
            binder = downloadListener.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadExecutor:
        {
          data.enforceInterface(descriptor);
          IDownloadExecutor downloadExecutor = this.getDownloadExecutor();
          reply.writeNoException();
          IBinder binder = null;
          if (downloadExecutor != null) {
            binder = downloadExecutor.asBinder();
          }
          reply.writeStrongBinder(binder);
          return true;
        }
        case TRANSACTION_getDownloadCount:
        {
          data.enforceInterface(descriptor);
          // The unqualified call resolves to this stub's own getDownloadCount, exactly as the
          // this-prefixed calls in the other branches do.
          int downloadCount = getDownloadCount();
          reply.writeNoException();
          // The count follows the no-exception header, which is the layout the proxy reads back.
          reply.writeInt(downloadCount);
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's base handling, which is how a peer built with a larger or
          // different code table gets a false result from transact.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus a distinct offset from 0 to 15, one per interface
     * method; proxy and stub look up the same constant. Changing an offset breaks calls between
     * peers built with different tables. For example, getDownloadChunk goes out as 1 + 3 = 4 when
     * FIRST_CALL_TRANSACTION is 1.
     */
    static final int TRANSACTION_getDownloadChunk = (FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getDownloadConfig = (FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getDownloadCount = (FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getDownloadDepend = (FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getDownloadExecutor = (FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getDownloadHelper = (FIRST_CALL_TRANSACTION + 10);
    /**
     * Offset 0, the lowest code in the table.
     */
    static final int TRANSACTION_getDownloadInfo = (FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getDownloadListener = (FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getDownloadMonitor = (FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getDownloadNotifier = (FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getDownloadProcessor = (FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getDownloadRetry = (FIRST_CALL_TRANSACTION + 6);
    /**
     * Offset 15, the highest code in the table and the last method added to it.
     */
    static final int TRANSACTION_getDownloadSegment = FIRST_CALL_TRANSACTION + 15;
    static final int TRANSACTION_getDownloadStatus = (FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getDownloadTask = (FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getSpeedTracker = (FIRST_CALL_TRANSACTION + 9);
  }
}
