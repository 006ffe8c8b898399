package unnamed

import java.io.BufferedReader

class ReaderLineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            private var nextLine: String? = null
            private var done = false

            override fun hasNext(): Boolean {
                if (nextLine == null && !done) {
                    nextLine = reader.readLine()
                    if (nextLine == null) done = true
                }
                return nextLine != null
            }

            override fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val answer = nextLine
                nextLine = null
                return answer!!
            }
        }
    }
}
