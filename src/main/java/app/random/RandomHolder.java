package app.random;

import randomimpl.LegacyRandomSource;
import sdk.BuildVersion;

/** Holds the process-wide [RandomSource] instances, picked by API level at init. */
public abstract class RandomHolder {

    public static final ThreadLocalRandomSource defaultSource = new ThreadLocalRandomSource();

    /** Known API level below 34 → [ModernRandomSource]; otherwise [LegacyRandomSource]. */
    public static final RandomSource randomSource;

    static {
        Integer sdkInt = BuildVersion.sdkInt;
        // sdkInt is read once, during class init, so randomSource keeps its choice for the life of
        // the process.
        randomSource = sdkInt != null && sdkInt.intValue() < 34 ? new ModernRandomSource() : new LegacyRandomSource();
    }
}
