package co.garrebex.base.ui.features.home;

import Be.n_2;
import O0.b_2;
import O0.o_2;
import ne.C_2;

public final class TimedArtAction implements n_2 {
    public final long delay;

    public final a1.p_2 owner;

    public final int count;

    public final int mode;

    public TimedArtAction(a1.p_2 modifierChain, long j, int i, int i2, int i3) {
        // Mode 0 draws AnimatedCountdownTimer; any other value draws CountdownTimer with the same
        // owner, delay and count.
        this.mode = i3;
        this.owner = modifierChain;
        this.delay = j;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The first argument must be a composer and the second a Number; other types throw
                // ClassCastException.
                o_2 composer = (o_2) obj;
                ((Number) obj2).intValue();
                PersistentListContent.AnimatedCountdownTimer(this.owner, this.delay, this.count, composer, b_2.z(1));
                break;
            default:
                o_2 composer2 = (o_2) obj;
                ((Number) obj2).intValue();
                PersistentListContent.CountdownTimer(this.owner, this.delay, this.count, composer2, b_2.z(1));
                break;
        }
        return C_2.a;
    }
}
