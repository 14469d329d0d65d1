package Eg

/** Timber's tag setter ([logging.Logger]) under the name ArtGenerateViewModel imports. */
typealias Logger = logging.Logger
