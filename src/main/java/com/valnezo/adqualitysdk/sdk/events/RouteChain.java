/*
 * Pairs an optional matcher with an optional handler for one ValueField. dispatch rejects the
 * field if a matcher is set and does not match. It then runs the handler with the field placed
 * before the extra arguments and reports whether the result was consumed. With no handler, a
 * passing field returns true. RouteChainBuilder fills a single chain in place.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class RouteChain {
    private Matcher2 matcher;
    private EventHandler handler;

    public final boolean dispatch(ValueField var, EventBus bus, AdEventDispatcher dispatcher, List<Object> extra) {
        if (this.matcher != null && !matcher.matches(var)) {
            return false;
        }
        if (this.handler != null) {
            // Build args: ValueField first, then extra
            List<Object> args = new ArrayList<>(extra);
            args.add(0, var);
            return this.handler.execute(bus, dispatcher, args).isConsumed();
        }
        return true;
    }

    public final static class RouteChainBuilder {
        private RouteChain chain;

        public RouteChainBuilder() {
            this.chain = new RouteChain();
        }

        public final RouteChainBuilder whenInstanceOf(Class type) {
            chain.matcher = new InstanceMatcher(type);
            return this;
        }
        /**
         * Returns the builder's live chain, not a copy, so later builder calls still change it.
         */
        public final RouteChain build() {
            return chain;
        }
        public final RouteChainBuilder handledBy(EventHandler handler) {
            chain.handler = handler;
            return this;
        }
        public final RouteChainBuilder whenExactType(Class type) {
            chain.matcher = new ExactTypeMatcher(type);
            return this;
        }
        public final RouteChainBuilder whenAssignable(Class type) {
            chain.matcher = new AssignableTypeMatcher(type);
            return this;
        }
    }

    public static final class ExactTypeMatcher extends Matcher2{
        public ExactTypeMatcher(Class type){
            super(type);
        }
        @Override
        public final boolean matches(ValueField var){
            // Compares the field's declared type exactly: a field declared Object that holds a
            // String matches only Object.
            return getType().equals(var.getField().getType());
        }
    }
    public static final class AssignableTypeMatcher extends Matcher2{
        public AssignableTypeMatcher(Class type){
            super(type);
        }
        @Override
        public final boolean matches(ValueField var){
            // Matches when the declared field type is the given type or a subtype of it: Number
            // matches an Integer field but not an Object field.
            return getType().isAssignableFrom(var.getField().getType());
        }
    }

    public static abstract class Matcher2 {
        private Class type;
        public Matcher2(Class type) {
            this.type=type;
        }
        public abstract boolean matches(ValueField var);
        public final Class getType() {
            return type;
        }
    }

    public static final class InstanceMatcher extends Matcher2{
        public InstanceMatcher(Class type){
            super(type);
        }
        @Override
        public final boolean matches(ValueField var){
            // Tests the runtime value rather than the declared type; a null value never matches.
            return getType().isInstance(var.getValue());
        }
    }
}
