package core

/** The app's Json instance holder, [serialization.AppJson], under the name these files import. */
typealias AppJson = serialization.AppJson
