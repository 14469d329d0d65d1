/*
 * Remembers objects in a weakly keyed set when shield is called while enabled is true, and then,
 * if J_2.c() returns true, inspects the throwable and saves a FensaTix report. isShielded reads
 * the set whatever enabled is.
 */
package fensatix

import com.facebook.J_2
import reportkind.ReportKind
import reports.Report
import utils.SerializerUtils
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    @JvmField
    val shielded: MutableSet<Any> =
        Collections.newSetFromMap(
            WeakHashMap(),
        )
    var enabled: Boolean = false

    fun shield(
        o: Any,
        e: Throwable?,
    ) {
        if (enabled) {
            shielded.add(o)
            if (J_2.c()) {
                SerializerUtils.inspect(e)
                Report.create(e, ReportKind.FensaTix).save()
            }
        }
    }

    fun isShielded(o: Any): Boolean =
        shielded.contains(o)
}
