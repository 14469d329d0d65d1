package co.garrebex.base.ui.features.setting

/** [SettingContentLambda] under the name the text-to-image screen builds it by (cases 12 and 13). */
typealias SettingComposableLambda = SettingContentLambda
