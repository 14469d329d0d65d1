/*
 * Composable content lambda that draws one of two countdown timers from PersistentListContent,
 * chosen by mode, with the stored modifier, delay and count.
 */
package co.garrebex.base.ui.features.home;

import kotlin.jvm.functions.Function2;
import O0.b_2;
import androidx.compose.runtime.Composer;
import ne.C_2;

public final class TimedArtAction implements Function2 {
    public final long delay;

    public final androidx.compose.ui.Modifier owner;

    public final int count;

    public final int mode;

    public TimedArtAction(androidx.compose.ui.Modifier modifierChain, long j, int i, int i2, int i3) {
        this.mode = i3;
        this.owner = modifierChain;
        this.delay = j;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 draws AnimatedCountdownTimer; any other value draws CountdownTimer, so a mode of
        // 1 and a mode of 7 both give the plain timer.
        switch (this.mode) {
            case 0:
                // obj must be a Composer and obj2 a Number, or these casts throw
                // ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PersistentListContent.AnimatedCountdownTimer(this.owner, this.delay, this.count, composer, b_2.z(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PersistentListContent.CountdownTimer(this.owner, this.delay, this.count, composer2, b_2.z(1));
                break;
        }
        return C_2.a;
    }
}
