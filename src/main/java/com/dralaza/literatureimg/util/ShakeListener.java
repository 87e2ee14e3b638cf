/*
 * Detects shakes from the accelerometer. The constructor registers the listener at once, and each
 * sensor event is compared with the last sampled reading. A fast enough change vibrates the device
 * and calls the ShakeCallback. setListener must be called before the first shake, and stop
 * unregisters the sensor.
 */
package com.dralaza.literatureimg.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

/**
 * 摇晃监听
 */
public final class ShakeListener implements SensorEventListener {

	String tag = "ShakeListener";
	private SensorManager sensorManager;

	private Sensor accelerometer;
	private Context context;

	/**震动**/
	private Vibrator vibrator;

	private ShakeCallback listener;
	/**
	 * Starts at 0, so the first event sees a huge interval and a near-zero speed; that event only
	 * primes the stored readings.
	 */
	private long lastTime;

	private float lastX;
	private float lastY;
	private float lastZ;


	public ShakeListener(Context context) {
		this.context = context;
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		start();
	}

	/**
	 * 开始
	 */
	public void start() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {// 获取加速度传感器
			accelerometer = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		// If the device has no accelerometer, nothing is registered and no shake is ever reported.
		if (accelerometer != null) {// 注册监听器
			sensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	/**
	 * 停止监听
	 */
	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public void setListener(ShakeCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long thisTime = System.currentTimeMillis();
		// An event less than 70 ms after the last processed one is dropped without moving
		// lastTime, so the next interval is still measured from that processed event.
		long timeInterval = thisTime - lastTime;
		//间隔不小于70毫秒才处理
		if (timeInterval < 70) return;

		lastTime = thisTime;
		//获得加速度
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		//计算变量
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;

		lastX = x;
		lastY = y;
		lastZ = z;

		// Speed is the change in acceleration per millisecond, times 10000. For example, a change
		// of magnitude 21 over 70 ms gives 21 / 70 × 10000 = 3000, exactly the threshold.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
		//达到速度阀值时，响应监听
		if (speed >= 3000) {
			long[] pattern = {
					100, 330
			};
			// The pattern waits 100 ms, then vibrates for 330 ms; -1 means it does not repeat.
			vibrator.vibrate(pattern, -1);
			listener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * 摇晃回调
	 */
	public interface ShakeCallback {
		void onShake();
	}
}
