package Ff

import Bf.Client
import Bf.S_2
import Bf.U_2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** A GET of url through a client (a). */
class RealCall(@JvmField val a: Client, private val url: String) : Bf.j_2 {
    /** Ends the call's exchanges with e; hands e back. */
    fun j(e: IOException): IOException = e

    fun execute(): S_2 {
        val connection = URL(url).openConnection() as HttpURLConnection
        val code = connection.responseCode
        val headers = connection.headerFields.filterKeys { it != null }
        return S_2(code, headers, U_2(if (code < 400) connection.inputStream else connection.errorStream))
    }
}

/** An enqueued call (c) that tells its callback (a) how it ended; b counts the running calls to its host. */
class f_2(@JvmField val a: Bf.k_2, @JvmField val c: RealCall) : Runnable {
    @JvmField val b = AtomicInteger(0)

    override fun run() {
        try {
            val response = try {
                c.execute()
            } catch (e: IOException) {
                a.p(c, e)
                return
            }
            a.q(c, response)
        } finally {
            c.a.a.finishedAsync(this)
        }
    }
}
