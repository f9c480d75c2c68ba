package fc

import expo.modules.filesystem.FileSystemPath
import java.io.Serializable

/** What the picker picks: d, a file or a folder. */
class i_2(@JvmField val d: V_2) : Serializable

enum class V_2 { FILE, DIRECTORY }

/** The picker's result. */
abstract class l

class k_2(@JvmField val a: List<FileSystemPath>) : l()

/** Cancelled. */
class j_2 private constructor() : l() {
    companion object {
        @JvmField val a: l = j_2()
    }
}
