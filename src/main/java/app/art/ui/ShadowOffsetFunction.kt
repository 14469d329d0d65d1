package app.art.ui

import androidx.compose.ui.unit.Density

class ShadowOffsetFunction(val dx: Float) : Function1<Density, X1.j_2> {
    override fun invoke(scope: Density): X1.j_2 {
        // toInt truncates toward zero: 3.7 becomes 3 and -3.7 becomes -3.
        val visibleDx = dx.toInt()
        // Đóng gói (x, 0) thành một giá trị Long
        val h = visibleDx.toLong() shl 32
        val dx = h or (0L and 0xffffffffL)
        return X1.j_2(dx)
    }
}
