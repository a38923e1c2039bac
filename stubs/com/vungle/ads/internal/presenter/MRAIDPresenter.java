// Stand-in for the Vungle SDK's MRAIDPresenter class (the project only names it).
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
}
