/*
 * Wraps a sign, an action and a payload in an EventBean and posts it on the default EventBus,
 * where subscribers receive it by its type.
 */
package com.zenbefen.android.library;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's events on EventBus.
 */
public class EventUtil {
    /**
     * Created eagerly; it holds no state.
     */
    private static final EventUtil instance = new EventUtil();

    public static EventUtil getInstance() {
        return instance;
    }

    public void post(String sign, String action, Object object) {
        EventBus.getDefault().post(new EventBean(sign, action, object));
    }

    public static class EventBean {
        public final String sign;
        public final String action;
        /**
         * The fields are final, so an event's references can't change after posting, though the
         * payload itself may still be mutable.
         */
        public final Object object;

        public EventBean(String sign, String action, Object object) {
            this.sign = sign;
            this.action = action;
            this.object = object;
        }
    }
}
