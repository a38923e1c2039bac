// Stand-in for the InMobi SDK's ad container: holds its data model.
package com.inmobi.ads;

public class AdContainer {
    private Object dataModel;

    public AdContainer(Object dataModel) {
        this.dataModel = dataModel;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public static class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_INLINE,
            PLACEMENT_TYPE_FULLSCREEN
        }
    }

    public enum EventType {
    }
}
