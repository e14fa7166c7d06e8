/*
 * Robolectric tests that check what ModAppsStyle13Activity shows and what tapping a service does.
 * Each test starts the activity through launch, which sets it up and then drains the main looper
 * so the groups and services are in the views before they are read. The first test reads the view
 * tree back into printable rows. The second registers the test on the default EventBus so that
 * onEvent records into actions what the click posts, then checks the stored recent list, the
 * recorded event and the started intent. The third makes unresolved activity starts fail and
 * checks the toast that results.
 */
package com.zenbefen.android.factory.modappsstyle13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.factory.constants.Constants;
import com.zenbefen.android.factory.utils.Apps13ModuleUtil;
import com.zenbefen.android.library.EventUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.db.FinalDb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModAppsStyle13ActivityTest {
    /**
     * Holds one "sign/action" string for each event received while registered; JUnit makes a new
     * instance for each test, so it starts empty every time.
     */
    private final List<String> actions = new ArrayList<>();

    /**
     * Also the app's start (see README): prints what the screen shows.
     */
    @Test
    public void showsEachGroupWithItsServices() {
        ModAppsStyle13Activity activity = launch();
        ViewGroup list = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is taken as the list, and each of its children
        // as one group view.
        list = (ViewGroup) list.getChildAt(0);
        List<String> screen = new ArrayList<>();
        List<Integer> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View group = list.getChildAt(i);
            ViewGroup grid = group.findViewById(R.id.apps13_item_gv);
            StringBuilder row = new StringBuilder(((TextView) group.findViewById(R.id.apps13_item_title_tv)).getText());
            // A GONE grid marks a group with no services, so the row ends in " (no services)"
            // instead of a colon.
            row.append(grid.getVisibility() == View.GONE ? " (no services)" : ":");
            // The visibility check in the loop condition keeps the children of a hidden grid from
            // being read.
            for (int j = 0; grid.getVisibility() == View.VISIBLE && j < grid.getChildCount(); j++) {
                View service = grid.getChildAt(j);
                // The first name follows a space and the rest follow ", ", giving e.g. "Daily
                // life: Weather, Bus lines".
                row.append(j == 0 ? " " : ", ").append(((TextView) service.findViewById(R.id.apps13_item_item_title_tv)).getText());
                // Line visibilities are gathered across all groups in order: the five of Daily
                // life, then the three of Public services.
                lines.add(service.findViewById(R.id.apps13_item_item_line).getVisibility());
            }
            screen.add(row.toString());
        }
        screen.forEach(System.out::println);

        assertEquals(Arrays.asList(
                "Daily life: Weather, Bus lines, Hospitals, Water bills, Power bills",
                "Coming soon (no services)",
                "Public services: Social security, Housing fund, Tax"), screen);
        // Five services: the first row of four has lines, the last row none; three: one row, none.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE,
                View.GONE, View.GONE, View.GONE), lines);
    }

    @Test
    public void tappingAServiceOpensItsModuleAndKeepsItAsRecent() {
        ModAppsStyle13Activity activity = launch();
        // findViewById returns the first matching grid in the tree, which is the Daily life
        // group's grid, so child 1 is Bus lines.
        ViewGroup grid = activity.findViewById(R.id.apps13_item_gv);
        // Registering before the click lets the posted event reach onEvent; unregistering in
        // finally keeps a failed click from leaving the test on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            grid.getChildAt(1).findViewById(R.id.apps13_item_item_view).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // A new FinalDb on the same application reads back what the click saved, with get(0) being
        // the newest entry.
        assertEquals("Bus lines", Apps13ModuleUtil.getRecentlyList(FinalDb.create(activity)).get(0).getName());
        assertEquals(Arrays.asList("ModAppsStyle13/service_add_recently"), actions);
        // Robolectric records started intents instead of launching them, so the intent can be
        // inspected here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("module://bus", intent.getDataString());
        assertEquals("12", intent.getStringExtra("menu_id"));
        assertEquals("Bus lines", intent.getStringExtra("data_title"));
        assertEquals("apps", intent.getStringExtra(Constants.H5_FROM_PAGE_FLAG));
    }

    @Test
    public void aModuleThatCannotOpenShowsAToast() {
        ModAppsStyle13Activity activity = launch();
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so tapping the first service leads to the error toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        ViewGroup grid = activity.findViewById(R.id.apps13_item_gv);
        grid.getChildAt(0).findViewById(R.id.apps13_item_item_view).performClick();

        // Only the prefix is compared, because the exception's message follows it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("goWhich Error : android.content.ActivityNotFoundException"));
    }

    @Subscribe
    public void onEvent(EventUtil.EventBean event) {
        actions.add(event.sign + "/" + event.action);
    }

    private static ModAppsStyle13Activity launch() {
        // setup() takes the activity through create, start and resume, and the idle call then runs
        // the work those steps posted to the main looper.
        ModAppsStyle13Activity activity = Robolectric.buildActivity(ModAppsStyle13Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
