package norrotro

import A1.v_2
import Ab.j_2
import Hf.g_2
import Hf.l
import Re.I_2
import Xe.x_2
import norrotro.a_2
import ef.p_2
import java.util.concurrent.ConcurrentHashMap

public class NorroTroPackageFragmentProvider(
    components: a_2
) : I_2 {
    public val context: j_2 = j_2(components, NoOpTypeResolver.secondary, ne.f_2(null))

    /**
     * Backed by a concurrent map with initial capacity 3, load factor 1.0 and concurrency level 2.
     */
    public val packageFragmentCache =
        Hf.e_2(components.a as l, ConcurrentHashMap<Any, Any>(3, 1.0f, 2), Hf.f_2(), 0)

    /**
     * Always reports false for every fqName.
     */
    override fun b(fqName: rf.c_2): Boolean = false

    public fun getPackageFragment(fqName: rf.c_2): p_2 {
        val javaPackage = x_2(
            fqName
        )

        val computation = v_2(27, this, javaPackage)

        // A null result from the cache is fatal and ends in a NullPointerException.
        val fragment = packageFragmentCache.invoke(g_2(fqName, computation))
        if (fragment == null) {
            Hf.e_2.a(3)
            throw NullPointerException()
        }
        return fragment as p_2
    }

    override fun j(fqName: rf.c_2, filter: (rf.f_2) -> Boolean): Collection<*> =
        getPackageFragment(fqName).l_2.invoke() as List<*>? ?: oe.v_2.a

    override fun a(fqName: rf.c_2, packageFragments: ArrayList<Any>) {
        // Adds exactly one fragment per call without checking for duplicates.
        packageFragments.add(getPackageFragment(fqName))
    }

    override fun toString(): String = "NorroTroPackageFragmentProvider of module ${(context.b as a_2).o}"
}
