package core

/** `Unit.INSTANCE` in the form the decompiled suspend lambdas name it. */
object UnitValue {
    val INSTANCE: Unit = Unit
}
