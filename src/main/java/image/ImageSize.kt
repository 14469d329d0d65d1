package image

/**
 * The resolutions the AI editor can restore or upscale to, by the length of the image's longer
 * side: HD is free, 2K is counted against the free uses, 4K needs premium.
 */
enum class ImageSize(val label: String, val longSide: Int) {
    RHD("HD", 1280),
    R2K("2K", 2048),
    R4K("4K", 4096),
}
