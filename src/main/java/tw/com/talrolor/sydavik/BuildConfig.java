/**
 * Build constants, as the Android Gradle plugin would generate them for the debug build; the
 * version matches AndroidManifest.xml.
 */
package tw.com.talrolor.sydavik;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "tw.com.talrolor.sydavik";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 315;
  public static final String VERSION_NAME = "3.15.0";
}
