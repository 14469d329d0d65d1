package com.google.gson

/** Gson's exception for an object it can't make, under its shrunk name. */
typealias o_2 = JsonIOException
