/*
 * Main-thread step of injection: hands the script built by the parent InjectTask to
 * ClientFactory.loadScript for that task's WebView.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class LoadScriptTask extends ReportTask {

    private String script;


    private InjectTask parent;


    public LoadScriptTask(InjectTask injectTask, String script) {

        super();
        this.parent = injectTask;
        this.script = script;
    }

    @Override
    public final void run() {
        ClientFactory.loadScript(parent.webView, script);
    }
}
