/*
 * Action that starts template face detection for the image at templateImageUrl.
 */
package co.garrebex.base.ui.features.face_swap.builder

data class Load(val templateImageUrl: String) : ArtSubmitGenerate() {
    override fun toString(): String {
        return "Load(templateImageUrl=$templateImageUrl)"
    }
}
