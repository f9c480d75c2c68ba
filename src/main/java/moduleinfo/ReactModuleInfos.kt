/*
 * Declares a read-only map from module name to React Native ReactModuleInfo.
 */
package moduleinfo

import com.facebook.react.module.model.ReactModuleInfo

/** The native modules a package describes, by name. */
interface ReactModuleInfos {
    val reactModuleInfos: Map<String, ReactModuleInfo>
}
