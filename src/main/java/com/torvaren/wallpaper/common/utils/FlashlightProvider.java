/*
 * Controls the camera torch through CameraManager and checks for a flash before blinking it.
 * blinkingFlashlight and setFlashBlinking both call checkFlashAvailable first, which shows an
 * alert dialog when the device lacks a flash. They then drive turnFlashlightOn and
 * turnFlashlightOff. setFlashBlinking only runs while the isBlinking flag is set, so
 * setBlinking(true) must come first.
 */
package com.torvaren.wallpaper.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import javax.inject.Inject;

public class FlashlightProvider {
    private static final String TAG = FlashlightProvider.class.getSimpleName();
    private Context context;

    @Inject
    public FlashlightProvider(Context context) {
        this.context = context;
    }

    private boolean isBlinking = false;
    String myString = "0101010101";
    private CameraManager camManager;

    private Camera mCamera;
    private Camera.Parameters parameters;

    public void turnFlashlightOn() {
        try {
            // The CameraManager is fetched again on each call, and the torch is set on the first
            // id that getCameraIdList returns.
            camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (camManager != null) {
                String[] cameraId = camManager.getCameraIdList();
                camManager.setTorchMode(cameraId[0], true);
            }


        } catch (CameraAccessException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void turnFlashlightOff() {
        try {
            camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (camManager != null) {
                String[] cameraId = camManager.getCameraIdList();
                camManager.setTorchMode(cameraId[0], false);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void blinkingFlashlight() {
        if (!checkFlashAvailable()) {
            return;
        }

        turnFlashlightOn();

        // A Handler made without a Looper argument binds to the calling thread's Looper, so this
        // method must run on a thread that has one; the torch goes off 1000 ms later.
        Handler handler = new Handler();
        final Runnable r = () -> turnFlashlightOff();

        handler.postDelayed(r, 1000);
    }

    public void setFlashBlinking() {
        if (!checkFlashAvailable()) {
            return;
        }

        // Steps through myString one character per 50 ms: a 0 turns the torch on and any other
        // character turns it off, so 0101010101 gives five on/off pairs over about 500 ms. The
        // loop blocks the calling thread and checks isBlinking before each step.
        for (int i = 0; i < myString.length() && isBlinking; i++) {
            if (myString.charAt(i) == '0') {
                turnFlashlightOn();
            } else {
                turnFlashlightOff();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setBlinking(boolean blinking) {
        isBlinking = blinking;
    }

    public boolean checkFlashAvailable() {
        boolean isFlashAvailable = context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        if (!isFlashAvailable) {
            showNoFlashError();
        }

        return isFlashAvailable;
    }

    public void showNoFlashError() {
        AlertDialog alert = new AlertDialog.Builder(context)
                .create();
        alert.setTitle("Oops!");
        alert.setMessage("Flash not available in this device...");

        alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                (dialog, which) -> Toast.makeText(context, "Oke", Toast.LENGTH_SHORT).show());

        alert.show();
    }

}
