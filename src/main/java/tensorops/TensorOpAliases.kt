package tensorops

/** TensorFlow Lite Support's type conversion step, under the name the face detector imports. */
typealias CastTensorOp = org.tensorflow.lite.support.common.ops.CastOp

/** TensorFlow Lite Support's normalization step, under the name the face detector imports. */
typealias NormalizeTensorOp = org.tensorflow.lite.support.common.ops.NormalizeOp
