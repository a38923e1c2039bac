/*
 * Defines a binder contract for driving downloads from another process, with a stub that unpacks
 * incoming transactions and a proxy that packs outgoing calls. A client passes an IBinder to
 * DownloadServiceStub.asInterface, which returns the same-process implementation directly or wraps
 * the binder in a DownloadServiceProxy. Each proxy method writes an interface token and its
 * arguments to a Parcel, sends a numbered transaction and reads the reply. On the serving side,
 * onTransact checks the token, reads the same values in the same order, calls the concrete
 * implementation and writes its result back. When transact returns false and
 * DownloadServiceProxy.sDefaultImpl is set, the proxy repeats the call on that object instead of
 * reading a reply.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.depend.DownloadListener2;
import com.ss.android.socialbase.downloader.depend.IDownloadConfig;
import com.ss.android.socialbase.downloader.depend.IDownloadExecutor;
import com.ss.android.socialbase.downloader.depend.IDownloadRetry;
import com.ss.android.socialbase.downloader.depend.IProcessCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.IDownloadManager;

import java.util.List;

/**
 * Each method declares RemoteException because the caller may hold a proxy whose call crosses a
 * process boundary. The stub and proxy below tie each method to a fixed transaction code and a
 * fixed argument order, so both numbers and order belong to the contract and must change on both
 * sides together.
 */
public interface IDownloadService extends IInterface {

   /**
    * Transaction 48: the id is written first, then the chunks as a typed list that the serving
    * side rebuilds through DownloadChunk.CREATOR; a null list is sent as size -1 and arrives as
    * null.
    */
   void addDownloadChunks(int id, List<DownloadChunk> chunks) throws RemoteException;

   /**
    * Transaction 39: the info travels behind a presence int (1 then the object, or 0 alone), so
    * null reaches the implementation as null; the boolean result comes back as int 1 or 0.
    */
   boolean addDownloadInfo(DownloadInfo info) throws RemoteException;

   /**
    * Transaction 21: the strings travel as a string list written by writeStringList and rebuilt by
    * createStringArrayList, so the implementation receives a new list when the call crosses a
    * binder.
    */
   void addToQueue(List<String> list) throws RemoteException;

   /**
    * Transaction 46: carries nothing beyond the interface token.
    */
   void cancelAllDownloads() throws RemoteException;

   /**
    * Transaction 2: only the id is sent; the reply carries just the exception header.
    */
   void cancelDownload(int id) throws RemoteException;

   /**
    * Transaction 41: only the id is sent; the reply carries just the exception header.
    */
   void deleteDownload(int id) throws RemoteException;

   /**
    * Transaction 14: first and second are written and read as two strings in that order, so
    * swapping them on one side alone would silently exchange the arguments. The int result is
    * returned unchanged.
    */
   int findDownloadId(String first, String second) throws RemoteException;

   /**
    * Transaction 15: uses the same two-string layout as findDownloadId; the reply holds a presence
    * int before the info, so a null result stays null on the calling side.
    */
   DownloadInfo findDownloadInfo(String first, String second) throws RemoteException;

   /**
    * Transaction 19: no arguments; the list is written with writeTypedList and rebuilt through
    * DownloadInfo.CREATOR, so a remote caller gets new objects, not the service's own instances.
    */
   List<DownloadInfo> getAllDownloadInfos() throws RemoteException;

   /**
    * Transaction 13: looks up by id; the chunk list is rebuilt through DownloadChunk.CREATOR on
    * the calling side.
    */
   List<DownloadChunk> getDownloadChunks(int id) throws RemoteException;

   /**
    * Transaction 8: the count crosses as a long, so byte totals above the int range, such as
    * 3,000,000,000, are kept intact.
    */
   long getDownloadedBytes(int id) throws RemoteException;

   /**
    * Transaction 37: the error code is passed back as a plain int with no translation.
    */
   int getDownloadErrorCode(int id) throws RemoteException;

   /**
    * Transaction 11: the reply holds 1 followed by the info, or 0 alone when the implementation
    * returned null.
    */
   DownloadInfo getDownloadInfo(int id) throws RemoteException;

   /**
    * Transaction 32: one string argument; the matching infos come back as a typed list, null when
    * the implementation returns null.
    */
   List<DownloadInfo> getDownloadInfosByDomain(String value) throws RemoteException;

   /**
    * Transaction 17: one string argument; result list rebuilt through DownloadInfo.CREATOR.
    */
   List<DownloadInfo> getDownloadInfosByName(String value) throws RemoteException;

   /**
    * Transaction 18: one string argument; result list rebuilt through DownloadInfo.CREATOR.
    */
   List<DownloadInfo> getDownloadInfosByPath(String value) throws RemoteException;

   /**
    * Transaction 12: one string argument; result list rebuilt through DownloadInfo.CREATOR.
    */
   List<DownloadInfo> getDownloadInfosByTag(String value) throws RemoteException;

   /**
    * Transaction 16: one string argument; result list rebuilt through DownloadInfo.CREATOR.
    */
   List<DownloadInfo> getDownloadInfosByUrl(String value) throws RemoteException;

   /**
    * Transaction 51: the result is not copied but sent as a strong binder and rewrapped with
    * IDownloadConfig.Stub.asInterface on the calling side; a null result is sent as a null binder.
    */
   IDownloadConfig getDownloadNotifier(int id) throws RemoteException;

   /**
    * Transaction 54: the IDownloadExecutor result is sent as its binder and rewrapped with
    * IDownloadExecutor.Stub.asInterface by the proxy.
    */
   IDownloadExecutor getDownloadSettings(int id) throws RemoteException;

   /**
    * Transaction 9: the status is returned as a plain int.
    */
   int getDownloadStatus(int id) throws RemoteException;

   /**
    * Transaction 52: the IDownloadRetry result is sent as its binder and rewrapped with
    * IDownloadRetry.Stub.asInterface by the proxy.
    */
   IDownloadRetry getDownloadTaskManager(int id) throws RemoteException;

   /**
    * Transaction 35: no arguments; the boolean comes back as int 1 or 0.
    */
   boolean hasActiveDownloads() throws RemoteException;

   /**
    * Transaction 38: the chunk travels behind a presence int; there is no return value, but the
    * reply still carries the exception header.
    */
   void insertDownloadChunk(DownloadChunk chunk) throws RemoteException;

   /**
    * Transaction 45: id in, boolean out as an int.
    */
   boolean isDownloadCanceled(int id) throws RemoteException;

   /**
    * Transaction 40: id in, boolean out as an int.
    */
   boolean isDownloadPending(int id) throws RemoteException;

   /**
    * Transaction 33: id in, boolean out as an int.
    */
   boolean isDownloadRunning(int id) throws RemoteException;

   /**
    * Transaction 4: id in, boolean out as an int.
    */
   boolean isDownloadSuccessful(int id) throws RemoteException;

   /**
    * Transaction 10: id in, boolean out as an int.
    */
   boolean isDownloadWaiting(int id) throws RemoteException;

   /**
    * Transaction 55: no arguments; boolean out as an int.
    */
   boolean isIdle() throws RemoteException;

   /**
    * Transaction 31: no arguments; boolean out as an int.
    */
   boolean isServiceRunning() throws RemoteException;

   /**
    * Transaction 7: carries nothing beyond the interface token.
    */
   void pauseAllDownloads() throws RemoteException;

   /**
    * Transaction 6: only the id is sent.
    */
   void pauseDownload(int id) throws RemoteException;

   /**
    * Transaction 34: only the id is sent.
    */
   void processDownload(int id) throws RemoteException;

   /**
    * Transaction 25: sent as id, index, the listener's binder, type, and flag as an int, in that
    * order; the listener is passed as a live binder, not a copy.
    */
   void registerDownloadCallback(int id, int index, DownloadListener2 listener, int type, boolean flag) throws RemoteException;

   /**
    * Transaction 27: same layout as registerDownloadCallback with extraFlag appended last as a
    * sixth value.
    */
   void registerDownloadCallbackWithFlags(int id, int index, DownloadListener2 listener, int type, boolean flag, boolean extraFlag) throws RemoteException;

   /**
    * Transaction 1: the manager crosses as a strong binder and the serving side rewraps it with
    * IDownloadManager.Stub.asInterface.
    */
   void registerDownloadListener(IDownloadManager manager) throws RemoteException;

   /**
    * Transaction 49: the callback crosses as a strong binder and is rewrapped with
    * IProcessCallback.Stub.asInterface.
    */
   void registerProcessCallback(IProcessCallback callback) throws RemoteException;

   /**
    * Transaction 20: the strings travel as a string list, like addToQueue.
    */
   void removeFromQueue(List<String> list) throws RemoteException;

   /**
    * Transaction 5: only the id is sent.
    */
   void resumeDownload(int id) throws RemoteException;

   /**
    * Transaction 24: only the id is sent.
    */
   void retryDownload(int id) throws RemoteException;

   /**
    * Transaction 53: id first, then the config as a strong binder, rewrapped with
    * IDownloadConfig.Stub.asInterface on the serving side.
    */
   void setChunkManager(int id, IDownloadConfig config) throws RemoteException;

   /**
    * Transaction 44: four ints written and read in the order id, index, start, end.
    */
   void setChunkRange(int id, int index, int start, int end) throws RemoteException;

   /**
    * Transaction 47: same layout as addDownloadChunks, id then typed chunk list.
    */
   void setDownloadChunks(int id, List<DownloadChunk> chunks) throws RemoteException;

   /**
    * Transaction 22: id, then the flag as int 1 or 0.
    */
   void setForeground(int id, boolean flag) throws RemoteException;

   /**
    * Transaction 3: id, then the flag as int 1 or 0.
    */
   void setNotificationVisible(int id, boolean flag) throws RemoteException;

   /**
    * Transaction 23: id, then the flag as int 1 or 0.
    */
   void setPausedFlag(int id, boolean flag) throws RemoteException;

   /**
    * Transaction 30, sent oneway: no reply parcel exists, the caller does not wait, and an
    * exception in the implementation never reaches the caller.
    */
   void setServiceForeground(boolean flag) throws RemoteException;

