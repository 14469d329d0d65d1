/*
 * Implements a menu callback that ignores submenu opening and menu closing, plus a stack-trace
 * trimmer. The trimmer walks the frames once, remembering each frame's last index, and copies
 * frames to a new array unless they extend a repeated block past its limit.
 */
package app.core

import crash.TrimmingStrategy
import menu.MenuCallback
import menu.MenuPanel

import java.util.Arrays

/**
 * Several small library objects merged into one class. Built: the menu callback and the
 * stack-trace trimming; the other interfaces are in ComponentHelpersUnbuilt, out of the build.
 */
class ComponentHelpers : TrimmingStrategy, MenuCallback {

    override fun onOpenSubMenu(menu: MenuPanel): Boolean = false

    override fun onCloseMenu(menu: MenuPanel, allMenusAreClosing: Boolean) {}

    // Collapses repeated runs of frames, keeping only a limited number of repetitions.
    override fun getTrimmedStackTrace(elapsedCpuTimeMillis: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last seen, so a recurrence gives the length of
        // a candidate repeated block.
        val indexOf = mutableMapOf<StackTraceElement, Int>()
        val counter = elapsedCpuTimeMillis.size
        val result = arrayOfNulls<StackTraceElement>(counter)
        var outpos = 0
        // Counts how often the current block has been emitted; copies stop at 10, so a block
        // appears at most ten times.
        var repeat = 1
        var stackNumber = 0
        while (stackNumber < elapsedCpuTimeMillis.size) {
            val currentRef = elapsedCpuTimeMillis[stackNumber]
            val indexPair = indexOf[currentRef]
            if (indexPair != null) {
                val corr: Int = indexPair
                val count = stackNumber - corr
                // Only compares when a whole block still fits before the array ends.
                if (stackNumber + count <= elapsedCpuTimeMillis.size)  {
                    var toBreak = true
                    for (indexLeft in 0 until count) {
                        if (elapsedCpuTimeMillis[corr + indexLeft] != elapsedCpuTimeMillis[stackNumber + indexLeft]) {
                            toBreak = false
                            break
                        }
                    }
                    if (toBreak)  {
                        val length = stackNumber - corr
                        // For A B A B A B, at index 2 A recurs at 0 with length 2, so A B is
                        // copied and repeat becomes 2.
                        if (repeat < 10) {
                            System.arraycopy(elapsedCpuTimeMillis, stackNumber, result, outpos, length)
                            outpos += length
                            repeat += 1
                        }
                        // Updated even when the block is dropped, so the next repetition is
                        // compared with the latest one.
                        indexOf[currentRef] = stackNumber
                        stackNumber += length
                        continue
                    }
                }
            }
            result[outpos] = elapsedCpuTimeMillis[stackNumber]
            outpos += 1
            repeat = 1
            indexOf[currentRef] = stackNumber
            stackNumber++
        }
        val copyResult = Arrays.copyOf(result, outpos)
        // Nothing was dropped, so the original array is returned.
        if (outpos < elapsedCpuTimeMillis.size) {
            return copyResult as Array<StackTraceElement>
        }
        return elapsedCpuTimeMillis
    }
}
