package preview;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The front camera preview of the pre-recorded call: draws the camera's frames into this surface
 * once it exists. The screen opens and releases the camera; this view only shows it.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public Camera camera;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. startPreview does nothing while it is
     * false.
     */
    public boolean surfaceReady = false;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // Registering here makes surfaceCreated start the preview with the camera given now.
        getHolder().addCallback(this);
    }

    /** A camera opened again after a pause; its preview starts if the surface is there. */
    public void setCamera(Camera camera) {
        startPreview(camera);
    }

    /** Shows the given camera in this surface, once the surface exists. */
    public void startPreview(Camera camera) {
        // The camera is kept even while the surface is missing, so surfaceCreated can start it
        // later.
        this.camera = camera;
        if (surfaceReady && camera != null) {
            try {
                camera.setPreviewDisplay(getHolder());
                camera.startPreview();
            } catch (IOException e) {
                // On failure the preview stays off, and only a debug log records it.
                Log.d("CameraPreview", "Error setting camera preview: " + e.getMessage());
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview(camera);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null || camera == null) {
            return;
        }
        // The preview is stopped before the surface changes, then restarted on the new one.
        try {
            camera.stopPreview();
        } catch (RuntimeException e) {
            // The preview was not running.
        }
        startPreview(camera);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The screen stops and releases the camera in onPause.
        surfaceReady = false;
    }
}
