/*
 * Thread-local whose first value on each thread depends on kind: 0 gives a new Random, 1 gives
 * false, any other kind 0L.
 */
package app.random;

import java.util.Random;

public final class TypedThreadLocal extends ThreadLocal {
    public final int kind;

    public TypedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new Random();
            case 1:
                return Boolean.FALSE;
            default:
                return 0L;
        }
    }
}
