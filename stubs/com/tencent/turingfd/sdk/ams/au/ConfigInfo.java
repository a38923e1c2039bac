// Stand-in for the Turing risk SDK's config name and version record.
package com.tencent.turingfd.sdk.ams.au;

public class ConfigInfo extends Eridanus {
    public String name;

    public int version;

    @Override
    public void writeTo(Draco draco) {
        if (name != null) {
            draco.writeString(name, 0);
        }
        draco.writeInt(version, 1);
    }

    @Override
    public void readFrom(Dorado dorado) {
        name = dorado.readString(0, false);
        version = dorado.read(version, 1, false);
    }
}
