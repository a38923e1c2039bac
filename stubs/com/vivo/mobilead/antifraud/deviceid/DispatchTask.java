// Stand-in for the vivo anti-fraud module's server id dispatch (no id server is configured, so the attempt fails).
package com.vivo.mobilead.antifraud.deviceid;

public class DispatchTask {

    private final ServerIdRequest request;

    public DispatchTask(ServerIdRequest request, boolean enabled, int attempts, boolean loop,
                        long delayMs, boolean unbackoff) {
        this.request = request;
    }

    public void execute() {
        new Thread(() -> {
            ServerIdRequest.ParamsProvider provider = ServerIdRequest.getParamsProvider(request);
            if (provider != null) {
                ServerIdRequest.setParams(request, provider.getParams());
            }
            if (request.callback != null) {
                request.callback.handleError(null, 0);
            }
        }).start();
    }
}
