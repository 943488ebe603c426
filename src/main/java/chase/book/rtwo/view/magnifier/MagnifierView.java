/*
 * Shows the preview of a camera that its owner opens, passes in and releases; this view only
 * starts and stops the preview. Surface creation attaches the surface, rotates the display by 90
 * degrees and starts the preview unless the view is frozen. Surface destruction stops the preview.
 * setFrozen affects only the next surfaceCreated and does not stop a preview that is already
 * running.
 */
package chase.book.rtwo.view.magnifier;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera's live preview on a surface. While frozen, a new surface does not restart it.
 */
public class MagnifierView extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;
    private boolean frozen;

    public MagnifierView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // Registering this view as the holder's callback is what makes the surface methods below
        // run.
        getHolder().addCallback(this);
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            // A fixed 90-degree rotation that does not follow device rotation.
            camera.setDisplayOrientation(90);
            if (!frozen) {
                camera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            // Failures are only logged, which leaves the surface blank.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            camera.stopPreview();
        } catch (RuntimeException e) {
            // The activity may have released the camera already.
            e.printStackTrace();
        }
    }
}
