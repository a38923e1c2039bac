// Stand-in for the vivo ad SDK's base of network tasks.
package com.vivo.mobilead.http;

public class BaseTask {
    public Object execute() throws RequestException {
        return null;
    }
}
