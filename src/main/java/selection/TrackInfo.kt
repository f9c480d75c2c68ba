/*
 * Extends k3.TrackInfo with a language and a label, passing the other arguments through as given;
 * TrackInfoFactory builds a FrozenList from an Int, a group and an IntArray.
 */
package selection

import tracks.TrackGroupInfo

typealias SelectionParams = k3.TrackSelectionParameters

/** A track of a group, with its language and label. */
class TrackInfo(
    rendererIndex: Int,
    group: TrackGroupInfo,
    index: Int,
    params: SelectionParams,
    support: Int,
    @JvmField val language: String,
    @JvmField val label: String,
) : k3.TrackInfo(rendererIndex, group, index, params, support)

/** Makes the track infos of a track group. */
interface TrackInfoFactory {
    fun createPromiseChain(functionId: Int, backoffStrategy: TrackGroupInfo, moduleName: IntArray): collect.FrozenList
}
