// Stand-in for the TensorFlow Lite Support library (org.tensorflow:tensorflow-lite-support), which
// comes with the TensorFlow Lite runtime that can't load here; only what the face detector uses.
package org.tensorflow.lite.support.image;

import org.tensorflow.lite.support.common.Operator;

/** A step that turns one image into another. */
public interface ImageOperator extends Operator<TensorImage> {
    @Override
    TensorImage apply(TensorImage image);
}
