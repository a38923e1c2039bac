// Stand-in for the vivo ad SDK's choice submission state of one ad.
package com.vivo.ad.model;

public class ChoiceStatus {
    private volatile boolean submitted;

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }
}
