package app.ui.saved

/**
 * A dense float tensor of the on-device text model: [shape] (e.g. `[n, 128, m]`) over [data] in
 * row-major order, [capacity] values long.
 */
class Matrix2(var shape: IntArray) {
    var capacity: Int = TokenizerHelper.size(shape)
    var data: FloatArray = FloatArray(capacity)
}
