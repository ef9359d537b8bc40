/*
 * Wraps the legacy android.hardware.Camera API around one open camera at a time. openCamera or
 * openFrontCamera opens the device and fills cameraInfo. It then applies flash, focus, NV21 format
 * and sizes matched to aspectRatio, sets the display rotation and enables the orientation
 * listener. Callers attach a SurfaceTexture or SurfaceHolder to start the preview, may register a
 * buffered frame callback, and use zoom, flash, touch focus and takePicture while open. The
 * listener keeps jpegOrientation current for pictures, and releaseCamera stops and frees the
 * device. handleZoom, setZoom, toggleFlash and setPreviewCallback call the camera without checking
 * it, so they need one open.
 */
package app.camera;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to autoFocus in focusOnTouch, so focus results arrive at onAutoFocus below.
 */
public class CameraProxy implements Camera.AutoFocusCallback {
    public static final String TAG = "CameraProxy";
    public Activity activity;
    public Camera camera;
    public Camera.Parameters parameters;
    public Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    public int cameraId = 0;
    /**
     * Requested preview size before opening; initConfig overwrites both fields with the supported
     * size it picks.
     */
    public int previewWidth = 1440;
    public int previewHeight = 1080;
    /**
     * Computed once at construction from the requested size: 1080 / 1440 = 0.75. Later size
     * changes do not update it, so both size searches match against 0.75.
     */
    public float aspectRatio = previewHeight * 1.0F / previewWidth;
    /**
     * Frame buffer handed to the camera in callback-buffer mode; kept between calls and
     * reallocated only when its length no longer fits the preview size.
     */
    public byte[] previewBuffer;
    public OrientationEventListener orientationListener;
    /**
     * Rotation in degrees (0, 90, 180 or 270) for captured JPEGs, updated from device tilt while
     * the listener is enabled.
     */
    public int jpegOrientation = 0;
    public Camera.PreviewCallback previewCallback;

