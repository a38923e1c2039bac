// Stand-in for the GDT SDK's public download confirm answer (the host app's confirm or cancel).
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {

    void onConfirm();

    void onCancel();
}
