/*
 * Checks under Robolectric that LifecycleBinder ties an Rx subscription to a screen. A subject
 * keeps its observer while an activity or fragment is alive and loses it once that screen is
 * destroyed. Binding is refused with IllegalArgumentException for an application context or a null
 * activity. PublishSubject.hasObservers is the probe for whether the subscription is still live.
 */
package com.dravator.basic.dao.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.zenbefen.android.factory.modappsstyle13.ModAppsStyle13Activity;

import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleBinderTest {

    @Test
    public void anActivityBindingEndsWhenTheActivityIsDestroyed() {
        // setup drives the activity through create, start and resume, so the binding starts on a
        // resumed screen.
        ActivityController<ModAppsStyle13Activity> controller = Robolectric.buildActivity(ModAppsStyle13Activity.class).setup();
        PublishSubject<String> source = PublishSubject.create();
        source.compose(LifecycleBinder.<String>bindView(controller.get())).subscribe();
        assertTrue(source.hasObservers());

        // Runs the lifecycle down to destroy in order; the observer is expected to be gone only
        // after this.
        controller.pause().stop().destroy();
        assertFalse(source.hasObservers());
    }

    @Test
    public void aFragmentBindingEndsWhenTheFragmentIsDestroyed() {
        ModAppsStyle13Activity activity = Robolectric.buildActivity(ModAppsStyle13Activity.class).setup().get();
        RxFragment fragment = new BoundFragment();
        // commitNow attaches the fragment at once, so it is alive before the binding is made.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "bound").commitNow();
        PublishSubject<String> source = PublishSubject.create();
        // The view argument is null, so the binding has to come from the fragment.
        source.compose(LifecycleBinder.<String>bindViewOrFragment(null, fragment)).subscribe();
        assertTrue(source.hasObservers());

        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(source.hasObservers());
    }

    @Test
    public void aContextWithoutLifecycleCannotBeBound() {
        // An Application context has no lifecycle to bind to.
        assertThrows(IllegalArgumentException.class, () -> LifecycleBinder.bindLifecycle(RuntimeEnvironment.getApplication()));
        assertThrows(IllegalArgumentException.class, () -> LifecycleBinder.bindActivity(null));
    }

    public static class BoundFragment extends RxFragment {
    }
}
