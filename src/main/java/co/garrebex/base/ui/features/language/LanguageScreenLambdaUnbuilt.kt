package co.garrebex.base.ui.features.language

import androidx.compose.foundation.layout.PaddingValues
import A1.b0_2
import Be.n_2
import Be.o_2
import Be.p_2
import K1.K_2
import L0.o0_2
import O0.S0_2
import O0.U_2
import O0.a0_2
import O1.t_2
import android.content.Context
import co.garrebex.base.base.BaseUiState
import co.garrebex.base.base.ViewStatus
import co.garrebex.base.ui.features.result.feedback.FeedbackStateLambda
import com.google.android.gms.internal.measurement.h2_2
import components.AssetImages
import components.LanguageContinueAction
import components.LanguageListContent
import app.feedback.ui.RatingDialogsKt
import ne.C_2
import t0.d0_2
import t0.h0_2
import t0.q_2
import t0.v_2
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import z1.j_2

/**
 * One class serves two bodies, picked by variant. Each field holds a different value per variant,
 * so the casts in invoke only hold for the constructor that set that variant.
 */
class LanguageScreenLambdaUnbuilt : o_2 {
    // 0: language picker body, otherwise: base screen body with message, loading and error overlays
    @JvmField
    val variant: Int
    @JvmField
    val modeOrContent: Any?
    @JvmField
    val selectedOrMessageState: a0_2
    @JvmField
    val languagesOrLoadingState: Any?
    @JvmField
    val viewModelOrUiState: Any?
    @JvmField
    val contextOrLoadingView: Any?
    @JvmField
    val scopeOrErrorState: Any?
    @JvmField
    val navControllerOrErrorView: Any?

    constructor(
        content: W0.d_2,
        messageState: a0_2,
        loadingState: a0_2,
        uiState: BaseUiState?,
        loadingView: n_2?,
        errorShownState: a0_2,
        errorView: p_2?
    ) {
        // Variant 1 is the base screen: content, then message, loading and error overlays drawn
        // over it.
        variant = 1
        modeOrContent = content
        selectedOrMessageState = messageState
        languagesOrLoadingState = loadingState
        viewModelOrUiState = uiState
        contextOrLoadingView = loadingView
        scopeOrErrorState = errorShownState
        navControllerOrErrorView = errorView
    }

    /**
     * o is the padding, o1 the composer and o2 an Int of change bits. Every call returns C_2.a.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            else -> {
                // Variant 1 reuses the variant 0 fields for its own values. A null loadingView or
                // errorView selects the built-in dialog.
                val content = modeOrContent as W0.d_2
                val loadingState: S0_2 = languagesOrLoadingState as a0_2
                val uiState = viewModelOrUiState as BaseUiState?
                val loadingView = contextOrLoadingView as n_2?
                val errorShownState = scopeOrErrorState as a0_2
                val errorView = navControllerOrErrorView as p_2?
                val padding = o as PaddingValues
                val composer = o1 as O0.o_2
                var changed = o2 as Int
                // This boxed 0 is the change-bits argument passed to a custom loadingView or
                // errorView.
                val zero: Int? = 0
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 2, 4 and 8 are forwarded. For example, 22 and 14 gives 6.
                    content.invoke(padding, composer, changed and 0xe)
                    val messageState = selectedOrMessageState
                    // The message dialog shows while the state is non-null. Its value must be a
                    // String, or the cast throws.
                    if (messageState.value != null) {
                        composer.Y(1404553796)
                        val message = messageState.value!! as String
                        var dismiss = composer.K()
                        // The dismiss lambda is built only when the slot holds the empty marker,
                        // and is never rebuilt after that.
                        if (dismiss === O0.k_2.a) {
                            dismiss = FeedbackStateLambda(messageState, 3)
                            composer.j0(dismiss)
                        }
                        ViewStatus.messageDialog(message, dismiss as Be.a_2, composer, 48)
                    } else {
                        composer.Y(1402798638)
                    }
                    composer.p(false)
                    // The loading state must hold a non-null Boolean, or the cast throws. This
                    // dialog is separate from the ViewStatus.Loading one below, so both can show
                    // in the same pass.
                    if (loadingState.value as Boolean) {
                        composer.Y(1404721258)
                        RatingDialogsKt.LoadingDialog(0, composer)
                    } else {
                        composer.Y(1402798638)
                    }
                    composer.p(false)
                    // A null uiState gives a null status, which falls through to the last branch.
                    val status: ViewStatus? = if (uiState != null) {
                        uiState.viewStatus
                    } else {
                        null
                    }
                    if (status == ViewStatus.Loading) {
                        composer.Y(1404839430)
                        if (loadingView == null) {
                            composer.Y(1404878490)
                            RatingDialogsKt.LoadingDialog(0, composer)
                            composer.p(false)
                        } else {
                            composer.Y(1404936057)
                            loadingView.invoke(composer, zero)
                            composer.p(false)
                        }
                        composer.p(false)
                    } else if (status is ViewStatus.Error) {
                        composer.Y(1405051873)
                        // Set to true on every pass while the status is Error, before any dialog
                        // is drawn.
                        errorShownState.value = true
                        // This cannot fail: status is only an Error when uiState is non-null.
                        val error = uiState!!.viewStatus as ViewStatus.Error
                        val errorMessage = error.message
                        if (errorView == null) {
                            composer.Y(1405198844)
                            RatingDialogsKt.ErrorDialog(
                                errorShownState, null, errorMessage, error.title, null, null, null, composer, 6, 114
                            )
                            composer.p(false)
                        } else {
                            composer.Y(1405408931)
                            errorView.d(errorMessage, error.title, composer, zero)
                            composer.p(false)
                        }
                        composer.p(false)
                    } else {
                        composer.Y(1405516780)
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
                return C_2.a
            }
        }
    }
}
