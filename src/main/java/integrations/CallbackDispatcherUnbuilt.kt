package integrations

import D.s0_2

import M4.q_2
import M4.s_2
import M4.t_2

import T7.B0_2

import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

/**
 * The interfaces of integrations.CallbackDispatcher (an R8-merged class) over names that exist
 * nowhere, moved as they were; out of the build. [kind] selects what each method does.
 */
class CallbackDispatcherUnbuilt(@JvmField val kind: Int) : s_2, Va.e_2, Continuation<Any?, Any?>, tb.a_2,
    Q8.e_2, SuccessContinuation<Any?, Any?>, T3.g_2, Q8.g_2, s0_2, Va.f_2, Gb.a_2 {

    constructor(owner: Any?, kind: Int) : this(kind)

    override fun a(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    /**
     * Kind 10 encodes a Pb.e_2 report; every other kind treats the value as a Wb.L_2 and returns
     * its encoded string as UTF-8 bytes. Any other value type throws ClassCastException.
     */
    override fun apply_2(value: Any?): Any? {
        when (kind) {
            10 -> {
                val report = value as Pb.e_2
                val encoder = Ob.q_2.a
                val stream = ByteArrayOutputStream()
                // If the encoder fails partway, the returned bytes may hold only part of the
                // report.
                try {
                    encoder.m(report, stream)
                } catch (e: IOException) {
                    // writing to memory; the bytes written so far are returned
                }
                return stream.toByteArray()
            }
            else -> {
                val event = value as Wb.L_2
                val encoded: String = Wb.M.b.m(event)
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Kinds 0, 1 and 2 choose f, e and b; every other kind falls through to d.
     */
    override fun b(target: q_2, args: t_2) {
        when (kind) {
            0 -> target.f(args)
            1 -> target.e(args)
            2 -> target.b()
            else -> target.d()
        }
    }

    override fun c(e: Exception) {}

    override fun d(container: B0_2): Any? {
        return when (kind) {
            4 -> AbtRegistrar.a(container)
            16 -> {
                val versions = container.g(Va.r_2.a(Qb.a_2::class.java))
                // The first read skips the lock once the instance exists. The second read under
                // the lock keeps two racing threads from each creating a Qb.c_2.
                var registrar = Qb.c_2.b
                if (registrar == null) {
                    synchronized(Qb.c_2::class.java) {
                        registrar = Qb.c_2.b
                        if (registrar == null) {
                            registrar = Qb.c_2(0)
                            Qb.c_2.b = registrar
                        }
                    }
                }
                Qb.b_2(versions, registrar)
            }
            // Kinds 25, 26 and 27 each return a different shared executor. The cast throws if a
            // provider yields another type.
            25 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            26 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            27 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            else -> {
                // Any unlisted kind returns Wa.l.INSTANCE whatever the container holds.
                val backgroundExecutor = ExecutorsRegistrar.a
                Wa.l.INSTANCE
            }
        }
    }

    override fun e(event: Gb.b_2) {}

    override fun evaluate(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Boolean {
        return false
    }

    override fun f(node: D.j_2) {}
    /**
     * The task itself is never read. Kind 7 yields 403 and every other kind -1.
     */
    override fun then(task: Task<Any?>): Any? {
        val code = when (kind) {
            7 -> 403
            else -> -1
        }
        return code
    }

    /**
     * Every kind returns an already completed task holding null.
     */
    override fun then(result: Any?): Task<Any?> {
        return when (kind) {
            17 -> Tasks.forResult(null)
            else -> Tasks.forResult(null)
        }
    }
}
