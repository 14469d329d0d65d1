/*
 * Resolves no Java type parameter and returns null for each one. The companion keeps two distinct
 * but identical instances, and NorroTroPackageFragmentProvider builds its context with secondary.
 */
package norrotro

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

public class NoOpTypeResolver : TypeParameterResolver {
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? = null

    public companion object {
        @JvmField
        public val primary: NoOpTypeResolver = NoOpTypeResolver()
        @JvmField
        public val secondary: NoOpTypeResolver = NoOpTypeResolver()
    }
}
