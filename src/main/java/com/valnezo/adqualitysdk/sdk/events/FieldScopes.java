/*
 * Keeps a stack of field lists. pushScope and popScope move the current depth, while addField and
 * removeField touch only the list at that depth.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopes {
    private List<List<Field>> scopes = new ArrayList<List<Field>>();
    private int depth = 0;

    public FieldScopes() {
        // The base list sits at depth zero, so every push needs a matching pop.
        scopes.add(0, new ArrayList<Field>());
    }

    public final void popScope() {
        scopes.remove(depth);
        depth--;
    }

    public final List<List<Field>> getScopes() {
        return scopes;
    }

    public final void pushScope() {
        depth++;
        scopes.add(depth, new ArrayList<Field>());
    }

    public final void addField(Field field) {
        scopes.get(depth).add(field);
    }

    public final void removeField(Field field) {
        scopes.get(depth).remove(field);
    }
}
