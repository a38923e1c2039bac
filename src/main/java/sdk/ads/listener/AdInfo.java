package sdk.ads.listener;

/**
 * What AdController knows about a shown ad: its platform, its position and the type it was
 * requested as.
 */
public class AdInfo {
    private String platform;
    private String posId;
    private String adType;

    public AdInfo() {
    }

    public AdInfo(String platform, String posId, String adType) {
        this.platform = platform;
        this.posId = posId;
        this.adType = adType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    @Override
    public String toString() {
        return "AdInfo{platform=" + platform + ", posId=" + posId + ", adType=" + adType + '}';
    }
}
