package com.dravator.basic.dao.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import oi.b_2;
import oi.c_2;

/**
 * Ties a subscription to a screen's lifecycle. Every method throws IllegalArgumentException
 * instead of returning null when nothing can be bound.
 */
public class LifecycleBinder {
    /**
     * An Activity binding ends at ActivityEvent.DESTROY. Any other b_2 context uses
     * bindToLifecycle, and a context that is not b_2 throws.
     */
    public static <T> c_2<T> bindLifecycle(Context view) {
        c_2<T> lifecycleTransformer;
        if (view instanceof b_2) {
            if (view instanceof Activity) {
                lifecycleTransformer = ((b_2) view).bindUntilEvent(ActivityEvent.DESTROY);
            } else {
                lifecycleTransformer = ((b_2) view).bindToLifecycle();
            }
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return lifecycleTransformer;
    }
    /**
     * A null activity throws.
     */
    public static <T> c_2<T> bindActivity(RxAppCompatActivity activity) {
        c_2<T> lifecycleTransformer;
        if (activity != null) {
            lifecycleTransformer = activity.bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("view isn't activity");
        }
        return lifecycleTransformer;
    }
    /**
     * Unlike bindLifecycle, a Fragment view ends at FragmentEvent.DESTROY instead of using
     * bindToLifecycle.
     */
    public static <T> c_2<T> bindView(IBaseView view) {
        c_2<T> lifecycleTransformer;
        if (view instanceof b_2) {
            if (view instanceof Activity) {
                lifecycleTransformer = ((b_2) view).bindUntilEvent(ActivityEvent.DESTROY);
            } else if (view instanceof Fragment) {
                lifecycleTransformer = ((b_2) view).bindUntilEvent(FragmentEvent.DESTROY);
            } else {
                lifecycleTransformer = ((b_2) view).bindToLifecycle();
            }
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return lifecycleTransformer;
    }
    /**
     * The view is used when it can be bound. fragment is used only if the view is neither a b_2
     * Activity nor a b_2 Fragment. A null fragment then throws.
     */
    public static <T> c_2<T> bindViewOrFragment(IBaseView view, Fragment fragment) {
        c_2<T> lifecycleTransformer;
        if (view instanceof b_2 && view instanceof Activity) {
            lifecycleTransformer = ((b_2) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof b_2 && view instanceof Fragment) {
            lifecycleTransformer = ((b_2) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else if (fragment instanceof b_2) {
            // Falls back to the fragment when the view can't be bound
            lifecycleTransformer = ((b_2) fragment).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return lifecycleTransformer;
    }
}
