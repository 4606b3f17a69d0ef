/*
 * Switches the dummy call's preview between the back and front cameras on each click, using the
 * android.hardware.Camera API. It releases the camera held in activity.camera and finds the first
 * camera facing the other way. It then opens that camera, restarts activity.cameraPreview on it,
 * and updates activity.isFrontCamera to match.
 */
package app.callreport;

import android.hardware.Camera;
import android.view.View;

import com.eltaria.livevideocall7.Activity.ASVideoCallModule.ASDummyActivity;

public class DummyCameraSwitchListener implements View.OnClickListener {
    public final ASDummyActivity activity;

    public DummyCameraSwitchListener(ASDummyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With one camera or none, the click does nothing and the running preview is kept.
        if (Camera.getNumberOfCameras() > 1) {
            // The preview callback is cleared before release so no frame arrives for a released
            // camera. The field is set to null so a failed search leaves no stale reference.
            if (activity.camera != null) {
                activity.camera.stopPreview();
                activity.camera.setPreviewCallback(null);
                activity.camera.release();
                activity.camera = null;
            }
            // When the front camera is active, search for a back camera. Example: with camera 0
            // facing back and camera 1 facing front, the loop stops at i=0 and opens camera 0.
            if (activity.isFrontCamera) {
                int cameraId = -1;
                int numberOfCameras = Camera.getNumberOfCameras();
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                        activity.isFrontCamera = false;
                        break;
                    }
                }
                // If no camera faces the wanted way, cameraId stays -1. isFrontCamera is then
                // unchanged, activity.camera stays null and no preview restarts.
                if (cameraId >= 0) {
                    activity.camera = Camera.open(cameraId);
                    // The preview is rotated by 90 degrees for display.
                    activity.camera.setDisplayOrientation(90);
                    activity.cameraPreview.startPreview(activity.camera);
                }
            } else {
                int cameraId = -1;
                int numberOfCameras = Camera.getNumberOfCameras();
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        activity.isFrontCamera = true;
                        break;
                    }
                }
                if (cameraId >= 0) {
                    activity.camera = Camera.open(cameraId);
                    activity.camera.setDisplayOrientation(90);
                    activity.cameraPreview.startPreview(activity.camera);
                }
            }
        }
    }
}
