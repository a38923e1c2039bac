// Stand-in for the Vungle SDK's ad payload model: holds its ad unit.
package com.vungle.ads.internal.model;

public class AdPayload {
    private AdUnit adUnit;

    public AdPayload(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public AdUnit adUnit() {
        return adUnit;
    }

    public static class AdUnit {
        private String campaign;
        private TemplateSettings templateSettings;

        public AdUnit(String campaign, TemplateSettings templateSettings) {
            this.campaign = campaign;
            this.templateSettings = templateSettings;
        }

        public String getCampaign() {
            return campaign;
        }

        public TemplateSettings getTemplateSettings() {
            return templateSettings;
        }
    }

    public static class TemplateSettings {
    }

    public static class CacheableReplacement {
        private String url;

        public CacheableReplacement(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
