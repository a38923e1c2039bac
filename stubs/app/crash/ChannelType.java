// Stand-in for the crash SDK's report channel types.
package app.crash;

public enum ChannelType {
    DEFAULT("java"), LEGACY("launch"), ANR("anr");

    private final String value;

    ChannelType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
