// Stand-in for the Kuaishou ad SDK class RequestStatusModel (members from its callers).
package com.kwad.sdk.core.request.model;

public class RequestStatusModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public int thirdAge;
    public int thirdGender;
    public java.lang.String thirdInterest;
    public java.lang.String thirdUserId;
    public java.lang.String thirdUserName;
    public RequestStatusModel() {
    }
}
