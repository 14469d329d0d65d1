package co.garrebex.base.ui.features.ai_editor;

/**
 * Value holder for a titled aspect ratio. Equality and hash cover all three fields, so the same
 * ratio with different titles counts as two entries.
 */
public final class AspectRatioWithTitle {
    public final String title;
    public final int ratioWidth;
    public final int ratioHeight;

    public AspectRatioWithTitle(String title, int ratioWidth, int ratioHeight) {
        this.title = title;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    /** The width part of the ratio, by the short name the resize picker reads ({@code item.w}). */
    public final int getW() {
        return this.ratioWidth;
    }

    /** The height part of the ratio; 0 marks the "Original" entry, which keeps the image's own ratio. */
    public final int getH() {
        return this.ratioHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AspectRatioWithTitle)) return false;
            AspectRatioWithTitle aspectRatioWithTitle = (AspectRatioWithTitle) obj;
            // title must be non-null here and in hashCode, or a NullPointerException is thrown.
            return this.title.equals(aspectRatioWithTitle.title) && this.ratioWidth == aspectRatioWithTitle.ratioWidth && this.ratioHeight == aspectRatioWithTitle.ratioHeight;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ratioHeight + l2.d_2.b(this.ratioWidth, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = Wa.j_2.r("AspectRatioWithTitle(title=", this.ratioWidth, this.title, ", ratioWidth=", ", ratioHeight=");
        return w.r_2.d(this.ratioHeight, ")", sb2);
    }
}
