// Stand-in for the mediation SDK's revenue data kept with a shown ad's impression data.
package com.valnezo;

public class RevenueData {
}
