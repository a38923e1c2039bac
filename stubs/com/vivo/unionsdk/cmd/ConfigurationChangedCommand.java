// Stand-in for the vivo union SDK's ConfigurationChangedCommand.
package com.vivo.unionsdk.cmd;

public class ConfigurationChangedCommand extends BaseCommand {
    public ConfigurationChangedCommand() {
        super(107);
    }

}
