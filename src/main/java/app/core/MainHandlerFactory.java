/*
 * Platform helpers: a Handler whose messages are asynchronous, so they are not held back by sync
 * barriers, and a cast to Person.
 */
package app.core;

import android.app.Person;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

public abstract class MainHandlerFactory {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Person asPerson(Parcelable parcelable) {
        return (Person) parcelable;
    }
}
