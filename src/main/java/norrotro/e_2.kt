package norrotro

/** kotlin-reflect's TypeParameterResolver under its shrunk name. */
typealias e_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
