package fileio

import java.io.File

/** `File.readText()` in its compiled form (UTF-8). */
object FileText {
    fun readText(file: File): String = file.readText()
}
