package art.generate

/** A generation that failed for the reason [error]; callers read it as [errorType] or [type] too. */
class GenerateException(val error: GenerateErrorType) : Exception(error.toString()) {
    val errorType: GenerateErrorType get() = error

    val type: GenerateErrorType get() = error
}
