package app.coroutine

// The kinds of ActionThunk that can't compile here (README), as the first commit wrote them;
// this file is not in the build. The built class keeps kind 0.

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Density
import androidx.compose.material.DrawerState
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument lambda whose behaviour is chosen by kind. target is cast to the type that kind
 * expects, so a mismatched pair throws ClassCastException on invoke. Any kind above 28, or a
 * negative one, runs the last branch.
 */
class ActionThunkUnbuilt(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Be.a_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val session = target as A1.s0_2
            Xf.H_2.j(session.c, null)
            Unit
        }

        2 -> {
            val action = target as A1.t0_2
            action.b = null
            Unit
        }

        3 -> {
            val jvmProto = target as Bf.h_2
            val implicitReceivers = jvmProto.h()
            val elements = ArrayList<Any?>(3)
            val owner = jvmProto.b
            val inherited = ArrayList<Any?>()
            // Members of every supertype are gathered into one list before grouping.
            for (supertype in owner.m().f() as Iterable<If.x_2>) {
                oe.s_2.Y(android.support.v4.media.session.a_2.o(supertype.A(), null, 3) as Iterable<*>, inherited)
            }
            // Inherited members grouped by name, then by whether they are properties
            inherited.filterIsInstance<Re.c_2>()
                .groupBy { it.getName() }
                .forEach { (name, sameNameCallables) ->
                    sameNameCallables.groupBy { it is Re.u_2 }
                        .forEach { (isProperty, group) ->
                            val implicitReceiver: Collection<*> = if (isProperty) {
                                (implicitReceivers as Iterable<*>).filter { (it as Re.u_2).getName() == name }
                            } else {
                                // Callables that are not properties get no implicit receivers.
                                emptyList<Any?>()
                            }
                            uf.j_2.c.h(name, group, implicitReceiver, owner, Bf.g_2(elements, jvmProto))
                        }
                }
            oe.n_2.H0(Rf.l.d(elements) as Iterable<*>, implicitReceivers as Collection<*>)
        }

        4 -> {
            val scope = target as Bf.t_2
            scope.i(android.support.v4.media.session.a_2.o(scope.b, null, 3))
        }

        5 -> {
            val requester = target as If.W_2
            If.W_2(requester.f())
        }

        6 -> target as K1.g_2
        7 -> {
            val scopeState = target as o0.j_2
            l3.c_2.m(scopeState)
            Unit
        }

        8 -> (target as C0.h0_2).d()
        9 -> {
            val slot = target as p0.W_2
            C0.L0_2(slot, 0f)
        }

        10 -> {
            val parent = target as X1.k_2
            IntOffset(parent.b())
        }

        11 -> {
            val textInputModifierNode = target as E0.o_2
            textInputModifierNode.b.context.getSystemService("input_method") as InputMethodManager
        }

        12 -> {
            val constructor = target as E0.t_2
            // fullEditor is false, so this is a minimal connection rather than a full editable
            // one.
            BaseInputConnection(constructor.a, false)
        }

        13 -> {
            val jSrgNameResolver = target as Ff.d_2
            ((jSrgNameResolver.j.e as LinkedHashMap<*, *>).keys as Iterable<rf.b_2>)
                .filter { it.b.e().d() && !Ef.g_2.c.contains(it) }
                .map { it.i() }
        }

        14 -> {
            val invoker = target as F0.h_2
            // Kinds 14 and 15 run the same sequence on different types: clear the field, then call
            // o, n and m. Both return true.
            invoker.D = null
            z1.f_2.o(invoker)
            z1.f_2.n(invoker)
            z1.f_2.m(invoker)
            true
        }

        15 -> {
            val jvmProto = target as F0.k_2
            jvmProto.z = null
            z1.f_2.o(jvmProto)
            z1.f_2.n(jvmProto)
            z1.f_2.m(jvmProto)
            true
        }

        16 -> {
            val writeFunctionFacade = target as Z4.g_2
            val classNameUtils = HashSet<Any?>()
            val localProjectClassNameProvider = writeFunctionFacade.d as Gf.j_2
            val packageInitializers = localProjectClassNameProvider.n
            val topLevelClassNameProvider = localProjectClassNameProvider.l_2
            val output = localProjectClassNameProvider.e
            val iterator = (packageInitializers.f() as Collection<*>).iterator()
            while (iterator.hasNext()) {
                for (descriptor in android.support.v4.media.session.a_2.o(
                    (iterator.next() as If.x_2).A(), null, 3
                ) as Collection<Re.k_2>) {
                    // Only Ue.K_2 and Re.M descriptors add names; all others are skipped.
                    if (descriptor !is Ue.K_2 && descriptor !is Re.M) {
                        continue
                    }
                    classNameUtils.add(descriptor.getName())
                }
            }
            for (function in output.q as List<mf.y_2>) {
                classNameUtils.add(H.m_2.l(topLevelClassNameProvider.b as of.e_2, function.f))
            }
            for (property in output.r as List<mf.G_2>) {
                classNameUtils.add(H.m_2.l(topLevelClassNameProvider.b as of.e_2, property.f))
            }
            oe.F_2.u(classNameUtils, classNameUtils)
        }

        17 -> {
            val classMembersData = target as Gf.r_2
            val names = classMembersData.n()
            // A null name set gives null, not an empty union.
            if (names == null) {
                null
            } else {
                oe.F_2.u(
                    oe.F_2.u(classMembersData.m(), classMembersData.c.c.keys as Iterable<*>),
                    names as Iterable<*>
                )
            }
        }

        18 -> {
            val classScope = target as Gf.w_2
            val components = classScope.l_2
            oe.n_2.U0(((components.a as Ef.i_2).e as Ef.a_2).d(classScope.m, components.b as of.e_2))
        }

        19 -> {
            val owner = target as DrawerState
            DrawerState.a(owner).k0(H0.O_2.b)
        }

        20 -> {
            (target as Density).k0(androidx.compose.material.a_2.b)
        }

        21 -> {
            val scope = target as H0.V_2
            // Nothing happens when scope.a is null. The owner callback is skipped when the owner
            // or its b is null.
            if (scope.a != null) {
                oe.s_2.d0(scope.b, H0.q_2(1, 7))
                val owner = scope.c
                if (owner != null) {
                    owner.b?.b(owner, null)
                }
            }
            Unit
        }

        22 -> {
            val dispatcher = target as I1.a_2
            dispatcher.g = null
            // The finally keeps begin and end sections paired even when dispatch throws.
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.a()
            } finally {
                Trace.endSection()
            }
            Unit
        }

        23 -> {
            val annotation = target as If.g_2
            If.f_2(annotation.b())
        }

        24 -> {
            val parameter = target as If.G_2
            If.c_2.r(parameter.b as TypeParameterDescriptor)
        }

        25 -> {
            val error = target as A.e_2
            Kf.l.c(Kf.k_2.CANNOT_COMPUTE_ERASED_BOUND, error.toString())
        }

        // Returns null when no callback is set.
        26 -> (target as Jf.i_2).b?.invoke()
        27 -> {
            val checker = target as K0.a_2
            val state = checker.j
            // Flips the flag. The state must hold a Boolean, or the cast throws.
            state.setValue(!(state.getValue() as Boolean))
            Unit
        }

        28 -> {
            val holder = target as K0.b_2
            z1.f_2.m(holder)
            Unit
        }

        else -> {
            val viewModel = target as L0.U_2
            // The callback runs only while the flag is false, and a null callback is skipped.
            if (!(viewModel.j.getValue() as Boolean)) {
                viewModel.a?.invoke()
            }
            Unit
        }
    }
}
