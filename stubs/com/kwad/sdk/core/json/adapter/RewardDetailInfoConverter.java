// Stand-in for the Kuaishou ad SDK class RewardDetailInfoConverter (members from its callers).
package com.kwad.sdk.core.json.adapter;

// Reads and writes the model's public fields through JsonConverter's default methods.
public class RewardDetailInfoConverter implements com.kwad.sdk.core.JsonConverter {
}
