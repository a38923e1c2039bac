// Stand-in for the myTarget SDK's MyTargetActivity class (the project only names it and its engine).
package com.my.target.common;

public class MyTargetActivity extends android.app.Activity {
    public interface ActivityEngine {
    }
}
