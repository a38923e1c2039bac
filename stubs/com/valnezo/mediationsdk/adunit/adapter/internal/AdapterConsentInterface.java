// Stand-in for the mediation SDK's core AdapterConsentInterface.
package com.valnezo.mediationsdk.adunit.adapter.internal;

public interface AdapterConsentInterface {
    void setConsent(boolean consent);
}
