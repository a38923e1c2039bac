// Stand-in for the vivo union SDK's SendCompleteOrderCommand.
package com.vivo.unionsdk.cmd;

public class SendCompleteOrderCommand extends BaseCommand {
    public SendCompleteOrderCommand() {
        super(126);
    }

    public void setParams(String transNos) {
        addParam("transNos", transNos);
    }
}
