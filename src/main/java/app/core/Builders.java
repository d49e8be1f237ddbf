package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public abstract class Builders {
    /**
     * Fails a decode that lacked required fields: the bits in goldenMask not in seenMask.
     */
    public static void throwMissingField(int seenMask, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seenMask, goldenMask, descriptor);
    }

    /**
     * Kotlin's lazy with the thread-safety mode of that ordinal (0 synchronized, 1 publication,
     * 2 none).
     */
    public static LazyValue lazyOptions(int mode, Function0 initializer) {
        return new LazyValue(LazyKt.lazy(LazyThreadSafetyMode.values()[mode], initializer));
    }

    /**
     * A scope whose coroutines run on the main thread, each failure kept to its own job.
     */
    public static CoroutineScope mainScope() {
        Handler main = new Handler(Looper.getMainLooper());
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                .plus(ExecutorsKt.from(main::post)));
    }

    /**
     * A main-thread scope cancelled when the owner is destroyed.
     */
    public static CoroutineScope lifecycleScopeOf(LifecycleOwner owner) {
        CoroutineScope scope = mainScope();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                CoroutineScopeKt.cancel(scope, null);
            }
        });
        return scope;
    }
}
