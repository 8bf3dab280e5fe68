/*
 * Defines cached data that reports whether it is empty or past its age limit, with shared limits
 * in milliseconds. isRequireUpdate joins those two checks, and implementers supply the rest.
 */
package tw.com.talrolor.sydavik.data;

import java.util.concurrent.TimeUnit;

public interface DataToolInterface {
    final class Companion {
        public final static long DurationNone = 0;
        /**
         * Fifteen minutes gives 900000 ms; one day gives 86400000 ms.
         */
        public final static long DurationShort = TimeUnit.MINUTES.toMillis(15);
        public final static long DurationMedium = TimeUnit.HOURS.toMillis(1);
        public final static long DurationLong = TimeUnit.HOURS.toMillis(3);
        public final static long DurationDay = TimeUnit.DAYS.toMillis(1);
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }

    /**
     * The interface constants below copy the companion's values, so both forms hold the same
     * numbers.
     */
    Companion companion = Companion.$$INSTANCE;

    long DurationNone = companion.DurationNone;
    long DurationShort = companion.DurationShort;
    long DurationMedium = companion.DurationMedium;
    long DurationLong = companion.DurationLong;
    long DurationDay = companion.DurationDay;

    boolean isOverDuration();

    boolean isDataEmpty();

    /**
     * Delegates to DefaultImpls so the rule sits in one static method.
     */
    default boolean isRequireUpdate() { return DefaultImpls.isRequireUpdate(this); }

    void markDataUpdated();

    void clean();

    final class DefaultImpls {
        // An update is required when there is no data or the data is stale.
        public static boolean isRequireUpdate(DataToolInterface dti) {
            return dti.isDataEmpty() || dti.isOverDuration();
        }
    }
}
