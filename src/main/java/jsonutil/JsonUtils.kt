package jsonutil

/** The app's Json instance ([serialization.AppJson]) under the name the analytics helper uses. */
typealias JsonUtils = serialization.AppJson
