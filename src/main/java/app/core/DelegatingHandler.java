/*
 * Wraps one delegate object, chosen by whichever constructor ran, and implements several callback
 * interfaces by casting that delegate to the type each method needs and forwarding the call to it.
 * The delegate is final, so an instance serves only the methods whose cast matches what it was
 * built with; any other method raises ClassCastException. The methods share no state beyond the
 * delegate, and no call order is required.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DelegatingHandler
  implements MenuCallback, Trigger, ValueSource, EventCallback, EventSink, LevelHandler
{
  /**
   * Set once by a constructor; every method reads it only through a cast.
   */
  public final Object delegate;

  public DelegatingHandler(MeasurementService lookup) {
    this.delegate = lookup;
  }

  public DelegatingHandler(Object target) {
    this.delegate = target;
  }

  public DelegatingHandler(DelegateTarget target) {
    this.delegate = target;
  }

  /**
   * Copies the set twice, so the stored ArrayList is a mutable snapshot that later changes to
   * items do not reach, ordered as the HashSet iterated.
   */
  public DelegatingHandler(HashSet items) {
    this.delegate = new ArrayList(Collections.unmodifiableList(new ArrayList(items)));
  }

  /**
   * Kinds 4 and 14 both yield a HashMap, 21 yields a LinkedHashSet, and any other value, for
   * example 0, yields an ArrayDeque.
   */
  public DelegatingHandler(int kind) {
    if (kind != 4) {
      if (kind != 14) {
        if (kind != 21) {
          this.delegate = new ArrayDeque();
          return;
        }
        this.delegate = new LinkedHashSet();
        return;
      }
      this.delegate = new HashMap();
      return;
    }
    this.delegate = new HashMap();
  }

  /**
   * Picks the insets implementation by platform level: SDK 30 and up gets the window-only variant,
   * 26 to 29 and 23 to 25 get variants that also take the view, and anything older gets the base
   * one.
   */
  public DelegatingHandler(Window window, View view)
  {
    if (Build.VERSION.SDK_INT >= 30)
      this.delegate = new InsetsControllerApi30(window);
    else if (Build.VERSION.SDK_INT >= 26)
      this.delegate = new InsetsControllerApi26(window, view);
    else if (Build.VERSION.SDK_INT >= 23)
      this.delegate = new InsetsControllerApi23(window, view);
    else
      this.delegate = new InsetsControllerBase(window, view);
  }

  @Override
  public final void onEvent(String name, Bundle params) {
    EventHost host = (EventHost)this.delegate;
    // A null or empty name is never posted; it reports an error through the service's log writer
    // when a service exists, and otherwise is dropped silently.
    if (TextUtils.isEmpty(name)) {
      MeasurementService service = host.service;
      if (service != null) {
        LogWriter logWriter = service.logWriter;
        MeasurementService.ensureInitialized(logWriter);
        logWriter.errors.write("AppId not known when logging event", "_err");
      }
      return;
    }
    // Non-empty names are handed to the host's worker as a task carrying this handler, the name
    // and the params.
    host.getWorker().post(new LogEventTask(this, name, params));
  }

  @Override
  public final void onCloseMenu(MenuModel menu, boolean closeAll) {
    // Closing a sub-menu first closes its whole root menu, passing false, before the presenter's
    // callback is told.
    if ((menu instanceof SubMenuModel))
    {
      menu.getRootMenu().close(false);
    }
    if (((MenuPresenterBase)this.delegate).callback != null)
      ((MenuPresenterBase)this.delegate).callback.onCloseMenu(menu, closeAll);
  }

  public final void dispatch(Payload payload)
  {
    ((DispatcherImpl)this.delegate).handle(payload);
  }

  @Override
  public final void recordEvent(Bundle params)
  {
    ((EventConnectorImpl)this.delegate).logEvent("clx", "_ae", params);
  }

  /**
   * Reads a two-level map of owner to name to float array and returns element 0; a missing owner,
   * missing name, null array or empty array all give NaN, so callers must test with Float.isNaN
   * rather than ==.
   */
  public final float getFirstValue(Object owner, String name)
  {
    HashMap byOwner = (HashMap)this.delegate;
    if (!byOwner.containsKey(owner)) return Float.NaN;
    HashMap byName = (HashMap)byOwner.get(owner);
    if ((byName == null) || (!byName.containsKey(name))) return Float.NaN;
    float[] values = (float[])byName.get(name);
    if (values == null) {
      return Float.NaN;
    }
    if (values.length > 0) {
      return values[0];
    }
    return Float.NaN;
  }

  @Override
  public final boolean onOpenSubMenu(MenuModel menu) {
    MenuPresenterBase presenter = (MenuPresenterBase)this.delegate;
    // The presenter's own menu is not treated as a sub-menu, so it returns false without
    // consulting the callback.
    if (menu == presenter.menu) {
      return false;
    }
    // a sub-menu is expected to carry its item
    ((SubMenuModel)menu).item.getClass();
    // By here the cast has required a SubMenuModel and a null item has thrown
    // NullPointerException; with no callback the answer is false.
    MenuCallback callback = presenter.callback;
    return callback != null ? callback.onOpenSubMenu(menu) : false;
  }

  public final boolean shouldLogDebug() {
    MeasurementService lookup = (MeasurementService)this.delegate;
    if (TextUtils.isEmpty(lookup.label)) {
      LogWriter logWriter = lookup.logWriter;
      MeasurementService.ensureInitialized(logWriter);
      // True only when the label is empty and the tag is loggable at Log.DEBUG.
      if (Log.isLoggable(logWriter.getTag(), Log.DEBUG))
        return true;
    }
    return false;
  }

  @Override
  public final Object get() {
    // The clock is fetched first, but its null check runs only after all three entries are
    // assembled.
    WallClock clock = (WallClock)((InstanceProvider)this.delegate).get();
    HashMap configs = new HashMap();
    Priority defaultPriority = Priority.DEFAULT;
    // Each priority gets its own builder; DEFAULT uses baseDelay 30000 and HIGHEST 1000, both with
    // maxDelay 86400000 and no flags.
    PriorityEntryBuilder defaultBuilder = new PriorityEntryBuilder(23);
    Set defaultFlags = Collections.emptySet();
    if (defaultFlags == null) {
      throw new NullPointerException("Null flags");
    }
    defaultBuilder.flags = defaultFlags;
    defaultBuilder.baseDelay = 30000L;
    defaultBuilder.maxDelay = 86400000L;
    configs.put(defaultPriority, defaultBuilder.build());
    Priority highestPriority = Priority.HIGHEST;
    PriorityEntryBuilder highestBuilder = new PriorityEntryBuilder(23);
    Set highestFlags = Collections.emptySet();
    if (highestFlags == null) {
      throw new NullPointerException("Null flags");
    }
    highestBuilder.flags = highestFlags;
    highestBuilder.baseDelay = 1000L;
    highestBuilder.maxDelay = 86400000L;
    configs.put(highestPriority, highestBuilder.build());
    Priority veryLowPriority = Priority.VERY_LOW;
    PriorityEntryBuilder veryLowBuilder = new PriorityEntryBuilder(23);
    Set veryLowFlags = Collections.emptySet();
    if (veryLowFlags == null) {
      throw new NullPointerException("Null flags");
    }
    veryLowBuilder.flags = veryLowFlags;
    // VERY_LOW uses 86400000 for both delays, and its empty flag set is then replaced by an
    // unmodifiable set holding only DEVICE_IDLE.
    veryLowBuilder.baseDelay = 86400000L;
    veryLowBuilder.maxDelay = 86400000L;
    SchedulingFlag[] idleFlagValues = { SchedulingFlag.DEVICE_IDLE };
    Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlagValues)));
    if (idleFlags == null) {
      throw new NullPointerException("Null flags");
    }
    veryLowBuilder.flags = idleFlags;
    configs.put(veryLowPriority, veryLowBuilder.build());
    if (clock == null) {
        throw new NullPointerException("missing required property: clock");
    }
    // Only three priorities are put in the map, so if Priority has more values than these this
    // throws instead of returning a partial config.
    if (configs.keySet().size() < Priority.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }
    return new PriorityConfig(clock, configs);
  }

  @Override
  public final void onTrigger()
  {
    TriggerHost host = (TriggerHost)this.delegate;
    // Forwards straight to the host's target with no null check, so a host without a target throws
    // NullPointerException.
    host.target.fire();
  }

  @Override
  public final void flushPending()
  {
    ((LevelTarget)this.delegate).flush();
  }

  public final void removeSubscriber(Subscriber subscriber)
  {
    // Locks on this handler, not on the set, so only removals made through this same instance are
    // serialized.
    synchronized (this)
    {
      ((Set)this.delegate).remove(subscriber);
    }
  }

  @Override
  public final void setLevel(int level)
  {
    ((LevelTarget)this.delegate).applyLevel(level);
  }
}
