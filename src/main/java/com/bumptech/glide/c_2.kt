package com.bumptech.glide

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Shrunk static helpers; [c] is Retrofit's kotlinx-serialization converter factory. */
object c_2 {
    /** asConverterFactory: bodies are read and written with [json] as [contentType]. */
    @JvmStatic
    fun c(json: Json, contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)
}
