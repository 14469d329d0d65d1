package ne

/**
 * kotlin.Unit under its shrunk name: Java lambdas return `ne.C_2.a`. An object with the value as a
 * field, since Java can't see a typealias.
 */
object C_2 {
    @JvmField
    val a: Unit = Unit
}
