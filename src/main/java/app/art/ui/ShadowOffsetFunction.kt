package app.art.ui

class ShadowOffsetFunction(val dx: Float) : Function1<X1.c_2, X1.j_2> {
    override fun invoke(scope: X1.c_2): X1.j_2 {
        // toInt truncates toward zero: 3.7 becomes 3 and -3.7 becomes -3.
        val visibleDx = dx.toInt()
        // Đóng gói (x, 0) thành một giá trị Long
        val h = visibleDx.toLong() shl 32
        val dx = h or (0L and 0xffffffffL)
        return X1.j_2(dx)
    }
}
