package Bg

/** Retrofit's HttpException under its shrunk name. */
typealias o_2 = retrofit2.HttpException
