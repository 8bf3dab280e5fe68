/*
 * Four directions plus NOT_DETECTED, used when no direction was found.
 */
package gesture;

public enum Direction {
        NOT_DETECTED,
        UP,
        DOWN,
        LEFT,
        RIGHT
    }
