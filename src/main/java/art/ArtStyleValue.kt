package art

/**
 * The editor's resolution (HD, 2K, 4K) under the name the plan badge (KingBadgeLambda) takes it by;
 * `model.ArtStyleValue` names the same enum.
 */
typealias ArtStyleValue = image.ImageSize

/** The resolution's name as the picker shows it ("HD", "2K", "4K"). */
fun ArtStyleValue.title(): String = label
