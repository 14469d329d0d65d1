package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import androidx.arch.core.util.Function;

import java.util.List;

/**
 * Maps a value according to the mode it was created with. Modes 1 to 18, 22 and the default
 * (CameraX, AppLovin and encoder bodies over names that exist nowhere) are in ValueMapperUnbuilt,
 * out of the build.
 */
public final class ValueMapper implements Function {
    /**
     * Chooses the conversion in apply(). Each case casts obj to its own input type, and a mismatch
     * throws ClassCastException.
     */
    public final int mode;

    public ValueMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            // Modes 0 and 20 ignore the input and return null.
            case 0:
                List values = (List) obj;
                return null;
            case 19:
                // Any completion, including a null input, maps to TRUE.
                Void unused = (Void) obj;
                return Boolean.TRUE;
            case 20:
                TotalCaptureResult captureResult = (TotalCaptureResult) obj;
                return null;
            case 21:
                List list = (List) obj;
                // True only if some element equals Boolean.TRUE. An empty list gives false, and
                // null elements are allowed.
                return Boolean.valueOf(list.contains(Boolean.TRUE));
            default:
                throw new IllegalStateException("ValueMapper mode " + this.mode + " is not in the build");
        }
    }
}
