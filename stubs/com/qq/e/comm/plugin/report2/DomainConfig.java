// Stand-in for the GDT SDK's server domain setting (the host its request URL templates are filled with).
package com.qq.e.comm.plugin.report2;

public class DomainConfig {

    private static final DomainConfig INSTANCE = new DomainConfig();

    private volatile String domain = "";

    public static DomainConfig getInstance() {
        return INSTANCE;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
