package gc

/** Gson's field-name annotation under its shrunk name. */
typealias b_2 = com.google.gson.annotations.SerializedName
