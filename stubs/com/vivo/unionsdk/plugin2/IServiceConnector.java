// Stand-in for the vivo union SDK's connector marker interface.
package com.vivo.unionsdk.plugin2;

public interface IServiceConnector {
}
