/*
 * Pairs a name with a numeric type for ProviderTypes.Identifiable; both are set at construction,
 * and there are no setters.
 */
package com.valnezo;

public class ProviderInfo2 implements ProviderTypes.Identifiable {

	private String name;
	private int type;

	public ProviderInfo2(String name, int type) {
		this.name = name;
		this.type = type;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public String getName() {
		return name;
	}

}
