/*
 * A callback that acts on a media controller's connection.
 */
package Z3

/** A task run on a media controller. */
interface MediaControllerTask {
    fun run(controller: MediaControllerConnection)
}
