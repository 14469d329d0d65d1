package units

/** Text units under the name image to image's photo settings use. */
typealias Units = TextUnits
