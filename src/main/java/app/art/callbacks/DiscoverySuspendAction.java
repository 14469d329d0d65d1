/*
 * Turns a mode value into one action sent to the discovery view model: an image-to-image filter, a
 * text-to-image filter or the default slot. Modes 0 and 3 send the same IMG_IMG filter, and modes
 * 1 and 4 send the same TXT_IMG filter, so two pairs of modes behave alike. create keeps modes 0
 * to 3 and maps any other value to 4. invoke runs a fresh copy straight away, and the body returns
 * Unit.
 */
package app.art.callbacks;

import co.garrebex.base.data.ArtType;
import co.garrebex.base.ui.features.home.discovery.DiscoveryDefaultSlot;
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel;
import co.garrebex.base.ui.features.home.discovery.FilterArtTypeAction;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that sends an action to the discovery screen; {@code mode} picks which one. */
public final class DiscoverySuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 4 are used; any other value becomes 4 in create, which sends the text-to-image
     * filter.
     */
    public final int mode;
    public final DiscoveryViewModel viewModel;

    public DiscoverySuspendAction(DiscoveryViewModel discoveryViewModel, Continuation continuation2, int i2) {
        super(2, continuation2);
        this.mode = i2;
        this.viewModel = discoveryViewModel;
    }

    /**
     * Rebuilds the object with the same view model and mode; mode 7 or -1, for example, becomes 4.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        DiscoveryViewModel discoveryViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                return new DiscoverySuspendAction(discoveryViewModel, continuation2, 0);
            case 1:
                return new DiscoverySuspendAction(discoveryViewModel, continuation2, 1);
            case 2:
                return new DiscoverySuspendAction(discoveryViewModel, continuation2, 2);
            case 3:
                return new DiscoverySuspendAction(discoveryViewModel, continuation2, 3);
            default:
                return new DiscoverySuspendAction(discoveryViewModel, continuation2, 4);
        }
    }

    /**
     * Every branch is the same: a fresh copy bound to the given continuation runs its body with
     * Unit, and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i2) {
            case 0:
                DiscoverySuspendAction action = (DiscoverySuspendAction) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            case 1:
                DiscoverySuspendAction action2 = (DiscoverySuspendAction) create(coroutineScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                action2.invokeSuspend(unit2);
                return unit2;
            case 2:
                DiscoverySuspendAction action3 = (DiscoverySuspendAction) create(coroutineScope, continuation2);
                Unit unit3 = Unit.INSTANCE;
                action3.invokeSuspend(unit3);
                return unit3;
            case 3:
                DiscoverySuspendAction action4 = (DiscoverySuspendAction) create(coroutineScope, continuation2);
                Unit unit4 = Unit.INSTANCE;
                action4.invokeSuspend(unit4);
                return unit4;
            default:
                DiscoverySuspendAction action5 = (DiscoverySuspendAction) create(coroutineScope, continuation2);
                Unit unit5 = Unit.INSTANCE;
                action5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.mode;
        DiscoveryViewModel discoveryViewModel = this.viewModel;
        switch (i2) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // A new FilterArtTypeAction is built on every run, so the view model gets a
                // separate object each time.
                discoveryViewModel.dispatchAction(new FilterArtTypeAction(ArtType.IMG_IMG));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                discoveryViewModel.dispatchAction(new FilterArtTypeAction(ArtType.TXT_IMG));
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // Mode 2 is the only one that sends the shared DiscoveryDefaultSlot.DEFAULT
                // constant instead of a filter.
                discoveryViewModel.dispatchAction(DiscoveryDefaultSlot.DEFAULT);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // Same action as mode 0.
                discoveryViewModel.dispatchAction(new FilterArtTypeAction(ArtType.IMG_IMG));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // Same action as mode 1; any out-of-range mode also ends up here.
                discoveryViewModel.dispatchAction(new FilterArtTypeAction(ArtType.TXT_IMG));
                return unit;
        }
    }
}
