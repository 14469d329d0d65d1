package Xe

/** kotlin-reflect's JavaTypeParameter (a type parameter of a Java class) under its shrunk name. */
typealias B_2 = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
