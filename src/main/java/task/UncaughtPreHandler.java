/*
 * On API levels 26 and 27, passes an exception to the thread's uncaught-exception pre-handler
 * before anything else sees it. The Thread method that returns this pre-handler is looked up once
 * by reflection and cached. On other levels, or when the lookup or the returned value fails its
 * checks, nothing happens.
 */
package task;

import android.os.Build;

import async.ExceptionHandlers;

import coroutines.ContextElement;
import coroutines.ExceptionHandler;
import coroutines.ExecutionContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtPreHandler extends ContextElement implements ExceptionHandler {
    // Holds this until the lookup has run, then the cached Method or null.
    private volatile Object _preHandler = this;
    public UncaughtPreHandler() {
        super(ExceptionHandlers.KEY);
    }
    public void handleUncaught(ExecutionContext context,
                               Throwable exception)
            throws IllegalAccessException, InvocationTargetException {
        int currentSdkInt = Build.VERSION.SDK_INT;
        // Covers exactly 26 and 27, since the upper bound excludes 28.
        if (26 <= currentSdkInt && currentSdkInt < 28) {
            Object localHandler = _preHandler;
            Method preHandler;
            if (localHandler != this) {
                preHandler = (Method) localHandler;
            } else {
                try {
                    preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is invoked with a null receiver, so it must be both public and
                    // static to be used.
                    if (!Modifier.isPublic(preHandler.getModifiers())
                            || !Modifier.isStatic(preHandler.getModifiers())) {
                        preHandler = null;
                    }
                } catch (Throwable ignored) {
                    preHandler = null;
                }
                // A failed lookup caches null too, so later calls skip the reflection instead of
                // retrying it.
                _preHandler = preHandler;
            }
            Object preHandlerResult;
            if (preHandler != null) {
                preHandlerResult = preHandler.invoke(null);
            } else {
                preHandlerResult = null;
            }
            Thread.UncaughtExceptionHandler preHandler2;
            // The invoked method's result is used only if it really is an
            // UncaughtExceptionHandler; a null or other value leaves the exception unhandled here.
            if (preHandlerResult instanceof Thread.UncaughtExceptionHandler) {
                preHandler2 = (Thread.UncaughtExceptionHandler) preHandlerResult;
            } else {
                preHandler2 = null;
            }
            if (preHandler2 != null) {
                preHandler2.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
