// Stands in for the Microsoft Clarity SDK enum com.microsoft.clarity.models.LogLevel, not the real SDK.
package com.microsoft.clarity.models

/** How much the Clarity SDK logs. */
enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error,
    None,
}
