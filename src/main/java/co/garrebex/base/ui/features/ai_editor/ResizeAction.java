/*
 * An editor action that asks for a target aspect ratio. Equality and hashing use its two numbers.
 */
package co.garrebex.base.ui.features.ai_editor;

public final class ResizeAction extends EditorAction {
    public final int targetRatioWidth;
    public final int targetRatioHeight;

    public ResizeAction(int targetRatioWidth, int targetRatioHeight) {
        this.targetRatioWidth = targetRatioWidth;
        this.targetRatioHeight = targetRatioHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ResizeAction)) return false;
        ResizeAction other = (ResizeAction) obj;
        // Width is compared first and no ratio is reduced, so 16:9 differs from both 9:16 and
        // 32:18.
        if (this.targetRatioWidth != other.targetRatioWidth) return false;
        return this.targetRatioHeight == other.targetRatioHeight;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is 31 * width + height. For 16:9 that
        // is 31 * 16 + 9 = 505, and equal pairs always give equal hashes.
        return Integer.hashCode(this.targetRatioHeight) + (Integer.hashCode(this.targetRatioWidth) * 31);
    }

    @Override
    public final String toString() {
        return A1.b0_2.g(this.targetRatioWidth, this.targetRatioHeight, "Resize(targetRatioWidth=", ", targetRatioHeight=", ")");
    }
}
