package processing

/** TensorFlow Lite Support's image pipeline, under the name the face detector imports. */
typealias ImageProcessor = org.tensorflow.lite.support.image.ImageProcessor

/** The builder of [ImageProcessor]. */
typealias ImageProcessorBuilder = org.tensorflow.lite.support.image.ImageProcessor.Builder
