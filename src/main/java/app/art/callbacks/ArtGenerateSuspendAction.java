/*
 * Puts three ways of starting art generation behind one coroutine body and picks one by mode.
 * Modes 0 and 1 pass the same seven captured values to B1.f and to AppUiUtils.generateArt. Any
 * other mode builds an ArtSubmitGenerate here and sends it to the view model. create keeps the
 * mode and maps every value other than 0 and 1 to 2. invoke runs a fresh copy at once, and every
 * branch of the body returns Unit.
 */
package app.art.callbacks;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate;

import com.google.android.gms.internal.measurement.B1;
import com.google.android.gms.internal.measurement.D1_2;

import app.ui.DispatchLambda;
import app.ui2.AppUiUtils;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that starts art generation; {@code mode} picks the variant. */
public final class ArtGenerateSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 and 1 delegate to helpers; every other value acts as 2, because create rewrites it to 2.
     */
    public final int mode;
    public final ArtGenerateViewModel viewModel;
    public final ArtPromptDTO prompt;
    public final boolean isForced;
    public final boolean isRetry;
    public final CoroutineScope scope;
    /**
     * Holds a NavHostController despite its name; it is only passed on, to the helpers or to
     * BoolScopeLauncher.
     */
    public final NavHostController uiState;
    /**
     * Passed on unchanged; this class never reads or writes it.
     */
    public final MutableState flag;

    public ArtGenerateSuspendAction(ArtGenerateViewModel artGenerateViewModel, ArtPromptDTO artPromptDTO, boolean z, boolean z2, CoroutineScope coroutineScope, NavHostController uiState, MutableState mutableState, Continuation continuation2, int i2) {
        super(2, continuation2);
        this.mode = i2;
        this.viewModel = artGenerateViewModel;
        this.prompt = artPromptDTO;
        this.isForced = z;
        this.isRetry = z2;
        this.scope = coroutineScope;
        this.uiState = uiState;
        this.flag = mutableState;
    }

    /**
     * The branches differ only in the mode they pass on; mode 5, for example, yields a copy with
     * mode 2.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.mode) {
            case 0:
                {
                    MutableState mutableState = this.flag;
                    return new ArtGenerateSuspendAction(this.viewModel, this.prompt, this.isForced, this.isRetry, this.scope, this.uiState, mutableState, continuation2, 0);
                }
            case 1:
                {
                    MutableState mutableState = this.flag;
                    return new ArtGenerateSuspendAction(this.viewModel, this.prompt, this.isForced, this.isRetry, this.scope, this.uiState, mutableState, continuation2, 1);
                }
            default:
                {
                    MutableState mutableState = this.flag;
                    return new ArtGenerateSuspendAction(this.viewModel, this.prompt, this.isForced, this.isRetry, this.scope, this.uiState, mutableState, continuation2, 2);
                }
        }
    }

    /**
     * Every branch does the same thing: it makes a fresh copy, runs its body with Unit and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i2) {
            case 0:
                ArtGenerateSuspendAction action = (ArtGenerateSuspendAction) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            case 1:
                ArtGenerateSuspendAction action2 = (ArtGenerateSuspendAction) create(coroutineScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                action2.invokeSuspend(unit2);
                return unit2;
            default:
                ArtGenerateSuspendAction action3 = (ArtGenerateSuspendAction) create(coroutineScope, continuation2);
                Unit unit3 = Unit.INSTANCE;
                action3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.mode;
        switch (i2) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // Mode 0 hands all captured values, in constructor order, to B1.f.
                B1.f(this.viewModel, this.prompt, this.isForced, this.isRetry, this.scope, this.uiState, this.flag);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // Mode 1 differs from mode 0 only in the helper it calls.
                AppUiUtils.generateArt(this.viewModel, this.prompt, this.isForced, this.isRetry, this.scope, this.uiState, this.flag);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // z is true if either flag is set: isForced false with isRetry true gives true,
                // and both false gives false.
                boolean z = true;
                if (!this.isForced && !this.isRetry) {
                    z = false;
                }
                // Variant 2 of BoolScopeLauncher gets the scope, the navigation controller and the
                // flag, and fills the callback slot of the submit action.
                BoolScopeLauncher artSubmitGenerate = new BoolScopeLauncher(this.scope, this.uiState, this.flag, 2);
                DispatchLambda dispatchLambda = new DispatchLambda(22);
                // The third flag is always true in this mode, and DispatchLambda(22) fills the
                // last callback slot.
                ArtSubmitGenerate action = new ArtSubmitGenerate(this.prompt, z, true, artSubmitGenerate, (kotlin.jvm.functions.Function1) dispatchLambda);
                this.viewModel.onAction(action);
                return unit;
        }
    }
}
