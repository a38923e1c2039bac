// Stand-in for the UC crash SDK's CustomInfo.
package com.uc.crashsdk.export;

public class CustomInfo {
    public Object mCrashRateUploadUrl;

    public Object mLogMaxBytesLimit;

    public Object mLogMaxUploadBytesLimit;

    public Object mMaxUploadBytesPerDay;

    public Object mMaxUploadBuiltinLogCountPerDay;

    public Object mMaxUploadCustomLogCountPerDay;

    public Object mMaxCustomLogCountPerTypePerDay;

    public Object mInfoUpdateInterval;

    public Object mInfoSaveFrequency;

    public Object mReservedJavaFileHandleCount;

    public Object mFdDumpMinLimit;

    public Object mThreadsDumpMinLimit;

    public Object mAutoDetectLifeCycle;

    public Object mMonitorBattery;

    public Object mAnrTraceStrategy;

    public Object mDebug;

    public Object mPrintStackInfos;

    public Object mEnableStatReport;

    public Object mIsInternational;

    public Object mAddPvForNewDay;

    public String mTagFilesFolderName;

    public String mCrashLogsFolderName;

    public Object mLogsBackupPathName;

    public Object mCallNativeDefaultHandler;

    public Object mDumpUserSolibBuildId;

    public Object mReservedNativeMemoryBytes;

    public Object mNativeCrashLogFileName;

    public Object mUnexpCrashLogFileName;

    public Object mEnableMemoryGroup;

    public Object mEnableLibcMallocDetail;

    public Object mLibcMallocDetailConfig;

    public Object mAppId;

    public Object mCrashSDKAuthUrl;

    public Object mReservedNativeFileHandleCount;

    public Object mBackupLogs;

    public Object mCrashRestartInterval;

    public Object mMaxBuiltinLogFilesCount;

    public Object mMaxNativeLogcatLineCount;

    public Object mMaxUnexpLogcatLineCount;

    public Object mMaxAnrLogcatLineCount;

    public Object mOmitNativeCrash;

    public Object mMaxAnrLogCountPerProcess;

    public Object mDisableSignals;

    public Object mDisableBackgroundSignals;

    public Object mZippedLogExtension;

    public Object mZipLog;

    public Object mOmitJavaCrash;

    public Object mCallJavaDefaultHandler;

    public Object mMaxCustomLogFilesCount;

    public Object mSyncUploadSetupCrashLogs;

    public Object mSyncUploadLogs;

    public Object mEnableCrpStat;

    public Object mEnableStatToWPKDirect;

    public Object mUserId;

    public Object mChannel;

    public Object mJavaCrashLogFileName;

    public Object mEnableKillProcessAfterCrash;

    public Object mDumpHprofDataForJavaOOM;

    public Object mRenameFileToDefaultName;

    public Object mMaxJavaLogcatLineCount;

    public Object mUnexpDelayMillSeconds;

    public Object mUnexpSubTypes;

    public Object mAutoDeleteOldVersionStats;

    public Object mEncryptLog;

    public Object mCrashLogUploadUrl;
}
