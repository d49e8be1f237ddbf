/*
 * Turns each posted notification into a NotificationInfo, with its channel when the ranking map
 * has one. It hands that info to SaveNotificationAction in a coroutine on the IO dispatcher, so
 * the listener callback returns without waiting. The user manager, the notification importance and
 * the database are built lazily on first use, and the database comes from the application's
 * binding container.
 */
package dralalio.launcher.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.UserManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.AppBindings;
import app.core.NotificationInfo;
import app.core.SaveNotificationAction;
import app.core.NotificationImportance;
import app.core.UserContext;
import dralalio.launcher.LauncherApplication;
import dralalio.launcher.savesystem.Database;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Saves each notification posted on the device into the app's database, off the main thread.
 */
public final class NotificationListener extends NotificationListenerService {
    /**
     * Lazy, so getSystemService runs only after the service has its context, not while fields are
     * being initialized.
     */
    public final Lazy userManagerHost = LazyKt.lazy(() -> new UserContext((UserManager) getSystemService(USER_SERVICE)));

    public final Lazy notificationImportance = LazyKt.lazy(() -> new NotificationImportance(((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).getImportance()));

    /**
     * Lazy for the same reason, as getApplication must return the LauncherApplication whose
     * container holds the Database binding.
     */
    public final Lazy database = LazyKt.lazy(() -> AppBindings.get(((LauncherApplication) getApplication()).container, Database.class));

    /**
     * One scope serves every save, and each posted notification launches its own coroutine in it.
     */
    public CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        // getRanking fills this object in place and reports whether the key was found.
        final Ranking ranking = new Ranking();
        // A null ranking map, or a key the map does not know, gives a null channel.
        final NotificationChannel channel = rankingMap != null && rankingMap.getRanking(sbn.getKey(), ranking) ? ranking.getChannel() : null;
        final NotificationInfo info = new NotificationInfo(sbn, channel, sbn.getUserId());
        // With DEFAULT start the save is scheduled on the IO dispatcher and this callback does not
        // wait for it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SaveNotificationAction(info, this, null));
    }
}
