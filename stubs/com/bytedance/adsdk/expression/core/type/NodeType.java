// Stand-in for the Pangle expression engine's node kind marker.
package com.bytedance.adsdk.expression.core.type;

public interface NodeType {
}
