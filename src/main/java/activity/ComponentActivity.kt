package activity

/** androidx.activity's ComponentActivity under the name MainActivity extends. */
typealias ComponentActivity = androidx.activity.ComponentActivity
