package Pd

/** Hilt's singleton-component marker under its shrunk name; the app's singleton component carries it. */
interface c_2 : dagger.hilt.components.SingletonComponent
