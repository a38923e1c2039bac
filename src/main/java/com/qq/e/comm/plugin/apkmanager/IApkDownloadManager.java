/*
 * Defines a cross-process API for managing APK download tasks over Android Binder, with a client
 * proxy and a server-side dispatcher. A caller turns an IBinder into this interface with
 * Stub.asInterface, which gives back the local object when the binder lives in the same process
 * and otherwise wraps it in Proxy2. Each Proxy2 method writes an interface token and its arguments
 * into a Parcel, sends it under a numeric transaction code, and reads an exception marker followed
 * by the result. Stub.onTransact on the receiving side reads the same fields in the same order,
 * calls the concrete implementation, and writes the reply. Both sides depend on the TRANSACTION_
 * codes and on the field order inside each parcel matching exactly.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

import java.util.List;

/**
 * Every operation is declared to throw RemoteException, because a call may cross a process
 * boundary through Proxy2 and the remote side can die or fail.
 */
public interface IApkDownloadManager extends IInterface {

    /**
     * Server-side base class: a concrete download manager extends Stub and implements the
     * interface methods, and Binder routes incoming calls for this object to onTransact.
     */
    abstract class Stub extends Binder implements IApkDownloadManager {

        /**
         * Client-side marshaller used whenever asInterface cannot find a same-process
         * implementation; each call blocks until transact returns, because flags 0 are passed.
         */
        public static class Proxy2 implements IApkDownloadManager {
            /**
             * Static fallback shared by every Proxy2 instance; when it is non-null, a transact
             * call that returns false is forwarded to it instead of reading the reply.
             */
            public static IApkDownloadManager sDefaultImpl;
            /**
             * Remote binder that receives every transaction; asBinder returns it so callers can
             * compare proxies or register death listeners on the real remote object.
             */
            private IBinder mRemote;

