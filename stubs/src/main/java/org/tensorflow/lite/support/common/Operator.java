// Stand-in for the TensorFlow Lite Support library (org.tensorflow:tensorflow-lite-support), which
// comes with the TensorFlow Lite runtime that can't load here; only what the face detector uses.
package org.tensorflow.lite.support.common;

/** One step of a processing pipeline. */
public interface Operator<T> {
    T apply(T x);
}
