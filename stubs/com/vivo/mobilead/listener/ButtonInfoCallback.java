// Stand-in for the vivo ad SDK's source of an ad button's cover/alpha/coordinate values.
package com.vivo.mobilead.listener;

public interface ButtonInfoCallback {
    String getAdAreaCover();

    String getAdAlpha();

    int getCloseAlpha();

    String getCloseAreaCover();

    String getCloseCoordinate();

    String getAdCoordinate();

    String getBtnCoordinate();

    String getBtnAlpha();
}
