// Stand-in for TensorFlow Lite's Tensor (org.tensorflow:tensorflow-lite), whose native runtime
// can't load here.
package org.tensorflow.lite;

/** An input or output tensor of a model. */
public interface Tensor {
    /** Size of each dimension, outermost first. */
    int[] shape();
}
