package runtime

/** A state's record as app.input.StateLambda reads it: the value it held. */
class StateRecord(val value: Any?)
