/*
 * One client, created on first use and shared by every caller in the process.
 */
package P6

/** The shared HTTP client of the developer tools, with its own dispatcher. */
object DevToolsHttpClient {
    @JvmField val a = Bf.Client(app.dispatch.MultiHolder(1))
}
