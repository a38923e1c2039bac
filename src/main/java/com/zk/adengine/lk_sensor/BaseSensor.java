/*
 * Base for sensors that copy SensorEvent values into the AdController under per-axis keys:
 * writeValues stores value i under keys[i] and skips null keys.
 */
package com.zk.adengine.lk_sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.AdController;

public class BaseSensor {

	public AdController store;
	public boolean active = false;
	public int sensorType;
	public Sensor sensor;
	public String[] keys;
    
    /**
     * key is not stored; the values array supplies the key names and is cloned.
     */
    public BaseSensor(AdController store, String key, int type, Sensor sensor, String[] values) {
        this.store = store;
        this.sensorType = type;
        this.sensor = sensor;
        
        if (values != null) {
            this.keys = values.clone();
        }
    }
    
    public void reset() {
    	
    }

	public void writeValues(SensorEvent event) {
		try {
			// Errors, such as an event with more values than keys, end the loop silently.
			if (keys == null || keys.length <= 0) return;

			for (int i = 0; i < event.values.length; i++) {
				if (keys[i] != null) {
					store.setValue(keys[i], decrypt_string.decrypt(new int[]{32271}) + event.values[i]);
				}
			}
		}catch (Throwable e){
			
		}
	}
}
