package model

/** The AI editor's save resolution, [image.ImageSize], under the name its actions import. */
typealias ArtStyleValue = image.ImageSize
