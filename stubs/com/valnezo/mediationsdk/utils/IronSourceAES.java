// Stand-in for the mediation SDK's core IronSourceAES.
package com.valnezo.mediationsdk.utils;

public class IronSourceAES {
}
