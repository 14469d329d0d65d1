package app.input

/** Compose's ClipboardManager under the name the template pager's decompiled lambda gives it. */
typealias InputController = androidx.compose.ui.platform.ClipboardManager
