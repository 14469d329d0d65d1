/*
 * Supplies one lazily built Java package fragment per package name and caches it, so repeated
 * lookups return the same fragment. Every lookup method goes through getPackageFragment. All
 * fragments share one resolver context, made with NoOpTypeResolver.secondary.
 */
package norrotro

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaPackage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

public class NorroTroPackageFragmentProvider(
    components: JavaResolverComponents
) : PackageFragmentProviderOptimized {
    public val context: LazyJavaResolverContext = LazyJavaResolverContext(components, NoOpTypeResolver.secondary, lazyOf(null))

    /**
     * The storage manager's cache, backed by a concurrent map.
     */
    public val packageFragmentCache =
        components.storageManager.createCacheWithNotNullValues<FqName, LazyJavaPackageFragment>()

    /**
     * False for every name, since getPackageFragment creates a fragment for any name requested.
     */
    override fun isEmpty(fqName: FqName): Boolean = false

    public fun getPackageFragment(fqName: FqName): LazyJavaPackageFragment {
        // Built on every call, but only used when the cache has no fragment for fqName yet.
        val javaPackage = ReflectJavaPackage(
            fqName
        )

        val computation = { LazyJavaPackageFragment(context, javaPackage) }

        // The cache holds no nulls: a fragment is made on the first request for a name.
        val fragment = packageFragmentCache.computeIfAbsent(fqName, computation)
        return fragment
    }

    // PackageFragmentProvider's own lookup: the one fragment of the name.
    override fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor> =
        listOf(getPackageFragment(fqName))

    /**
     * nameFilter is not applied; a null sub-package list becomes an empty list.
     */
    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> =
        getPackageFragment(fqName).`getSubPackageFqNames$descriptors_jvm`() ?: emptyList()

    /**
     * Adds exactly one fragment, the same instance that getPackageFragment returns on later calls.
     */
    override fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<PackageFragmentDescriptor>) {
        packageFragments.add(getPackageFragment(fqName))
    }

    override fun toString(): String = "NorroTroPackageFragmentProvider of module ${context.components.module}"
}
