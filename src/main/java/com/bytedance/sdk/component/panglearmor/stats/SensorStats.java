/*
 * Stateless helpers that turn paired sensor samples into a circular mean orientation, bin stored
 * orientation records into degree histograms, and count records per hour. SensorCollector calls
 * them from its background summary task.
 */
package com.bytedance.sdk.component.panglearmor.stats;

import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorStats {

    /**
     * Pairs samples by index up to the shorter of the accelerometer and magnetic lists. Each pair
     * goes through SensorManager's rotation matrix and orientation angles, is converted to degrees
     * in [0, 360) and added as sine and cosine sums. With no pairs, count is 0 and every returned
     * angle is NaN.
     */
    public static float[] computeMeanOrientation(List<Float> accelX, List<Float> accelY, List<Float> accelZ,
                                             List<Float> gyroX, List<Float> gyroY, List<Float> gyroZ) {
        float sumAzimuthSin = 0f;
        float sumAzimuthCos = 0f;
        float sumPitchSin = 0f;
        float sumPitchCos = 0f;
        float sumRollSin = 0f;
        float sumRollCos = 0f;
        int count = Math.min(accelX.size(), gyroX.size());
        for (int i = 0; i < count; i++) {
            float ax = accelX.get(i);
            float ay = accelY.get(i);
            float az = accelZ.get(i);

            float gx = gyroX.get(i);
            float gy = gyroY.get(i);
            float gz = gyroZ.get(i);

            float[] accelVector = {ax, ay, az};
            float[] gyroVector = {gx, gy, gz};

            float[] rotationMatrix = new float[9];
            float[] orientationAngles = new float[3]; // azimuth, pitch, roll

            SensorManager.getRotationMatrix(rotationMatrix, null, accelVector, gyroVector);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);

            // 将弧度转换为角度，并映射到 [0, 360)
            float azimuth = (float) Math.toDegrees(orientationAngles[0]); // Z轴旋转（方位角）
            // Java's float % keeps the sign of the dividend, so the added 360 maps -30 to 330,
            // while 30 becomes 390 % 360 = 30.
            azimuth = (azimuth + 360) % 360;

            float pitch = (float) Math.toDegrees(orientationAngles[1]);   // X轴旋转（俯仰角）
            pitch = (pitch + 360) % 360;

            float roll = (float) Math.toDegrees(orientationAngles[2]);    // Y轴旋转（翻滚角）
            roll = (roll + 360) % 360;

            // Averaging sines and cosines gives a circular mean: samples at 350 and 10 average to
            // 0 instead of 180.
            sumAzimuthSin += (float) Math.sin(Math.toRadians(azimuth));
            sumAzimuthCos += (float) Math.cos(Math.toRadians(azimuth));
            sumPitchSin += (float) Math.sin(Math.toRadians(pitch));
            sumPitchCos += (float) Math.cos(Math.toRadians(pitch));
            sumRollSin += (float) Math.sin(Math.toRadians(roll));
            sumRollCos += (float) Math.cos(Math.toRadians(roll));
        }
        return new float[]{meanAngle(sumAzimuthSin / count, sumAzimuthCos / count),
                meanAngle(sumPitchSin / count, sumPitchCos / count),
                meanAngle(sumRollSin / count, sumRollCos / count)};
    }

    private static float meanAngle(float sin, float cos) {
        // atan2 returns a value in (-180, 180] degrees, which the next step maps into [0, 360).
        float degrees = (float) Math.toDegrees(Math.atan2(sin, cos));
        return (degrees + 360) % 360;
    }

    @NonNull
    public static int[][] buildHistograms(List<JSONObject> records, long binXWidth, long binWidth) throws JSONException {
        int size = records.size();
        double[] meanX = new double[size];
        double[] meanY = new double[size];
        double[] meanZ = new double[size];
        for (int i = 0; i < size; i++) {
            JSONArray array = records.get(i).optJSONArray(decrypt_string.decrypt(new int[]{55571,101,114,127}));
            if (array != null && array.length() == 3) {
                meanX[i] = array.getDouble(0);
                meanY[i] = array.getDouble(1);
                meanZ[i] = array.getDouble(2);
            }
        }
        int[] histX = histogram(meanX, binXWidth);
        int[] histY = histogram(meanY, binWidth);
        int[] histZ = histogram(meanZ, binWidth);
        return new int[][]{histX, histY, histZ};
    }

    @NonNull
    public static int[] histogram(double[] values, long binWidth) {
        // Widths from 1 to 360 are accepted; anything else gives an empty array. The bin count
        // truncates, so width 7 gives 51 bins. A value of 359 computes bin 51 and is clamped into
        // the last bin, 50. Values are expected in [0, 360).
        if (binWidth <= 0 || binWidth > 360) {
            return new int[0];
        }
        int bins = (int) (360 / binWidth);
        int[] histogram = new int[bins];
        for (double value : values) {
            int bin = Math.min((int) (value / binWidth), bins - 1);
            histogram[bin]++;
        }
        return histogram;
    }

    @NonNull
    public static int[] countPerHour(LinkedList<JSONObject> records, int windowHours) {
        // Anchors to the hour of the last record in the list and counts how many records fall 0 to
        // windowHours - 1 hours before it. An empty list returns all zeros, and windowHours must
        // not be negative.
        int[] counts = new int[windowHours];
        if (records.size() < 1) {
            return counts;
        }
        JSONObject latest = records.getLast();
        int latestHour = (int) (latest.optLong(decrypt_string.decrypt(new int[]{45815,131}), 0) / 1000 / 60 / 60);
        for (JSONObject obj : records) {
            long timestamp = obj.optLong(decrypt_string.decrypt(new int[]{45815,131}), 0);
            int hoursAgo = latestHour - (int) (timestamp / 1000 / 60 / 60);
            if (hoursAgo >= 0 && hoursAgo < windowHours) {
                counts[hoursAgo]++;
            }
        }
        return counts;
    }
}
