package Rd

/** Hilt's marker for a generated component, under its shrunk name; every component of the app carries it. */
interface a_2 : dagger.hilt.internal.GeneratedComponent
