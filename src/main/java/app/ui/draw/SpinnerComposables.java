/*
 * Two draw routines that share one pattern: an object read through K() is reused unless it is the
 * O0.k_2.a marker or a tracked input changed, in which case a new one is built and handed to j0.
 * drawOverlay builds and runs its content only for a nonzero color. drawSpinner feeds a stored
 * target float through an animation and draws with a fixed size and spec. When t() returns a
 * scope, each routine stores a callback object in it that holds arguments for a later call.
 */
package app.ui.draw;

import Be.k_2;
import Be.n_2;

import app.art.callbacks.FlagUpdateAction;
import app.input.ClipWrapper;
import app.tasks.BoxWrapper;

import a1.m_2;

import a7.D_2;

import h1.M;
import h1.p_2;

import m0.v_2;

import n0.o_2;

import O0.S0_2;
import O0.U_2;
import O0.X_2;
import O0.a0_2;
import O0.r0_2;

import t0.q_2;

public abstract class SpinnerComposables {

    public static final float DEFAULT_SIZE = 64.0f;
    public static final o_2 DEFAULT_SPEC = new o_2(2, new M(p_2.e));

    public static final void drawOverlay(a1.p_2 _modifier, long _color, k_2 _content, W0.d_2 _handler, O0.o_2 $composer, int $changed) {
        $composer.a0(-571373335);
        // Bits 16 and 32 record the result of e(_color); with $changed 0, true gives 6|32 = 38 and
        // false gives 22.
        int dirty = $changed | 6 | ($composer.e(_color) ? 32 : 16);
        $composer.Y(607340036);
        int colorBits = dirty & 112;
        // Only exactly 32 counts as changed: 38 & 112 is 32, 22 & 112 is 16, and a $changed
        // already holding bit 64 gives 96, which also reads as unchanged.
        boolean colorChanged = colorBits == 32;
        Object objRememberedValue = $composer.K();
        U_2 empty = O0.k_2.a;
        if (colorChanged || objRememberedValue == empty) {
            NonZeroColorCheck value = new NonZeroColorCheck(_color);
            objRememberedValue = O0.b_2.o(value);
            $composer.j0(objRememberedValue);
        }
        S0_2 hasColor = (S0_2) objRememberedValue;
        $composer.p(false);
        // When the color is 0L nothing is drawn, and only the scope step at the end runs.
        if ((Boolean) hasColor.getValue()) {
            $composer.Y(607344259);
            boolean rebuildOverlay = colorBits == 32;
            Object o = $composer.K();
            if (rebuildOverlay || o == empty) {
                // The chain nests OverlayContent, BoxWrapper and ClipWrapper inside three W0.d_2
                // wrappers with fixed keys, and it is rebuilt under the same color test as the
                // check above.
                OverlayContent value2 = new OverlayContent(_color, _handler);
                W0.d_2 lambdaImpl = new W0.d_2(-340556416, value2, true);
                BoxWrapper value3 = new BoxWrapper(lambdaImpl, 4);
                W0.d_2 lambdaImpl2 = new W0.d_2(-514040016, value3, true);
                X_2 value4 = new X_2(lambdaImpl2);
                ClipWrapper value5 = new ClipWrapper(value4, 7);
                W0.d_2 lambdaImpl3 = new W0.d_2(-642339857, value5, true);
                $composer.j0(lambdaImpl3);
                o = lambdaImpl3;
            }
            n_2 _overlayContent = (n_2) o;
            $composer.p(false);
            // The stored chain is invoked directly with the composer and 0 flags, before the color
            // and _content are passed to O0.b_2.f.
            _overlayContent.invoke($composer, 0);
            g1.a_2 value6 = new g1.a_2(_color);
            UpdateResult updateResult = new UpdateResult(_content, null, 0);
            O0.b_2.f(updateResult, $composer, value6);
        }
        r0_2 scopeUpdate = $composer.t();
        if (scopeUpdate != null) {
            m_2 modifierCompanion = m_2.a;
            // The callback gets m_2.a in place of _modifier, together with the original color,
            // content, handler and $changed.
            scopeUpdate.d = new co.garrebex.base.ui.features.face_swap.builder.SaveSettingsLambda(modifierCompanion, _color, _content, _handler, $changed);
        }
    }

    public static final void drawSpinner(a1.p_2 _modifier, float _width, float _height, o_2 _content, O0.o_2 $composer, int $changed) {
        $composer.a0(-947455292);
        a1.p_2 modifierOut;
        o_2 contentOut;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((($changed | 0xdb6) & 0x16db) == 1170 && $composer.z()) {
            $composer.S();
            modifierOut = _modifier;
            contentOut = _content;
        } else {
            // Each Y(...) call here pairs with a later p(false) in nesting order; the p(false)
            // right after the animation call closes this first one.
            $composer.Y(-204344538);
            $composer.Y(-759998790);
            Object objRememberedValue = $composer.K();
            U_2 empty = O0.k_2.a;
            // The 1.5f target is created once and kept afterwards, since only the marker leads
            // into this branch.
            if (objRememberedValue == empty) {
                objRememberedValue = O0.b_2.s(1.5f);
                $composer.j0(objRememberedValue);
            }
            a0_2 targetValue = (a0_2) objRememberedValue;
            $composer.p(false);
            Float f = ((Number) targetValue.getValue()).floatValue();
            $composer.Y(-759996632);
            boolean changed = $composer.c(1.0f);
            Object o = $composer.K();
            // FlagUpdateAction over the target is rebuilt when c(1.0f) returns true or nothing is
            // stored yet, and is then passed with the current target value to O0.b_2.f.
            if (changed || o == empty) {
                o = new FlagUpdateAction(targetValue, null, 6);
                $composer.j0(o);
            }
            n_2 lambda = (n_2) o;
            $composer.p(false);
            O0.b_2.f(lambda, $composer, f);
            // The target's float goes through m0.d_2.b with the spec from m0.c_2.s(0, 3, v_2.b),
            // and the value of the result feeds D_2.w below.
            S0_2 animatedValue = m0.d_2.b(((Number) targetValue.getValue()).floatValue(), m0.c_2.s(0, 3, v_2.b), $composer, 64, 28);
            $composer.p(false);
            m_2 modifierCompanion = m_2.a;
            // The width argument is replaced by DEFAULT_SIZE (64), and later the height by NaN,
            // the content by DEFAULT_SPEC and the modifier by m_2.a. These replaced values, not
            // the caller's, go into the SpinnerPainter.
            _width = DEFAULT_SIZE;
            a1.p_2 rotatedModifier = D_2.w(androidx.compose.foundation.layout.c_2.h(modifierCompanion, _width), ((Number) animatedValue.getValue()).floatValue());
            $composer.Y(1704753670);
            Object o2 = $composer.K();
            contentOut = DEFAULT_SPEC;
            // ArtSubmitGenerate is made only once, with DEFAULT_SPEC and NaN, and is not rebuilt
            // afterwards.
            if (o2 == empty) {
                o2 = new ArtSubmitGenerate(contentOut, Float.NaN);
                $composer.j0(o2);
            }
            k_2 function1 = (k_2) o2;
            $composer.p(false);
            q_2.a(androidx.compose.ui.draw.a_2.a(rotatedModifier, function1).f(modifierCompanion), $composer, 0);
            modifierOut = modifierCompanion;
            _height = Float.NaN;
        }
        r0_2 scopeUpdate = $composer.t();
        // In the skip branch the callback receives the caller's arguments unchanged.
        if (scopeUpdate != null) {
            scopeUpdate.d = new SpinnerPainter(modifierOut, _width, _height, contentOut, $changed);
        }
    }
}
