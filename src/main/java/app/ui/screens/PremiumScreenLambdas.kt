package app.ui.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.art.ui.SubscriptionContent
import app.feedback.ui.ComposeLambdaSwitch

// Moved out of PremiumScreen.kt: shared lambdas that nothing reads, over two merged classes that
// are not in the build yet (ComposeLambdaSwitch, SubscriptionContent). Left out of the build.

/** Shared composable lambdas that capture no state. */
@JvmField
val switchContentPrimary: ComposableLambda = composableLambdaInstance(1813729031, false, ComposeLambdaSwitch(2))

/**
 * Built once when the file loads and shared by every composition; the integer is the lambda's
 * fixed key.
 */
@JvmField
val switchContentSecondary: ComposableLambda = composableLambdaInstance(235857141, false, ComposeLambdaSwitch(3))

@JvmField
val subscriptionContent: ComposableLambda = composableLambdaInstance(-307715540, false, SubscriptionContent(5))

