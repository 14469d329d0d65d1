/*
 * Each time it is invoked, this callback builds an ArtGenerateLaunchBlock from the two captured
 * sheet states and passes it, with the captured CoroutineScope, to Xf.H_2.B, then returns Unit.
 * Only the block's last constructor argument depends on mode.
 */
package co.garrebex.base.ui.features.ai_editor;

import generate.ArtGenerateLaunchBlock;

public final class CoroutineLaunchAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.material.ModalBottomSheetState first;
    public final androidx.compose.material.ModalBottomSheetState second;

    public CoroutineLaunchAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.material.ModalBottomSheetState first, androidx.compose.material.ModalBottomSheetState second, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Mode 0 builds the block with 3 and mode 1 with 4. Any other mode, including a negative
        // one, builds it with 5.
        switch (mode) {
            case 0:
                ArtGenerateLaunchBlock artGenerateLaunchBlock = new ArtGenerateLaunchBlock(this.first, this.second, null, 3);
                // The null and the trailing 3 are the same in all branches.
                Xf.H_2.B(this.scope, null, artGenerateLaunchBlock, 3);
                return ne.C_2.a;
            case 1:
                ArtGenerateLaunchBlock artGenerateLaunchBlock2 = new ArtGenerateLaunchBlock(this.first, this.second, null, 4);
                Xf.H_2.B(this.scope, null, artGenerateLaunchBlock2, 3);
                return ne.C_2.a;
            default:
                ArtGenerateLaunchBlock artGenerateLaunchBlock3 = new ArtGenerateLaunchBlock(this.first, this.second, null, 5);
                Xf.H_2.B(this.scope, null, artGenerateLaunchBlock3, 3);
                return ne.C_2.a;
        }
    }
}
