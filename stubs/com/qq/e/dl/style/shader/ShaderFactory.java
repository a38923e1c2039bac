// Stand-in for the GDT dynamic-layout gradient maker: {int[] colors, Integer direction, float[] locations} to a linear gradient.
package com.qq.e.dl.style.shader;

import android.graphics.LinearGradient;
import android.graphics.Shader;

public class ShaderFactory {

    /** Direction 0 runs left to right, 1 top to bottom, 2 and 3 along the diagonals. */
    public static Shader create(Object[] params, int width, int height) {
        int[] colors = (int[]) params[0];
        int direction = params[1] instanceof Integer ? (Integer) params[1] : 0;
        float[] locations = params.length > 2 ? (float[]) params[2] : null;
        float x1 = width, y1 = 0;
        if (direction == 1) {
            x1 = 0;
            y1 = height;
        } else if (direction == 2 || direction == 3) {
            y1 = height;
        }
        float x0 = direction == 3 ? width : 0;
        if (direction == 3) {
            x1 = 0;
        }
        return new LinearGradient(x0, 0, x1, y1, colors, locations, Shader.TileMode.CLAMP);
    }
}
