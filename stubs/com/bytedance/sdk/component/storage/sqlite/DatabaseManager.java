// Stand-in for the Pangle SDK's DatabaseManager.
package com.bytedance.sdk.component.storage.sqlite;

public class DatabaseManager {
    public static Object instance;
}
