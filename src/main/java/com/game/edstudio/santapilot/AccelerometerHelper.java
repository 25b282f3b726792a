/*
 * Wraps the device accelerometer in static state. startListening gets the sensor service from
 * Start's application context, registers one shared listener at the fastest rate on the first
 * accelerometer found, and stores the callback that each reading goes to. stopListening
 * unregisters that listener. isSupported checks for an accelerometer once and caches the answer.
 * All fields are static, so only one callback is active at a time, and a later startListening
 * replaces the earlier one.
 */
package com.game.edstudio.santapilot;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.List;

public final class AccelerometerHelper
{

    private static SensorManager    sensorManager;
    private static Sensor    accelerometer;
    private static SensorCallback   callback;
    private static boolean          listening;
	/**
	 * Boxed so that null can mean "not checked yet"; isSupported fills it on its first call.
	 */
	private static Boolean			available;
	
    private static SensorEventListener listener = new SensorEventListener() {

    	private float x = 0.0f;
    	private float y = 0.0f;
    	private float z = 0.0f;
    	
        public final void onAccuracyChanged(Sensor sensor, int accuracy) { 
        	/* not in use */ 
        	}

        

		// Copies the three axis readings into the listener's fields and passes them unchanged to
		// the stored callback.
		public final void onSensorChanged(SensorEvent event) {
            x = event.values[0];
            y = event.values[1];
            z = event.values[2];
            callback.onAccelerationChanged(x, y, z);
        }
    };
    
    public static void stopListening()
    { 
    	listening = false;
    	Log.d("stopListening", "  ~~~ ");
		try 	{
			if (sensorManager != null && listener != null) {
				sensorManager.unregisterListener(listener);
				}
		} catch (Exception ex) {
			Log.d("stopListening", ex.toString());
		}
    
    }
    
    public static void startListening(SensorCallback sensoreventcallback)
    {
        sensorManager = (SensorManager)Start.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        // Only the first accelerometer in the list is used. If the list is empty, nothing is
        // registered, and callback and listening keep their previous values.
        List list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if(list.size() > 0)
        {
            accelerometer = (Sensor)list.get(0);
            listening = sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
            callback = sensoreventcallback;
        }
    }
    
    public static boolean isSupported()
    {
        if(available == null)
        {
            if(Start.getAppContext() != null)
            {
                sensorManager = (SensorManager)Start.getAppContext().getSystemService(Context.SENSOR_SERVICE);
                available = new Boolean(sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() > 0);
            } else
            {
                available = Boolean.FALSE;
            }
        }
        return available.booleanValue();
    }
}
