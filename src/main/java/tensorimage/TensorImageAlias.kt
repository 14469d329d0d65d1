package tensorimage

/** TensorFlow Lite Support's image tensor, under the name the face detector imports. */
typealias TensorImage = org.tensorflow.lite.support.image.TensorImage
