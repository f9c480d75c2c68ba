package media

/** The media format a track carries. */
class TrackFormat
