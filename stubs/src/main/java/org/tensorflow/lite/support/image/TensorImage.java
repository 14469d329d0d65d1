// Stand-in for the TensorFlow Lite Support library (org.tensorflow:tensorflow-lite-support), which
// comes with the TensorFlow Lite runtime that can't load here; only what the face detector uses.
package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;
import java.nio.ByteBuffer;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** An RGB image held as a tensor of shape (height, width, 3) in the chosen element type. */
public class TensorImage {
    private final DataType dataType;
    private TensorBuffer tensor;

    public TensorImage() {
        this(DataType.UINT8);
    }

    public TensorImage(DataType dataType) {
        if (dataType != DataType.FLOAT32 && dataType != DataType.UINT8) {
            throw new IllegalArgumentException("Illegal data type for TensorImage: Only FLOAT32 and UINT8 are accepted");
        }
        this.dataType = dataType;
    }

    /** Takes the bitmap's red, green and blue channels; alpha is dropped. */
    public void load(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] rgb = new float[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[i * 3] = (pixels[i] >> 16) & 0xFF;
            rgb[i * 3 + 1] = (pixels[i] >> 8) & 0xFF;
            rgb[i * 3 + 2] = pixels[i] & 0xFF;
        }
        int[] shape = {height, width, 3};
        TensorBuffer loaded = TensorBuffer.createFixedSize(shape, dataType);
        loaded.loadArray(rgb, shape);
        tensor = loaded;
    }

    /** Takes an RGB tensor of shape (height, width, 3) or (1, height, width, 3). */
    public void load(TensorBuffer buffer) {
        int[] shape = buffer.getShape();
        boolean rgb = (shape.length == 3 && shape[2] == 3) || (shape.length == 4 && shape[0] == 1 && shape[3] == 3);
        if (!rgb) {
            throw new IllegalArgumentException("Only RGB images of shape (h, w, 3) or (1, h, w, 3) are supported");
        }
        tensor = buffer;
    }

    public DataType getDataType() {
        return dataType;
    }

    /** The pixels in this image's data type. */
    public TensorBuffer getTensorBuffer() {
        TensorBuffer loaded = requireLoaded();
        return loaded.getDataType() == dataType ? loaded : TensorBuffer.createFrom(loaded, dataType);
    }

    /** The bytes of [getTensorBuffer], ready to feed a model. */
    public ByteBuffer getBuffer() {
        return getTensorBuffer().getBuffer();
    }

    private TensorBuffer requireLoaded() {
        if (tensor == null) {
            throw new IllegalStateException("No image has been loaded yet.");
        }
        return tensor;
    }
}
