// Stand-in for the TensorFlow Lite Support library (org.tensorflow:tensorflow-lite-support), which
// comes with the TensorFlow Lite runtime that can't load here; only what the face detector uses.
package org.tensorflow.lite.support.tensorbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.tensorflow.lite.DataType;

/** A fixed-shape block of FLOAT32 or UINT8 values in a direct, native-order byte buffer. */
public class TensorBuffer {
    private final int[] shape;
    private final DataType dataType;
    private final int flatSize;
    private final ByteBuffer buffer;

    protected TensorBuffer(int[] shape, DataType dataType) {
        int size = 1;
        for (int dim : shape) {
            if (dim < 0) {
                throw new IllegalArgumentException("Values in TensorBuffer shape should be non-negative.");
            }
            size *= dim;
        }
        this.shape = shape.clone();
        this.dataType = dataType;
        this.flatSize = size;
        this.buffer = ByteBuffer.allocateDirect(size * dataType.byteSize()).order(ByteOrder.nativeOrder());
    }

    /** A buffer of the given shape and type, all zeros. */
    public static TensorBuffer createFixedSize(int[] shape, DataType dataType) {
        return new TensorBuffer(shape, dataType);
    }

    /** A copy of [buffer] converted to [dataType] (UINT8 values are clamped to 0..255). */
    public static TensorBuffer createFrom(TensorBuffer buffer, DataType dataType) {
        TensorBuffer copy = new TensorBuffer(buffer.shape, dataType);
        copy.loadArray(buffer.getFloatArray(), buffer.shape);
        return copy;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int[] getShape() {
        return shape.clone();
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getFlatSize() {
        return flatSize;
    }

    /** Every value, in order, as floats. */
    public float[] getFloatArray() {
        float[] values = new float[flatSize];
        for (int i = 0; i < flatSize; i++) {
            values[i] = dataType == DataType.FLOAT32 ? buffer.getFloat(i * 4) : (buffer.get(i) & 0xFF);
        }
        return values;
    }

    /** Replaces the values with [src], which must match this buffer's shape. */
    public void loadArray(float[] src, int[] shape) {
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        if (src.length != size || size != flatSize) {
            throw new IllegalArgumentException("The size of the array to be loaded does not match the specified shape.");
        }
        for (int i = 0; i < size; i++) {
            if (dataType == DataType.FLOAT32) {
                buffer.putFloat(i * 4, src[i]);
            } else {
                buffer.put(i, (byte) Math.max(0, Math.min(255, (int) src[i])));
            }
        }
        buffer.rewind();
    }
}
