/*
 * A plain metadata holder: the constructor sets five final fields, and five mutable ones stay null
 * until assigned.
 */
package l8;

/** A media item's metadata: its title, artist, album artist, display title and artwork bytes. */
public class MediaMetadata {
  public final CharSequence title;
  public final CharSequence artist;
  public final CharSequence albumArtist;
  public final CharSequence displayTitle;
  /**
   * Stored as passed, not copied, so changes to the caller's array show here.
   */
  public final byte[] artworkData;

  public MediaMetadata(CharSequence title, CharSequence artist, CharSequence albumArtist, CharSequence displayTitle, byte[] artworkData) {
    this.title = title;
    this.artist = artist;
    this.albumArtist = albumArtist;
    this.displayTitle = displayTitle;
    this.artworkData = artworkData;
  }

  /** Album title (c), subtitle (f), description (g), user rating (h) and genre (D). */
  public CharSequence c;
  public CharSequence f;
  public CharSequence g;
  /**
   * h holds the platform Rating rather than text.
   */
  public android.media.Rating h;
  public CharSequence D;
}
