package Re

/** kotlin-reflect's TypeParameterDescriptor under its shrunk name. */
typealias T_2 = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
