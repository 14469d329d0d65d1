package org.tensorflow.lite

/** The shrunk name under which the face detector names TensorFlow Lite's [Interpreter]. */
typealias a_2 = Interpreter
