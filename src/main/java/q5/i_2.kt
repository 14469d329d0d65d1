package q5

/** The ML styles, [styles.MlStyleProvider], under its shrunk name (CoroutineStateMachine case 26). */
typealias i_2 = styles.MlStyleProvider