            /**
             * Stores the binder as given; asInterface only builds a proxy after it has ruled out a
             * null binder.
             */
            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public int addTask(ApkDownloadTask task) throws RemoteException {
                // Both parcels come from the platform pool and are handed back in the finally
                // block, so a RemoteException or a runtime failure part-way through does not leak
                // them.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token is written first, and the Stub side calls enforceInterface on it
                    // before it reads any argument; if the token and the descriptor differ, the
                    // call is rejected.
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            36945, 50, 62, 60, 127, 32, 32, 127, 52, 127, 50, 62, 60, 60, 127, 33, 61,
                            36, 54, 56, 63, 127, 48, 33, 58, 60, 48, 63, 48, 54, 52, 35, 127, 24, 21,
                            62, 38, 63, 61, 62, 48, 53, 2, 52, 35, 39, 56, 50, 52
                    }));
                    // A leading 1 or 0 tells the receiver whether a task object follows, so a null
                    // task can be sent; onTransact reads this marker and passes null to addTask
                    // when it is 0.
                    if (task != null) {
                        _data.writeInt(1);
                        task.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle the code; only in
                    // that case, and only when a default implementation is set, the call is served
                    // locally, with the parcels still recycled by finally.
                    if (!mRemote.transact(Stub.TRANSACTION_addTask, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addTask(task);
                    }
                    // Rethrows any exception the remote side recorded in the reply; on success
                    // onTransact writes writeNoException first, so this read must come before the
                    // result.
                    _reply.readException();
                    // The int result is whatever the remote addTask returned; this proxy attaches
                    // no meaning to its value.
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    // The reply is recycled before the request, and both run on the success path,
                    // the fallback return and the exception path alike.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryStatusByUrl(String url) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            65501, 190, 178, 176, 243, 172, 172, 243, 184, 243, 190, 178, 176, 176,
                            243, 173, 177, 168, 186, 180, 179, 243, 188, 173, 182, 176, 188, 179,
                            188, 186, 184, 175, 243, 148, 153, 178, 170, 179, 177, 178, 188, 185,
                            142, 184, 175, 171, 180, 190, 184
                    }));
                    _data.writeString(url);
                    if (!mRemote.transact(Stub.TRANSACTION_queryStatusByUrl, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryStatusByUrl(url);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Packs two ints and a long in that order; onTransact reads them back with readInt,
             * readInt, readLong, so the three must stay in this order.
             */
            @Override
            public boolean updateProgress(int taskId, int progress, long timeStamp)
                    throws RemoteException {
                boolean flag = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            43944, 203, 199, 197, 134, 217, 217, 134, 205, 134, 203, 199, 197, 197,
                            134, 216, 196, 221, 207, 193, 198, 134, 201, 216, 195, 197, 201, 198,
                            201, 207, 205, 218, 134, 225, 236, 199, 223, 198, 196, 199, 201, 204,
                            251, 205, 218, 222, 193, 203, 205
                    }));
                    _data.writeInt(taskId);
                    _data.writeInt(progress);
                    _data.writeLong(timeStamp);
                    if (!mRemote.transact(Stub.TRANSACTION_updateProgress, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateProgress(taskId, progress, timeStamp);
                    }
                    _reply.readException();
                    // Binder carries booleans as ints; any nonzero reply counts as true, which
                    // matches onTransact writing 1 for true and 0 for false.
                    if (_reply.readInt() != 0) {
                        flag = true;
                    }
                    return flag;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean enqueueTask(ApkDownloadTask task, boolean autoRetry)
                    throws RemoteException {
                // Starts true and turns false only when the reply int is 0, so it gives the same
                // result as the nonzero test the other boolean methods use.
                boolean flag = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            44934, 229, 233, 235, 168, 247, 247, 168, 227, 168, 229, 233, 235, 235,
                            168, 246, 234, 243, 225, 239, 232, 168, 231, 246, 237, 235, 231, 232,
                            231, 225, 227, 244, 168, 207, 194, 233, 241, 232, 234, 233, 231, 226,
                            213, 227, 244, 240, 239, 229, 227
                    }));
                    if (task != null) {
                        _data.writeInt(1);
                        task.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // autoRetry is written after the task, and onTransact reads it after decoding
                    // the task; changing this order would make the receiver read task bytes as the
                    // flag.
                    _data.writeInt(autoRetry ? 1 : 0);
                    if (!mRemote.transact(Stub.TRANSACTION_enqueueTask, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().enqueueTask(task, autoRetry);
                    }
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        flag = false;
                    }
                    return flag;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean checkPackage(String url, int taskId) throws RemoteException {
                boolean flag = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            4154, 89, 85, 87, 20, 75, 75, 20, 95, 20, 89, 85, 87, 87, 20, 74, 86,
                            79, 93, 83, 84, 20, 91, 74, 81, 87, 91, 84, 91, 93, 95, 72, 20, 115, 126,
                            85, 77, 84, 86, 85, 91, 94, 105, 95, 72, 76, 83, 89, 95
                    }));
                    _data.writeString(url);
                    _data.writeInt(taskId);
                    if (!mRemote.transact(Stub.TRANSACTION_checkPackage, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkPackage(url, taskId);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        flag = true;
                    }
                    return flag;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getTaskIdByUrl(String url, int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            28962, 65, 77, 79, 12, 83, 83, 12, 71, 12, 65, 77, 79, 79, 12, 82, 78,
                            87, 69, 75, 76, 12, 67, 82, 73, 79, 67, 76, 67, 69, 71, 80, 12, 107,
                            102, 77, 85, 76, 78, 77, 67, 70, 113, 71, 80, 84, 75, 65, 71
                    }));
                    _data.writeString(url);
                    _data.writeInt(type);
                    if (!mRemote.transact(Stub.TRANSACTION_getTaskIdByUrl, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTaskIdByUrl(url, type);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<ApkDownloadTask> getAllTasks() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            54632, 11, 7, 5, 70, 25, 25, 70, 13, 70, 11, 7, 5, 5, 70, 24, 4, 29, 15,
                            1, 6, 70, 9, 24, 3, 5, 9, 6, 9, 15, 13, 26, 70, 33, 44, 7, 31, 6, 4, 7,
                            9, 12, 59, 13, 26, 30, 1, 11, 13
                    }));
                    if (!mRemote.transact(Stub.TRANSACTION_getAllTasks, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllTasks();
                    }
                    _reply.readException();
                    // createTypedArrayList reads the element count written by writeTypedList on
                    // the remote side and then decodes that many tasks.
                    List<ApkDownloadTask> _result = _reply
                            .createTypedArrayList(ApkDownloadTask.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean removeTask(ApkDownloadTask task) throws RemoteException {
                boolean flag = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            46875, 120, 116, 118, 53, 106, 106, 53, 126, 53, 120, 116, 118, 118, 53,
                            107, 119, 110, 124, 114, 117, 53, 122, 107, 112, 118, 122, 117, 122, 124,
                            126, 105, 53, 82, 95, 116, 108, 117, 119, 116, 122, 127, 72, 126, 105,
                            109, 114, 120, 126
                    }));
                    if (task != null) {
                        _data.writeInt(1);
                        task.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!mRemote.transact(Stub.TRANSACTION_removeTask, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().removeTask(task);
                    }
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        flag = false;
                    }
                    return flag;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean cancelTaskByUrl(String url) throws RemoteException {
                boolean flag = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            38514, 17, 29, 31, 92, 3, 3, 92, 23, 92, 17, 29, 31, 31, 92, 2, 30, 7,
                            21, 27, 28, 92, 19, 2, 25, 31, 19, 28, 19, 21, 23, 0, 92, 59, 54, 29, 5,
                            28, 30, 29, 19, 22, 33, 23, 0, 4, 27, 17, 23
                    }));
                    _data.writeString(url);
                    if (!mRemote.transact(Stub.TRANSACTION_cancelTaskByUrl, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().cancelTaskByUrl(url);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        flag = true;
                    }
                    return flag;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ApkDownloadTask getTaskByUrl(String url) throws RemoteException {
                ApkDownloadTask _result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            50780, 63, 51, 49, 114, 45, 45, 114, 57, 114, 63, 51, 49, 49, 114, 44,
                            48, 41, 59, 53, 50, 114, 61, 44, 55, 49, 61, 50, 61, 59, 57, 46, 114, 21,
                            24, 51, 43, 50, 48, 51, 61, 56, 15, 57, 46, 42, 53, 63, 57
                    }));
                    _data.writeString(url);
                    if (!mRemote.transact(Stub.TRANSACTION_getTaskByUrl, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTaskByUrl(url);
                    }
                    _reply.readException();
                    // The remote side writes 1 followed by the task, or 0 alone, so the task is
                    // decoded only after a nonzero marker.
                    if (_reply.readInt() != 0) {
                        _result = ApkDownloadTask.CREATOR.createFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<ApkDownloadTask> getRunningTasks() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            25297, 178, 190, 188, 255, 160, 160, 255, 180, 255, 178, 190, 188, 188,
                            255, 161, 189, 164, 182, 184, 191, 255, 176, 161, 186, 188, 176, 191,
                            176, 182, 180, 163, 255, 152, 149, 190, 166, 191, 189, 190, 176, 181,
                            130, 180, 163, 167, 184, 178, 180
                    }));
                    if (!mRemote.transact(Stub.TRANSACTION_getRunningTasks, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRunningTasks();
                    }
                    _reply.readException();
                    List<ApkDownloadTask> _result = _reply
                            .createTypedArrayList(ApkDownloadTask.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean pauseTask(ApkDownloadTask task) throws RemoteException {
                boolean flag = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            29586, 241, 253, 255, 188, 227, 227, 188, 247, 188, 241, 253, 255, 255,
                            188, 226, 254, 231, 245, 251, 252, 188, 243, 226, 249, 255, 243, 252,
                            243, 245, 247, 224, 188, 219, 214, 253, 229, 252, 254, 253, 243, 246,
                            193, 247, 224, 228, 251, 241, 247
                    }));
                    if (task != null) {
                        _data.writeInt(1);
                        task.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!mRemote.transact(Stub.TRANSACTION_pauseTask, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().pauseTask(task);
                    }
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        flag = false;
                    }
                    return flag;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getTaskProgress(ApkDownloadTask task) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            7630, 173, 161, 163, 224, 191, 191, 224, 171, 224, 173, 161, 163, 163,
                            224, 190, 162, 187, 169, 167, 160, 224, 175, 190, 165, 163, 175, 160,
                            175, 169, 171, 188, 224, 135, 138, 161, 185, 160, 162, 161, 175, 170,
                            157, 171, 188, 184, 167, 173, 171
                    }));
                    if (task != null) {
                        _data.writeInt(1);
                        task.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!mRemote.transact(Stub.TRANSACTION_getTaskProgress, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTaskProgress(task);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getTaskStateByUrl(String url) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            12654, 13, 1, 3, 64, 31, 31, 64, 11, 64, 13, 1, 3, 3, 64, 30, 2, 27, 9,
                            7, 0, 64, 15, 30, 5, 3, 15, 0, 15, 9, 11, 28, 64, 39, 42, 1, 25, 0, 2,
                            1, 15, 10, 61, 11, 28, 24, 7, 13, 11
                    }));
                    _data.writeString(url);
                    if (!mRemote.transact(Stub.TRANSACTION_getTaskStateByUrl, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTaskStateByUrl(url);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<ApkDownloadTask> getFinishedTasks() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            26145, 66, 78, 76, 15, 80, 80, 15, 68, 15, 66, 78, 76, 76, 15, 81, 77,
                            84, 70, 72, 79, 15, 64, 81, 74, 76, 64, 79, 64, 70, 68, 83, 15, 104,
                            101, 78, 86, 79, 77, 78, 64, 69, 114, 68, 83, 87, 72, 66, 68
                    }));
                    if (!mRemote.transact(Stub.TRANSACTION_getFinishedTasks, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFinishedTasks();
                    }
                    _reply.readException();
                    List<ApkDownloadTask> _result = _reply
                            .createTypedArrayList(ApkDownloadTask.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isTaskDone(int taskId) throws RemoteException {
                boolean flag = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            6975, 92, 80, 82, 17, 78, 78, 17, 90, 17, 92, 80, 82, 82, 17, 79, 83,
                            74, 88, 86, 81, 17, 94, 79, 84, 82, 94, 81, 94, 88, 90, 77, 17, 118,
                            123, 80, 72, 81, 83, 80, 94, 91, 108, 90, 77, 73, 86, 92, 90
                    }));
                    _data.writeInt(taskId);
                    if (!mRemote.transact(Stub.TRANSACTION_isTaskDone, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isTaskDone(taskId);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        flag = true;
                    }
                    return flag;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isTaskRunning(int taskId) throws RemoteException {
                boolean flag = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            51891, 208, 220, 222, 157, 194, 194, 157, 214, 157, 208, 220, 222, 222,
                            157, 195, 223, 198, 212, 218, 221, 157, 210, 195, 216, 222, 210, 221,
                            210, 212, 214, 193, 157, 250, 247, 220, 196, 221, 223, 220, 210, 215,
                            224, 214, 193, 197, 218, 208, 214
                    }));
                    _data.writeInt(taskId);
                    if (!mRemote.transact(Stub.TRANSACTION_isTaskRunning, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isTaskRunning(taskId);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        flag = true;
                    }
                    return flag;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ApkDownloadTask getTaskById(int taskId) throws RemoteException {
                ApkDownloadTask _result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[] {
                            9399, 212, 216, 218, 153, 198, 198, 153, 210, 153, 212, 216, 218, 218,
                            153, 199, 219, 194, 208, 222, 217, 153, 214, 199, 220, 218, 214, 217,
                            214, 208, 210, 197, 153, 254, 243, 216, 192, 217, 219, 216, 214, 211,
                            228, 210, 197, 193, 222, 212, 210
                    }));
                    _data.writeInt(taskId);
                    if (!mRemote.transact(Stub.TRANSACTION_getTaskById, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTaskById(taskId);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = ApkDownloadTask.CREATOR.createFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code from 1 to 18 is used exactly once; Proxy2 and onTransact both refer to these
         * constants, and a peer built with different numbers would call the wrong method.
         */
        static final int TRANSACTION_addTask = 8;
        static final int TRANSACTION_cancelTaskByUrl = 14;
        static final int TRANSACTION_checkPackage = 13;
        static final int TRANSACTION_enqueueTask = 17;
        static final int TRANSACTION_getAllTasks = 5;
        static final int TRANSACTION_getFinishedTasks = 3;
        static final int TRANSACTION_getRunningTasks = 4;
        static final int TRANSACTION_getTaskById = 7;
        static final int TRANSACTION_getTaskByUrl = 6;
        static final int TRANSACTION_getTaskIdByUrl = 10;
        static final int TRANSACTION_getTaskProgress = 9;
        static final int TRANSACTION_getTaskStateByUrl = 1;
        static final int TRANSACTION_isTaskDone = 12;
        static final int TRANSACTION_isTaskRunning = 11;
        static final int TRANSACTION_pauseTask = 15;
        static final int TRANSACTION_queryStatusByUrl = 2;
        static final int TRANSACTION_removeTask = 16;
        static final int TRANSACTION_updateProgress = 18;

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface with
         * a matching descriptor in the same process returns this object directly.
         */
        public Stub() {
            attachInterface(this, decrypt_string.decrypt(new int[] {
                    22626, 1, 13, 15, 76, 19, 19, 76, 7, 76, 1, 13, 15, 15, 76, 18, 14, 23, 5,
                    11, 12, 76, 3, 18, 9, 15, 3, 12, 3, 5, 7, 16, 76, 43, 38, 13, 21, 12, 14,
                    13, 3, 6, 49, 7, 16, 20, 11, 1, 7
            }));
        }

        /**
         * A null binder gives null; otherwise the result is either the local implementation or a
         * new Proxy2, and callers should not assume which one they get.
         */
        public static IApkDownloadManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A same-process binder that was registered through attachInterface gives back its
            // implementation here; a remote binder gives null.
            IInterface iin = binder.queryLocalInterface(decrypt_string.decrypt(new int[] {
                    49700, 71, 75, 73, 10, 85, 85, 10, 65, 10, 71, 75, 73, 73, 10, 84, 72, 81,
                    67, 77, 74, 10, 69, 84, 79, 73, 69, 74, 69, 67, 65, 86, 10, 109, 96, 75, 83,
                    74, 72, 75, 69, 64, 119, 65, 86, 82, 77, 71, 65
            }));
            // A local object that does not implement this interface is also wrapped in a proxy, so
            // the cast below only happens when it is safe for the type.
            if (iin == null || !(iin instanceof IApkDownloadManager)) {
                return new Proxy2(binder);
            }
            // Calls on the local object skip parceling altogether, so arguments reach the
            // implementation as the same object references.
            return (IApkDownloadManager) iin;
        }

        /**
         * Exposes Proxy2.sDefaultImpl, which every proxy method checks after a transact returns
         * false.
         */
        public static IApkDownloadManager getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel parcel, int status)
                throws RemoteException {
            // The same descriptor that the token written by each proxy must match;
            // enforceInterface in each case below compares against it.
            String descriptor = decrypt_string.decrypt(new int[] {
                    51627, 200, 196, 198, 133, 218, 218, 133, 206, 133, 200, 196, 198, 198, 133,
                    219, 199, 222, 204, 194, 197, 133, 202, 219, 192, 198, 202, 197, 202, 204,
                    206, 217, 133, 226, 239, 196, 220, 197, 199, 196, 202, 207, 248, 206, 217,
                    221, 194, 200, 206
            });
            // One variable holds the decoded task for all cases that take a task, since only one
            // case runs for each call.
            ApkDownloadTask _arg0;
            switch (code) {
                case TRANSACTION_getTaskStateByUrl /*1*/:
                    data.enforceInterface(descriptor);
                    // An exception thrown by the implementation is not caught here, so
                    // writeNoException and the result are written only when the call returns
                    // normally.
                    int _result2 = getTaskStateByUrl(data.readString());
                    parcel.writeNoException();
                    parcel.writeInt(_result2);
                    return true;
                case TRANSACTION_queryStatusByUrl /*2*/:
                    data.enforceInterface(descriptor);
                    int _result3 = queryStatusByUrl(data.readString());
                    parcel.writeNoException();
                    parcel.writeInt(_result3);
                    return true;
                case TRANSACTION_getFinishedTasks /*3*/:
                    data.enforceInterface(descriptor);
                    // writeTypedList writes a count and then each task, which Proxy2 reads back
                    // with createTypedArrayList; the same variable is reused by the next two
                    // cases.
                    List<ApkDownloadTask> _result4 = getFinishedTasks();
                    parcel.writeNoException();
                    parcel.writeTypedList(_result4);
                    return true;
                case TRANSACTION_getRunningTasks /*4*/:
                    data.enforceInterface(descriptor);
                    _result4 = getRunningTasks();
                    parcel.writeNoException();
                    parcel.writeTypedList(_result4);
                    return true;
                case TRANSACTION_getAllTasks /*5*/:
                    data.enforceInterface(descriptor);
                    _result4 = getAllTasks();
                    parcel.writeNoException();
                    parcel.writeTypedList(_result4);
                    return true;
                case TRANSACTION_getTaskByUrl /*6*/:
                    data.enforceInterface(descriptor);
                    // A null result is sent as a lone 0 so Proxy2 can return null; a task is sent
                    // as 1 followed by its fields.
                    ApkDownloadTask _result5 = getTaskByUrl(data.readString());
                    parcel.writeNoException();
                    if (_result5 != null) {
                        parcel.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value rather than an argument.
                        _result5.writeToParcel(parcel, 1);
                    } else {
                        parcel.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getTaskById /*7*/:
                    data.enforceInterface(descriptor);
                    _result5 = getTaskById(data.readInt());
                    parcel.writeNoException();
                    if (_result5 != null) {
                        parcel.writeInt(1);
                        _result5.writeToParcel(parcel, 1);
                    } else {
                        parcel.writeInt(0);
                    }
                    return true;
                case TRANSACTION_addTask /*8*/:
                    data.enforceInterface(descriptor);
                    // Mirrors the proxy marker: a nonzero int means the task's fields follow, and
                    // 0 gives a null task to the implementation.
                    if (data.readInt() != 0) {
                        _arg0 = ApkDownloadTask.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result6 = addTask(_arg0);
                    parcel.writeNoException();
                    parcel.writeInt(_result6);
                    return true;
                case TRANSACTION_getTaskProgress /*9*/:
                    data.enforceInterface(descriptor);
                    if (data.readInt() != 0) {
                        _arg0 = ApkDownloadTask.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result7 = getTaskProgress(_arg0);
                    parcel.writeNoException();
                    parcel.writeInt(_result7);
                    return true;
                case TRANSACTION_getTaskIdByUrl /*10*/:
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the url string is read before the
                    // int type, in the same order the proxy wrote them.
                    int _result8 = getTaskIdByUrl(data.readString(), data.readInt());
                    parcel.writeNoException();
                    parcel.writeInt(_result8);
                    return true;
                case TRANSACTION_isTaskRunning /*11*/:
                    data.enforceInterface(descriptor);
                    boolean _result9 = isTaskRunning(data.readInt());
                    parcel.writeNoException();
                    // Booleans go back as 1 or 0 so the proxy's nonzero test gets the value back
                    // unchanged.
                    parcel.writeInt(_result9 ? 1 : 0);
                    return true;
                case TRANSACTION_isTaskDone /*12*/:
                    data.enforceInterface(descriptor);
                    _result9 = isTaskDone(data.readInt());
                    parcel.writeNoException();
                    parcel.writeInt(_result9 ? 1 : 0);
                    return true;
                case TRANSACTION_checkPackage /*13*/:
                    data.enforceInterface(descriptor);
                    // The url is read first and then the task id, the same order used in
                    // checkPackage on the proxy.
                    _result9 = checkPackage(data.readString(), data.readInt());
                    parcel.writeNoException();
                    parcel.writeInt(_result9 ? 1 : 0);
                    return true;
                case TRANSACTION_cancelTaskByUrl /*14*/:
                    data.enforceInterface(descriptor);
                    _result9 = cancelTaskByUrl(data.readString());
                    parcel.writeNoException();
                    parcel.writeInt(_result9 ? 1 : 0);
                    return true;
                case TRANSACTION_pauseTask /*15*/:
                    data.enforceInterface(descriptor);
                    if (data.readInt() != 0) {
                        _arg0 = ApkDownloadTask.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // The task is decoded through the marker before pauseTask is called, so the
                    // implementation receives either a new object or null.
                    _result9 = pauseTask(_arg0);
                    parcel.writeNoException();
                    parcel.writeInt(_result9 ? 1 : 0);
                    return true;
                case TRANSACTION_removeTask /*16*/:
                    data.enforceInterface(descriptor);
                    if (data.readInt() != 0) {
                        _arg0 = ApkDownloadTask.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    _result9 = removeTask(_arg0);
                    parcel.writeNoException();
                    parcel.writeInt(_result9 ? 1 : 0);
                    return true;
                case TRANSACTION_enqueueTask /*17*/:
                    data.enforceInterface(descriptor);
                    if (data.readInt() != 0) {
                        _arg0 = ApkDownloadTask.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // The autoRetry int is read only after the task has been fully decoded, which
                    // matches its place after the task in the proxy's parcel.
                    _result9 = enqueueTask(_arg0, data.readInt() != 0);
                    parcel.writeNoException();
                    parcel.writeInt(_result9 ? 1 : 0);
                    return true;
                case TRANSACTION_updateProgress /*18*/:
                    data.enforceInterface(descriptor);
                    // Left-to-right evaluation reads taskId, progress and then the long timestamp,
                    // matching the proxy's write order.
                    _result9 = updateProgress(data.readInt(), data.readInt(), data.readLong());
                    parcel.writeNoException();
                    parcel.writeInt(_result9 ? 1 : 0);
                    return true;
                // This code is answered without enforceInterface: the reply is only the descriptor
                // string, with no exception marker before it.
                case 1598968902:
                    parcel.writeString(descriptor);
                    return true;
                default:
                    // Codes this switch does not handle go to Binder, whose result becomes the
                    // transact return value that the proxy checks before trying the default
                    // implementation.
                    return super.onTransact(code, data, parcel, status);
            }
        }
    }

    /**
     * Sent with code 17; the task may be null on the wire, and autoRetry travels as an int.
     */
    boolean enqueueTask(ApkDownloadTask task, boolean autoRetry) throws RemoteException;

    /**
     * Sent with code 18; the argument order taskId, progress, timeStamp is also the parcel order.
     */
    boolean updateProgress(int taskId, int progress, long timeStamp) throws RemoteException;

    /**
     * Sent with code 8; the int result is passed back to the caller unchanged.
     */
    int addTask(ApkDownloadTask task) throws RemoteException;

    boolean pauseTask(ApkDownloadTask task) throws RemoteException;

    boolean removeTask(ApkDownloadTask task) throws RemoteException;

    /**
     * All three list queries return lists that are decoded again on the proxy side, so changes the
     * caller makes to them do not reach the remote manager.
     */
    List<ApkDownloadTask> getAllTasks() throws RemoteException;

    List<ApkDownloadTask> getFinishedTasks() throws RemoteException;

    List<ApkDownloadTask> getRunningTasks() throws RemoteException;

    /**
     * Sent with code 7; null is a valid result and is marked by a 0 in the reply.
     */
    ApkDownloadTask getTaskById(int taskId) throws RemoteException;

    int getTaskStateByUrl(String url) throws RemoteException;

    /**
     * Sent with code 6; it uses the same optional-task encoding as getTaskById.
     */
    ApkDownloadTask getTaskByUrl(String url) throws RemoteException;

    /**
     * Sent with code 10; the url is marshalled before type.
     */
    int getTaskIdByUrl(String url, int type) throws RemoteException;

    int getTaskProgress(ApkDownloadTask task) throws RemoteException;

    int queryStatusByUrl(String url) throws RemoteException;

    boolean isTaskRunning(int taskId) throws RemoteException;

    boolean cancelTaskByUrl(String url) throws RemoteException;

    boolean isTaskDone(int taskId) throws RemoteException;

    /**
     * Sent with code 13; the url is marshalled before taskId, and the boolean comes back as a
     * nonzero or zero int.
     */
    boolean checkPackage(String url, int taskId) throws RemoteException;
}
