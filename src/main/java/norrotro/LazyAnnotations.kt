package norrotro

import Ab.j_2
import Se.h_2
import norrotro.a_2

public class LazyAnnotations(
    public val context: j_2,
    public val annotationOwner: hf.b_2,
    public val declaredOnly: Boolean
) : h_2 {

    public val annotationCache = ((context.b as a_2).a as Hf.l).c(
        T.e_2(this, 13)
    )

    // Prefer the cached annotation of the owner, else map the fqName directly
    override fun j(fqName: rf.c_2): Se.b_2? =
        annotationOwner.a(fqName)?.let { annotationCache.invoke(it) as Se.b_2? }
            ?: bf.c_2.a(fqName, annotationOwner, context)

    override fun k(fqName: rf.c_2): Boolean = wa.s_2.t(this, fqName)

    /**
     * Only the owner's own annotations are counted here.
     */
    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty()

    override fun iterator(): Iterator<Se.b_2> {
        // Owner annotations go through annotationCache, and the directly mapped annotation is
        // added after them.
        val fromOwner = Tf.n_2.X(oe.n_2.i0(annotationOwner.annotations), annotationCache)
        val mapped = bf.c_2.a(Oe.m_2.m, annotationOwner, context)
        val combined = Tf.n_2.R(Tf.n_2.S(oe.l.t0(arrayOf(fromOwner, Tf.o_2(mapped, 2)))))
        return Tf.h_2(combined)
    }
}
