/*
 * Abstract base for shapes drawn on a widget and animated through PropertyValuesHolders. The
 * constructor stores the view and JSON, then calls init, which reads the property name and calls
 * the subclass's parseAttributes. This happens before the subclass constructor body runs, so
 * parseAttributes must not rely on fields the subclass sets later. ShapeFactory picks a subclass
 * from a name read from the JSON.
 */
package com.bytedance.adsdk.ugeno.shape;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.common.decrypt_string;

import java.util.List;

import org.json.JSONObject;

public abstract class Shape {
    public JSONObject jsonObject;
    public BaseWidget view;
    private String propertyName;

    public Shape(BaseWidget view, JSONObject jsonObject){
        this.jsonObject = jsonObject;
        this.view = view;
        // Runs while subclass fields are still unset. A subclass field with an initializer would
        // overwrite whatever parseAttributes assigned.
        init();
    }

    public String getPropertyName(){
        return propertyName;
    }

    public void init(){
        propertyName = jsonObject.optString(decrypt_string.decrypt(new int[]{41449, 157, 144, 153, 140}));
        parseAttributes();
    }

    public abstract void parseAttributes();
    public abstract void onSizeChanged(int w, int h);
    public abstract void draw(Canvas canvas);
    public abstract List<PropertyValuesHolder> createAnimators();

    public static class ShapeFactory{
        public static Shape create(BaseWidget view, JSONObject jsonObject){
            // Null input returns null rather than throwing, so callers must check the result.
            if (view == null || jsonObject == null){
                return null;
            }
            Shape shape = null;
            String shapeName = jsonObject.optString(decrypt_string.decrypt(new int[]{47911, 83, 94, 87, 66}));
            // An unknown or missing name matches neither branch, and null is returned.
            if (shapeName.equals(decrypt_string.decrypt(new int[]{39941, 119, 108, 117, 117, 105, 96}))){
                shape = new CircleShape(view,jsonObject);
            }else if (shapeName.equals(decrypt_string.decrypt(new int[]{64960, 179, 168, 169, 174, 165}))){
                shape = new GradientLineShape(view,jsonObject);
            }
            return shape;
        }
    }
}
