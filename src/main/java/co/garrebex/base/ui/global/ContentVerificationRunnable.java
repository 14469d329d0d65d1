/*
 * Works as a no-argument callback that calls clearRejection on the captured view model and returns
 * C_2.a. classId picks a switch branch, but case 0 and any other value do the same thing, so every
 * id gives the same effect.
 */
package co.garrebex.base.ui.global;

import ne.C_2;

public final class ContentVerificationRunnable implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final ContentVerificationViewModel $viewModel;
    
    public ContentVerificationRunnable(final ContentVerificationViewModel $viewModel, final int classId) {
        this.classId = classId;
        this.$viewModel = $viewModel;
    }
    
    @Override
    public final Object invoke() {
        switch (classId) {
            default: {
                this.$viewModel.clearRejection();
                return C_2.a;
            }
            case 0: {
                this.$viewModel.clearRejection();
                return C_2.a;
            }
        }
    }
}
