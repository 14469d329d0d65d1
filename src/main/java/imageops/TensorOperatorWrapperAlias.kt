package imageops

/** TensorFlow Lite Support's tensor-to-image operator adapter, under the name the face detector imports. */
typealias TensorOperatorWrapper = org.tensorflow.lite.support.image.ops.TensorOperatorWrapper
