// Stand-in for the TensorFlow Lite Support library (org.tensorflow:tensorflow-lite-support), which
// comes with the TensorFlow Lite runtime that can't load here; only what the face detector uses.
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** Converts a tensor buffer to another element type; a buffer of that type passes unchanged. */
public class CastOp implements TensorOperator {
    private final DataType destinationType;

    public CastOp(DataType destinationType) {
        if (destinationType != DataType.FLOAT32 && destinationType != DataType.UINT8) {
            throw new IllegalArgumentException("Only FLOAT32 and UINT8 are supported, not " + destinationType);
        }
        this.destinationType = destinationType;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        if (input.getDataType() == destinationType) {
            return input;
        }
        return TensorBuffer.createFrom(input, destinationType);
    }
}
