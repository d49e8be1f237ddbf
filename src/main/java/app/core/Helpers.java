package app.core;

import android.os.UserHandle;

import java.util.Collection;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public abstract class Helpers {
    public static Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Utils.launch(scope, context, block, mask);
    }

    public static boolean isExcludedUser(UserHandle user, Collection excludedUsers) {
        return excludedUsers != null && excludedUsers.contains(user);
    }
}
