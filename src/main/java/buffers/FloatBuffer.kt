package buffers

/**
 * The float buffer the vector parser keeps for path data: the two values it is made with and the
 * array its caller assigns.
 */
class FloatBuffer(val size: Int, val growable: Boolean) {
    var values: FloatArray = FloatArray(0)
}
