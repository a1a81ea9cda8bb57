/*
 * Keeps one listener set per event-type ordinal and delivers fired events through an Android
 * Handler. addListener and removeListener check the listener against the type's listener class,
 * then create the set if it is absent and edit it. fire posts a task that runs the subclass's
 * invokeListeners on the handler's thread, so fire returns before any listener runs.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.core.events.types.EventType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class BaseEventDispatcher<T extends Enum<T> & EventType> implements
    EventDispatcherApi<T> {

  /**
   * Keyed by ordinal, so a type with ordinal 2 maps to key 2. Copy-on-write sets let a posted task
   * iterate while listeners are added or removed.
   */
  private final Map<Integer, CopyOnWriteArraySet<EventListener>> listenersByType = new HashMap<>();
  private final Handler handler;

  public BaseEventDispatcher(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void fire(T type, Event event) {
    // The posted task holds this same set object, so a listener removed before the handler runs
    // the task is skipped.
    Set<EventListener> listeners = listenersByType.get(type.ordinal());

    if (listeners != null && (listeners.size() != 0)) {
      // listeners are notified on the handler's thread
      handler.post(() -> invokeListeners(type, listeners, event));
    }
  }

  /**
   * Throws RuntimeException, naming both simple class names, before any set is touched, so a
   * rejected listener leaves the map unchanged.
   */
  private static void checkListenerType(Enum type, EventListener listener) {
    Class listenerClass = ((EventType) type).getListenerClass();

    if (!listenerClass.isInstance(listener)) {
      throw new RuntimeException(
          listener.getClass().getSimpleName()
              + " must implement the "
              + listenerClass.getSimpleName()
              + " interface!");
    }
  }

  private void ensureListenerSet(int index) {
    if (listenersByType.get(index) == null) listenersByType.put(
            index, new CopyOnWriteArraySet<>()
        );
  }

  @Override
  public final boolean removeListener(T type, EventListener listener) {
    checkListenerType(type, listener);
    int id = type.ordinal();

    Set<EventListener> listeners;
    // Runs on removal too, so removing from a type that never had a listener leaves an empty set
    // in the map and returns false.
    ensureListenerSet(id);

    listeners = listenersByType.get(id);
    Objects.requireNonNull(listeners);
    return listeners.remove(listener);
  }

  @Override
  public final boolean addListener(T type, EventListener listener) {
    checkListenerType(type, listener);
    int id = type.ordinal();

    Set<EventListener> listeners;
    ensureListenerSet(id);

    listeners = listenersByType.get(id);
    Objects.requireNonNull(listeners);
    return listeners.add(listener);
  }

  public abstract void invokeListeners(Enum type, Set listeners, Event event);
}
