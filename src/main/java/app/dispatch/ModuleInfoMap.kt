/*
 * Serves a fixed map of module infos by string key; each read returns that same map.
 */
package app.dispatch

import com.facebook.react.module.model.ReactModuleInfo
import moduleinfo.ReactModuleInfos

/** Module descriptions held in a map. */
class ModuleInfoMap(private val map: Map<String, ReactModuleInfo>, val kind: Int) : ReactModuleInfos {
    override val reactModuleInfos get() = map
}
