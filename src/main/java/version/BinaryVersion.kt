/*
 * Holds a list of version numbers that counts as compatible when BaseVersion finds it compatible
 * with CURRENT. readFrom decodes one from a stream.
 */
package version

import version.BaseVersion

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

import kotlin.jvm.JvmField

/**
 * 二进制表示的版本实现
 */
internal class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {
    companion object {
        /**
         * 当前版本
         */
        @JvmField
        val CURRENT: BinaryVersion = BinaryVersion(1, 0, 7)

        /**
         * 空版本
         */
        @JvmField
        val EMPTY: BinaryVersion = BinaryVersion()

        /**
         * 从输入流中读取版本
         */
        @Throws(IOException::class)
        fun readFrom(stream: InputStream): BinaryVersion {
            val input = DataInputStream(stream)
            // The format is an int count followed by that many ints; a count of zero or less makes
            // the range empty and gives an empty version.
            val size = input.readInt()
            val array = (1..size).map { input.readInt() }.toIntArray()
            return BinaryVersion(*array)
        }
    }

    override fun isCompatible(): Boolean = isCompatibleWith(CURRENT)
}