   /**
    * Transaction 56: the id as an int, then the total as a long.
    */
   void setTotalBytes(int id, long totalBytes) throws RemoteException;

   /**
    * Transaction 36: id, then the flag as int 1 or 0.
    */
   void setWifiOnly(int id, boolean flag) throws RemoteException;

   /**
    * Transaction 29, sent oneway: the id, then the notification behind a presence int; nothing
    * comes back to the caller.
    */
   void showNotification(int id, Notification notification) throws RemoteException;

   /**
    * Transaction 26: same five-value layout as registerDownloadCallback.
    */
   void unregisterDownloadCallback(int id, int index, DownloadListener2 listener, int type, boolean flag) throws RemoteException;

   /**
    * Transaction 28: the info behind a presence int; boolean result as int 1 or 0.
    */
   boolean updateDownloadInfo(DownloadInfo info) throws RemoteException;

   /**
    * Transaction 42: id and index as ints, then the offset as a long.
    */
   void updateChunkOffset(int id, int index, long offset) throws RemoteException;

   /**
    * Transaction 43: three ints (id, index, subIndex) followed by the offset as a long.
    */
   void updateChunkProgress(int id, int index, int subIndex, long offset) throws RemoteException;

   /**
    * Transaction 50: id and status, both as ints.
    */
   void updateDownloadStatus(int id, int status) throws RemoteException;

   /**
    * Serving-side base: a subclass supplies the interface methods and this class turns each
    * incoming transaction into a call on them. As a Binder it is the object handed out to clients,
    * and asBinder returns it unchanged.
    */
   public abstract static class DownloadServiceStub extends Binder implements IDownloadService {

      public DownloadServiceStub() {
         // Attaching under the descriptor lets queryLocalInterface with the same descriptor, in
         // this process, hand back this object, which is what lets asInterface skip the proxy.
         this.attachInterface(this, decrypt_string.decrypt(new int[]{17487, 44, 32, 34, 97, 60, 60, 97, 46, 33, 43, 61, 32, 38, 43, 97, 60, 32, 44, 38, 46, 35, 45, 46, 60, 42, 97, 43, 32, 56, 33, 35, 32, 46, 43, 42, 61, 97, 43, 32, 56, 33, 35, 32, 46, 43, 42, 61, 97, 6, 11, 32, 56, 33, 35, 32, 46, 43, 14, 38, 43, 35, 28, 42, 61, 57, 38, 44, 42}));
      }

