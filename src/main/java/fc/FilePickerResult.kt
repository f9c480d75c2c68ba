/*
 * Describes a picker request and its outcome. The options carry the entry type, and a result is
 * either the picked paths or the single PickerCancelled.a instance, so cancellation can be checked
 * by identity.
 */
package fc

import expo.modules.filesystem.FileSystemPath
import java.io.Serializable

/** What the picker picks: d, a file or a folder. */
class FilePickerOptions(@JvmField val d: PickedEntryType) : Serializable

enum class PickedEntryType { FILE, DIRECTORY }

/** The picker's result. */
abstract class FilePickerResult

class PickedFiles(@JvmField val a: List<FileSystemPath>) : FilePickerResult()

/** Cancelled. */
class PickerCancelled private constructor() : FilePickerResult() {
    companion object {
        @JvmField val a: FilePickerResult = PickerCancelled()
    }
}
