// Stand-in for the Kuaishou ad SDK class AdInfoModel (members from its callers).
package com.kwad.components.ad.template.view.card.model;

public class AdInfoModel {
    public int displayType;
    public int limit;
    public AdInfoModel() {
    }
}
