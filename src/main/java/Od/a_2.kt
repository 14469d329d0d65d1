package Od

/** Hilt's activity-component marker under its shrunk name; the app's activity component carries it. */
interface a_2 : dagger.hilt.android.components.ActivityComponent
