// Stand-in for the GDT SDK's mediation ad adapter base type.
package com.qq.e.mediation.interfaces;

public interface IBaseAd {
}
