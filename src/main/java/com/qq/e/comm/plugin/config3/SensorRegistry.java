/*
 * Lazily built singleton that caches the default sensor for four types and hands listeners a pair
 * of sensors: gravity (or accelerometer if there is no gravity sensor) plus magnetic field. A
 * configured delay picks the mode. With a delay of 0 or less, getSensor asks the SensorManager
 * directly. Otherwise getSensor calls initSensors once, which fetches the first type at once and
 * posts worker-handler tasks that fetch the rest at staggered times; the last task notifies
 * listeners. A second config value of 1 makes initSensors scan the full sensor list and notify
 * immediately. In immediate mode without that value, initSensors only marks itself started and
 * never notifies.
 */
package com.qq.e.comm.plugin.config3;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.sensor.callback.SensorReadyListener;
import com.qq.e.dl.j.HandlerHolder;
import com.qq.ads.comm.plugin.util.Logger2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  Sensor registry
 * 
 *  Caches the default sensors of a fixed set of types and tells listeners once they are available.
 */
public class SensorRegistry {

  /**
   * volatile so the double-checked locking in getInstance never publishes a half-built instance.
   */
  private static volatile SensorRegistry instance;

  /**
   * Lets initSensors run at most once. It is set before the manager null check, so a missing
   * manager also blocks later attempts.
   */
  private AtomicBoolean started = new AtomicBoolean(false);

  /**
   * Order matters: index 0 is fetched synchronously and index i after delayMs * i milliseconds.
   */
  private final int[] sensorTypes = {
          Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GRAVITY, Sensor.TYPE_ACCELEROMETER
  };
  private ConcurrentHashMap<Integer, Sensor> sensorMap = new ConcurrentHashMap<Integer, Sensor>();

  /**
   * Created on the first addListener call. Weak references mean the registry does not keep
   * listeners alive.
   */
  private CopyOnWriteArrayList<WeakReference<SensorReadyListener>> listeners;
  private SensorManager sensorManager = null;
  private int delayMs = 0;

  private SensorRegistry() {
    sensorManager = (SensorManager)ServiceLocator.getInstance().getContext().getSystemService(
            decrypt_string.decrypt(new int[]{ 53956, 183, 161, 170, 183, 171, 182 }));

    // Read once at construction; the default of 0 selects immediate mode.
    delayMs = ServiceLocator.getInstance().getConfig().getInt(
            decrypt_string.decrypt(new int[]{ 63358, 13, 17, 10, 19, 13 }), 0);
  }

  private boolean isImmediate() {
    return delayMs <= 0;
  }

  public static SensorRegistry getInstance() {
    if (null == instance) {
      synchronized (SensorRegistry.class) {
        if (null == instance) {
          instance = new SensorRegistry();
        }
      }
    }
    return instance;
  }

  /**
   * Runs only when a magnetic-field sensor and either gravity or accelerometer are cached;
   * otherwise it returns without calling anyone.
   */
  private void notifyListeners() {

    Logger2.debug(decrypt_string.decrypt(new int[]{40185, 158, 157, 141, 166, 141, 152, 158, 166, 138, 156, 151, 138, 150, 139}), decrypt_string.decrypt(new int[]{31954, 149, 150,	134, 129, 183, 188, 161, 189, 160, 159,	179, 188, 179, 181,
                    183, 160, 242, 188, 189, 166, 187, 180,	171, 158, 187, 161,	166, 183, 188, 183,	160}));

    if (null == listeners || 0 == listeners.size()) {
      return;
    }

    Sensor magneticField = sensorMap.get(Sensor.TYPE_MAGNETIC_FIELD);
    if (null == magneticField) {
      return;
    }

    Sensor gravity = sensorMap.get(Sensor.TYPE_GRAVITY);
    Sensor accelerometer = sensorMap.get(Sensor.TYPE_ACCELEROMETER);
    // Gravity is preferred. For example, with no gravity sensor but an accelerometer present, the
    // accelerometer is passed.
    Sensor referSenor = null == gravity ? accelerometer : gravity;
    if ((null == referSenor)) {
      return;
    }

    // Cleared references are skipped but stay in the list.
    for (WeakReference<SensorReadyListener> listenerRef : listeners) {
      SensorReadyListener listener = listenerRef.get();
      if (null != listener) {
        listener.onSensorsReady(referSenor, magneticField);
      }
    }
  }

  /**
   * Immediate mode bypasses the cache. In delayed mode a type returns null until its task has run;
   * with delayMs 100, the magnetic-field sensor at index 1 appears after about 100 ms.
   */
  public Sensor getSensor(int sensorType) {

    boolean isImmediate = isImmediate();
    if (isImmediate && null != sensorManager) {
      return sensorManager.getDefaultSensor(sensorType);
    } else {
      initSensors();
      return sensorMap.get(sensorType);
    }
  }

