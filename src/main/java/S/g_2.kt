package S

/** Tracks the pointer of a zoom gesture for its fling; [kind] says which axes it follows (3 = both). */
class g_2(val kind: Int)
