package http

/** Retrofit's body converter under the name app.wrapper.DelegateHolder implements. */
typealias Converter<F, T> = retrofit2.Converter<F, T>