  public void addListener(SensorReadyListener listener) {

    if (null == listeners) {
      listeners = new CopyOnWriteArrayList<WeakReference<SensorReadyListener>>();
    }

    // Null listeners are ignored. The same listener added twice is stored twice and notified
    // twice.
    if (null != listener) {
      listeners.add(new WeakReference<SensorReadyListener>(listener));
    }
  }

  public void initSensors() {

    if (started.getAndSet(true)) {
      return;
    }

    // Retries the lookup in case the constructor got no manager.
    if (null == sensorManager) {
      sensorManager = (SensorManager) ServiceLocator.getInstance().getContext().getSystemService(
              decrypt_string.decrypt(new int[]{ 17213, 78, 88, 83, 78, 82, 79 }));
    }

    if (null == sensorManager) {
      return;
    }

    int mode = ServiceLocator.getInstance().getConfig().getInt(
            decrypt_string.decrypt(new int[]{ 28523, 24, 4, 7, 14 }), 0);
    // Only the value 1 selects the full-list scan; any other value falls through to the delay
    // path.
    boolean getAll = (1 == mode);
    String logTag = decrypt_string.decrypt(new int[]{11625, 14, 13, 29, 54, 29, 8, 14, 54, 26, 12, 7, 26, 6, 27});

    if (getAll) {

      Logger2.debug(logTag, decrypt_string.decrypt(new int[]{64516, 67, 64, 80, 87, 97, 106, 119, 107, 118, 73, 101, 106, 101, 99, 97, 118, 36, 109, 106, 109, 112, 87, 97, 106,
              119, 107, 118, 36, 105, 87, 97, 106, 119, 107, 118, 73, 101, 106, 101, 99, 97, 118, 42, 99,	97, 112,	87, 97, 106, 119, 107, 118, 72, 109,	119, 112,
              44,	87,	97,	106, 119, 107, 118, 42, 80,	93, 84, 65, 91, 69, 72,	72,	45}));

      List<Sensor> allSensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
      if (null != allSensors && allSensors.size() > 0) {
        for (Sensor s : allSensors) {
            int sensorType = s.getType();
            // Keeps only the four tracked types. When the list holds several sensors of one type,
            // the last one listed overwrites the earlier ones.
            if (sensorType == sensorTypes[0] ||  sensorType == sensorTypes[1] ||
                    sensorType == sensorTypes[2] || sensorType == sensorTypes[3]) {
                sensorMap.put(sensorType, s);
            }
        }
      }
      notifyListeners();
      return;
    }

    // delayed mode: fetch the first type now and the others one by one later
    if (!isImmediate()) {

      Logger2.debug(logTag, decrypt_string.decrypt(new int[]{ 54993, 150, 149,	133, 130, 180, 191, 162, 190, 163,
               156, 176, 191,	176, 182, 180, 163, 241, 184, 191,
               184,	165, 130, 180, 191, 162, 190, 163, 241,	188,	130, 180, 191,
               162, 190, 163, 156, 176, 191, 176, 182, 180, 163, 255,	182, 180, 165,
               149, 180, 183, 176, 164, 189,	165, 130, 180, 191, 162,	190, 163, 249, 248}));

      int length = sensorTypes.length;
      if (0 == length) {
        return;
      }

      // Index 0, the gyroscope, is fetched right away so it is available without waiting.
      Sensor firstSensor = sensorManager.getDefaultSensor(sensorTypes[0]);
      if (null != firstSensor) {
        sensorMap.put(firstSensor.getType(), firstSensor);
      }

      // Example: with delayMs 50, the magnetic-field sensor is fetched at 50 ms, gravity at 100 ms
      // and the accelerometer at 150 ms, and that last task notifies listeners.
      for (int i = 1; i < length; i++) {
        Runnable delayTask = new SensorDelayTask(i);
        HandlerHolder.getWorkerHandler().postDelayed(delayTask, delayMs * i);
      }
    }
  }

  /**
   * Non-static inner class, so each task reads and writes the outer registry's map and manager.
   */
  public final class SensorDelayTask implements Runnable {

    private int index;

    private SensorDelayTask(int index) {
      this.index = index;
    }

    public void run() {

      if (index < 0 || index > sensorTypes.length - 1) {
        return;
      }
      int type = sensorTypes[index];
      Sensor sensor = sensorManager.getDefaultSensor(type);
      if (null != sensor) {
        sensorMap.put(sensor.getType(), sensor);
      }

      // Only the final index notifies. The tasks are posted to one handler with rising delays, so
      // this runs after the earlier fetches.
      if (index == sensorTypes.length - 1) {
        notifyListeners();
      }
    }
  }
}
