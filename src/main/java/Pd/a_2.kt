package Pd

/** Hilt's activity-retained-component marker under its shrunk name; ServiceComponentImpl carries it. */
interface a_2 : dagger.hilt.android.components.ActivityRetainedComponent
