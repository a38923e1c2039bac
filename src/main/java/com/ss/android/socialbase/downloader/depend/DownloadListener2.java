/*
 * Defines a Binder IPC contract for reporting download lifecycle events (prepare, start, waiting,
 * progress, pause, resume, restart, success, cancel, warning, error, failure) and a status query,
 * together with the client and server glue for it. A caller holding an IBinder uses
 * Stub.asInterface to get either the local implementation, when the binder lives in the same
 * process, or a Proxy2 that turns each call into a Parcel. Proxy2 writes the interface token and
 * then each argument as an int presence flag followed by the object, and calls transact with a
 * fixed code. Stub.onTransact on the receiving side checks the token, reads the arguments back in
 * the same order and calls the matching abstract method. The codes 1 to 13 and the argument order
 * must stay identical on both sides, and Proxy2.sDefaultImpl is one static fallback shared by all
 * proxies.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Each method declares RemoteException because a call made through Proxy2 crosses a process
 * boundary; a caller holding the local object from asInterface calls the implementation directly
 * instead.
 */
public interface DownloadListener2 extends IInterface {
  /**
   * Sent as transaction code 1; it is the only method that returns a value, which Proxy2 reads
   * back from the reply Parcel.
   */
  int getStatus() throws RemoteException;
  
  /**
   * Sent as code 6; the DownloadInfo may be null, which travels as a 0 flag with no object after
   * it.
   */
  void onCanceled(DownloadInfo downloadInfo) throws RemoteException;
  