      /**
       * Null gives null; a binder that resolves locally to an IDownloadService is returned as is;
       * any other binder gets a new DownloadServiceProxy on each call, so callers should keep the
       * result rather than call this per request.
       */
      public static IDownloadService asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            // queryLocalInterface returns non-null only for a binder living in this process that
            // was attached under a matching descriptor.
            IInterface local = binder.queryLocalInterface(decrypt_string.decrypt(new int[]{25748, 247, 251, 249, 186, 231, 231, 186, 245, 250, 240, 230, 251, 253, 240, 186, 231, 251, 247, 253, 245, 248, 246, 245, 231, 241, 186, 240, 251, 227, 250, 248, 251, 245, 240, 241, 230, 186, 240, 251, 227, 250, 248, 251, 245, 240, 241, 230, 186, 221, 208, 251, 227, 250, 248, 251, 245, 240, 213, 253, 240, 248, 199, 241, 230, 226, 253, 247, 241}));
            // On the direct path arguments are passed by reference and never parcelled, unlike the
            // proxy path, where every object is rebuilt from a parcel on the other side.
            return local != null && local instanceof IDownloadService?(IDownloadService)local:new DownloadServiceProxy(binder);
         }
      }

      /**
       * Shared fallback used by every proxy when transact returns false; while sDefaultImpl is
       * null the fallback is skipped.
       */
      public static IDownloadService getDefaultImpl() {
         return DownloadServiceProxy.sDefaultImpl;
      }

      /**
       * Reads the arguments from data in exactly the order the proxy wrote them, calls the
       * implementation and fills reply. Returning true marks the code as handled; any code not
       * listed is passed to Binder.onTransact.
       */
      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Descriptor that each case compares with the token at the head of data; the proxy's
         // writeInterfaceToken must produce the same string or enforceInterface rejects the call.
         String decryptedClassName = decrypt_string.decrypt(new int[]{63597, 14, 2, 0, 67, 30, 30, 67, 12, 3, 9, 31, 2, 4, 9, 67, 30, 2, 14, 4, 12, 1, 15, 12, 30, 8, 67, 9, 2, 26, 3, 1, 2, 12, 9, 8, 31, 67, 9, 2, 26, 3, 1, 2, 12, 9, 8, 31, 67, 36, 41, 2, 26, 3, 1, 2, 12, 9, 44, 4, 9, 1, 62, 8, 31, 27, 4, 14, 8});
         // INTERFACE_TRANSACTION is the framework's descriptor query; it is answered in the else
         // branch by writing the descriptor, with no token check.
         if(code != IBinder.INTERFACE_TRANSACTION) {
            switch(code) {
            case 1:
               // enforceInterface comes first in every case because the token precedes the
               // arguments; reading an argument before it would misalign every later read.
               data.enforceInterface(decryptedClassName);
               // The received binder is rewrapped with IDownloadManager.Stub.asInterface so the
               // implementation gets a callable object for the caller's manager.
               this.registerDownloadListener(IDownloadManager.Stub.asInterface(data.readStrongBinder()));
               // writeNoException puts the success header that the proxy's readException expects;
               // void methods send only this header, value-returning ones append the value after
               // it.
               reply.writeNoException();
               return true;
            case 2:
               data.enforceInterface(decryptedClassName);
               // The id is the only argument for transaction 2.
               this.cancelDownload(data.readInt());
               reply.writeNoException();
               return true;
            case 3:
               data.enforceInterface(decryptedClassName);
               // Booleans arrive as ints, so any non-zero value is read as true: 1 gives true, 0
               // gives false, and 2 would also give true.
               this.setNotificationVisible(data.readInt(), data.readInt() != 0);
               reply.writeNoException();
               return true;
            case 4: {
               data.enforceInterface(decryptedClassName);
               // The implementation runs before anything is written, so if it throws, no success
               // header is written and the exception leaves onTransact.
               boolean result = this.isDownloadSuccessful(data.readInt());
               reply.writeNoException();
               // Encoded as 1 or 0 to match the proxy's readInt() != 0.
               reply.writeInt(result?1:0);
               return true;
            }
            case 5:
               data.enforceInterface(decryptedClassName);
               // Transaction 5 takes just the id.
               this.resumeDownload(data.readInt());
               reply.writeNoException();
               return true;
            case 6:
               data.enforceInterface(decryptedClassName);
               // Transaction 6 takes just the id.
               this.pauseDownload(data.readInt());
               reply.writeNoException();
               return true;
            case 7:
               data.enforceInterface(decryptedClassName);
               // Transaction 7 reads nothing after the token.
               this.pauseAllDownloads();
               reply.writeNoException();
               return true;
            case 8: {
               data.enforceInterface(decryptedClassName);
               // The count goes back with writeLong; the proxy must use readLong, since an int
               // read would consume four of the eight bytes and misplace the value.
               long bytes = this.getDownloadedBytes(data.readInt());
               reply.writeNoException();
               reply.writeLong(bytes);
               return true;
            }
            case 9: {
               data.enforceInterface(decryptedClassName);
               // The status int is written unchanged after the header.
               int status = this.getDownloadStatus(data.readInt());
               reply.writeNoException();
               reply.writeInt(status);
               return true;
            }
            case 10: {
               data.enforceInterface(decryptedClassName);
               // Same int encoding as the other boolean queries.
               boolean result = this.isDownloadWaiting(data.readInt());
               reply.writeNoException();
               reply.writeInt(result?1:0);
               return true;
            }
            case 11: {
               data.enforceInterface(decryptedClassName);
               DownloadInfo info = this.getDownloadInfo(data.readInt());
               reply.writeNoException();
               // Presence marker: 1 followed by the object, or 0 alone, so the proxy can return
               // null without reading further.
               if(info != null) {
                  reply.writeInt(1);
                  // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking a return value;
                  // the proxy writes arguments with flag 0.
                  info.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }

               return true;
            }
            case 12: {
               data.enforceInterface(decryptedClassName);
               // The tag string is the only argument.
               List list = this.getDownloadInfosByTag(data.readString());
               reply.writeNoException();
               // writeTypedList writes the size and then each element; a null list is written as
               // size -1, which createTypedArrayList reads back as null.
               reply.writeTypedList(list);
               return true;
            }
            case 13: {
               data.enforceInterface(decryptedClassName);
               // The chunks for the given id are written the same way, element by element.
               List list = this.getDownloadChunks(data.readInt());
               reply.writeNoException();
               reply.writeTypedList(list);
               return true;
            }
            case 14: {
               data.enforceInterface(decryptedClassName);
               // Java evaluates arguments left to right, so the first readString fills the first
               // parameter, matching the proxy's write order of first then second.
               int id = this.findDownloadId(data.readString(), data.readString());
               reply.writeNoException();
               reply.writeInt(id);
               return true;
            }
            case 15: {
               data.enforceInterface(decryptedClassName);
               // Same two-string read as transaction 14, followed by the presence-marked reply.
               DownloadInfo info = this.findDownloadInfo(data.readString(), data.readString());
               reply.writeNoException();
               if(info != null) {
                  reply.writeInt(1);
                  info.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }

               return true;
            }
            case 16: {
               data.enforceInterface(decryptedClassName);
               // Url lookup; same list encoding as the tag lookup.
               List list = this.getDownloadInfosByUrl(data.readString());
               reply.writeNoException();
               reply.writeTypedList(list);
               return true;
            }
            case 17: {
               data.enforceInterface(decryptedClassName);
               // Name lookup; same list encoding.
               List list = this.getDownloadInfosByName(data.readString());
               reply.writeNoException();
               reply.writeTypedList(list);
               return true;
            }
            case 18: {
               data.enforceInterface(decryptedClassName);
               // Path lookup; same list encoding.
               List list = this.getDownloadInfosByPath(data.readString());
               reply.writeNoException();
               reply.writeTypedList(list);
               return true;
            }
            case 19: {
               data.enforceInterface(decryptedClassName);
               // No arguments follow the token for transaction 19.
               List list = this.getAllDownloadInfos();
               reply.writeNoException();
               reply.writeTypedList(list);
               return true;
            }
            case 20:
               data.enforceInterface(decryptedClassName);
               // createStringArrayList rebuilds the list from the count and strings written by
               // writeStringList; a count of -1 gives null.
               this.removeFromQueue(data.createStringArrayList());
               reply.writeNoException();
               return true;
            case 21:
               data.enforceInterface(decryptedClassName);
               // Same list decoding as transaction 20.
               this.addToQueue(data.createStringArrayList());
               reply.writeNoException();
               return true;
            case 22:
               data.enforceInterface(decryptedClassName);
               // The id is read before the flag, so the proxy must write them in that order.
               this.setForeground(data.readInt(), data.readInt() != 0);
               reply.writeNoException();
               return true;
            case 23:
               data.enforceInterface(decryptedClassName);
               // Same id-then-flag layout as transaction 22.
               this.setPausedFlag(data.readInt(), data.readInt() != 0);
               reply.writeNoException();
               return true;
            case 24:
               data.enforceInterface(decryptedClassName);
               // Only the id is read.
               this.retryDownload(data.readInt());
               reply.writeNoException();
               return true;
            case 25:
               data.enforceInterface(decryptedClassName);
               // Five reads in the proxy's write order: id, index, listener binder, type, then the
               // flag as int. The listener binder is rewrapped as a DownloadListener2, giving the
               // implementation a callable handle rather than a copy.
               this.registerDownloadCallback(data.readInt(), data.readInt(), DownloadListener2.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0);
               reply.writeNoException();
               return true;
            case 26:
               data.enforceInterface(decryptedClassName);
               // Identical layout to transaction 25; the listener arrives through the same
               // rewrapping path, so the implementation receives a fresh wrapper object, not the
               // one passed at registration.
               this.unregisterDownloadCallback(data.readInt(), data.readInt(), DownloadListener2.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0);
               reply.writeNoException();
               return true;
            case 27:
               data.enforceInterface(decryptedClassName);
               // Differs from transaction 25 only by a sixth int, read last, because the proxy
               // appends extraFlag after flag.
               this.registerDownloadCallbackWithFlags(data.readInt(), data.readInt(), DownloadListener2.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0, data.readInt() != 0);
               reply.writeNoException();
               return true;
            case 28: {
               data.enforceInterface(decryptedClassName);
               DownloadInfo info = null;
               // The presence int is read before the object; 0 leaves info null and the
               // implementation is called with null.
               if(data.readInt() != 0) {
                  info = DownloadInfo.CREATOR.createFromParcel(data);
               }

               // The boolean result is written after the header as 1 or 0.
               boolean result = this.updateDownloadInfo(info);
               reply.writeNoException();
               reply.writeInt(result?1:0);
               return true;
            }
            case 29: {
               data.enforceInterface(decryptedClassName);
               // The id is read before the presence int, matching the proxy's write order.
               int id = data.readInt();
               Notification notification = null;
               if(data.readInt() != 0) {
                  // Rebuilt through the platform's Notification.CREATOR only when the marker was
                  // 1.
                  notification = Notification.CREATOR.createFromParcel(data);
               }

               // Oneway call: the proxy passes no reply parcel and does not wait, so nothing is
               // written to reply here, not even the exception header.
               this.showNotification(id, notification);
               return true;
            }
            case 30:
               data.enforceInterface(decryptedClassName);
               // Also oneway, so no reply is written; the flag is the only value after the token.
               this.setServiceForeground(data.readInt() != 0);
               return true;
            case 31: {
               data.enforceInterface(decryptedClassName);
               // No arguments; boolean written as 1 or 0.
               boolean result = this.isServiceRunning();
               reply.writeNoException();
               reply.writeInt(result?1:0);
               return true;
            }
            case 32: {
               data.enforceInterface(decryptedClassName);
               // Domain lookup; same list encoding as the other lookups.
               List list = this.getDownloadInfosByDomain(data.readString());
               reply.writeNoException();
               reply.writeTypedList(list);
               return true;
            }
            case 33: {
               data.enforceInterface(decryptedClassName);
               // Id in, boolean out as 1 or 0.
               boolean result = this.isDownloadRunning(data.readInt());
               reply.writeNoException();
               reply.writeInt(result?1:0);
               return true;
            }
            case 34:
               data.enforceInterface(decryptedClassName);
               // Only the id is read.
               this.processDownload(data.readInt());
               reply.writeNoException();
               return true;
            case 35: {
               data.enforceInterface(decryptedClassName);
               // No arguments; boolean written as 1 or 0.
               boolean result = this.hasActiveDownloads();
               reply.writeNoException();
               reply.writeInt(result?1:0);
               return true;
            }
            case 36:
               data.enforceInterface(decryptedClassName);
               // Id, then the flag as an int.
               this.setWifiOnly(data.readInt(), data.readInt() != 0);
               reply.writeNoException();
               return true;
            case 37: {
               data.enforceInterface(decryptedClassName);
               // The error code is written unchanged after the header.
               int errorCode = this.getDownloadErrorCode(data.readInt());
               reply.writeNoException();
               reply.writeInt(errorCode);
               return true;
            }
            case 38: {
               data.enforceInterface(decryptedClassName);
               DownloadChunk chunk = null;
               // Same presence check as transaction 28, but for a chunk built through
               // DownloadChunk.CREATOR.
               if(data.readInt() != 0) {
                  chunk = DownloadChunk.CREATOR.createFromParcel(data);
               }

               // Nothing follows the header in the reply for this void call.
               this.insertDownloadChunk(chunk);
               reply.writeNoException();
               return true;
            }
            case 39: {
               data.enforceInterface(decryptedClassName);
               DownloadInfo info = null;
               // Presence int, then the info only when it is non-zero.
               if(data.readInt() != 0) {
                  info = DownloadInfo.CREATOR.createFromParcel(data);
               }

               // The result is written as 1 or 0 after the header.
               boolean result = this.addDownloadInfo(info);
               reply.writeNoException();
               reply.writeInt(result?1:0);
               return true;
            }
            case 40: {
               data.enforceInterface(decryptedClassName);
               // Id in, boolean out as 1 or 0.
               boolean result = this.isDownloadPending(data.readInt());
               reply.writeNoException();
               reply.writeInt(result?1:0);
               return true;
            }
            case 41:
               data.enforceInterface(decryptedClassName);
               // Only the id is read.
               this.deleteDownload(data.readInt());
               reply.writeNoException();
               return true;
            case 42:
               data.enforceInterface(decryptedClassName);
               // Reads two ints then a long; the order int, int, long must match the proxy
               // exactly, since readLong takes eight bytes.
               this.updateChunkOffset(data.readInt(), data.readInt(), data.readLong());
               reply.writeNoException();
               return true;
            case 43:
               data.enforceInterface(decryptedClassName);
               // Three ints then a long, matching id, index, subIndex, offset.
               this.updateChunkProgress(data.readInt(), data.readInt(), data.readInt(), data.readLong());
               reply.writeNoException();
               return true;
            case 44:
               data.enforceInterface(decryptedClassName);
               // All four values are ints, including start and end.
               this.setChunkRange(data.readInt(), data.readInt(), data.readInt(), data.readInt());
               reply.writeNoException();
               return true;
            case 45: {
               data.enforceInterface(decryptedClassName);
               // Id in, boolean out as 1 or 0.
               boolean result = this.isDownloadCanceled(data.readInt());
               reply.writeNoException();
               reply.writeInt(result?1:0);
               return true;
            }
            case 46:
               data.enforceInterface(decryptedClassName);
               // Nothing is read after the token.
               this.cancelAllDownloads();
               reply.writeNoException();
               return true;
            case 47:
               data.enforceInterface(decryptedClassName);
               // createTypedArrayList builds a fresh list of chunks through DownloadChunk.CREATOR,
               // or null when the proxy sent a null list.
               this.setDownloadChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
               reply.writeNoException();
               return true;
            case 48:
               data.enforceInterface(decryptedClassName);
               // Same decoding as transaction 47.
               this.addDownloadChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
               reply.writeNoException();
               return true;
            case 49:
               data.enforceInterface(decryptedClassName);
               // The callback binder is rewrapped with IProcessCallback.Stub.asInterface.
               this.registerProcessCallback(IProcessCallback.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               return true;
            case 50:
               data.enforceInterface(decryptedClassName);
               // Two ints: id first, then status.
               this.updateDownloadStatus(data.readInt(), data.readInt());
               reply.writeNoException();
               return true;
            case 51: {
               data.enforceInterface(decryptedClassName);
               // The returned object is sent as its binder so the caller receives a live handle; a
               // null result is written as a null binder.
               IDownloadConfig notifier = this.getDownloadNotifier(data.readInt());
               reply.writeNoException();
               IBinder binder = null;
               if(notifier != null) {
                  binder = notifier.asBinder();
               }

               reply.writeStrongBinder(binder);
               return true;
            }
            case 52: {
               data.enforceInterface(decryptedClassName);
               // Same binder return as transaction 51, for an IDownloadRetry.
               IDownloadRetry taskManager = this.getDownloadTaskManager(data.readInt());
               reply.writeNoException();
               IBinder binder = null;
               if(taskManager != null) {
                  binder = taskManager.asBinder();
               }

               reply.writeStrongBinder(binder);
               return true;
            }
            case 53:
               data.enforceInterface(decryptedClassName);
               // Id first, then the config binder rewrapped with IDownloadConfig.Stub.asInterface.
               this.setChunkManager(data.readInt(), IDownloadConfig.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               return true;
            case 54: {
               data.enforceInterface(decryptedClassName);
               // Same binder return as transaction 51, for an IDownloadExecutor.
               IDownloadExecutor settings = this.getDownloadSettings(data.readInt());
               reply.writeNoException();
               IBinder binder = null;
               if(settings != null) {
                  binder = settings.asBinder();
               }

               reply.writeStrongBinder(binder);
               return true;
            }
            case 55: {
               data.enforceInterface(decryptedClassName);
               // No arguments; boolean written as 1 or 0.
               boolean result = this.isIdle();
               reply.writeNoException();
               reply.writeInt(result?1:0);
               return true;
            }
            case 56:
               data.enforceInterface(decryptedClassName);
               // The id as an int, then the total with readLong.
               this.setTotalBytes(data.readInt(), data.readLong());
               reply.writeNoException();
               return true;
            default:
               // Binder.onTransact handles the framework's own codes and returns false for the
               // rest, which a proxy sees as an unhandled call.
               return super.onTransact(code, data, reply, flags);
            }
         } else {
            // Answers the descriptor query by writing the descriptor string itself into reply.
            reply.writeString(decryptedClassName);
            return true;
         }
      }

      /**
       * The stub is its own binder, so handing out asBinder exposes this same object to other
       * processes.
       */
      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Client-side implementation used when the binder does not resolve locally; it keeps only
       * the remote binder and builds fresh parcels on every call, so it holds no per-call state.
       */
      public static class DownloadServiceProxy implements IDownloadService {

         /**
          * Shared by all proxies: when transact returns false and this is non-null, the call is
          * repeated on it and no reply is read.
          */
         public static IDownloadService sDefaultImpl;
         /**
          * Binder of the serving object; set once in the constructor, used for every transact and
          * returned by asBinder.
          */
         private IBinder remote;


         public DownloadServiceProxy(IBinder remote) {
            this.remote = remote;
         }

         /**
          * Returns the wrapped binder so the proxy can be passed on or compared by the binder it
          * stands for.
          */
         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         /**
          * Transaction 48: id first, then the chunks as a typed list.
          */
         @Override
         public void addDownloadChunks(int id, List<DownloadChunk> chunks) throws RemoteException {
            // Parcels come from a shared pool via obtain and must go back with recycle; the
            // finally block does that for both, even when transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               // The token goes first because the stub's enforceInterface reads it before any
               // argument.
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{23767, 180, 184, 186, 249, 164, 164, 249, 182, 185, 179, 165, 184, 190, 179, 249, 164, 184, 180, 190, 182, 187, 181, 182, 164, 178, 249, 179, 184, 160, 185, 187, 184, 182, 179, 178, 165, 249, 179, 184, 160, 185, 187, 184, 182, 179, 178, 165, 249, 158, 147, 184, 160, 185, 187, 184, 182, 179, 150, 190, 179, 187, 132, 178, 165, 161, 190, 180, 178}));
               data.writeInt(id);
               // writeTypedList writes the size then each chunk; a null list becomes size -1.
               data.writeTypedList(chunks);
               // transact returns false when the remote side did not handle the code; only then,
               // and only with a default implementation set, is the call repeated. Flag 0 makes
               // this a blocking two-way call.
               if(!this.remote.transact(48, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().addDownloadChunks(id, chunks);
               } else {
                  // readException throws if the serving side reported an exception in the reply
                  // header, so remote failures surface here.
                  reply.readException();
               }
            } finally {
               // Recycling reply before data has no effect on the result; both are released once
               // the call is done.
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 39: returns the implementation's boolean, or the default implementation's
          * when the transaction is unhandled.
          */
         @Override
         public boolean addDownloadInfo(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{8479, 124, 112, 114, 49, 108, 108, 49, 126, 113, 123, 109, 112, 118, 123, 49, 108, 112, 124, 118, 126, 115, 125, 126, 108, 122, 49, 123, 112, 104, 113, 115, 112, 126, 123, 122, 109, 49, 123, 112, 104, 113, 115, 112, 126, 123, 122, 109, 49, 86, 91, 112, 104, 113, 115, 112, 126, 123, 94, 118, 123, 115, 76, 122, 109, 105, 118, 124, 122}));
               // Mirrors the stub's presence check: 1 then the object, or 0 for null.
               if(info != null) {
                  data.writeInt(1);
                  // Flag 0 is the plain argument flag; the stub uses 1 when it writes return
                  // values.
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if(!this.remote.transact(39, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  // The fallback's result is returned directly and reply is never read.
                  return DownloadServiceStub.getDefaultImpl().addDownloadInfo(info);
               }

               reply.readException();
               // The value is read before the finally block recycles reply; a read after recycle
               // would come from a parcel already back in the pool.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 21: sends the strings as a string list.
          */
         @Override
         public void addToQueue(List<String> list) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{500, 151, 155, 153, 218, 135, 135, 218, 149, 154, 144, 134, 155, 157, 144, 218, 135, 155, 151, 157, 149, 152, 150, 149, 135, 145, 218, 144, 155, 131, 154, 152, 155, 149, 144, 145, 134, 218, 144, 155, 131, 154, 152, 155, 149, 144, 145, 134, 218, 189, 176, 155, 131, 154, 152, 155, 149, 144, 181, 157, 144, 152, 167, 145, 134, 130, 157, 151, 145}));
               // A null list is written as count -1 and reaches the implementation as null.
               data.writeStringList(list);
               if(!this.remote.transact(21, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().addToQueue(list);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 46: the call carries only the token.
          */
         @Override
         public void cancelAllDownloads() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               // No argument follows the token, matching the stub, which reads nothing else for
               // this code.
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{41380, 199, 203, 201, 138, 215, 215, 138, 197, 202, 192, 214, 203, 205, 192, 138, 215, 203, 199, 205, 197, 200, 198, 197, 215, 193, 138, 192, 203, 211, 202, 200, 203, 197, 192, 193, 214, 138, 192, 203, 211, 202, 200, 203, 197, 192, 193, 214, 138, 237, 224, 203, 211, 202, 200, 203, 197, 192, 229, 205, 192, 200, 247, 193, 214, 210, 205, 199, 193}));
               if(!this.remote.transact(46, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().cancelAllDownloads();
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 2: sends only the id.
          */
         @Override
         public void cancelDownload(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{9258, 73, 69, 71, 4, 89, 89, 4, 75, 68, 78, 88, 69, 67, 78, 4, 89, 69, 73, 67, 75, 70, 72, 75, 89, 79, 4, 78, 69, 93, 68, 70, 69, 75, 78, 79, 88, 4, 78, 69, 93, 68, 70, 69, 75, 78, 79, 88, 4, 99, 110, 69, 93, 68, 70, 69, 75, 78, 107, 67, 78, 70, 121, 79, 88, 92, 67, 73, 79}));
               // The id is the sole value after the token.
               data.writeInt(id);
               if(!this.remote.transact(2, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().cancelDownload(id);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 41: sends only the id.
          */
         @Override
         public void deleteDownload(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{14189, 14, 2, 0, 67, 30, 30, 67, 12, 3, 9, 31, 2, 4, 9, 67, 30, 2, 14, 4, 12, 1, 15, 12, 30, 8, 67, 9, 2, 26, 3, 1, 2, 12, 9, 8, 31, 67, 9, 2, 26, 3, 1, 2, 12, 9, 8, 31, 67, 36, 41, 2, 26, 3, 1, 2, 12, 9, 44, 4, 9, 1, 62, 8, 31, 27, 4, 14, 8}));
               // The id is the sole value after the token.
               data.writeInt(id);
               if(!this.remote.transact(41, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().deleteDownload(id);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 14: two strings in, int out.
          */
         @Override
         public int findDownloadId(String first, String second) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{31008, 67, 79, 77, 14, 83, 83, 14, 65, 78, 68, 82, 79, 73, 68, 14, 83, 79, 67, 73, 65, 76, 66, 65, 83, 69, 14, 68, 79, 87, 78, 76, 79, 65, 68, 69, 82, 14, 68, 79, 87, 78, 76, 79, 65, 68, 69, 82, 14, 105, 100, 79, 87, 78, 76, 79, 65, 68, 97, 73, 68, 76, 115, 69, 82, 86, 73, 67, 69}));
               // first is written before second; the stub reads them in the same order.
               data.writeString(first);
               data.writeString(second);
               if(!this.remote.transact(14, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().findDownloadId(first, second);
               }

               reply.readException();
               // The id is read right after the exception header, before reply is recycled.
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 15: two strings in, optional DownloadInfo out.
          */
         @Override
         public DownloadInfo findDownloadInfo(String first, String second) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{18620, 223, 211, 209, 146, 207, 207, 146, 221, 210, 216, 206, 211, 213, 216, 146, 207, 211, 223, 213, 221, 208, 222, 221, 207, 217, 146, 216, 211, 203, 210, 208, 211, 221, 216, 217, 206, 146, 216, 211, 203, 210, 208, 211, 221, 216, 217, 206, 146, 245, 248, 211, 203, 210, 208, 211, 221, 216, 253, 213, 216, 208, 239, 217, 206, 202, 213, 223, 217}));
               data.writeString(first);
               data.writeString(second);
               if(!this.remote.transact(15, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().findDownloadInfo(first, second);
               }

               reply.readException();
               // Reads the presence int first; only when it is non-zero is a DownloadInfo built
               // from the rest of the reply, otherwise null is returned.
               return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 19: no arguments, list of infos out.
          */
         @Override
         public List<DownloadInfo> getAllDownloadInfos() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{5912, 123, 119, 117, 54, 107, 107, 54, 121, 118, 124, 106, 119, 113, 124, 54, 107, 119, 123, 113, 121, 116, 122, 121, 107, 125, 54, 124, 119, 111, 118, 116, 119, 121, 124, 125, 106, 54, 124, 119, 111, 118, 116, 119, 121, 124, 125, 106, 54, 81, 92, 119, 111, 118, 116, 119, 121, 124, 89, 113, 124, 116, 75, 125, 106, 110, 113, 123, 125}));
               if(!this.remote.transact(19, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getAllDownloadInfos();
               }

               reply.readException();
               // createTypedArrayList builds the whole list before finally recycles reply, so the
               // returned list holds no reference to the parcel.
               return reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 13: id in, list of chunks out.
          */
         @Override
         public List<DownloadChunk> getDownloadChunks(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{63131, 248, 244, 246, 181, 232, 232, 181, 250, 245, 255, 233, 244, 242, 255, 181, 232, 244, 248, 242, 250, 247, 249, 250, 232, 254, 181, 255, 244, 236, 245, 247, 244, 250, 255, 254, 233, 181, 255, 244, 236, 245, 247, 244, 250, 255, 254, 233, 181, 210, 223, 244, 236, 245, 247, 244, 250, 255, 218, 242, 255, 247, 200, 254, 233, 237, 242, 248, 254}));
               data.writeInt(id);
               if(!this.remote.transact(13, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadChunks(id);
               }

               reply.readException();
               // Chunks are rebuilt through DownloadChunk.CREATOR; a size of -1 from the stub
               // yields null.
               return reply.createTypedArrayList(DownloadChunk.CREATOR);
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 8: id in, long out.
          */
         @Override
         public long getDownloadedBytes(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{58900, 119, 123, 121, 58, 103, 103, 58, 117, 122, 112, 102, 123, 125, 112, 58, 103, 123, 119, 125, 117, 120, 118, 117, 103, 113, 58, 112, 123, 99, 122, 120, 123, 117, 112, 113, 102, 58, 112, 123, 99, 122, 120, 123, 117, 112, 113, 102, 58, 93, 80, 123, 99, 122, 120, 123, 117, 112, 85, 125, 112, 120, 71, 113, 102, 98, 125, 119, 113}));
               data.writeInt(id);
               if(!this.remote.transact(8, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadedBytes(id);
               }

               reply.readException();
               // readLong matches the stub's writeLong; an int read here would misread the value.
               return reply.readLong();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 37: id in, int out.
          */
         @Override
         public int getDownloadErrorCode(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{60779, 8, 4, 6, 69, 24, 24, 69, 10, 5, 15, 25, 4, 2, 15, 69, 24, 4, 8, 2, 10, 7, 9, 10, 24, 14, 69, 15, 4, 28, 5, 7, 4, 10, 15, 14, 25, 69, 15, 4, 28, 5, 7, 4, 10, 15, 14, 25, 69, 34, 47, 4, 28, 5, 7, 4, 10, 15, 42, 2, 15, 7, 56, 14, 25, 29, 2, 8, 14}));
               data.writeInt(id);
               if(!this.remote.transact(37, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadErrorCode(id);
               }

               reply.readException();
               // The code is returned as the stub wrote it.
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 11: id in, optional info out.
          */
         @Override
         public DownloadInfo getDownloadInfo(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{29110, 213, 217, 219, 152, 197, 197, 152, 215, 216, 210, 196, 217, 223, 210, 152, 197, 217, 213, 223, 215, 218, 212, 215, 197, 211, 152, 210, 217, 193, 216, 218, 217, 215, 210, 211, 196, 152, 210, 217, 193, 216, 218, 217, 215, 210, 211, 196, 152, 255, 242, 217, 193, 216, 218, 217, 215, 210, 247, 223, 210, 218, 229, 211, 196, 192, 223, 213, 211}));
               data.writeInt(id);
               if(!this.remote.transact(11, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadInfo(id);
               }

               reply.readException();
               // A marker of 0 returns null without reading any further bytes.
               return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 32: one string in, list out.
          */
         @Override
         public List<DownloadInfo> getDownloadInfosByDomain(String value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{58491, 24, 20, 22, 85, 8, 8, 85, 26, 21, 31, 9, 20, 18, 31, 85, 8, 20, 24, 18, 26, 23, 25, 26, 8, 30, 85, 31, 20, 12, 21, 23, 20, 26, 31, 30, 9, 85, 31, 20, 12, 21, 23, 20, 26, 31, 30, 9, 85, 50, 63, 20, 12, 21, 23, 20, 26, 31, 58, 18, 31, 23, 40, 30, 9, 13, 18, 24, 30}));
               // The string is the only argument after the token.
               data.writeString(value);
               if(!this.remote.transact(32, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadInfosByDomain(value);
               }

               reply.readException();
               return reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 17: one string in, list out.
          */
         @Override
         public List<DownloadInfo> getDownloadInfosByName(String value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{23052, 111, 99, 97, 34, 127, 127, 34, 109, 98, 104, 126, 99, 101, 104, 34, 127, 99, 111, 101, 109, 96, 110, 109, 127, 105, 34, 104, 99, 123, 98, 96, 99, 109, 104, 105, 126, 34, 104, 99, 123, 98, 96, 99, 109, 104, 105, 126, 34, 69, 72, 99, 123, 98, 96, 99, 109, 104, 77, 101, 104, 96, 95, 105, 126, 122, 101, 111, 105}));
               data.writeString(value);
               if(!this.remote.transact(17, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadInfosByName(value);
               }

               reply.readException();
               // Same list decoding as the other lookups.
               return reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 18: one string in, list out.
          */
         @Override
         public List<DownloadInfo> getDownloadInfosByPath(String value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{43668, 247, 251, 249, 186, 231, 231, 186, 245, 250, 240, 230, 251, 253, 240, 186, 231, 251, 247, 253, 245, 248, 246, 245, 231, 241, 186, 240, 251, 227, 250, 248, 251, 245, 240, 241, 230, 186, 240, 251, 227, 250, 248, 251, 245, 240, 241, 230, 186, 221, 208, 251, 227, 250, 248, 251, 245, 240, 213, 253, 240, 248, 199, 241, 230, 226, 253, 247, 241}));
               data.writeString(value);
               if(!this.remote.transact(18, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadInfosByPath(value);
               }

               reply.readException();
               // Same list decoding as the other lookups.
               return reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 12: one string in, list out.
          */
         @Override
         public List<DownloadInfo> getDownloadInfosByTag(String value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{18080, 195, 207, 205, 142, 211, 211, 142, 193, 206, 196, 210, 207, 201, 196, 142, 211, 207, 195, 201, 193, 204, 194, 193, 211, 197, 142, 196, 207, 215, 206, 204, 207, 193, 196, 197, 210, 142, 196, 207, 215, 206, 204, 207, 193, 196, 197, 210, 142, 233, 228, 207, 215, 206, 204, 207, 193, 196, 225, 201, 196, 204, 243, 197, 210, 214, 201, 195, 197}));
               data.writeString(value);
               if(!this.remote.transact(12, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadInfosByTag(value);
               }

               reply.readException();
               // Same list decoding as the other lookups.
               return reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 16: one string in, list out.
          */
         @Override
         public List<DownloadInfo> getDownloadInfosByUrl(String value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{26608, 147, 159, 157, 222, 131, 131, 222, 145, 158, 148, 130, 159, 153, 148, 222, 131, 159, 147, 153, 145, 156, 146, 145, 131, 149, 222, 148, 159, 135, 158, 156, 159, 145, 148, 149, 130, 222, 148, 159, 135, 158, 156, 159, 145, 148, 149, 130, 222, 185, 180, 159, 135, 158, 156, 159, 145, 148, 177, 153, 148, 156, 163, 149, 130, 134, 153, 147, 149}));
               data.writeString(value);
               if(!this.remote.transact(16, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadInfosByUrl(value);
               }

               reply.readException();
               // Same list decoding as the other lookups.
               return reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 51: id in, binder out.
          */
         @Override
         public IDownloadConfig getDownloadNotifier(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{14420, 55, 59, 57, 122, 39, 39, 122, 53, 58, 48, 38, 59, 61, 48, 122, 39, 59, 55, 61, 53, 56, 54, 53, 39, 49, 122, 48, 59, 35, 58, 56, 59, 53, 48, 49, 38, 122, 48, 59, 35, 58, 56, 59, 53, 48, 49, 38, 122, 29, 16, 59, 35, 58, 56, 59, 53, 48, 21, 61, 48, 56, 7, 49, 38, 34, 61, 55, 49}));
               data.writeInt(id);
               if(!this.remote.transact(51, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadNotifier(id);
               }

               reply.readException();
               // The binder in the reply is rewrapped with IDownloadConfig.Stub.asInterface,
               // giving a handle to the object the stub returned.
               return IDownloadConfig.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 54: id in, binder out.
          */
         @Override
         public IDownloadExecutor getDownloadSettings(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{24570, 153, 149, 151, 212, 137, 137, 212, 155, 148, 158, 136, 149, 147, 158, 212, 137, 149, 153, 147, 155, 150, 152, 155, 137, 159, 212, 158, 149, 141, 148, 150, 149, 155, 158, 159, 136, 212, 158, 149, 141, 148, 150, 149, 155, 158, 159, 136, 212, 179, 190, 149, 141, 148, 150, 149, 155, 158, 187, 147, 158, 150, 169, 159, 136, 140, 147, 153, 159}));
               data.writeInt(id);
               if(!this.remote.transact(54, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadSettings(id);
               }

               reply.readException();
               // Rewrapped with IDownloadExecutor.Stub.asInterface.
               return IDownloadExecutor.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 9: id in, int status out.
          */
         @Override
         public int getDownloadStatus(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{40215, 116, 120, 122, 57, 100, 100, 57, 118, 121, 115, 101, 120, 126, 115, 57, 100, 120, 116, 126, 118, 123, 117, 118, 100, 114, 57, 115, 120, 96, 121, 123, 120, 118, 115, 114, 101, 57, 115, 120, 96, 121, 123, 120, 118, 115, 114, 101, 57, 94, 83, 120, 96, 121, 123, 120, 118, 115, 86, 126, 115, 123, 68, 114, 101, 97, 126, 116, 114}));
               data.writeInt(id);
               if(!this.remote.transact(9, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadStatus(id);
               }

               reply.readException();
               // The status is returned as the stub wrote it.
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 52: id in, binder out.
          */
         @Override
         public IDownloadRetry getDownloadTaskManager(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{55252, 183, 187, 185, 250, 167, 167, 250, 181, 186, 176, 166, 187, 189, 176, 250, 167, 187, 183, 189, 181, 184, 182, 181, 167, 177, 250, 176, 187, 163, 186, 184, 187, 181, 176, 177, 166, 250, 176, 187, 163, 186, 184, 187, 181, 176, 177, 166, 250, 157, 144, 187, 163, 186, 184, 187, 181, 176, 149, 189, 176, 184, 135, 177, 166, 162, 189, 183, 177}));
               data.writeInt(id);
               if(!this.remote.transact(52, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().getDownloadTaskManager(id);
               }

               reply.readException();
               // Rewrapped with IDownloadRetry.Stub.asInterface.
               return IDownloadRetry.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 35: no arguments, boolean out.
          */
         @Override
         public boolean hasActiveDownloads() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{59501, 14, 2, 0, 67, 30, 30, 67, 12, 3, 9, 31, 2, 4, 9, 67, 30, 2, 14, 4, 12, 1, 15, 12, 30, 8, 67, 9, 2, 26, 3, 1, 2, 12, 9, 8, 31, 67, 9, 2, 26, 3, 1, 2, 12, 9, 8, 31, 67, 36, 41, 2, 26, 3, 1, 2, 12, 9, 44, 4, 9, 1, 62, 8, 31, 27, 4, 14, 8}));
               if(!this.remote.transact(35, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().hasActiveDownloads();
               }

               reply.readException();
               // Any non-zero int counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 38: optional chunk in, nothing out.
          */
         @Override
         public void insertDownloadChunk(DownloadChunk chunk) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{17736, 43, 39, 37, 102, 59, 59, 102, 41, 38, 44, 58, 39, 33, 44, 102, 59, 39, 43, 33, 41, 36, 42, 41, 59, 45, 102, 44, 39, 63, 38, 36, 39, 41, 44, 45, 58, 102, 44, 39, 63, 38, 36, 39, 41, 44, 45, 58, 102, 1, 12, 39, 63, 38, 36, 39, 41, 44, 9, 33, 44, 36, 27, 45, 58, 62, 33, 43, 45}));
               // Presence int then the chunk, mirroring the stub's check before
               // DownloadChunk.CREATOR.
               if(chunk != null) {
                  data.writeInt(1);
                  chunk.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if(!this.remote.transact(38, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().insertDownloadChunk(chunk);
               } else {
                  // Even with no return value the header is read so a remote exception is rethrown
                  // here.
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 45: id in, boolean out.
          */
         @Override
         public boolean isDownloadCanceled(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{50229, 86, 90, 88, 27, 70, 70, 27, 84, 91, 81, 71, 90, 92, 81, 27, 70, 90, 86, 92, 84, 89, 87, 84, 70, 80, 27, 81, 90, 66, 91, 89, 90, 84, 81, 80, 71, 27, 81, 90, 66, 91, 89, 90, 84, 81, 80, 71, 27, 124, 113, 90, 66, 91, 89, 90, 84, 81, 116, 92, 81, 89, 102, 80, 71, 67, 92, 86, 80}));
               data.writeInt(id);
               if(!this.remote.transact(45, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().isDownloadCanceled(id);
               }

               reply.readException();
               // Any non-zero int counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 40: id in, boolean out.
          */
         @Override
         public boolean isDownloadPending(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{24053, 150, 154, 152, 219, 134, 134, 219, 148, 155, 145, 135, 154, 156, 145, 219, 134, 154, 150, 156, 148, 153, 151, 148, 134, 144, 219, 145, 154, 130, 155, 153, 154, 148, 145, 144, 135, 219, 145, 154, 130, 155, 153, 154, 148, 145, 144, 135, 219, 188, 177, 154, 130, 155, 153, 154, 148, 145, 180, 156, 145, 153, 166, 144, 135, 131, 156, 150, 144}));
               data.writeInt(id);
               if(!this.remote.transact(40, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().isDownloadPending(id);
               }

               reply.readException();
               // Any non-zero int counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 33: id in, boolean out.
          */
         @Override
         public boolean isDownloadRunning(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{50375, 164, 168, 170, 233, 180, 180, 233, 166, 169, 163, 181, 168, 174, 163, 233, 180, 168, 164, 174, 166, 171, 165, 166, 180, 162, 233, 163, 168, 176, 169, 171, 168, 166, 163, 162, 181, 233, 163, 168, 176, 169, 171, 168, 166, 163, 162, 181, 233, 142, 131, 168, 176, 169, 171, 168, 166, 163, 134, 174, 163, 171, 148, 162, 181, 177, 174, 164, 162}));
               data.writeInt(id);
               if(!this.remote.transact(33, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().isDownloadRunning(id);
               }

               reply.readException();
               // Any non-zero int counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 4: id in, boolean out.
          */
         @Override
         public boolean isDownloadSuccessful(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{5887, 156, 144, 146, 209, 140, 140, 209, 158, 145, 155, 141, 144, 150, 155, 209, 140, 144, 156, 150, 158, 147, 157, 158, 140, 154, 209, 155, 144, 136, 145, 147, 144, 158, 155, 154, 141, 209, 155, 144, 136, 145, 147, 144, 158, 155, 154, 141, 209, 182, 187, 144, 136, 145, 147, 144, 158, 155, 190, 150, 155, 147, 172, 154, 141, 137, 150, 156, 154}));
               data.writeInt(id);
               if(!this.remote.transact(4, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().isDownloadSuccessful(id);
               }

               reply.readException();
               // Any non-zero int counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 10: id in, boolean out.
          */
         @Override
         public boolean isDownloadWaiting(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{26648, 123, 119, 117, 54, 107, 107, 54, 121, 118, 124, 106, 119, 113, 124, 54, 107, 119, 123, 113, 121, 116, 122, 121, 107, 125, 54, 124, 119, 111, 118, 116, 119, 121, 124, 125, 106, 54, 124, 119, 111, 118, 116, 119, 121, 124, 125, 106, 54, 81, 92, 119, 111, 118, 116, 119, 121, 124, 89, 113, 124, 116, 75, 125, 106, 110, 113, 123, 125}));
               data.writeInt(id);
               if(!this.remote.transact(10, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().isDownloadWaiting(id);
               }

               reply.readException();
               // Any non-zero int counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 55: no arguments, boolean out.
          */
         @Override
         public boolean isIdle() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{174, 205, 193, 195, 128, 221, 221, 128, 207, 192, 202, 220, 193, 199, 202, 128, 221, 193, 205, 199, 207, 194, 204, 207, 221, 203, 128, 202, 193, 217, 192, 194, 193, 207, 202, 203, 220, 128, 202, 193, 217, 192, 194, 193, 207, 202, 203, 220, 128, 231, 234, 193, 217, 192, 194, 193, 207, 202, 239, 199, 202, 194, 253, 203, 220, 216, 199, 205, 203}));
               if(!this.remote.transact(55, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().isIdle();
               }

               reply.readException();
               // Any non-zero int counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 31: no arguments, boolean out.
          */
         @Override
         public boolean isServiceRunning() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{64518, 101, 105, 107, 40, 117, 117, 40, 103, 104, 98, 116, 105, 111, 98, 40, 117, 105, 101, 111, 103, 106, 100, 103, 117, 99, 40, 98, 105, 113, 104, 106, 105, 103, 98, 99, 116, 40, 98, 105, 113, 104, 106, 105, 103, 98, 99, 116, 40, 79, 66, 105, 113, 104, 106, 105, 103, 98, 71, 111, 98, 106, 85, 99, 116, 112, 111, 101, 99}));
               if(!this.remote.transact(31, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().isServiceRunning();
               }

               reply.readException();
               // Any non-zero int counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 7: the call carries only the token.
          */
         @Override
         public void pauseAllDownloads() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{60100, 167, 171, 169, 234, 183, 183, 234, 165, 170, 160, 182, 171, 173, 160, 234, 183, 171, 167, 173, 165, 168, 166, 165, 183, 161, 234, 160, 171, 179, 170, 168, 171, 165, 160, 161, 182, 234, 160, 171, 179, 170, 168, 171, 165, 160, 161, 182, 234, 141, 128, 171, 179, 170, 168, 171, 165, 160, 133, 173, 160, 168, 151, 161, 182, 178, 173, 167, 161}));
               // No argument follows the token; the stub reads none.
               if(!this.remote.transact(7, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().pauseAllDownloads();
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 6: sends only the id.
          */
         @Override
         public void pauseDownload(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{14101, 118, 122, 120, 59, 102, 102, 59, 116, 123, 113, 103, 122, 124, 113, 59, 102, 122, 118, 124, 116, 121, 119, 116, 102, 112, 59, 113, 122, 98, 123, 121, 122, 116, 113, 112, 103, 59, 113, 122, 98, 123, 121, 122, 116, 113, 112, 103, 59, 92, 81, 122, 98, 123, 121, 122, 116, 113, 84, 124, 113, 121, 70, 112, 103, 99, 124, 118, 112}));
               // The id is the sole value after the token.
               data.writeInt(id);
               if(!this.remote.transact(6, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().pauseDownload(id);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 34: sends only the id.
          */
         @Override
         public void processDownload(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{38027, 232, 228, 230, 165, 248, 248, 165, 234, 229, 239, 249, 228, 226, 239, 165, 248, 228, 232, 226, 234, 231, 233, 234, 248, 238, 165, 239, 228, 252, 229, 231, 228, 234, 239, 238, 249, 165, 239, 228, 252, 229, 231, 228, 234, 239, 238, 249, 165, 194, 207, 228, 252, 229, 231, 228, 234, 239, 202, 226, 239, 231, 216, 238, 249, 253, 226, 232, 238}));
               // The id is the sole value after the token.
               data.writeInt(id);
               if(!this.remote.transact(34, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().processDownload(id);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 25: five values in a fixed order, nothing returned.
          */
         @Override
         public void registerDownloadCallback(int id, int index, DownloadListener2 listener, int type, boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{25968, 19, 31, 29, 94, 3, 3, 94, 17, 30, 20, 2, 31, 25, 20, 94, 3, 31, 19, 25, 17, 28, 18, 17, 3, 21, 94, 20, 31, 7, 30, 28, 31, 17, 20, 21, 2, 94, 20, 31, 7, 30, 28, 31, 17, 20, 21, 2, 94, 57, 52, 31, 7, 30, 28, 31, 17, 20, 49, 25, 20, 28, 35, 21, 2, 6, 25, 19, 21}));
               data.writeInt(id);
               data.writeInt(index);
               // A null listener is sent as a null binder; otherwise its binder is sent, so the
               // serving side gets a handle it can call, not a copy.
               data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               data.writeInt(type);
               // The flag crosses as 1 or 0 because the stub reads it with readInt() != 0.
               data.writeInt(flag ? 1 : 0);
               if(!this.remote.transact(25, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().registerDownloadCallback(id, index, listener, type, flag);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 27: the five values of registerDownloadCallback plus extraFlag.
          */
         @Override
         public void registerDownloadCallbackWithFlags(int id, int index, DownloadListener2 listener, int type, boolean flag, boolean extraFlag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{1584, 83, 95, 93, 30, 67, 67, 30, 81, 94, 84, 66, 95, 89, 84, 30, 67, 95, 83, 89, 81, 92, 82, 81, 67, 85, 30, 84, 95, 71, 94, 92, 95, 81, 84, 85, 66, 30, 84, 95, 71, 94, 92, 95, 81, 84, 85, 66, 30, 121, 116, 95, 71, 94, 92, 95, 81, 84, 113, 89, 84, 92, 99, 85, 66, 70, 89, 83, 85}));
               data.writeInt(id);
               data.writeInt(index);
               data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               data.writeInt(type);
               data.writeInt(flag ? 1 : 0);
               // extraFlag is written last, after flag, so the stub's sixth read picks it up.
               data.writeInt(extraFlag ? 1 : 0);
               if(!this.remote.transact(27, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().registerDownloadCallbackWithFlags(id, index, listener, type, flag, extraFlag);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 1: sends the manager as a binder.
          */
         @Override
         public void registerDownloadListener(IDownloadManager manager) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{55514, 185, 181, 183, 244, 169, 169, 244, 187, 180, 190, 168, 181, 179, 190, 244, 169, 181, 185, 179, 187, 182, 184, 187, 169, 191, 244, 190, 181, 173, 180, 182, 181, 187, 190, 191, 168, 244, 190, 181, 173, 180, 182, 181, 187, 190, 191, 168, 244, 147, 158, 181, 173, 180, 182, 181, 187, 190, 155, 179, 190, 182, 137, 191, 168, 172, 179, 185, 191}));
               // A null manager becomes a null binder in the parcel.
               data.writeStrongBinder(manager != null ? manager.asBinder() : null);
               if(!this.remote.transact(1, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().registerDownloadListener(manager);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 49: sends the callback as a binder.
          */
         @Override
         public void registerProcessCallback(IProcessCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{45469, 254, 242, 240, 179, 238, 238, 179, 252, 243, 249, 239, 242, 244, 249, 179, 238, 242, 254, 244, 252, 241, 255, 252, 238, 248, 179, 249, 242, 234, 243, 241, 242, 252, 249, 248, 239, 179, 249, 242, 234, 243, 241, 242, 252, 249, 248, 239, 179, 212, 217, 242, 234, 243, 241, 242, 252, 249, 220, 244, 249, 241, 206, 248, 239, 235, 244, 254, 248}));
               // A null callback becomes a null binder in the parcel.
               data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               if(!this.remote.transact(49, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().registerProcessCallback(callback);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 20: sends the strings as a string list.
          */
         @Override
         public void removeFromQueue(List<String> list) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{6674, 113, 125, 127, 60, 97, 97, 60, 115, 124, 118, 96, 125, 123, 118, 60, 97, 125, 113, 123, 115, 126, 112, 115, 97, 119, 60, 118, 125, 101, 124, 126, 125, 115, 118, 119, 96, 60, 118, 125, 101, 124, 126, 125, 115, 118, 119, 96, 60, 91, 86, 125, 101, 124, 126, 125, 115, 118, 83, 123, 118, 126, 65, 119, 96, 100, 123, 113, 119}));
               // A null list is written as count -1 and reaches the implementation as null.
               data.writeStringList(list);
               if(!this.remote.transact(20, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().removeFromQueue(list);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 5: sends only the id.
          */
         @Override
         public void resumeDownload(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{65078, 85, 89, 91, 24, 69, 69, 24, 87, 88, 82, 68, 89, 95, 82, 24, 69, 89, 85, 95, 87, 90, 84, 87, 69, 83, 24, 82, 89, 65, 88, 90, 89, 87, 82, 83, 68, 24, 82, 89, 65, 88, 90, 89, 87, 82, 83, 68, 24, 127, 114, 89, 65, 88, 90, 89, 87, 82, 119, 95, 82, 90, 101, 83, 68, 64, 95, 85, 83}));
               // The id is the sole value after the token.
               data.writeInt(id);
               if(!this.remote.transact(5, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().resumeDownload(id);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 24: sends only the id.
          */
         @Override
         public void retryDownload(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{58572, 175, 163, 161, 226, 191, 191, 226, 173, 162, 168, 190, 163, 165, 168, 226, 191, 163, 175, 165, 173, 160, 174, 173, 191, 169, 226, 168, 163, 187, 162, 160, 163, 173, 168, 169, 190, 226, 168, 163, 187, 162, 160, 163, 173, 168, 169, 190, 226, 133, 136, 163, 187, 162, 160, 163, 173, 168, 141, 165, 168, 160, 159, 169, 190, 186, 165, 175, 169}));
               // The id is the sole value after the token.
               data.writeInt(id);
               if(!this.remote.transact(24, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().retryDownload(id);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 53: id, then the config as a binder.
          */
         @Override
         public void setChunkManager(int id, IDownloadConfig config) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{37349, 134, 138, 136, 203, 150, 150, 203, 132, 139, 129, 151, 138, 140, 129, 203, 150, 138, 134, 140, 132, 137, 135, 132, 150, 128, 203, 129, 138, 146, 139, 137, 138, 132, 129, 128, 151, 203, 129, 138, 146, 139, 137, 138, 132, 129, 128, 151, 203, 172, 161, 138, 146, 139, 137, 138, 132, 129, 164, 140, 129, 137, 182, 128, 151, 147, 140, 134, 128}));
               data.writeInt(id);
               // The id must precede the binder because the stub reads the int first.
               data.writeStrongBinder(config != null ? config.asBinder() : null);
               if(!this.remote.transact(53, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().setChunkManager(id, config);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 44: four ints, nothing returned.
          */
         @Override
         public void setChunkRange(int id, int index, int start, int end) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{41575, 4, 8, 10, 73, 20, 20, 73, 6, 9, 3, 21, 8, 14, 3, 73, 20, 8, 4, 14, 6, 11, 5, 6, 20, 2, 73, 3, 8, 16, 9, 11, 8, 6, 3, 2, 21, 73, 3, 8, 16, 9, 11, 8, 6, 3, 2, 21, 73, 46, 35, 8, 16, 9, 11, 8, 6, 3, 38, 14, 3, 11, 52, 2, 21, 17, 14, 4, 2}));
               data.writeInt(id);
               data.writeInt(index);
               // start and end are written as ints, and the stub reads them with readInt in the
               // same positions.
               data.writeInt(start);
               data.writeInt(end);
               if(!this.remote.transact(44, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().setChunkRange(id, index, start, end);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 47: id, then the chunks as a typed list.
          */
         @Override
         public void setDownloadChunks(int id, List<DownloadChunk> chunks) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{38571, 200, 196, 198, 133, 216, 216, 133, 202, 197, 207, 217, 196, 194, 207, 133, 216, 196, 200, 194, 202, 199, 201, 202, 216, 206, 133, 207, 196, 220, 197, 199, 196, 202, 207, 206, 217, 133, 207, 196, 220, 197, 199, 196, 202, 207, 206, 217, 133, 226, 239, 196, 220, 197, 199, 196, 202, 207, 234, 194, 207, 199, 248, 206, 217, 221, 194, 200, 206}));
               data.writeInt(id);
               // A null list becomes size -1 and arrives as null on the serving side.
               data.writeTypedList(chunks);
               if(!this.remote.transact(47, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().setDownloadChunks(id, chunks);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 22: id, then the flag.
          */
         @Override
         public void setForeground(int id, boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{35342, 109, 97, 99, 32, 125, 125, 32, 111, 96, 106, 124, 97, 103, 106, 32, 125, 97, 109, 103, 111, 98, 108, 111, 125, 107, 32, 106, 97, 121, 96, 98, 97, 111, 106, 107, 124, 32, 106, 97, 121, 96, 98, 97, 111, 106, 107, 124, 32, 71, 74, 97, 121, 96, 98, 97, 111, 106, 79, 103, 106, 98, 93, 107, 124, 120, 103, 109, 107}));
               data.writeInt(id);
               // The flag is encoded as 1 or 0.
               data.writeInt(flag ? 1 : 0);
               if(!this.remote.transact(22, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().setForeground(id, flag);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 3: id, then the flag.
          */
         @Override
         public void setNotificationVisible(int id, boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{13451, 232, 228, 230, 165, 248, 248, 165, 234, 229, 239, 249, 228, 226, 239, 165, 248, 228, 232, 226, 234, 231, 233, 234, 248, 238, 165, 239, 228, 252, 229, 231, 228, 234, 239, 238, 249, 165, 239, 228, 252, 229, 231, 228, 234, 239, 238, 249, 165, 194, 207, 228, 252, 229, 231, 228, 234, 239, 202, 226, 239, 231, 216, 238, 249, 253, 226, 232, 238}));
               data.writeInt(id);
               // The flag is encoded as 1 or 0.
               data.writeInt(flag ? 1 : 0);
               if(!this.remote.transact(3, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().setNotificationVisible(id, flag);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 23: id, then the flag.
          */
         @Override
         public void setPausedFlag(int id, boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{47763, 240, 252, 254, 189, 224, 224, 189, 242, 253, 247, 225, 252, 250, 247, 189, 224, 252, 240, 250, 242, 255, 241, 242, 224, 246, 189, 247, 252, 228, 253, 255, 252, 242, 247, 246, 225, 189, 247, 252, 228, 253, 255, 252, 242, 247, 246, 225, 189, 218, 215, 252, 228, 253, 255, 252, 242, 247, 210, 250, 247, 255, 192, 246, 225, 229, 250, 240, 246}));
               data.writeInt(id);
               // The flag is encoded as 1 or 0.
               data.writeInt(flag ? 1 : 0);
               if(!this.remote.transact(23, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().setPausedFlag(id, flag);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 30, oneway: flag in, nothing back.
          */
         @Override
         public void setServiceForeground(boolean flag) throws RemoteException {
            // Only a data parcel is obtained because the oneway call below passes null for the
            // reply.
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{40183, 148, 152, 154, 217, 132, 132, 217, 150, 153, 147, 133, 152, 158, 147, 217, 132, 152, 148, 158, 150, 155, 149, 150, 132, 146, 217, 147, 152, 128, 153, 155, 152, 150, 147, 146, 133, 217, 147, 152, 128, 153, 155, 152, 150, 147, 146, 133, 217, 190, 179, 152, 128, 153, 155, 152, 150, 147, 182, 158, 147, 155, 164, 146, 133, 129, 158, 148, 146}));
               data.writeInt(flag ? 1 : 0);
               // With FLAG_ONEWAY transact returns without waiting for the serving side, so there
               // is no reply and no readException, and exceptions thrown by the implementation
               // never reach this caller.
               if(!this.remote.transact(30, data, null, IBinder.FLAG_ONEWAY) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().setServiceForeground(flag);
               }
            } finally {
               // Only data needs recycling since no reply parcel was obtained.
               data.recycle();
            }

         }

         /**
          * Transaction 56: id and a long total, nothing returned.
          */
         @Override
         public void setTotalBytes(int id, long totalBytes) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{52892, 255, 243, 241, 178, 239, 239, 178, 253, 242, 248, 238, 243, 245, 248, 178, 239, 243, 255, 245, 253, 240, 254, 253, 239, 249, 178, 248, 243, 235, 242, 240, 243, 253, 248, 249, 238, 178, 248, 243, 235, 242, 240, 243, 253, 248, 249, 238, 178, 213, 216, 243, 235, 242, 240, 243, 253, 248, 221, 245, 248, 240, 207, 249, 238, 234, 245, 255, 249}));
               data.writeInt(id);
               // writeLong keeps the full 64-bit total; the stub reads it with readLong.
               data.writeLong(totalBytes);
               if(!this.remote.transact(56, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().setTotalBytes(id, totalBytes);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 36: id, then the flag.
          */
         @Override
         public void setWifiOnly(int id, boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{54828, 79, 67, 65, 2, 95, 95, 2, 77, 66, 72, 94, 67, 69, 72, 2, 95, 67, 79, 69, 77, 64, 78, 77, 95, 73, 2, 72, 67, 91, 66, 64, 67, 77, 72, 73, 94, 2, 72, 67, 91, 66, 64, 67, 77, 72, 73, 94, 2, 101, 104, 67, 91, 66, 64, 67, 77, 72, 109, 69, 72, 64, 127, 73, 94, 90, 69, 79, 73}));
               data.writeInt(id);
               // The flag is encoded as 1 or 0.
               data.writeInt(flag ? 1 : 0);
               if(!this.remote.transact(36, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().setWifiOnly(id, flag);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 29, oneway: id and an optional notification.
          */
         @Override
         public void showNotification(int id, Notification notification) throws RemoteException {
            Parcel data = Parcel.obtain();
            // The descriptor is kept in a local; only a data parcel is needed since the call is
            // oneway.
            String decryptedClassName = decrypt_string.decrypt(new int[]{61549, 14, 2, 0, 67, 30, 30, 67, 12, 3, 9, 31, 2, 4, 9, 67, 30, 2, 14, 4, 12, 1, 15, 12, 30, 8, 67, 9, 2, 26, 3, 1, 2, 12, 9, 8, 31, 67, 9, 2, 26, 3, 1, 2, 12, 9, 8, 31, 67, 36, 41, 2, 26, 3, 1, 2, 12, 9, 44, 4, 9, 1, 62, 8, 31, 27, 4, 14, 8});

            try {
               data.writeInterfaceToken(decryptedClassName);
               // The id precedes the presence int, matching the stub's read order.
               data.writeInt(id);
               if(notification != null) {
                  data.writeInt(1);
                  // Parcelled with flag 0; the stub rebuilds it through Notification.CREATOR after
                  // checking the presence int.
                  notification.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Oneway like setServiceForeground, so no reply is read and the method returns once
               // the request is handed off.
               if(!this.remote.transact(29, data, null, IBinder.FLAG_ONEWAY) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().showNotification(id, notification);
               }
            } finally {
               data.recycle();
            }

         }

         /**
          * Transaction 26: same five-value layout as registration.
          */
         @Override
         public void unregisterDownloadCallback(int id, int index, DownloadListener2 listener, int type, boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{9914, 217, 213, 215, 148, 201, 201, 148, 219, 212, 222, 200, 213, 211, 222, 148, 201, 213, 217, 211, 219, 214, 216, 219, 201, 223, 148, 222, 213, 205, 212, 214, 213, 219, 222, 223, 200, 148, 222, 213, 205, 212, 214, 213, 219, 222, 223, 200, 148, 243, 254, 213, 205, 212, 214, 213, 219, 222, 251, 211, 222, 214, 233, 223, 200, 204, 211, 217, 223}));
               data.writeInt(id);
               data.writeInt(index);
               // A null listener is sent as a null binder, as in registerDownloadCallback.
               data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               data.writeInt(type);
               // The flag is encoded as 1 or 0.
               data.writeInt(flag ? 1 : 0);
               if(!this.remote.transact(26, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().unregisterDownloadCallback(id, index, listener, type, flag);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 28: optional info in, boolean out.
          */
         @Override
         public boolean updateDownloadInfo(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{35268, 167, 171, 169, 234, 183, 183, 234, 165, 170, 160, 182, 171, 173, 160, 234, 183, 171, 167, 173, 165, 168, 166, 165, 183, 161, 234, 160, 171, 179, 170, 168, 171, 165, 160, 161, 182, 234, 160, 171, 179, 170, 168, 171, 165, 160, 161, 182, 234, 141, 128, 171, 179, 170, 168, 171, 165, 160, 133, 173, 160, 168, 151, 161, 182, 178, 173, 167, 161}));
               // Presence int then the info, or 0 alone for null.
               if(info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if(!this.remote.transact(28, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  return DownloadServiceStub.getDefaultImpl().updateDownloadInfo(info);
               }

               reply.readException();
               // Read before finally recycles reply; any non-zero int counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Transaction 42: id, index and a long offset.
          */
         @Override
         public void updateChunkOffset(int id, int index, long offset) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{46632, 75, 71, 69, 6, 91, 91, 6, 73, 70, 76, 90, 71, 65, 76, 6, 91, 71, 75, 65, 73, 68, 74, 73, 91, 77, 6, 76, 71, 95, 70, 68, 71, 73, 76, 77, 90, 6, 76, 71, 95, 70, 68, 71, 73, 76, 77, 90, 6, 97, 108, 71, 95, 70, 68, 71, 73, 76, 105, 65, 76, 68, 123, 77, 90, 94, 65, 75, 77}));
               data.writeInt(id);
               data.writeInt(index);
               // The long goes after the two ints; the stub reads int, int, long in that order.
               data.writeLong(offset);
               if(!this.remote.transact(42, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().updateChunkOffset(id, index, offset);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 43: three ints and a long offset.
          */
         @Override
         public void updateChunkProgress(int id, int index, int subIndex, long offset) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{12728, 219, 215, 213, 150, 203, 203, 150, 217, 214, 220, 202, 215, 209, 220, 150, 203, 215, 219, 209, 217, 212, 218, 217, 203, 221, 150, 220, 215, 207, 214, 212, 215, 217, 220, 221, 202, 150, 220, 215, 207, 214, 212, 215, 217, 220, 221, 202, 150, 241, 252, 215, 207, 214, 212, 215, 217, 220, 249, 209, 220, 212, 235, 221, 202, 206, 209, 219, 221}));
               data.writeInt(id);
               data.writeInt(index);
               // subIndex is the third int, written before the long offset, matching the stub's
               // reads.
               data.writeInt(subIndex);
               data.writeLong(offset);
               if(!this.remote.transact(43, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().updateChunkProgress(id, index, subIndex, offset);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Transaction 50: id and status as ints.
          */
         @Override
         public void updateDownloadStatus(int id, int status) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(decrypt_string.decrypt(new int[]{26613, 150, 154, 152, 219, 134, 134, 219, 148, 155, 145, 135, 154, 156, 145, 219, 134, 154, 150, 156, 148, 153, 151, 148, 134, 144, 219, 145, 154, 130, 155, 153, 154, 148, 145, 144, 135, 219, 145, 154, 130, 155, 153, 154, 148, 145, 144, 135, 219, 188, 177, 154, 130, 155, 153, 154, 148, 145, 180, 156, 145, 153, 166, 144, 135, 131, 156, 150, 144}));
               data.writeInt(id);
               // status follows id; the stub reads both with readInt in this order.
               data.writeInt(status);
               if(!this.remote.transact(50, data, reply, 0) && DownloadServiceStub.getDefaultImpl() != null) {
                  DownloadServiceStub.getDefaultImpl().updateDownloadStatus(id, status);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }
}
