// Stand-in for the Kuaishou ad SDK class AdRequestModel (members from its callers).
package com.kwad.sdk.core.request.model;

public class AdRequestModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public int intEight;
    public int intFive;
    public int intFour;
    public int intOne;
    public int intSeven;
    public int intSix;
    public int intThree;
    public int intTwo;
    public org.json.JSONArray jsonArray;
    public long longValue;
    public java.lang.String stringEight;
    public java.lang.String stringEighteen;
    public java.lang.String stringEleven;
    public java.lang.String stringFifteen;
    public java.lang.String stringFive;
    public java.lang.String stringFour;
    public java.lang.String stringFourteen;
    public java.lang.String stringNine;
    public java.lang.String stringNineteen;
    public java.lang.String stringOne;
    public java.lang.String stringSeven;
    public java.lang.String stringSeventeen;
    public java.lang.String stringSix;
    public java.lang.String stringSixteen;
    public java.lang.String stringTen;
    public java.lang.String stringThirteen;
    public java.lang.String stringThree;
    public java.lang.String stringTwelve;
    public java.lang.String stringTwenty;
    public java.lang.String stringTwentyOne;
    public java.lang.String stringTwentyThree;
    public java.lang.String stringTwentyTwo;
    public java.lang.String stringTwo;
    public AdRequestModel() {
    }
}