  /**
   * Sent as code 7; either argument may be null on its own, each with its own presence flag,
   * DownloadInfo written first.
   */
  void onError(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;
  
  /**
   * Sent as code 11, with the same two-argument layout as onError.
   */
  void onFailed(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;
  
  /**
   * Sent as code 8.
   */
  void onPause(DownloadInfo downloadInfo) throws RemoteException;
  
  /**
   * Sent as code 3.
   */
  void onPrepare(DownloadInfo downloadInfo) throws RemoteException;
  
  /**
   * Sent as code 10.
   */
  void onProgress(DownloadInfo downloadInfo) throws RemoteException;
  
  /**
   * Sent as code 5.
   */
  void onResume(DownloadInfo downloadInfo) throws RemoteException;
  
  /**
   * Sent as code 13, the highest code onTransact handles.
   */
  void onRestart(DownloadInfo downloadInfo) throws RemoteException;
  
  /**
   * Sent as code 2.
   */
  void onStart(DownloadInfo downloadInfo) throws RemoteException;
  
  /**
   * Sent as code 9.
   */
  void onSuccess(DownloadInfo downloadInfo) throws RemoteException;
  
  /**
   * Sent as code 4.
   */
  void onWaiting(DownloadInfo downloadInfo) throws RemoteException;
  
  /**
   * Sent as code 12, with the same two-argument layout as onError.
   */
  void onWarning(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;
  
  /**
   * Base for the receiving side: a concrete subclass implements the listener methods and is handed
   * out as an IBinder, and onTransact turns incoming Parcels back into calls on those methods.
   */
  public static abstract class Stub extends Binder implements DownloadListener2 {
    public Stub() {
      // Registers this object under the descriptor from decrypt_string.decrypt, so that
      // queryLocalInterface with that same descriptor returns this object and same-process callers
      // skip marshaling.
      attachInterface(this, decrypt_string.decrypt(new int[] { 
              2106, 89, 85, 87, 20, 73, 73, 20, 91, 84, 
              94, 72, 85, 83, 94, 20, 73, 85, 89, 83, 
              91, 86, 88, 91, 73, 95, 20, 94, 85, 77, 
              84, 86, 85, 91, 94, 95, 72, 20, 94, 95, 
              74, 95, 84, 94, 20, 115, 126, 85, 77, 84, 
              86, 85, 91, 94, 123, 83, 94, 86, 118, 83, 
              73, 78, 95, 84, 95, 72 }));
    }
    
    /**
     * Returns the shared fallback stored in Proxy2.sDefaultImpl; it is null until some code
     * assigns that field.
     */
    public static DownloadListener2 getDefaultImpl() {
      return Proxy2.sDefaultImpl;
    }
    
    /**
     * Converts a raw IBinder into something callable as a DownloadListener2, choosing between a
     * direct reference and a marshaling proxy.
     */
    public static DownloadListener2 asInterface(IBinder binder) {
      // A null binder yields null rather than a proxy wrapping nothing.
      if (binder == null)
        return null; 
      // queryLocalInterface returns a non-null value only when the binder is a local object
      // attached under a matching descriptor, which happens when it lives in this process.
      IInterface iInterface = binder.queryLocalInterface(decrypt_string.decrypt(new int[] { 
              58025, 202, 198, 196, 135, 218, 218, 135, 200, 199, 
              205, 219, 198, 192, 205, 135, 218, 198, 202, 192, 
              200, 197, 203, 200, 218, 204, 135, 205, 198, 222, 
              199, 197, 198, 200, 205, 204, 219, 135, 205, 204, 
              217, 204, 199, 205, 135, 224, 237, 198, 222, 199, 
              197, 198, 200, 205, 232, 192, 205, 197, 229, 192, 
              218, 221, 204, 199, 204, 219 }));
      // Same-process case: hand back the implementation itself so each call is a plain Java call
      // with no Parcel copying.
      if (iInterface != null && iInterface instanceof DownloadListener2)
        return (DownloadListener2)iInterface; 
      // Remote case: wrap the binder so each call is sent as a transaction; a new Proxy2 is
      // created each time this line runs.
      return new Proxy2(binder);
    }
    
    /**
     * Receives a transaction and dispatches on its code; returning true tells Binder the code was
     * handled and the reply is valid.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Shared by all cases below; each case assigns them before use, and they are null when the
      // sender passed null.
      DownloadInfo downloadInfo;
      BaseException baseException;
      // Descriptor that enforceInterface compares with the token Proxy2 writes first in every
      // request; if the two strings differ the check throws and no listener method runs.
      String str = decrypt_string.decrypt(new int[] { 
            27458, 33, 45, 47, 108, 49, 49, 108, 35, 44, 
            38, 48, 45, 43, 38, 108, 49, 45, 33, 43, 
            35, 46, 32, 35, 49, 39, 108, 38, 45, 53, 
            44, 46, 45, 35, 38, 39, 48, 108, 38, 39, 
            50, 39, 44, 38, 108, 11, 6, 45, 53, 44, 
            46, 45, 35, 38, 3, 43, 38, 46, 14, 43, 
            49, 54, 39, 44, 39, 48 });
      // INTERFACE_TRANSACTION, a query for the descriptor, skips the switch and goes straight to
      // writing the descriptor; every other code is dispatched below.
      if (code != IBinder.INTERFACE_TRANSACTION)
        switch (code) {
          default:
            // Codes this interface does not define go to Binder's default handling, which returns
            // false for codes it does not handle, so the sender's transact returns false and
            // Proxy2 can use sDefaultImpl.
            return super.onTransact(code, data, reply, flags);
          // onRestart: token check, then one nullable DownloadInfo read as flag plus body,
          // mirroring Proxy2.onRestart.
          case 13:
            data.enforceInterface(str);
            // A nonzero flag means the proxy wrote the object; 0 means the caller passed null and
            // nothing follows.
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            onRestart(downloadInfo);
            // Writes an empty exception header; Proxy2 calls readException on the reply and reads
            // it before anything else.
            reply.writeNoException();
            return true;
          // onWarning: DownloadInfo is read before BaseException, matching the write order in
          // Proxy2.onWarning; changing the order on one side only would make the Parcel be read
          // wrongly.
          case 12:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            // The second flag belongs to the exception and is read only after the DownloadInfo
            // body, or directly after the first flag when that flag was 0.
            if (data.readInt() != 0) {
              baseException = BaseException.CREATOR.createFromParcel(data);
            } else {
              baseException = null;
            } 
            onWarning(downloadInfo, baseException);
            reply.writeNoException();
            return true;
          // onFailed, with the same two-argument layout as onWarning.
          case 11:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            if (data.readInt() != 0) {
              baseException = BaseException.CREATOR.createFromParcel(data);
            } else {
              baseException = null;
            } 
            onFailed(downloadInfo, baseException);
            reply.writeNoException();
            return true;
          // onProgress, single nullable DownloadInfo.
          case 10:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            onProgress(downloadInfo);
            reply.writeNoException();
            return true;
          // onSuccess, single nullable DownloadInfo.
          case 9:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            onSuccess(downloadInfo);
            reply.writeNoException();
            return true;
          // onPause, single nullable DownloadInfo.
          case 8:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            onPause(downloadInfo);
            reply.writeNoException();
            return true;
          // onError, two-argument layout: DownloadInfo, then BaseException.
          case 7:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            if (data.readInt() != 0) {
              baseException = BaseException.CREATOR.createFromParcel(data);
            } else {
              baseException = null;
            } 
            onError(downloadInfo, baseException);
            reply.writeNoException();
            return true;
          // onCanceled, single nullable DownloadInfo.
          case 6:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            onCanceled(downloadInfo);
            reply.writeNoException();
            return true;
          // onResume, single nullable DownloadInfo.
          case 5:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            onResume(downloadInfo);
            reply.writeNoException();
            return true;
          // onWaiting, single nullable DownloadInfo.
          case 4:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            onWaiting(downloadInfo);
            reply.writeNoException();
            return true;
          // onPrepare, single nullable DownloadInfo.
          case 3:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            onPrepare(downloadInfo);
            reply.writeNoException();
            return true;
          // onStart, single nullable DownloadInfo.
          case 2:
            data.enforceInterface(str);
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            } 
            onStart(downloadInfo);
            reply.writeNoException();
            return true;
          // getStatus takes no arguments after the token; the status is kept in the reused code
          // parameter and written after the no-exception header, the order Proxy2.getStatus reads
          // them in.
          case 1:
            data.enforceInterface(str);
            code = getStatus();
            reply.writeNoException();
            reply.writeInt(code);
            return true;
          case IBinder.INTERFACE_TRANSACTION:
            break;
        }  
      // Answers the descriptor query with the descriptor string.
      reply.writeString(str);
      return true;
    }
    
    /**
     * Stub is itself the Binder, so the object handed to other processes is this instance.
     */
    @Override
    public IBinder asBinder() {
      return (IBinder)this;
    }
    
    /**
     * Sending side: each listener method writes its arguments into a Parcel and sends it through
     * mRemote with the code the Stub switch expects.
     */
    public static class Proxy2 implements DownloadListener2 {
      // Used when the remote side does not handle a transaction
      public static DownloadListener2 sDefaultImpl;
      
      /**
       * Binder that every call is sent through; set once in the constructor.
       */
      private IBinder mRemote;
      
      public Proxy2(IBinder remote) {
        // The binder is stored without any check; asInterface never passes null here.
        this.mRemote = remote;
      }
      
      /**
       * Returns the wrapped remote binder, not this proxy, so passing the listener on again
       * forwards the original endpoint.
       */
      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }
      
      @Override
      public void onCanceled(DownloadInfo downloadInfo) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              40243, 80, 92, 94, 29, 64, 64, 29, 82, 93, 
              87, 65, 92, 90, 87, 29, 64, 92, 80, 90, 
              82, 95, 81, 82, 64, 86, 29, 87, 92, 68, 
              93, 95, 92, 82, 87, 86, 65, 29, 87, 86, 
              67, 86, 93, 87, 29, 122, 119, 92, 68, 93, 
              95, 92, 82, 87, 114, 90, 87, 95, 127, 90, 
              64, 71, 86, 93, 86, 65 });
        try {
          // The token must come first because Stub.onTransact calls enforceInterface before
          // reading anything else.
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          // transact returns false when the receiver did not handle the code; only then, and only
          // if a fallback is set, the call goes to sDefaultImpl instead.
          if (!this.mRemote.transact(6, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onCanceled(downloadInfo);
            return;
          } 
          // Rethrows any exception the receiver recorded in the reply; also reached when transact
          // returned false and no fallback is set.
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onRestart(DownloadInfo downloadInfo) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              52954, 185, 181, 183, 244, 169, 169, 244, 187, 180, 
              190, 168, 181, 179, 190, 244, 169, 181, 185, 179, 
              187, 182, 184, 187, 169, 191, 244, 190, 181, 173, 
              180, 182, 181, 187, 190, 191, 168, 244, 190, 191, 
              170, 191, 180, 190, 244, 147, 158, 181, 173, 180, 
              182, 181, 187, 190, 155, 179, 190, 182, 150, 179, 
              169, 174, 191, 180, 191, 168 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          // A false result here means the receiver did not recognise code 13, and only then is the
          // fallback tried.
          if (!this.mRemote.transact(13, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onRestart(downloadInfo);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onPrepare(DownloadInfo downloadInfo) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              53453, 174, 162, 160, 227, 190, 190, 227, 172, 163, 
              169, 191, 162, 164, 169, 227, 190, 162, 174, 164, 
              172, 161, 175, 172, 190, 168, 227, 169, 162, 186, 
              163, 161, 162, 172, 169, 168, 191, 227, 169, 168, 
              189, 168, 163, 169, 227, 132, 137, 162, 186, 163, 
              161, 162, 172, 169, 140, 164, 169, 161, 129, 164, 
              190, 185, 168, 163, 168, 191 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (!this.mRemote.transact(3, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onPrepare(downloadInfo);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onResume(DownloadInfo downloadInfo) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              28930, 97, 109, 111, 44, 113, 113, 44, 99, 108, 
              102, 112, 109, 107, 102, 44, 113, 109, 97, 107, 
              99, 110, 96, 99, 113, 103, 44, 102, 109, 117, 
              108, 110, 109, 99, 102, 103, 112, 44, 102, 103, 
              114, 103, 108, 102, 44, 75, 70, 109, 117, 108, 
              110, 109, 99, 102, 67, 107, 102, 110, 78, 107, 
              113, 118, 103, 108, 103, 112 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (!this.mRemote.transact(5, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onResume(downloadInfo);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onProgress(DownloadInfo downloadInfo) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              48582, 165, 169, 171, 232, 181, 181, 232, 167, 168, 
              162, 180, 169, 175, 162, 232, 181, 169, 165, 175, 
              167, 170, 164, 167, 181, 163, 232, 162, 169, 177, 
              168, 170, 169, 167, 162, 163, 180, 232, 162, 163, 
              182, 163, 168, 162, 232, 143, 130, 169, 177, 168, 
              170, 169, 167, 162, 135, 175, 162, 170, 138, 175, 
              181, 178, 163, 168, 163, 180 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (!this.mRemote.transact(10, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onProgress(downloadInfo);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onPause(DownloadInfo downloadInfo) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              45403, 56, 52, 54, 117, 40, 40, 117, 58, 53, 
              63, 41, 52, 50, 63, 117, 40, 52, 56, 50, 
              58, 55, 57, 58, 40, 62, 117, 63, 52, 44, 
              53, 55, 52, 58, 63, 62, 41, 117, 63, 62, 
              43, 62, 53, 63, 117, 18, 31, 52, 44, 53, 
              55, 52, 58, 63, 26, 50, 63, 55, 23, 50, 
              40, 47, 62, 53, 62, 41 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (!this.mRemote.transact(8, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onPause(downloadInfo);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public int getStatus() throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              2491, 216, 212, 214, 149, 200, 200, 149, 218, 213, 
              223, 201, 212, 210, 223, 149, 200, 212, 216, 210, 
              218, 215, 217, 218, 200, 222, 149, 223, 212, 204, 
              213, 215, 212, 218, 223, 222, 201, 149, 223, 222, 
              203, 222, 213, 223, 149, 242, 255, 212, 204, 213, 
              215, 212, 218, 223, 250, 210, 223, 215, 247, 210, 
              200, 207, 222, 213, 222, 201 });
        try {
          parcel1.writeInterfaceToken(str);
          // When the receiver does not handle code 1 and a fallback exists, the fallback's status
          // is returned instead of reading the reply.
          if (!this.mRemote.transact(1, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null)
            return DownloadListener2.Stub.getDefaultImpl().getStatus(); 
          parcel2.readException();
          // Reached also when transact returned false with no fallback; the value then depends on
          // what the reply holds.
          return parcel2.readInt();
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onSuccess(DownloadInfo downloadInfo) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              14966, 21, 25, 27, 88, 5, 5, 88, 23, 24, 
              18, 4, 25, 31, 18, 88, 5, 25, 21, 31, 
              23, 26, 20, 23, 5, 19, 88, 18, 25, 1, 
              24, 26, 25, 23, 18, 19, 4, 88, 18, 19, 
              6, 19, 24, 18, 88, 63, 50, 25, 1, 24, 
              26, 25, 23, 18, 55, 31, 18, 26, 58, 31, 
              5, 2, 19, 24, 19, 4 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (!this.mRemote.transact(9, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onSuccess(downloadInfo);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onWaiting(DownloadInfo downloadInfo) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              62249, 74, 70, 68, 7, 90, 90, 7, 72, 71, 
              77, 91, 70, 64, 77, 7, 90, 70, 74, 64, 
              72, 69, 75, 72, 90, 76, 7, 77, 70, 94, 
              71, 69, 70, 72, 77, 76, 91, 7, 77, 76, 
              89, 76, 71, 77, 7, 96, 109, 70, 94, 71, 
              69, 70, 72, 77, 104, 64, 77, 69, 101, 64, 
              90, 93, 76, 71, 76, 91 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (!this.mRemote.transact(4, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onWaiting(downloadInfo);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onStart(DownloadInfo downloadInfo) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              9096, 235, 231, 229, 166, 251, 251, 166, 233, 230, 
              236, 250, 231, 225, 236, 166, 251, 231, 235, 225, 
              233, 228, 234, 233, 251, 237, 166, 236, 231, 255, 
              230, 228, 231, 233, 236, 237, 250, 166, 236, 237, 
              248, 237, 230, 236, 166, 193, 204, 231, 255, 230, 
              228, 231, 233, 236, 201, 225, 236, 228, 196, 225, 
              251, 252, 237, 230, 237, 250 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (!this.mRemote.transact(2, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onStart(downloadInfo);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onFailed(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              14443, 8, 4, 6, 69, 24, 24, 69, 10, 5, 
              15, 25, 4, 2, 15, 69, 24, 4, 8, 2, 
              10, 7, 9, 10, 24, 14, 69, 15, 4, 28, 
              5, 7, 4, 10, 15, 14, 25, 69, 15, 14, 
              27, 14, 5, 15, 69, 34, 47, 4, 28, 5, 
              7, 4, 10, 15, 42, 2, 15, 7, 39, 2, 
              24, 31, 14, 5, 14, 25 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          // Written after the DownloadInfo part, so a null info followed by a non-null exception
          // sends 0, 1, then the exception body.
          if (baseException != null) {
            parcel1.writeInt(1);
            baseException.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (!this.mRemote.transact(11, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onFailed(downloadInfo, baseException);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onWarning(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              22718, 221, 209, 211, 144, 205, 205, 144, 223, 208, 
              218, 204, 209, 215, 218, 144, 205, 209, 221, 215, 
              223, 210, 220, 223, 205, 219, 144, 218, 209, 201, 
              208, 210, 209, 223, 218, 219, 204, 144, 218, 219, 
              206, 219, 208, 218, 144, 247, 250, 209, 201, 208, 
              210, 209, 223, 218, 255, 215, 218, 210, 242, 215, 
              205, 202, 219, 208, 219, 204 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          // The exception flag and body must follow the DownloadInfo part to match the read order
          // in Stub case 12.
          if (baseException != null) {
            parcel1.writeInt(1);
            baseException.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (!this.mRemote.transact(12, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onWarning(downloadInfo, baseException);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
      
      @Override
      public void onError(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        String str = decrypt_string.decrypt(new int[] { 
              32546, 65, 77, 79, 12, 81, 81, 12, 67, 76, 
              70, 80, 77, 75, 70, 12, 81, 77, 65, 75, 
              67, 78, 64, 67, 81, 71, 12, 70, 77, 85, 
              76, 78, 77, 67, 70, 71, 80, 12, 70, 71, 
              82, 71, 76, 70, 12, 107, 102, 77, 85, 76, 
              78, 77, 67, 70, 99, 75, 70, 78, 110, 75, 
              81, 86, 71, 76, 71, 80 });
        try {
          parcel1.writeInterfaceToken(str);
          if (downloadInfo != null) {
            parcel1.writeInt(1);
            downloadInfo.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          if (baseException != null) {
            parcel1.writeInt(1);
            baseException.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          // On code 7 going unhandled, both original arguments, including nulls, are passed
          // unchanged to the fallback.
          if (!this.mRemote.transact(7, parcel1, parcel2, 0) && DownloadListener2.Stub.getDefaultImpl() != null) {
            DownloadListener2.Stub.getDefaultImpl().onError(downloadInfo, baseException);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
  }
}
