package model

/** The AI editor's target resolutions (HD, 2K, 4K), [image.ImageSize], under the name the editor screen imports. */
typealias Resolution = image.ImageSize
