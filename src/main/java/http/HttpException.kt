package http

/** Retrofit's error for a non-2xx answer. */
typealias HttpException = retrofit2.HttpException
