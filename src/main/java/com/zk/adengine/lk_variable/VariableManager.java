/*
 * Keeps a name-keyed registry of Variable objects for a layout engine. Entries are created lazily
 * whenever a listener is bound, a value is set or a value is read for a name not yet known, so all
 * three paths share one Variable per name. Each method that touches the map is synchronized on the
 * manager. setValue moves the update onto the engine's main thread through its handler when it is
 * called from another thread.
 */
package com.zk.adengine.lk_variable;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.LayoutEngine;

import java.util.HashMap;

public class VariableManager {
    private LayoutEngine engine;
    private HashMap<String , Variable> variables = new HashMap<>();


    public VariableManager(LayoutEngine engine) {
        this.engine = engine;
    }

    public synchronized void clear(){
        variables.clear();
    }

    public synchronized void addVariable(Variable variable) {
        // The first registration wins: a later Variable with the same name is dropped, so
        // listeners already bound to the existing one stay attached.
        if (variables.get(variable.getName()) == null) {
            variables.put(variable.getName(), variable);
        }
    }


    public synchronized void bindListener(String var,VariableListener listener){
        Variable v= variables.get(var);
        if (v==null){
            v=new Variable(engine, var);
            addVariable(v);
        }
        v.addListener(listener);
    }

    public synchronized void setValue(final String var, final String value) {
        Runnable target = new Runnable() {
            @Override
            public void run() {
                // This lookup happens when the runnable executes, which may be later on the main
                // thread rather than at the time of the call.
                Variable v = variables.get(var);
                if (v == null) {
                    v = new Variable(engine, var);
                    addVariable(v);
                }
                v.applyValue(value);
            }
        };

        // values are applied on the engine's main thread
        if (engine != null && Thread.currentThread() != engine.mainThread) {
            engine.mainHandler.post(target);
        } else {
            // When engine is null, or the caller is already on the main thread, the value is
            // applied immediately.
            target.run();
        }
    }

    public String getVariableValue(String var){
        synchronized (this) {
            // Two fixed names are answered from the engine's design height and width with a fixed
            // suffix appended; a zero dimension falls through to the stored variable.
            if (decrypt_string.decrypt(new int[]{ 40914,161,177,160,183,183,188,141,186,183,187,181,186,166 }).equals(var) && engine.getDesignHeight() != 0) {
                return engine.getDesignHeight() + decrypt_string.decrypt(new int[]{ 11260 });
            }
            if (decrypt_string.decrypt(new int[]{ 19972,119,103,118,97,97,106,91,115,109,96,112,108 }).equals(var) && engine.getDesignWidth() != 0) {
                return engine.getDesignWidth() + decrypt_string.decrypt(new int[]{ 17047 });
            }

            // Reading an unknown name registers a new Variable, so later setValue calls and
            // listeners share that same instance.
            Variable v = variables.get(var);
            if (v == null) {
                v = new Variable(engine, var);
                addVariable(v);
            }
            return v.getValue();
        }
    }

    public synchronized Variable getVariable(String var){
        return variables.get(var);
    }




}
