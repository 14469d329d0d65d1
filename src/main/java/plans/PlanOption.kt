package plans

import kotlinx.serialization.Serializable

/**
 * How the paywall lays out its packages, chosen by remote config (`sub_item_ui_option`,
 * `intro_sub_item_ui_option`, e.g. `"OPTION_3"`): OPTION_1 puts the packages side by side as
 * cards, the others stack them as rows.
 */
@Serializable
enum class PlanOption {
    OPTION_1,
    OPTION_2,
    OPTION_3,
    OPTION_4,
}
