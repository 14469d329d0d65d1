// Stand-in for the TensorFlow Lite Support library (org.tensorflow:tensorflow-lite-support), which
// comes with the TensorFlow Lite runtime that can't load here; only what the face detector uses.
package org.tensorflow.lite.support.common;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** A step that turns one tensor buffer into another. */
public interface TensorOperator extends Operator<TensorBuffer> {
    @Override
    TensorBuffer apply(TensorBuffer input);
}
