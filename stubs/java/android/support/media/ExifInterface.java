// Stand-in for the old support library's ExifInterface (not served), which Picasso 2.71828 is
// compiled against: the AndroidX class under the old name.
package android.support.media;

public class ExifInterface extends androidx.exifinterface.media.ExifInterface {
  public ExifInterface(String filename) throws java.io.IOException { super(filename); }
}
