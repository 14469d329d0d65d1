package tensor

/** TensorFlow Lite Support's tensor buffer, under the name the face detector imports. */
typealias TensorBuffer = org.tensorflow.lite.support.tensorbuffer.TensorBuffer
