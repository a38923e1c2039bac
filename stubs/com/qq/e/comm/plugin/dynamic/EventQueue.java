// Stand-in for the GDT SDK's fallback data-path resolver of the dynamic templates: it resolves no further paths.
package com.qq.e.comm.plugin.dynamic;

import com.qq.e.dl.value.PathResolver;
import com.qq.e.dl.value.PathSegment;

import java.util.List;

import org.json.JSONObject;

public class EventQueue implements PathResolver.Resolver {

    @Override
    public Object resolve(JSONObject target, List<PathSegment> segments) {
        return null;
    }
}
