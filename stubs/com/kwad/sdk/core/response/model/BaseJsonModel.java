// Stand-in for the Kuaishou ad SDK's plain JSON model base.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ParsableModel;

public abstract class BaseJsonModel extends ParsableModel {
}
