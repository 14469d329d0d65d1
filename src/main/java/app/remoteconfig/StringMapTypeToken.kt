package app.remoteconfig

import com.google.gson.reflect.TypeToken

/** Gson type of a remote config JSON object read as string keys to string values. */
class StringMapTypeToken : TypeToken<Map<String, String>>()
