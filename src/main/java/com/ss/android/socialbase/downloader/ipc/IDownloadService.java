/*
 * Defines a Binder remote-call contract for a download store, with Stub as the receiving side a
 * service extends and Proxy2 as the sending side a client uses. A client passes a binder to
 * Stub.asInterface. A local object registered in the same process comes back directly; any other
 * binder is wrapped in a Proxy2. Each Proxy2 method writes an interface token and its arguments
 * into a Parcel and sends them under its own transaction code from 1 to 36. Stub.onTransact checks
 * the token, reads the arguments back in the same order, calls the matching abstract method and
 * writes a status and any result into the reply. Objects travel behind an int marker (1 present, 0
 * null), and a call the remote side reports as unhandled is passed to a static default
 * implementation when one has been set.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public interface IDownloadService extends IInterface {
    /**
     * Sent as code 18 with the id as one int; the answer comes back as an int, and the proxy reads
     * any nonzero value as true.
     */
    boolean hasCompleted(int itemID) throws RemoteException;

    /**
     * Sent as code 29; the result may be null, which crosses as a single 0 marker in the reply.
     */
    DownloadInfo getCompletedInfo(int itemID) throws RemoteException;

    /**
     * Sent as code 3 with the id as its only argument; a missing result arrives as null.
     */
    DownloadInfo getDownloadInfo(int itemID) throws RemoteException;

    /**
     * Sent as code 7; the string goes as is, possibly null, and the result comes back as a typed
     * list that is null if the service returned null.
     */
    List<DownloadInfo> getDownloadInfosByUrl(String itemKey) throws RemoteException;

    /**
     * Sent as code 25; one int in, one optional DownloadInfo out.
     */
    DownloadInfo getDownloadInfoByGroup(int groupID) throws RemoteException;

    /**
     * Sent as code 19; one int in, a 0/1 int out.
     */
    boolean isRunning(int itemID) throws RemoteException;

    /**
     * Sent as code 30; same single-int request and optional-object reply as getDownloadInfo.
     */
    DownloadInfo getRecentDownloadInfo(int itemID) throws RemoteException;

    /**
     * Sent as code 1 with no arguments; the reply carries only the exception status.
     */
    void clearAll() throws RemoteException;

    /**
     * Sent as code 21; a separate code from getDownloadInfo even though both take one int.
     */
    DownloadInfo getDownloadInfoById(int itemID) throws RemoteException;

    /**
     * Sent as code 6; string in, list of DownloadInfo out.
     */
    List<DownloadInfo> getDownloadInfosByPath(String itemToken) throws RemoteException;

    /**
     * Sent as code 2; one int in, a 0/1 int out.
     */
    boolean hasTask(int itemID) throws RemoteException;

    /**
     * Sent as code 28; the int is written before the long, and the stub reads them in that order.
     */
    DownloadInfo findDownloadInfo(int itemID, long timeStamp) throws RemoteException;

    /**
     * Sent as code 10; one int in, status only out.
     */
    void pauseTask(int itemID) throws RemoteException;

    /**
     * Sent as code 9; the list is rebuilt with the DownloadChunk format rather than DownloadInfo.
     */
    List<DownloadChunk> getChunks(int itemID) throws RemoteException;

    /**
     * Sent as code 5; string in, list out, same layout as codes 4, 6 and 7.
     */
    List<DownloadInfo> getDownloadInfosByName(String itemTitle) throws RemoteException;

    /**
     * Sent as code 4; string in, list out.
     */
    List<DownloadInfo> getDownloadInfosByKey(String itemCode) throws RemoteException;

    /**
     * Sent as code 27; an int then a long in, an optional DownloadInfo out.
     */
    DownloadInfo getDownloadInfoBySize(int itemID, long countValue) throws RemoteException;

    /**
     * Sent as code 20 with no arguments and no result.
     */
    void clearCompleted() throws RemoteException;

    /**
     * Sent as code 8 with no arguments; the whole result travels in one reply.
     */
    List<DownloadInfo> getAllDownloadInfos() throws RemoteException;

    /**
     * Sent as code 32 with no arguments; a 0/1 int out.
     */
    boolean hasActiveTasks() throws RemoteException;

    /**
     * Sent as code 11; a null chunk is allowed and crosses as a 0 marker.
     */
    void saveChunk(DownloadChunk dataChunk) throws RemoteException;

    /**
     * Sent as code 26; an int then a long in.
     */
    DownloadInfo getDownloadInfoByRange(int itemID, long valueA) throws RemoteException;

    /**
     * Sent as code 12; same argument layout as saveChunk.
     */
    void updateChunk(DownloadChunk dataChunk) throws RemoteException;

    /**
     * Sent as code 31 with no arguments; a 0/1 int out.
     */
    boolean hasPausedTasks() throws RemoteException;

    /**
     * Sent as code 13; two ints then a long, read back in that order.
     */
    void updateChunkSize(int itemID, int partID, long valueB) throws RemoteException;

    /**
     * Sent as code 24; an int then a long in.
     */
    DownloadInfo getDownloadInfoByTime(int itemID, long timeMarker) throws RemoteException;

    /**
     * Sent as code 14; three ints then a long, so the last value keeps its full 64 bits.
     */
    void updateChunkProgress(int itemID, int partID, int stage, long current) throws RemoteException;

    /**
     * Sent as code 33; the object crosses behind a presence marker and the reply has no result.
     */
    void updateDownloadInfo(DownloadInfo itemInfo) throws RemoteException;

    /**
     * Sent as code 15; all four values are ints, so current cannot exceed the int range here,
     * unlike updateChunkProgress.
     */
    void updateProgress(int itemID, int partID, int stage, int current) throws RemoteException;

    /**
     * Sent as code 35; the id is written before the chunk list.
     */
    void updateChunks(int itemID, List<DownloadChunk> chunkList) throws RemoteException;

    /**
     * Sent as code 16; the only lookup that sends two ints and no long.
     */
    DownloadInfo getDownloadInfoByTypes(int objType, int sequence) throws RemoteException;

    /**
     * Sent as code 17; an optional object in, a 0/1 int out.
     */
    boolean saveDownloadInfo(DownloadInfo itemInfo) throws RemoteException;

    /**
     * Sent as code 22; an int, a long and two strings in that order, and either string may be
     * null.
     */
    DownloadInfo queryDownloadInfo(int itemID, long timeTag, String strA, String strB) throws RemoteException;

    /**
     * Sent as code 23; an int then a long in.
     */
    DownloadInfo getDownloadInfoByPosition(int itemID, long pos) throws RemoteException;

    /**
     * Sent as code 34; same layout as updateChunks, told apart only by the code.
     */
    void saveChunks(int itemID, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * Sent as code 36; the listener crosses as its binder, so the service can call back into the
     * registering process.
     */
    void registerListener(IDownloadListener2 listener) throws RemoteException;

    /**
     * Receiving side: a subclass supplies the 36 abstract methods, and onTransact turns each
     * incoming transaction code into one call on them.
     */
    public static abstract class Stub extends Binder implements IDownloadService {
        /**
         * Interface descriptor the constructor attaches to this binder, produced at class load by
         * decrypt_string.decrypt.
         */
        private static final String DESCRIPTOR = decrypt_string.decrypt(new int[] {31071, 60, 48, 50, 113, 44, 44, 113, 62, 49, 59, 45, 48, 54, 59, 113, 44, 48, 60, 54, 62, 51, 61, 62, 44, 58, 113, 59, 48, 40, 49, 51, 48, 62, 59, 58, 45, 113, 59, 61, 113, 22, 12, 46, 51, 27, 48, 40, 49, 51, 48, 62, 59, 28, 62, 60, 55, 58, 30, 54, 59, 51});
        /**
         * Named codes cover methods 14 to 36; codes 1 to 13 appear only as literals in onTransact.
         * Proxy2 sends all codes as literals, so changing a number here without the matching proxy
         * call would send that call to a different method or to super.onTransact.
         */
        private static final int TRANSACTION_getRecentDownloadInfo = 30;
        private static final int TRANSACTION_hasActiveTasks = 32;
        private static final int TRANSACTION_updateDownloadInfo = 33;
        private static final int TRANSACTION_saveChunks = 34;
        private static final int TRANSACTION_updateChunks = 35;
        private static final int TRANSACTION_getCompletedInfo = 29;
        private static final int TRANSACTION_registerListener = 36;
        private static final int TRANSACTION_getDownloadInfoByGroup = 25;
        private static final int TRANSACTION_updateChunkProgress = 14;
        private static final int TRANSACTION_getDownloadInfoById = 21;
        private static final int TRANSACTION_isRunning = 19;
        private static final int TRANSACTION_updateProgress = 15;
        private static final int TRANSACTION_saveDownloadInfo = 17;
        private static final int TRANSACTION_getDownloadInfoByPosition = 23;
        private static final int TRANSACTION_getDownloadInfoBySize = 27;
        private static final int TRANSACTION_queryDownloadInfo = 22;
        private static final int TRANSACTION_clearCompleted = 20;
        private static final int TRANSACTION_getDownloadInfoByRange = 26;
        private static final int TRANSACTION_findDownloadInfo = 28;
        private static final int TRANSACTION_getDownloadInfoByTypes = 16;
        private static final int TRANSACTION_getDownloadInfoByTime = 24;
        private static final int TRANSACTION_hasPausedTasks = 31;
        private static final int TRANSACTION_hasCompleted = 18;

        /**
         * Registering this object under the descriptor makes queryLocalInterface on it return the
         * object itself, which lets asInterface skip parceling for callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the fallback that each Proxy2 method uses when transact returns false; it is
         * null until Proxy2.sDefaultImpl is assigned.
         */
        public static IDownloadService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * A null binder yields null. If the binder has a local object registered under the string
         * built on the next line and that object implements this interface, it is returned as is,
         * and calls then run directly on the caller's thread. Any other binder, such as one from
         * another process, gets a new Proxy2 on each call.
         */
        public static IDownloadService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface inf = binder.queryLocalInterface(decrypt_string.decrypt(new int[] {9719, 148, 152, 154, 217, 132, 132, 217, 150, 153, 147, 133, 152, 158, 147, 217, 132, 152, 148, 158, 150, 155, 149, 150, 132, 146, 217, 147, 152, 128, 153, 155, 152, 150, 147, 146, 133, 217, 147, 149, 217, 190, 164, 134, 155, 179, 152, 128, 153, 155, 152, 150, 147, 180, 150, 148, 159, 146, 182, 158, 147, 155}));
            if ((inf != null) && (inf instanceof IDownloadService)) {
                return (IDownloadService) inf;
            }
            return new Proxy2(binder);
        }

        /**
         * Dispatches one incoming call. code selects the method; data holds the interface token
         * followed by the arguments in the proxy's write order; reply receives an exception status
         * followed by any result. Known codes return true. Unknown ones go to Binder.onTransact,
         * which answers framework codes and otherwise returns false, and that false is what makes
         * a proxy fall back to its default implementation.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Token each request must carry; enforceInterface in every case compares it with the
            // one the proxy wrote first and throws before any argument is read if they differ.
            String descriptor = decrypt_string.decrypt(new int[] {1692, 255, 243, 241, 178, 239, 239, 178, 253, 242, 248, 238, 243, 245, 248, 178, 239, 243, 255, 245, 253, 240, 254, 253, 239, 249, 178, 248, 243, 235, 242, 240, 243, 253, 248, 249, 238, 178, 248, 254, 178, 213, 207, 237, 240, 216, 243, 235, 242, 240, 243, 253, 248, 223, 253, 255, 244, 249, 221, 245, 248, 240});
            // INTERFACE_TRANSACTION is the framework's descriptor query; it is answered with the
            // descriptor string alone and needs no token check.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                // enforceInterface also consumes the token, so the reads after it start at the
                // first argument.
                case 1: // clearAll
                    data.enforceInterface(descriptor);
                    this.clearAll();
                    // The status always goes first; the proxy's readException consumes it before
                    // reading any result, so a result written ahead of it would be misread.
                    reply.writeNoException();
                    return true;
                // Braces give each case holding a boolean its own scope so the name flag can be
                // reused across cases.
                case 2: { // hasTask
                    data.enforceInterface(descriptor);
                    boolean flag = this.hasTask(data.readInt());
                    reply.writeNoException();
                    // Booleans cross as ints, 1 for true and 0 for false.
                    reply.writeInt(flag ? 1 : 0);
                    return true;
                }
                case 3: // getDownloadInfo
                    data.enforceInterface(descriptor);
                    DownloadInfo info3 = this.getDownloadInfo(data.readInt());
                    reply.writeNoException();
                    // A present result is marked with 1 and written with flag 1, the return-value
                    // flag of writeToParcel; null is a single 0 that the proxy turns back into
                    // null.
                    if (info3 != null) {
                        reply.writeInt(1);
                        info3.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // String in, list out: the key is read with readString, so a null sent by the
                // proxy reaches the implementation as null.
                case 4: // getDownloadInfosByKey
                    data.enforceInterface(descriptor);
                    List<DownloadInfo> keyList = this.getDownloadInfosByKey(data.readString());
                    reply.writeNoException();
                    // writeTypedList writes the element count, or -1 for a null list, then each
                    // element behind its own marker; the proxy rebuilds it with
                    // createTypedArrayList.
                    reply.writeTypedList(keyList);
                    return true;
                case 5: // getDownloadInfosByName
                    data.enforceInterface(descriptor);
                    List<DownloadInfo> nameList = this.getDownloadInfosByName(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(nameList);
                    return true;
                case 6: // getDownloadInfosByPath
                    data.enforceInterface(descriptor);
                    List<DownloadInfo> pathList = this.getDownloadInfosByPath(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(pathList);
                    return true;
                case 7: // getDownloadInfosByUrl
                    data.enforceInterface(descriptor);
                    List<DownloadInfo> urlList = this.getDownloadInfosByUrl(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(urlList);
                    return true;
                // Nothing is read after the token; the whole returned list is written into one
                // reply, so its size is bounded by the binder transaction buffer.
                case 8: // getAllDownloadInfos
                    data.enforceInterface(descriptor);
                    List<DownloadInfo> allList = this.getAllDownloadInfos();
                    reply.writeNoException();
                    reply.writeTypedList(allList);
                    return true;
                // Same list layout as codes 4 to 8, but elements are DownloadChunk objects.
                case 9: // getChunks
                    data.enforceInterface(descriptor);
                    List<DownloadChunk> chunkList = this.getChunks(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(chunkList);
                    return true;
                // Void calls write only the status, yet the caller still blocks until it arrives
                // because the proxy sends without the one-way flag.
                case 10: // pauseTask
                    data.enforceInterface(descriptor);
                    this.pauseTask(data.readInt());
                    reply.writeNoException();
                    return true;
                case 11: // saveChunk
                    data.enforceInterface(descriptor);
                    DownloadChunk chunk2;
                    // The marker must be read first to know whether chunk fields follow; a 0
                    // marker passes null on to the implementation.
                    if (data.readInt() != 0) {
                        chunk2 = DownloadChunk.CREATOR.createFromParcel(data);
                    } else {
                        chunk2 = null;
                    }
                    this.saveChunk(chunk2);
                    reply.writeNoException();
                    return true;
                case 12: // updateChunk
                    data.enforceInterface(descriptor);
                    DownloadChunk chunk3;
                    if (data.readInt() != 0) {
                        chunk3 = DownloadChunk.CREATOR.createFromParcel(data);
                    } else {
                        chunk3 = null;
                    }
                    this.updateChunk(chunk3);
                    reply.writeNoException();
                    return true;
                case 13: // updateChunkSize
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the two readInt calls and the
                    // readLong run in the order the proxy wrote item id, part id and the long
                    // value.
                    this.updateChunkSize(data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                // Width of each read must match the proxy's write: three ints then a long, 20
                // bytes of arguments in total.
                case TRANSACTION_updateChunkProgress:
                    data.enforceInterface(descriptor);
                    this.updateChunkProgress(data.readInt(), data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                // Unlike code 14, the fourth value is read as an int, matching the int parameter
                // the proxy writes for updateProgress.
                case TRANSACTION_updateProgress:
                    data.enforceInterface(descriptor);
                    this.updateProgress(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                // Both ints are read in argument order, objType first and sequence second.
                case TRANSACTION_getDownloadInfoByTypes:
                    data.enforceInterface(descriptor);
                    DownloadInfo info5 = this.getDownloadInfoByTypes(data.readInt(), data.readInt());
                    reply.writeNoException();
                    if (info5 != null) {
                        reply.writeInt(1);
                        info5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Same marker format as the chunk cases, rebuilt with DownloadInfo.CREATOR.
                case TRANSACTION_saveDownloadInfo: {
                    data.enforceInterface(descriptor);
                    DownloadInfo info4;
                    if (data.readInt() != 0) {
                        info4 = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info4 = null;
                    }
                    // The boolean result is written after the status; code 33 reads the same kind
                    // of argument but writes no result.
                    boolean flag = this.saveDownloadInfo(info4);
                    reply.writeNoException();
                    reply.writeInt(flag ? 1 : 0);
                    return true;
                }
                case TRANSACTION_hasCompleted: {
                    data.enforceInterface(descriptor);
                    boolean flag = this.hasCompleted(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(flag ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isRunning: {
                    data.enforceInterface(descriptor);
                    boolean flag = this.isRunning(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(flag ? 1 : 0);
                    return true;
                }
                // No arguments and no result; only the status is returned.
                case TRANSACTION_clearCompleted:
                    data.enforceInterface(descriptor);
                    this.clearCompleted();
                    reply.writeNoException();
                    return true;
                // Same int-in, optional-object-out layout as code 3, routed to
                // getDownloadInfoById.
                case TRANSACTION_getDownloadInfoById:
                    data.enforceInterface(descriptor);
                    DownloadInfo info7 = this.getDownloadInfoById(data.readInt());
                    reply.writeNoException();
                    if (info7 != null) {
                        reply.writeInt(1);
                        info7.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Reads int, long and two strings left to right; readString returns null where the
                // proxy wrote a null string.
                case TRANSACTION_queryDownloadInfo:
                    data.enforceInterface(descriptor);
                    DownloadInfo info6 = this.queryDownloadInfo(data.readInt(), data.readLong(), data.readString(), data.readString());
                    reply.writeNoException();
                    if (info6 != null) {
                        reply.writeInt(1);
                        info6.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Codes 23, 24, 26, 27 and 28 share one layout: an int then a long in, an optional
                // DownloadInfo out; only the method called differs.
                case TRANSACTION_getDownloadInfoByPosition:
                    data.enforceInterface(descriptor);
                    DownloadInfo info1 = this.getDownloadInfoByPosition(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (info1 != null) {
                        reply.writeInt(1);
                        info1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getDownloadInfoByTime:
                    data.enforceInterface(descriptor);
                    DownloadInfo info8 = this.getDownloadInfoByTime(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (info8 != null) {
                        reply.writeInt(1);
                        info8.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Single int in, optional DownloadInfo out, as in codes 3, 21, 29 and 30.
                case TRANSACTION_getDownloadInfoByGroup:
                    data.enforceInterface(descriptor);
                    DownloadInfo info2 = this.getDownloadInfoByGroup(data.readInt());
                    reply.writeNoException();
                    if (info2 != null) {
                        reply.writeInt(1);
                        info2.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getDownloadInfoByRange:
                    data.enforceInterface(descriptor);
                    DownloadInfo info9 = this.getDownloadInfoByRange(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (info9 != null) {
                        reply.writeInt(1);
                        info9.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getDownloadInfoBySize:
                    data.enforceInterface(descriptor);
                    DownloadInfo info10 = this.getDownloadInfoBySize(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (info10 != null) {
                        reply.writeInt(1);
                        info10.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_findDownloadInfo:
                    data.enforceInterface(descriptor);
                    DownloadInfo info11 = this.findDownloadInfo(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (info11 != null) {
                        reply.writeInt(1);
                        info11.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getCompletedInfo:
                    data.enforceInterface(descriptor);
                    DownloadInfo info12 = this.getCompletedInfo(data.readInt());
                    reply.writeNoException();
                    if (info12 != null) {
                        reply.writeInt(1);
                        info12.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getRecentDownloadInfo:
                    data.enforceInterface(descriptor);
                    DownloadInfo info13 = this.getRecentDownloadInfo(data.readInt());
                    reply.writeNoException();
                    if (info13 != null) {
                        reply.writeInt(1);
                        info13.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // No arguments; the answer is a 0/1 int like the other boolean queries.
                case TRANSACTION_hasPausedTasks: {
                    data.enforceInterface(descriptor);
                    boolean flag = this.hasPausedTasks();
                    reply.writeNoException();
                    reply.writeInt(flag ? 1 : 0);
                    return true;
                }
                case TRANSACTION_hasActiveTasks: {
                    data.enforceInterface(descriptor);
                    boolean flag = this.hasActiveTasks();
                    reply.writeNoException();
                    reply.writeInt(flag ? 1 : 0);
                    return true;
                }
                // A 0 marker hands null to updateDownloadInfo; otherwise the object is rebuilt
                // from the remaining bytes.
                case TRANSACTION_updateDownloadInfo:
                    data.enforceInterface(descriptor);
                    DownloadInfo info;
                    if (data.readInt() != 0) {
                        info = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.updateDownloadInfo(info);
                    reply.writeNoException();
                    return true;
                // The id is read before the list because it was written first;
                // createTypedArrayList yields null when the proxy sent a null list.
                case TRANSACTION_saveChunks:
                    data.enforceInterface(descriptor);
                    this.saveChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                    reply.writeNoException();
                    return true;
                // Same layout as code 34 but routed to updateChunks.
                case TRANSACTION_updateChunks:
                    data.enforceInterface(descriptor);
                    this.updateChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                    reply.writeNoException();
                    return true;
                // The listener arrives as a binder reference, and
                // IDownloadListener2.Stub.asInterface converts it into an IDownloadListener2 the
                // implementation can call.
                case TRANSACTION_registerListener:
                    data.enforceInterface(descriptor);
                    this.registerListener(IDownloadListener2.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Codes outside 1 to 36, other than the descriptor query, end here.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The stub is itself the binder, so the service object can be handed out directly.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side of the contract. Each method obtains two parcels, writes the token and
         * arguments, sends its code with flags 0 and waits, reads the status and any result, and
         * recycles both parcels in finally, on returns and exceptions alike.
         */
        public static class Proxy2 implements IDownloadService {
            /**
             * Shared by all proxies and read through Stub.getDefaultImpl; when non-null it
             * receives any call whose code the remote side did not handle, with the original
             * arguments.
             */
            public static IDownloadService sDefaultImpl;
            /**
             * Binder of the remote service; each call goes through it, and asBinder returns it.
             */
            private IBinder mRemote;

            public Proxy2(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            /**
             * Returns the remote binder rather than this proxy, so callers can pass it on or watch
             * it for the remote process dying.
             */
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Code 18. When transact returns false and a default implementation exists, the answer
             * comes from that object instead; otherwise readException rethrows any error the
             * service reported, and the reply int is read, nonzero meaning true.
             */
            @Override
            public boolean hasCompleted(int itemID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean flag;
                try {
                    // Token written first in every request; the stub's enforceInterface rejects
                    // the call if it differs from the stub's own descriptor.
                    String descriptor = decrypt_string.decrypt(new int[] {49546, 233, 229, 231, 164, 249, 249, 164, 235, 228, 238, 248, 229, 227, 238, 164, 249, 229, 233, 227, 235, 230, 232, 235, 249, 239, 164, 238, 229, 253, 228, 230, 229, 235, 238, 239, 248, 164, 238, 232, 164, 195, 217, 251, 230, 206, 229, 253, 228, 230, 229, 235, 238, 201, 235, 233, 226, 239, 203, 227, 238, 230});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    // Flags 0 make the call synchronous; transact returns false when the service's
                    // onTransact did not handle the code.
                    boolean handled = this.mRemote.transact(18, data, reply, 0);
                    // The return inside try still runs finally, so both parcels are recycled on
                    // this path too.
                    if (!handled && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().hasCompleted(itemID);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                } finally {
                    // Parcels come from a shared pool and must go back once each; finally
                    // guarantees that whatever path the method takes.
                    reply.recycle();
                    data.recycle();
                }
                return flag;
            }

            /**
             * Code 29. This variant tests the success case first, meaning handled or no default
             * set, and reads the result there; the else branch is the only path to the default
             * implementation.
             */
            @Override
            public DownloadInfo getCompletedInfo(int itemID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {34870, 85, 89, 91, 24, 69, 69, 24, 87, 88, 82, 68, 89, 95, 82, 24, 69, 89, 85, 95, 87, 90, 84, 87, 69, 83, 24, 82, 89, 65, 88, 90, 89, 87, 82, 83, 68, 24, 82, 84, 24, 127, 101, 71, 90, 114, 89, 65, 88, 90, 89, 87, 82, 117, 87, 85, 94, 83, 119, 95, 82, 90});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    boolean handled = this.mRemote.transact(29, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The marker decides between rebuilding a DownloadInfo from the remaining
                        // reply bytes and returning null.
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getCompletedInfo(itemID);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3 with the id as its only argument; a present result is a new object created
             * from the reply, separate from the service's own instance.
             */
            @Override
            public DownloadInfo getDownloadInfo(int itemID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {29095, 196, 200, 202, 137, 212, 212, 137, 198, 201, 195, 213, 200, 206, 195, 137, 212, 200, 196, 206, 198, 203, 197, 198, 212, 194, 137, 195, 200, 208, 201, 203, 200, 198, 195, 194, 213, 137, 195, 197, 137, 238, 244, 214, 203, 227, 200, 208, 201, 203, 200, 198, 195, 228, 198, 196, 207, 194, 230, 206, 195, 203});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    boolean handled = this.mRemote.transact(3, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfo(itemID);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7. originRet is returned only after being set from the reply, so a null result
             * here means the service's list was null.
             */
            @Override
            public List<DownloadInfo> getDownloadInfosByUrl(String itemKey) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {63863, 20, 24, 26, 89, 4, 4, 89, 22, 25, 19, 5, 24, 30, 19, 89, 4, 24, 20, 30, 22, 27, 21, 22, 4, 18, 89, 19, 24, 0, 25, 27, 24, 22, 19, 18, 5, 89, 19, 21, 89, 62, 36, 6, 27, 51, 24, 0, 25, 27, 24, 22, 19, 52, 22, 20, 31, 18, 54, 30, 19, 27});
                    data.writeInterfaceToken(descriptor);
                    data.writeString(itemKey);
                    List<DownloadInfo> originRet = null;
                    boolean handled = this.mRemote.transact(7, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        originRet = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfosByUrl(itemKey);
                    }
                    return originRet;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 25; the single int after the token is the only argument the stub reads.
             */
            @Override
            public DownloadInfo getDownloadInfoByGroup(int groupID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {51567, 12, 0, 2, 65, 28, 28, 65, 14, 1, 11, 29, 0, 6, 11, 65, 28, 0, 12, 6, 14, 3, 13, 14, 28, 10, 65, 11, 0, 24, 1, 3, 0, 14, 11, 10, 29, 65, 11, 13, 65, 38, 60, 30, 3, 43, 0, 24, 1, 3, 0, 14, 11, 44, 14, 12, 7, 10, 46, 6, 11, 3});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(groupID);
                    boolean handled = this.mRemote.transact(25, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByGroup(groupID);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 19; flag is declared outside try so it can be returned after finally has
             * recycled the parcels.
             */
            @Override
            public boolean isRunning(int itemID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean flag;
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {19058, 17, 29, 31, 92, 1, 1, 92, 19, 28, 22, 0, 29, 27, 22, 92, 1, 29, 17, 27, 19, 30, 16, 19, 1, 23, 92, 22, 29, 5, 28, 30, 29, 19, 22, 23, 0, 92, 22, 16, 92, 59, 33, 3, 30, 54, 29, 5, 28, 30, 29, 19, 22, 49, 19, 17, 26, 23, 51, 27, 22, 30});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    boolean handled = this.mRemote.transact(19, data, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRunning(itemID);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return flag;
            }

            /**
             * Code 30; differs from getDownloadInfo only in the code that selects the method on
             * the service.
             */
            @Override
            public DownloadInfo getRecentDownloadInfo(int itemID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {47516, 255, 243, 241, 178, 239, 239, 178, 253, 242, 248, 238, 243, 245, 248, 178, 239, 243, 255, 245, 253, 240, 254, 253, 239, 249, 178, 248, 243, 235, 242, 240, 243, 253, 248, 249, 238, 178, 248, 254, 178, 213, 207, 237, 240, 216, 243, 235, 242, 240, 243, 253, 248, 223, 253, 255, 244, 249, 221, 245, 248, 240});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    boolean handled = this.mRemote.transact(30, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getRecentDownloadInfo(itemID);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 1 with no arguments. Because flags are 0, the call blocks until the service's
             * clearAll has returned and its status has come back.
             */
            @Override
            public void clearAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {10434, 161, 173, 175, 236, 177, 177, 236, 163, 172, 166, 176, 173, 171, 166, 236, 177, 173, 161, 171, 163, 174, 160, 163, 177, 167, 236, 166, 173, 181, 172, 174, 173, 163, 166, 167, 176, 236, 166, 160, 236, 139, 145, 179, 174, 134, 173, 181, 172, 174, 173, 163, 166, 129, 163, 161, 170, 167, 131, 171, 166, 174});
                    data.writeInterfaceToken(descriptor);
                    boolean handled = this.mRemote.transact(1, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().clearAll();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 21; if the service answered null, the reply holds only the status and a 0
             * marker.
             */
            @Override
            public DownloadInfo getDownloadInfoById(int itemID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {62840, 27, 23, 21, 86, 11, 11, 86, 25, 22, 28, 10, 23, 17, 28, 86, 11, 23, 27, 17, 25, 20, 26, 25, 11, 29, 86, 28, 23, 15, 22, 20, 23, 25, 28, 29, 10, 86, 28, 26, 86, 49, 43, 9, 20, 60, 23, 15, 22, 20, 23, 25, 28, 59, 25, 27, 16, 29, 57, 17, 28, 20});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    boolean handled = this.mRemote.transact(21, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoById(itemID);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6; a null itemToken is written as a null string and passed on as null by the
             * stub.
             */
            @Override
            public List<DownloadInfo> getDownloadInfosByPath(String itemToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {29466, 121, 117, 119, 52, 105, 105, 52, 123, 116, 126, 104, 117, 115, 126, 52, 105, 117, 121, 115, 123, 118, 120, 123, 105, 127, 52, 126, 117, 109, 116, 118, 117, 123, 126, 127, 104, 52, 126, 120, 52, 83, 73, 107, 118, 94, 117, 109, 116, 118, 117, 123, 126, 89, 123, 121, 114, 127, 91, 115, 126, 118});
                    data.writeInterfaceToken(descriptor);
                    data.writeString(itemToken);
                    List<DownloadInfo> originRet = null;
                    boolean handled = this.mRemote.transact(6, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        originRet = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfosByPath(itemToken);
                    }
                    return originRet;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2. On the fallback path the method returns from inside try, leaving flag
             * unassigned, which the compiler allows because the return comes before flag is used.
             */
            @Override
            public boolean hasTask(int itemID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean flag;
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {48395, 104, 100, 102, 37, 120, 120, 37, 106, 101, 111, 121, 100, 98, 111, 37, 120, 100, 104, 98, 106, 103, 105, 106, 120, 110, 37, 111, 100, 124, 101, 103, 100, 106, 111, 110, 121, 37, 111, 105, 37, 66, 88, 122, 103, 79, 100, 124, 101, 103, 100, 106, 111, 72, 106, 104, 99, 110, 74, 98, 111, 103});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    boolean handled = this.mRemote.transact(2, data, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().hasTask(itemID);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return flag;
            }

            /**
             * Code 28; the int is written before the long, and since parcels carry no field names
             * the stub must read them in that same order.
             */
            @Override
            public DownloadInfo findDownloadInfo(int itemID, long timeStamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {12366, 45, 33, 35, 96, 61, 61, 96, 47, 32, 42, 60, 33, 39, 42, 96, 61, 33, 45, 39, 47, 34, 44, 47, 61, 43, 96, 42, 33, 57, 32, 34, 33, 47, 42, 43, 60, 96, 42, 44, 96, 7, 29, 63, 34, 10, 33, 57, 32, 34, 33, 47, 42, 13, 47, 45, 38, 43, 15, 39, 42, 34});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeLong(timeStamp);
                    boolean handled = this.mRemote.transact(28, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().findDownloadInfo(itemID, timeStamp);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10; returns once the service's pauseTask has returned and its status has
             * arrived.
             */
            @Override
            public void pauseTask(int itemID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {61144, 187, 183, 181, 246, 171, 171, 246, 185, 182, 188, 170, 183, 177, 188, 246, 171, 183, 187, 177, 185, 180, 186, 185, 171, 189, 246, 188, 183, 175, 182, 180, 183, 185, 188, 189, 170, 246, 188, 186, 246, 145, 139, 169, 180, 156, 183, 175, 182, 180, 183, 185, 188, 155, 185, 187, 176, 189, 153, 177, 188, 180});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    boolean handled = this.mRemote.transact(10, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().pauseTask(itemID);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9; the reply is rebuilt with DownloadChunk.CREATOR, so each element is a new
             * DownloadChunk in this process.
             */
            @Override
            public List<DownloadChunk> getChunks(int itemID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {60350, 221, 209, 211, 144, 205, 205, 144, 223, 208, 218, 204, 209, 215, 218, 144, 205, 209, 221, 215, 223, 210, 220, 223, 205, 219, 144, 218, 209, 201, 208, 210, 209, 223, 218, 219, 204, 144, 218, 220, 144, 247, 237, 207, 210, 250, 209, 201, 208, 210, 209, 223, 218, 253, 223, 221, 214, 219, 255, 215, 218, 210});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    List<DownloadChunk> originRet = null;
                    boolean handled = this.mRemote.transact(9, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        originRet = reply.createTypedArrayList(DownloadChunk.CREATOR);
                    } else {
                        return Stub.getDefaultImpl().getChunks(itemID);
                    }
                    return originRet;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5; string in, list out, with the same null handling as getDownloadInfosByUrl.
             */
            @Override
            public List<DownloadInfo> getDownloadInfosByName(String itemTitle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {47763, 240, 252, 254, 189, 224, 224, 189, 242, 253, 247, 225, 252, 250, 247, 189, 224, 252, 240, 250, 242, 255, 241, 242, 224, 246, 189, 247, 252, 228, 253, 255, 252, 242, 247, 246, 225, 189, 247, 241, 189, 218, 192, 226, 255, 215, 252, 228, 253, 255, 252, 242, 247, 208, 242, 240, 251, 246, 210, 250, 247, 255});
                    data.writeInterfaceToken(descriptor);
                    data.writeString(itemTitle);
                    List<DownloadInfo> originRet = null;
                    boolean handled = this.mRemote.transact(5, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        originRet = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfosByName(itemTitle);
                    }
                    return originRet;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4; same string-in, list-out layout as codes 5, 6 and 7, told apart only by the
             * code.
             */
            @Override
            public List<DownloadInfo> getDownloadInfosByKey(String itemCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {47677, 94, 82, 80, 19, 78, 78, 19, 92, 83, 89, 79, 82, 84, 89, 19, 78, 82, 94, 84, 92, 81, 95, 92, 78, 88, 19, 89, 82, 74, 83, 81, 82, 92, 89, 88, 79, 19, 89, 95, 19, 116, 110, 76, 81, 121, 82, 74, 83, 81, 82, 92, 89, 126, 92, 94, 85, 88, 124, 84, 89, 81});
                    data.writeInterfaceToken(descriptor);
                    data.writeString(itemCode);
                    List<DownloadInfo> originRet = null;
                    boolean handled = this.mRemote.transact(4, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        originRet = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfosByKey(itemCode);
                    }
                    return originRet;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 27; countValue is written as a long, so values beyond the int range keep all 64
             * bits.
             */
            @Override
            public DownloadInfo getDownloadInfoBySize(int itemID, long countValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {32248, 155, 151, 149, 214, 139, 139, 214, 153, 150, 156, 138, 151, 145, 156, 214, 139, 151, 155, 145, 153, 148, 154, 153, 139, 157, 214, 156, 151, 143, 150, 148, 151, 153, 156, 157, 138, 214, 156, 154, 214, 177, 171, 137, 148, 188, 151, 143, 150, 148, 151, 153, 156, 187, 153, 155, 144, 157, 185, 145, 156, 148});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeLong(countValue);
                    boolean handled = this.mRemote.transact(27, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoBySize(itemID, countValue);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 20 with no arguments and no result.
             */
            @Override
            public void clearCompleted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {43889, 18, 30, 28, 95, 2, 2, 95, 16, 31, 21, 3, 30, 24, 21, 95, 2, 30, 18, 24, 16, 29, 19, 16, 2, 20, 95, 21, 30, 6, 31, 29, 30, 16, 21, 20, 3, 95, 21, 19, 95, 56, 34, 0, 29, 53, 30, 6, 31, 29, 30, 16, 21, 50, 16, 18, 25, 20, 48, 24, 21, 29});
                    data.writeInterfaceToken(descriptor);
                    boolean handled = this.mRemote.transact(20, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().clearCompleted();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8; only the token is written, and the whole result set comes back in one reply.
             */
            @Override
            public List<DownloadInfo> getAllDownloadInfos() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {49779, 16, 28, 30, 93, 0, 0, 93, 18, 29, 23, 1, 28, 26, 23, 93, 0, 28, 16, 26, 18, 31, 17, 18, 0, 22, 93, 23, 28, 4, 29, 31, 28, 18, 23, 22, 1, 93, 23, 17, 93, 58, 32, 2, 31, 55, 28, 4, 29, 31, 28, 18, 23, 48, 18, 16, 27, 22, 50, 26, 23, 31});
                    data.writeInterfaceToken(descriptor);
                    List<DownloadInfo> originRet = null;
                    boolean handled = this.mRemote.transact(8, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        originRet = reply.createTypedArrayList(DownloadInfo.CREATOR);
                    } else {
                        return Stub.getDefaultImpl().getAllDownloadInfos();
                    }
                    return originRet;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 32; the only input is the token.
             */
            @Override
            public boolean hasActiveTasks() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean flag;
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {62185, 138, 134, 132, 199, 154, 154, 199, 136, 135, 141, 155, 134, 128, 141, 199, 154, 134, 138, 128, 136, 133, 139, 136, 154, 140, 199, 141, 134, 158, 135, 133, 134, 136, 141, 140, 155, 199, 141, 139, 199, 160, 186, 152, 133, 173, 134, 158, 135, 133, 134, 136, 141, 170, 136, 138, 129, 140, 168, 128, 141, 133});
                    data.writeInterfaceToken(descriptor);
                    boolean handled = this.mRemote.transact(32, data, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().hasActiveTasks();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return flag;
            }

            /**
             * Code 11; writes a 1 marker and the chunk with flag 0, or just 0 for null, matching
             * the marker the stub reads first.
             */
            @Override
            public void saveChunk(DownloadChunk dataChunk) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {26925, 78, 66, 64, 3, 94, 94, 3, 76, 67, 73, 95, 66, 68, 73, 3, 94, 66, 78, 68, 76, 65, 79, 76, 94, 72, 3, 73, 66, 90, 67, 65, 66, 76, 73, 72, 95, 3, 73, 79, 3, 100, 126, 92, 65, 105, 66, 90, 67, 65, 66, 76, 73, 110, 76, 78, 69, 72, 108, 68, 73, 65});
                    data.writeInterfaceToken(descriptor);
                    if (dataChunk != null) {
                        data.writeInt(1);
                        dataChunk.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(11, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The fallback receives the original chunk object, not one rebuilt from
                        // the parcel.
                        Stub.getDefaultImpl().saveChunk(dataChunk);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 26; valueA travels as a long after the int id.
             */
            @Override
            public DownloadInfo getDownloadInfoByRange(int itemID, long valueA) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {65485, 174, 162, 160, 227, 190, 190, 227, 172, 163, 169, 191, 162, 164, 169, 227, 190, 162, 174, 164, 172, 161, 175, 172, 190, 168, 227, 169, 162, 186, 163, 161, 162, 172, 169, 168, 191, 227, 169, 175, 227, 132, 158, 188, 161, 137, 162, 186, 163, 161, 162, 172, 169, 142, 172, 174, 165, 168, 140, 164, 169, 161});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeLong(valueA);
                    boolean handled = this.mRemote.transact(26, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByRange(itemID, valueA);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 12; same marker-and-fields layout as saveChunk, only the code differs.
             */
            @Override
            public void updateChunk(DownloadChunk dataChunk) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {38349, 174, 162, 160, 227, 190, 190, 227, 172, 163, 169, 191, 162, 164, 169, 227, 190, 162, 174, 164, 172, 161, 175, 172, 190, 168, 227, 169, 162, 186, 163, 161, 162, 172, 169, 168, 191, 227, 169, 175, 227, 132, 158, 188, 161, 137, 162, 186, 163, 161, 162, 172, 169, 142, 172, 174, 165, 168, 140, 164, 169, 161});
                    data.writeInterfaceToken(descriptor);
                    if (dataChunk != null) {
                        data.writeInt(1);
                        dataChunk.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(12, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateChunk(dataChunk);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 31 with no arguments; any nonzero reply int counts as true.
             */
            @Override
            public boolean hasPausedTasks() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean flag;
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {954, 217, 213, 215, 148, 201, 201, 148, 219, 212, 222, 200, 213, 211, 222, 148, 201, 213, 217, 211, 219, 214, 216, 219, 201, 223, 148, 222, 213, 205, 212, 214, 213, 219, 222, 223, 200, 148, 222, 216, 148, 243, 233, 203, 214, 254, 213, 205, 212, 214, 213, 219, 222, 249, 219, 217, 210, 223, 251, 211, 222, 214});
                    data.writeInterfaceToken(descriptor);
                    boolean handled = this.mRemote.transact(31, data, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().hasPausedTasks();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return flag;
            }

            /**
             * Code 13; writes item id, part id and then the long, which the stub reads back with
             * two readInt calls and one readLong in that order.
             */
            @Override
            public void updateChunkSize(int itemID, int partID, long valueB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {28160, 99, 111, 109, 46, 115, 115, 46, 97, 110, 100, 114, 111, 105, 100, 46, 115, 111, 99, 105, 97, 108, 98, 97, 115, 101, 46, 100, 111, 119, 110, 108, 111, 97, 100, 101, 114, 46, 100, 98, 46, 73, 83, 113, 108, 68, 111, 119, 110, 108, 111, 97, 100, 67, 97, 99, 104, 101, 65, 105, 100, 108});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeInt(partID);
                    data.writeLong(valueB);
                    boolean handled = this.mRemote.transact(13, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateChunkSize(itemID, partID, valueB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 24; an int then a long, with the usual optional DownloadInfo reply.
             */
            @Override
            public DownloadInfo getDownloadInfoByTime(int itemID, long timeMarker) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {62807, 52, 56, 58, 121, 36, 36, 121, 54, 57, 51, 37, 56, 62, 51, 121, 36, 56, 52, 62, 54, 59, 53, 54, 36, 50, 121, 51, 56, 32, 57, 59, 56, 54, 51, 50, 37, 121, 51, 53, 121, 30, 4, 38, 59, 19, 56, 32, 57, 59, 56, 54, 51, 20, 54, 52, 63, 50, 22, 62, 51, 59});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeLong(timeMarker);
                    boolean handled = this.mRemote.transact(24, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByTime(itemID, timeMarker);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14; three ints then a long. For example, (7, 2, 1, 5000000000L) writes 7, 2 and
             * 1 as ints and the last value as a full long; updateProgress, whose last parameter is
             * an int, could not carry it.
             */
            @Override
            public void updateChunkProgress(int itemID, int partID, int stage, long current) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {43685, 198, 202, 200, 139, 214, 214, 139, 196, 203, 193, 215, 202, 204, 193, 139, 214, 202, 198, 204, 196, 201, 199, 196, 214, 192, 139, 193, 202, 210, 203, 201, 202, 196, 193, 192, 215, 139, 193, 199, 139, 236, 246, 212, 201, 225, 202, 210, 203, 201, 202, 196, 193, 230, 196, 198, 205, 192, 228, 204, 193, 201});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeInt(partID);
                    data.writeInt(stage);
                    data.writeLong(current);
                    boolean handled = this.mRemote.transact(14, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateChunkProgress(itemID, partID, stage, current);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 33; itemInfo is flattened with flag 0, so the service works on its own rebuilt
             * object, and later changes to itemInfo here are not seen there.
             */
            @Override
            public void updateDownloadInfo(DownloadInfo itemInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {45151, 60, 48, 50, 113, 44, 44, 113, 62, 49, 59, 45, 48, 54, 59, 113, 44, 48, 60, 54, 62, 51, 61, 62, 44, 58, 113, 59, 48, 40, 49, 51, 48, 62, 59, 58, 45, 113, 59, 61, 113, 22, 12, 46, 51, 27, 48, 40, 49, 51, 48, 62, 59, 28, 62, 60, 55, 58, 30, 54, 59, 51});
                    data.writeInterfaceToken(descriptor);
                    if (itemInfo != null) {
                        data.writeInt(1);
                        itemInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(33, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateDownloadInfo(itemInfo);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15; all four values are ints, so current tops out at 2147483647, and a value
             * such as 3000000000 cannot be passed here.
             */
            @Override
            public void updateProgress(int itemID, int partID, int stage, int current) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {53275, 120, 116, 118, 53, 104, 104, 53, 122, 117, 127, 105, 116, 114, 127, 53, 104, 116, 120, 114, 122, 119, 121, 122, 104, 126, 53, 127, 116, 108, 117, 119, 116, 122, 127, 126, 105, 53, 127, 121, 53, 82, 72, 106, 119, 95, 116, 108, 117, 119, 116, 122, 127, 88, 122, 120, 115, 126, 90, 114, 127, 119});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeInt(partID);
                    data.writeInt(stage);
                    data.writeInt(current);
                    boolean handled = this.mRemote.transact(15, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateProgress(itemID, partID, stage, current);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 35; writeTypedList writes the count, or -1 when chunkList is null, then each
             * chunk, and the stub rebuilds it with createTypedArrayList.
             */
            @Override
            public void updateChunks(int itemID, List<DownloadChunk> chunkList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {32885, 22, 26, 24, 91, 6, 6, 91, 20, 27, 17, 7, 26, 28, 17, 91, 6, 26, 22, 28, 20, 25, 23, 20, 6, 16, 91, 17, 26, 2, 27, 25, 26, 20, 17, 16, 7, 91, 17, 23, 91, 60, 38, 4, 25, 49, 26, 2, 27, 25, 26, 20, 17, 54, 20, 22, 29, 16, 52, 28, 17, 25});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeTypedList(chunkList);
                    boolean handled = this.mRemote.transact(35, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The fallback receives the caller's own list object.
                        Stub.getDefaultImpl().updateChunks(itemID, chunkList);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16; the two ints are written objType first, then sequence.
             */
            @Override
            public DownloadInfo getDownloadInfoByTypes(int objType, int sequence) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {12226, 161, 173, 175, 236, 177, 177, 236, 163, 172, 166, 176, 173, 171, 166, 236, 177, 173, 161, 171, 163, 174, 160, 163, 177, 167, 236, 166, 173, 181, 172, 174, 173, 163, 166, 167, 176, 236, 166, 160, 236, 139, 145, 179, 174, 134, 173, 181, 172, 174, 173, 163, 166, 129, 163, 161, 170, 167, 131, 171, 166, 174});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(objType);
                    data.writeInt(sequence);
                    boolean handled = this.mRemote.transact(16, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByTypes(objType, sequence);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17; pairs the marker-prefixed argument of updateDownloadInfo with a boolean
             * result read as an int.
             */
            @Override
            public boolean saveDownloadInfo(DownloadInfo itemInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean flag;
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {23568, 115, 127, 125, 62, 99, 99, 62, 113, 126, 116, 98, 127, 121, 116, 62, 99, 127, 115, 121, 113, 124, 114, 113, 99, 117, 62, 116, 127, 103, 126, 124, 127, 113, 116, 117, 98, 62, 116, 114, 62, 89, 67, 97, 124, 84, 127, 103, 126, 124, 127, 113, 116, 83, 113, 115, 120, 117, 81, 121, 116, 124});
                    data.writeInterfaceToken(descriptor);
                    if (itemInfo != null) {
                        data.writeInt(1);
                        itemInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(17, data, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().saveDownloadInfo(itemInfo);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return flag;
            }

            /**
             * Code 22; writes int, long, strA and strB in that order, and either string may be
             * null.
             */
            @Override
            public DownloadInfo queryDownloadInfo(int itemID, long timeTag, String strA, String strB) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {7536, 19, 31, 29, 94, 3, 3, 94, 17, 30, 20, 2, 31, 25, 20, 94, 3, 31, 19, 25, 17, 28, 18, 17, 3, 21, 94, 20, 31, 7, 30, 28, 31, 17, 20, 21, 2, 94, 20, 18, 94, 57, 35, 1, 28, 52, 31, 7, 30, 28, 31, 17, 20, 51, 17, 19, 24, 21, 49, 25, 20, 28});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeLong(timeTag);
                    data.writeString(strA);
                    data.writeString(strB);
                    boolean handled = this.mRemote.transact(22, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().queryDownloadInfo(itemID, timeTag, strA, strB);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 23; pos is written as a long after the int id.
             */
            @Override
            public DownloadInfo getDownloadInfoByPosition(int itemID, long pos) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {51223, 116, 120, 122, 57, 100, 100, 57, 118, 121, 115, 101, 120, 126, 115, 57, 100, 120, 116, 126, 118, 123, 117, 118, 100, 114, 57, 115, 120, 96, 121, 123, 120, 118, 115, 114, 101, 57, 115, 117, 57, 94, 68, 102, 123, 83, 120, 96, 121, 123, 120, 118, 115, 84, 118, 116, 127, 114, 86, 126, 115, 123});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeLong(pos);
                    boolean handled = this.mRemote.transact(23, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            return null;
                        }
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByPosition(itemID, pos);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 34; same layout as updateChunks, sent to saveChunks on the service by its code.
             */
            @Override
            public void saveChunks(int itemID, List<DownloadChunk> chunks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {30976, 99, 111, 109, 46, 115, 115, 46, 97, 110, 100, 114, 111, 105, 100, 46, 115, 111, 99, 105, 97, 108, 98, 97, 115, 101, 46, 100, 111, 119, 110, 108, 111, 97, 100, 101, 114, 46, 100, 98, 46, 73, 83, 113, 108, 68, 111, 119, 110, 108, 111, 97, 100, 67, 97, 99, 104, 101, 65, 105, 100, 108});
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(itemID);
                    data.writeTypedList(chunks);
                    boolean handled = this.mRemote.transact(34, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().saveChunks(itemID, chunks);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 36; sends the listener's binder with writeStrongBinder, or null when listener
             * is null, so the service holds a live reference to the caller's object rather than a
             * copy.
             */
            @Override
            public void registerListener(IDownloadListener2 listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String descriptor = decrypt_string.decrypt(new int[] {50797, 14, 2, 0, 67, 30, 30, 67, 12, 3, 9, 31, 2, 4, 9, 67, 30, 2, 14, 4, 12, 1, 15, 12, 30, 8, 67, 9, 2, 26, 3, 1, 2, 12, 9, 8, 31, 67, 9, 15, 67, 36, 62, 28, 1, 41, 2, 26, 3, 1, 2, 12, 9, 46, 12, 14, 5, 8, 44, 4, 9, 1});
                    data.writeInterfaceToken(descriptor);
                    android.os.IBinder iBinder = null;
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    boolean handled = this.mRemote.transact(36, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The fallback gets the listener object itself rather than its binder.
                        Stub.getDefaultImpl().registerListener(listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
