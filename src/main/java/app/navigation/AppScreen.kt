package app.navigation

/**
 * The destinations of the navigation graph that take an argument, with their routes; each is
 * registered as `<route>?parametersArg={parametersArg}` ([com.google.android.gms.internal.measurement.J1_2.l]).
 */
enum class AppScreen(val route: String) {
    HOME("home_screen"),
    TEXT_TO_IMAGE("text_to_image_screen"),
    // Nothing in the app navigates to DETAIL or ART_PROMPT, so their routes are named here.
    DETAIL("detail_screen"),
    IMAGE_TO_IMAGE("image_to_image_screen"),
    GENERATE("art_generating_screen"),
    ART_TEMPLATE("template_detail_screen"),
    ART_PROMPT("art_prompt_screen"),
    ART_RESULT("art_screen"),
    SUBSCRIPTION("subscription_screen"),
    RESULT_PREVIEW("image_to_image_result_screen"),
    FACE_SWAP_BUILDER("face_swap_builder_screen"),
    FACE_SWAP_RESULT("face_swap_result_screen"),
    LANGUAGE("language_screen"),
    PAYWALL("countdown_offer_screen"),
    AI_EDITOR("ai_editor_screen"),
    TRENDING("trending_screen"),
    GALLERY("gallery_screen"),
    IMAGE_CROP("image_crop_screen"),
}
