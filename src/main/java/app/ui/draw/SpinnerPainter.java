/*
 * A callback object that stores drawSpinner's arguments and, when invoked with a composer, calls
 * drawSpinner again with them.
 */
package app.ui.draw;

import Be.n_2;

import a1.p_2;

import n0.o_2;

import ne.C_2;

public final class SpinnerPainter implements n_2 {
    public final p_2 $modifier;
    public final o_2 $content;
    public final float $width;
    public final float $height;

    /**
     * _changed is accepted but not kept; invoke computes its flags from O0.b_2.z(1) instead.
     */
    public SpinnerPainter(p_2 _modifier, float _width, float _height, o_2 _content, int _changed) {
        $modifier = _modifier;
        $width = _width;
        $height = _height;
        $content = _content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O0.o_2 composer = (O0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = O0.b_2.z(1);
        SpinnerComposables.drawSpinner($modifier, $width, $height, $content, composer, changedFlags);
        return C_2.a;
    }
}
