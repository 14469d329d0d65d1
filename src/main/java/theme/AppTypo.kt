package theme

/** [AppTypography] under the name the settings bodies read it by (`AppTypo.current().title`). */
typealias AppTypo = AppTypography
