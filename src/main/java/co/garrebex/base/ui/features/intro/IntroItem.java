/*
 * Holds the image, title and subtitle of one intro page as a value type. toString and hashCode
 * also fold in IntroStyle.NORMAL, which is the same for every instance, so equality rests on the
 * three strings alone.
 */
package co.garrebex.base.ui.features.intro;

import A1.b0_2;

public final class IntroItem {
    public final String image;
    public final String title;
    public final String subTitle;

    public IntroItem(String image, String title, String subTitle) {
        this.image = image;
        this.title = title;
        this.subTitle = subTitle;
    }

    public final String toString() {
        return "IntroItem(type=" + IntroStyle.NORMAL + ", image=" + this.image + ", title=" + this.title + ", subTitle=" + this.subTitle + ")";
    }

    public final int hashCode() {
        return this.subTitle.hashCode() + b0_2.b(b0_2.b(IntroStyle.NORMAL.hashCode() * 31, 31, this.image), 31, this.title);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroItem)) {
            return false;
        }
        IntroItem introItem = (IntroItem) obj;
        // All three fields must be non-null, because their own equals is called here and
        // subTitle.hashCode is called in hashCode; a null there throws NullPointerException.
        return this.image.equals(introItem.image) && this.title.equals(introItem.title) && this.subTitle.equals(introItem.subTitle);
    }
}
