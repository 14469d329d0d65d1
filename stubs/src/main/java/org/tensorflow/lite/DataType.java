// Stand-in for TensorFlow Lite's DataType (org.tensorflow:tensorflow-lite), whose native runtime
// can't load here; only the types the app's face detector uses.
package org.tensorflow.lite;

/** Element type of a tensor. */
public enum DataType {
    FLOAT32(4),
    UINT8(1);

    private final int byteSize;

    DataType(int byteSize) {
        this.byteSize = byteSize;
    }

    /** Bytes per element. */
    public int byteSize() {
        return byteSize;
    }
}
