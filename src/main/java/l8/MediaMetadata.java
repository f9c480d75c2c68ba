package l8;

/** A media item's metadata: a title, b artist, d album artist, e display title, j artwork bytes. */
public class MediaMetadata {
  public final CharSequence a;
  public final CharSequence b;
  public final CharSequence d;
  public final CharSequence e;
  public final byte[] j;

  public MediaMetadata(CharSequence a, CharSequence b, CharSequence d, CharSequence e, byte[] j) {
    this.a = a;
    this.b = b;
    this.d = d;
    this.e = e;
    this.j = j;
  }

  /** Album title (c), subtitle (f), description (g), user rating (h) and genre (D). */
  public CharSequence c;
  public CharSequence f;
  public CharSequence g;
  public android.media.Rating h;
  public CharSequence D;
}
