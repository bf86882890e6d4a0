// Stand-in for RxBus (com.blankj.rxbus, not served by any registry here): only the members this app calls.
// Events go synchronously, on the posting thread, to every subscription whose Callback type argument accepts the
// event and whose tag matches (no tag = ""). Sticky events are kept per event class and tag and handed to later
// subscribeSticky calls. A callback that throws is logged and the other subscribers still get the event.
package com.blankj.rxbus;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final List<Object[]> stickyEvents = new CopyOnWriteArrayList<>(); // {event, tag}

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        post(event, "");
    }

    public void post(Object event, String tag) {
        for (Subscription s : subscriptions) s.deliver(event, tag);
    }

    public void postSticky(Object event) {
        postSticky(event, "");
    }

    public void postSticky(Object event, String tag) {
        for (Object[] e : stickyEvents) {
            if (e[0].getClass() == event.getClass() && e[1].equals(tag)) stickyEvents.remove(e);
        }
        stickyEvents.add(new Object[]{event, tag});
        post(event, tag);
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscribe(subscriber, "", callback);
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        subscriptions.add(new Subscription(subscriber, tag, callback));
    }

    public <T> void subscribeSticky(Object subscriber, Callback<T> callback) {
        subscribeSticky(subscriber, "", callback);
    }

    public <T> void subscribeSticky(Object subscriber, String tag, Callback<T> callback) {
        Subscription s = new Subscription(subscriber, tag, callback);
        subscriptions.add(s);
        for (Object[] e : stickyEvents) s.deliver(e[0], (String) e[1]);
    }

    /** Drops every subscription made for this subscriber. */
    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) subscriptions.remove(s);
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class Subscription {
        final Object subscriber;
        final String tag;
        final Callback<Object> callback;
        final Class<?> type;

        @SuppressWarnings("unchecked")
        Subscription(Object subscriber, String tag, Callback<?> callback) {
            this.subscriber = subscriber;
            this.tag = tag == null ? "" : tag;
            this.callback = (Callback<Object>) callback;
            this.type = eventType(callback.getClass());
        }

        void deliver(Object event, String eventTag) {
            if (!tag.equals(eventTag == null ? "" : eventTag) || !type.isInstance(event)) return;
            try {
                callback.onEvent(event);
            } catch (RuntimeException e) {
                Log.e("RxBus", "subscriber of " + type.getName() + " failed", e);
            }
        }

        /** The type argument T given to Callback by the callback's class. */
        private static Class<?> eventType(Class<?> cls) {
            for (Class<?> c = cls; c != null && c != Callback.class; c = c.getSuperclass()) {
                Type sup = c.getGenericSuperclass();
                if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == Callback.class) {
                    Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                    return arg instanceof Class ? (Class<?>) arg : Object.class;
                }
            }
            return Object.class;
        }
    }
}
