// Stand-in for the vivo union SDK's QueryPhoneNumCommand.
package com.vivo.unionsdk.cmd;

public class QueryPhoneNumCommand extends BaseCommand {
    public QueryPhoneNumCommand() {
        super(118);
    }

    public void setOpenId(String text) {
        addParam("text", String.valueOf(text));
    }
}
