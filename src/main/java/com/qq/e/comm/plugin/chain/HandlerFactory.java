/*
 * Chooses the handler chain for a click by testing request conditions in a fixed priority order,
 * and the first match wins. For example, an ad whose useDirectChain is true gets the three-class
 * DynamicChain even when primaryMode is set. Each nested chain fills handlerClasses in its
 * constructor. HandlerChain tries classes in list order, so reordering them changes which handler
 * wins. Every chain here except ShortChain starts with AdRequestHandler.
 */
package com.qq.e.comm.plugin.chain;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class HandlerFactory {

    /**
     * Read once when the class loads, so this process does not see a later settings change. Only a
     * value of exactly 1 turns it on, and a missing setting falls back to 0.
     */
    private static final boolean multiEnabled = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{62162, 182, 179, 189, 186}), 0) == 1;

    public static Config createFor(ClickContext req) {
        Config chain;
        if (req.adData.useDirectChain()) {
            chain = new DynamicChain(new Class[]{DeepLinkHandler.class, MarketHandler.class, AppStoreHandler.class});
        } else if (req.adData.useReducedChain()) {
            chain = new ReducedChain();
        } else if (req.primaryMode) {
            if (multiEnabled && req.multiAllowed) {
                chain = new DynamicChain(new Class[]{DeepLinkHandler.class, VideoPageHandler.class,
                        WebViewHandler.class, ExternalBrowserHandler.class, DownloadHandler.class});
            } else {
                chain = new StandardChain();
            }
        } else if (req.extraTarget != null) {
            chain = new ExtendedChain();
        } else if (req.adData.useSimpleChain()) {
            chain = new SimpleChain();
        } else if (multiEnabled && req.multiAllowed) {
            chain = new DynamicChain(new Class[]{DeepLinkHandler.class, MiniProgramHandler.class});
        } else {
            chain = new BasicChain();
        }
        return chain;
    }

    /**
     * Ignores request data and always returns a new ShortChain.
     */
    public static Config createDefault() {
        return new ShortChain();
    }

    public static class StandardChain extends HandlerChain {
        public StandardChain() {
            handlerClasses.add(AdRequestHandler.class);
            handlerClasses.add(DeepLinkHandler.class);
            handlerClasses.add(VideoPageHandler.class);
            handlerClasses.add(WebViewHandler.class);
            handlerClasses.add(ExternalBrowserHandler.class);
            handlerClasses.add(LandingPageHandler.class);
            handlerClasses.add(DownloadHandler.class);
        }
    }

    public static class SimpleChain extends HandlerChain {
        public SimpleChain() {
            handlerClasses.add(AdRequestHandler.class);
            handlerClasses.add(EventSender.class);
            handlerClasses.add(LandingPageHandler.class);
        }
    }

    public static class BasicChain extends HandlerChain {
        public BasicChain() {
            handlerClasses.add(AdRequestHandler.class);
            handlerClasses.add(DeepLinkHandler.class);
            handlerClasses.add(MiniProgramHandler.class);
            handlerClasses.add(LandingPageHandler.class);
        }
    }

    public static class ExtendedChain extends HandlerChain {
        public ExtendedChain() {
            handlerClasses.add(AdRequestHandler.class);
            handlerClasses.add(DeepLinkHandler.class);
            handlerClasses.add(MarketHandler.class);
            handlerClasses.add(AppStoreHandler.class);
            handlerClasses.add(LandingPageHandler.class);
        }
    }

    public static class ReducedChain extends HandlerChain {
        public ReducedChain() {
            handlerClasses.add(AdRequestHandler.class);
            handlerClasses.add(QuickAppHandler.class);
        }
    }

    public static class ShortChain extends HandlerChain {
        public ShortChain() {
            handlerClasses.add(AdSettings2.class);
            handlerClasses.add(FallbackHandler.class);
        }
    }
}
