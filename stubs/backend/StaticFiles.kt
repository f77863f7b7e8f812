/*
 * Stand-in for the app's backend: the files it serves (receipts and reports as real PDF files,
 * images as PNG), made from the store's data at request time.
 */
package backend

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

object StaticFiles {

    /** A one-page PDF (PDF 1.4, Helvetica) showing [title] and [lines]. */
    fun pdf(title: String, lines: List<String>): ByteArray {
        val text = StringBuilder("BT /F1 18 Tf 50 790 Td (${escape(title)}) Tj ET\n")
        lines.forEachIndexed { i, line ->
            text.append("BT /F1 11 Tf 50 ${760 - i * 16} Td (${escape(line)}) Tj ET\n")
        }
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            val offset = out.length
            out.append("${i + 1} 0 obj\n$body\nendobj\n")
            offset
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun escape(s: String) = s.filter { it.code in 32..126 }
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")

    /** A [size]x[size] PNG in one colour taken from [name], so each image name has its own colour. */
    fun png(name: String, size: Int = 64): ByteArray {
        val rgb = name.hashCode()
        val row = ByteArray(1 + size * 3)
        for (x in 0 until size) {
            row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte()
        }
        val raw = ByteArrayOutputStream().apply { repeat(size) { write(row) } }.toByteArray()
        val deflater = Deflater().apply { setInput(raw); finish() }
        val compressed = ByteArrayOutputStream().apply {
            val buf = ByteArray(8192)
            while (!deflater.finished()) write(buf, 0, deflater.deflate(buf))
        }.toByteArray()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(out, "IHDR", ByteArrayOutputStream().apply { int(this, size); int(this, size); write(byteArrayOf(8, 2, 0, 0, 0)) }.toByteArray())
        chunk(out, "IDAT", compressed)
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun int(out: ByteArrayOutputStream, v: Int) {
        out.write(v ushr 24); out.write(v ushr 16); out.write(v ushr 8); out.write(v)
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        int(out, data.size)
        val typed = type.toByteArray(Charsets.US_ASCII) + data
        out.write(typed)
        int(out, CRC32().apply { update(typed) }.value.toInt())
    }
}