    public CameraProxy(Activity activity) {
        this.activity = activity;
        // Fires only between enable() in the open methods and disable() in releaseCamera.
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                updateJpegOrientation(orientation);
            }
        };
    }

    public Camera getCamera() {
        return camera;
    }

    public int getJpegOrientation() {
        return jpegOrientation;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    /**
     * Considers only sizes whose height equals width times aspectRatio exactly, and keeps the one
     * whose width is closest to previewWidth. An exact width returns at once. Example with 0.75:
     * 1280x960 and 1600x1200 are both 160 away from 1440, and the strict comparison keeps the
     * earlier one. With no ratio match bestIndex stays 0, so the first listed size is returned. An
     * empty list makes get(0) throw.
     */
    private Camera.Size chooseBestSize(List<Camera.Size> supportedSizes) {
        int index = 0;
        int bestIndex = 0;
        int deltaWidth = Integer.MAX_VALUE;

        for (; index < supportedSizes.size(); ++index) {
            Camera.Size size = supportedSizes.get(index);
            Log.v(TAG, "SupportedSize, width: " + size.width + ", height: " + size.height);
            // find the closest size
            if (size.width * aspectRatio == size.height) {
                int abs = Math.abs(previewWidth - size.width);
                if (abs == 0) {
                    return size;
                }
                if (deltaWidth > abs) {
                    deltaWidth = abs;
                    bestIndex = index;
                }
            }
        }
        return supportedSizes.get(bestIndex);
    }

    /**
     * Builds one Parameters object and sends it with a single setParameters at the end. Any
     * exception on the way is printed, and then none of these settings reach the camera. Flash off
     * and continuous-video focus are set only when the device lists them.
     */
    private void initConfig() {
        Log.v(TAG, "initConfig");
        try {
            parameters = camera.getParameters();

            List<String> supportedFlashModes = parameters.getSupportedFlashModes();
            if (supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            parameters.setPreviewFormat(ImageFormat.NV21);
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setExposureCompensation(0);

            // set preview size
            Camera.Size previewSize = chooseBestSize(parameters.getSupportedPreviewSizes());
            // Chosen before the picture size, so the picture search measures closeness against
            // this width. setPreviewCallback also sizes its buffer from these two fields.
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            parameters.setPreviewSize(previewWidth, previewHeight);
            Log.d(TAG, "previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);

            // set picture size
            Camera.Size pictureSize = chooseBestSize(parameters.getSupportedPictureSizes());
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            Log.d(TAG, "pictureWidth: " + pictureSize.width + ", pictureHeight: " + pictureSize.height);
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the display rotation constant into degrees and combines it with the sensor mounting
     * angle. Back camera at 90 with ROTATION_90: (90 - 90 + 360) % 360 = 0. Front camera at 270
     * with ROTATION_0: 270, then (360 - 270) % 360 = 90.
     */
    private void updateDisplayOrientation() {
        int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (displayRotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int displayOrientation;

        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (cameraInfo.orientation + degrees) % 360;
            displayOrientation = (360 - displayOrientation) % 360;  // compensate the mirror
        } else {
            displayOrientation = (cameraInfo.orientation - degrees + 360) % 360;
        }

        camera.setDisplayOrientation(displayOrientation);
    }

    /**
     * Rounds tilt to the nearest multiple of 90: 44 gives 0, 45 gives 90, and 359 gives 404 / 90 *
     * 90 = 360, which the modulo folds. Back camera at 90 with tilt 359: (90 + 360) % 360 = 90.
     * Front camera at 270 with tilt 90: (270 - 90 + 360) % 360 = 180. An unknown tilt keeps the
     * previous value.
     */
    private void updateJpegOrientation(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }

        int jpegRotation = ((orientation + 45) / 90) * 90;

        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            jpegRotation = (cameraInfo.orientation - jpegRotation + 360) % 360;
        } else {
            jpegRotation = (cameraInfo.orientation + jpegRotation) % 360;
        }

        jpegOrientation = jpegRotation;
    }

    private void turnOffFlash(Camera.Parameters params) {
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
    }

    /**
     * Torch keeps the LED lit continuously; toggleFlash switches between this and off.
     */
    private void turnOnFlash(Camera.Parameters params) {
        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(params);
    }

    /**
     * Steps the zoom index by one within 0..getMaxZoom(). At either limit the unchanged value is
     * still written back.
     */
    public void handleZoom(boolean zoomIn) {
        // Reads the camera's current parameters, so a camera must have been opened first.
        parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            int maxZoom = parameters.getMaxZoom();
            int currentZoom = parameters.getZoom();

            if (zoomIn && currentZoom < maxZoom) {
                currentZoom++;
            } else if (!zoomIn && currentZoom > 0) {
                currentZoom--;
            }

            Log.d(TAG, "handleZoom: zoom: " + currentZoom);
            parameters.setZoom(currentZoom);
            camera.setParameters(parameters);
        } else {
            Log.i(TAG, "zoom not supported");
        }
    }

    /**
     * Writes an absolute zoom index instead of stepping, reading the current parameters first, so
     * the camera must be open.
     */
    public void setZoom(int currentZoom) {
        parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            int maxZoom = parameters.getMaxZoom();
            parameters.getZoom();
            Log.d(TAG, "handleZoom: zoom: " + currentZoom);

            // Only levels up to maxZoom are applied; other values are dropped without notice.
            if (currentZoom <= maxZoom) {
                parameters.setZoom(currentZoom);
                camera.setParameters(parameters);
            }

        } else {
            Log.i(TAG, "zoom not supported");
        }
    }

    public boolean isFrontCamera() {
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    // param: touchX x coordinate of the touch point
    // param: touchY y coordinate of the touch point
    // param: width, height size of the touched view; R is the radius of the focus area
    public void focusOnTouch(int touchX, int touchY, int width, int height) {
        Log.v(TAG, "touch point (" + touchX + ", " + touchY + ")");
        if (camera == null) {
            return;
        }

        Camera.Parameters params = camera.getParameters();
        // Without focus-area support the parameters are sent back unchanged, and an autofocus
        // still runs.
        if (params.getMaxNumFocusAreas() > 0) {
            // R is one eighth of the view's shorter side. The square of side 2R around the touch
            // is mapped from view pixels to the camera's -1000..1000 range, and its edges are
            // clamped.
            int R = Math.min(width, height) >> 3;
            // Example with a 1080x1440 view and a touch at (540, 720): R = 135, x1 = 405*2000/1080
            // - 1000 = -250, y1 = 585*2000/1440 - 1000 = -188 (truncated), x2 = 250, y2 = 187.
            int x1 = (touchX - R) * 2000 / width - 1000;
            int y1 = (touchY - R) * 2000 / height - 1000;
            int x2 = (touchX + R) * 2000 / width - 1000;
            int y2 = (touchY + R) * 2000 / height - 1000;
            if (x1 < -1000) x1 = -1000;
            if (y1 < -1000) y1 = -1000;
            if (x2 > 1000) x2 = 1000;
            if (y2 > 1000) y2 = 1000;
            Log.d(TAG, "focus area (" + x1 + ", " + y1 + ", " + x2 + ", " + y2 + ")");
            List<Camera.Area> focusAreas = new ArrayList<>();
            Camera.Area area = new Camera.Area(new Rect(x1, y1, x2, y2), 600);
            focusAreas.add(area);
            params.setFocusAreas(focusAreas);
        }

        // Any focus in progress is cancelled before the new areas apply. Exceptions from these
        // three calls are printed and swallowed.
        try {
            camera.cancelAutoFocus();
            camera.setParameters(params);
            camera.autoFocus(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When no camera faces front, cameraId keeps its previous value and that camera opens.
     */
    public void openFrontCamera() {
        Log.d(TAG, "openCamera cameraId: " + cameraId);
        // Takes the first camera that faces front. The log above still shows the previous id.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
        // Read again because the loop may have left cameraInfo holding the last camera it scanned
        // rather than the one opened.
        Camera.getCameraInfo(cameraId, cameraInfo);
        // Both steps read camera and cameraInfo, so they must follow open and getCameraInfo.
        initConfig();
        updateDisplayOrientation();
        Log.d(TAG, "openCamera enable mOrientationEventListener");
        orientationListener.enable();
    }

    /**
     * Opens whatever cameraId currently holds, starting at 0; switchCamera changes it before
     * calling here.
     */
    public void openCamera() {
        Log.d(TAG, "openCamera cameraId: " + cameraId);
        camera = Camera.open(cameraId);
        Camera.getCameraInfo(cameraId, cameraInfo);
        initConfig();
        updateDisplayOrientation();
        Log.d(TAG, "openCamera enable mOrientationEventListener");
        orientationListener.enable();
    }

    /**
     * Detaches the frame callback before stopping and releasing. Setting camera to null turns the
     * null-checking methods into no-ops. The listener is disabled even when nothing was open.
     */
    public void releaseCamera() {
        if (camera != null) {
            Log.v(TAG, "releaseCamera");
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        orientationListener.disable();
    }

    /**
     * Only one buffer is queued. In this mode the camera delivers a frame only into a queued
     * buffer, so the callback must hand the buffer back with addCallbackBuffer to keep receiving
     * frames.
     */
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        this.previewCallback = callback;
        if (previewBuffer == null || previewBuffer.length != previewWidth * previewHeight * 3 / 2) {
            // NV21 uses 12 bits per pixel: 1440x1080 needs 2,332,800 bytes. The buffer is
            // allocated again whenever the preview size changes.
            previewBuffer = new byte[previewWidth * previewHeight * 3 /2 ];
        }
        camera.addCallbackBuffer(previewBuffer);
        camera.setPreviewCallbackWithBuffer(previewCallback);
    }

    /**
     * An IOException while attaching the texture is printed, and the preview is started anyway.
     */
    public void startPreview(SurfaceTexture surfaceTexture) {
        if (camera != null) {
            Log.v(TAG, "startPreview");
            try {
                camera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            Log.v(TAG, "stopPreview");
            camera.stopPreview();
        }
    }

    /**
     * Same flow as startPreview, but it draws to a SurfaceHolder instead of a texture.
     */
    public void startPreviewDisplay(SurfaceHolder surfaceHolder) {
        if (camera != null) {
            Log.v(TAG, "startPreview");
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
        }
    }

    /**
     * Toggles only between off and torch. Any other mode, or a null mode when flash is
     * unsupported, is left as it is.
     */
    public void toggleFlash() {
        Camera.Parameters params = camera.getParameters();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(params.getFlashMode())) {
            turnOnFlash(params);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(params.getFlashMode())) {
            turnOffFlash(params);
        }
    }

    public void switchCamera() {
        // XOR flips 0 and 1, and pairs higher ids the same way (2 and 3). openCamera then
        // reapplies configuration and orientation for the new id.
        cameraId ^= 1;
        releaseCamera();
        openCamera();
    }

    public void takePicture(Camera.PictureCallback pictureCallback) {
        if (camera != null) {
            // Null shutter and raw callbacks leave only the JPEG result. Rotation is not applied
            // here; callers can read getJpegOrientation.
            camera.takePicture(null, null, pictureCallback);
        }
    }

    /**
     * Only logs the result; no retry or state change follows a failed focus.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Log.d(TAG, "onAutoFocus: " + success);
    }
}
