package J5

open class a_2 {
    companion object {
        /** The audio item holder that the media item carries as its tag. */
        @JvmStatic
        fun s(item: l8.Q_2): d5.AudioItemHolder = item.tag as d5.AudioItemHolder
    }
}
