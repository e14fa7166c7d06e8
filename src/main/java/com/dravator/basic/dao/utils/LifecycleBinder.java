/*
 * Turns a screen object into an RxLifecycle LifecycleTransformer, so that a stream composed with
 * it stops when that screen's lifecycle ends. Each method picks the end event from the runtime
 * type. An Activity binds until ActivityEvent.DESTROY and a Fragment until FragmentEvent.DESTROY.
 * Other LifecycleProvider objects use bindToLifecycle, where the provider picks the matching end
 * event. Anything that is not a LifecycleProvider is rejected with IllegalArgumentException, and
 * SignInActivityHelper composes bindLifecycle into its requests.
 */
package com.dravator.basic.dao.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

public class LifecycleBinder {
    /**
     * An Activity binding ends at ActivityEvent.DESTROY. Any other LifecycleProvider context uses
     * bindToLifecycle, and a context that is not LifecycleProvider throws.
     */
    public static <T> LifecycleTransformer<T> bindLifecycle(Context view) {
        LifecycleTransformer<T> lifecycleTransformer;
        // instanceof is false for null, so a null context also reaches the throw.
        if (view instanceof LifecycleProvider) {
            if (view instanceof Activity) {
                lifecycleTransformer = ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
            } else {
                lifecycleTransformer = ((LifecycleProvider) view).bindToLifecycle();
            }
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return lifecycleTransformer;
    }
    /**
     * Only a null activity throws. Any non-null activity is bound until DESTROY, whatever state it
     * is in when this is called.
     */
    public static <T> LifecycleTransformer<T> bindActivity(RxAppCompatActivity activity) {
        LifecycleTransformer<T> lifecycleTransformer;
        if (activity != null) {
            lifecycleTransformer = activity.bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("view isn't activity");
        }
        return lifecycleTransformer;
    }
    /**
     * The Activity test comes before the Fragment test. An IBaseView that is a LifecycleProvider
     * but neither of these gets bindToLifecycle, and a null view throws.
     */
    public static <T> LifecycleTransformer<T> bindView(IBaseView view) {
        LifecycleTransformer<T> lifecycleTransformer;
        if (view instanceof LifecycleProvider) {
            if (view instanceof Activity) {
                lifecycleTransformer = ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
            } else if (view instanceof Fragment) {
                lifecycleTransformer = ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
            } else {
                lifecycleTransformer = ((LifecycleProvider) view).bindToLifecycle();
            }
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return lifecycleTransformer;
    }
    /**
     * The view is used when it can be bound. fragment is used only if the view is neither a LifecycleProvider
     * Activity nor a LifecycleProvider Fragment. A null fragment then throws.
     */
    public static <T> LifecycleTransformer<T> bindViewOrFragment(IBaseView view, Fragment fragment) {
        LifecycleTransformer<T> lifecycleTransformer;
        // Unlike bindView, a view that is a LifecycleProvider but neither Activity nor Fragment is
        // not bound with bindToLifecycle. It falls through to the fragment branch instead.
        if (view instanceof LifecycleProvider && view instanceof Activity) {
            lifecycleTransformer = ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof LifecycleProvider && view instanceof Fragment) {
            lifecycleTransformer = ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else if (fragment instanceof LifecycleProvider) {
            // Falls back to the fragment when the view can't be bound
            lifecycleTransformer = ((LifecycleProvider) fragment).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return lifecycleTransformer;
    }
}
