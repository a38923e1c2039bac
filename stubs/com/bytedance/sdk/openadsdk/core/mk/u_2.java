// Stand-in for the Pangle ad SDK class u_2 (members from its callers): the stored state of the availability check.
package com.bytedance.sdk.openadsdk.core.mk;

public interface u_2 {
    long f();
    void u(int type);
    void u(long lastSuccessTime, long lastFailTime);
    long z();

    static u_2 u() { return State.INSTANCE; }

    final class State implements u_2 {
        static final State INSTANCE = new State();
        private volatile int type;
        private volatile long lastSuccessTime;
        private volatile long lastFailTime;

        @Override
        public long f() { return lastSuccessTime; }
        @Override
        public void u(int type) { this.type = type; }
        @Override
        public void u(long lastSuccessTime, long lastFailTime) {
            this.lastSuccessTime = lastSuccessTime;
            this.lastFailTime = lastFailTime;
        }
        @Override
        public long z() { return lastFailTime; }
    }
}
