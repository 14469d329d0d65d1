package saving

/**
 * The quality a result is saved in, as the result screen offers it: HD for everyone, RHD once a
 * free user has unlocked it (rewarded ads or the free limit), WHD for premium users only.
 */
enum class ArtStyleValue {
    HD,
    RHD,
    WHD,
}
