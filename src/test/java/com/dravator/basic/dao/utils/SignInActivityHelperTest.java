/*
 * Tests SignInActivityHelper's URL building, its rule lookup and the two-request flow that
 * resolves the sign-in info of a scene. Every request reaches a MockWebServer because setUp sets
 * RetrofitManager's local server property, whose interceptor rewrites each call's host and port
 * while keeping its path and query; tearDown clears the property again. Callbacks append to
 * results, and waitForResults polls while idling the main looper so that work posted to the main
 * thread runs.
 */
package com.dravator.basic.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenbefen.android.factory.modappsstyle13.ModAppsStyle13Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityHelperTest {
    /**
     * Three rules: r1 for the scene home, r2 for mine and news, and r3 with no share info, so a
     * lookup has to cope with a null shareInfo.
     */
    private static final String RULES = "[{\"id\":\"r1\",\"shareInfo\":{\"sceneList\":[{\"code\":\"home\"}]}},"
            + "{\"id\":\"r2\",\"shareInfo\":{\"sceneList\":[{\"code\":\"mine\"},{\"code\":\"news\"}]}},"
            + "{\"id\":\"r3\"}]";

    private final MockWebServer server = new MockWebServer();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before any request, since the interceptor reads the property on every call.
        System.setProperty(RetrofitManager.LOCAL_SERVER_PROPERTY, server.getHostName() + ":" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(RetrofitManager.LOCAL_SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void buildsTheUrlOfEachType() {
        String page = "https://activity.example/statics/cloud-signIn-h5/index.html#/?";
        // Type 1 adds activityId, cid and type; type 2 also carries the given repair value; type 3
        // drops activityId and adds showOutlinkMenu=0; type 0 adds no type at all.
        assertEquals(page + "activityId=a1&cid=YOUR_CID&type=1", SignInActivityHelper.buildActivityUrl(1, "a1"));
        assertEquals(page + "activityId=a1&cid=YOUR_CID&type=2&repairDate=2026-12-01",
                SignInActivityHelper.buildActivityUrlWithParams(2, "a1", "2026-12-01"));
        assertEquals(page + "cid=YOUR_CID&type=3&showOutlinkMenu=0", SignInActivityHelper.buildActivityUrl(3, "a1"));
        assertEquals(page + "activityId=a1&cid=YOUR_CID", SignInActivityHelper.buildActivityUrl(0, "a1"));
    }

    @Test
    public void findsTheRuleOfAScene() {
        List<ActivitySignInRuleBean> rules = new Gson().fromJson(RULES, new TypeToken<List<ActivitySignInRuleBean>>() {
        }.getType());
        assertSame(rules.get(1), SignInActivityHelper.findRule("news", rules));
        // The test expects personalCenter to resolve to r1 even though no rule lists that code,
        // and r3's missing share info must not break the search.
        assertSame(rules.get(0), SignInActivityHelper.findRule("personalCenter", rules));
        // No rule lists video, and an empty scene matches nothing.
        assertNull(SignInActivityHelper.findRule("video", rules));
        assertNull(SignInActivityHelper.findRule("", rules));
    }

    @Test
    public void resolvesTheSignInInfoOfAScene() throws Exception {
        // Responses are served in queue order: first the rule list, then the activity info.
        server.enqueue(new MockResponse().setBody(RULES));
        server.enqueue(new MockResponse().setBody("{\"activityId\":\"a1\",\"title\":\"Daily sign-in\"}"));
        ModAppsStyle13Activity activity = Robolectric.buildActivity(ModAppsStyle13Activity.class).setup().get();

        // The callback records response and then rule, so a single call leaves two entries in
        // results.
        SignInActivityHelper.resolveSignInRule(activity, "a1", "mine", (response, rule) -> results.addAll(Arrays.asList(response, rule)));
        waitForResults();

        assertEquals("Daily sign-in", ((SignInActivityResponse) results.get(0)).getTitle());
        assertEquals("r2", ((ActivitySignInRuleBean) results.get(1)).getId());
        // The first request fetches the rule list by a path with the cid filled in; the second
        // asks for the simple info with the activity id and r2, the rule whose scenes include
        // mine.
        assertEquals("/sign/activity/YOUR_CID/publish/index.json", server.takeRequest().getPath());
        HttpUrl info = server.takeRequest().getRequestUrl();
        assertEquals("/signapi/sign/getSimpleInfoById", info.encodedPath());
        assertEquals("a1", info.queryParameter("activityId"));
        assertEquals("r2", info.queryParameter("ruleId"));
    }

    @Test
    public void reportsNothingWhenADownloadFails() throws Exception {
        // The first call's rule request fails with 500; the second call gets rules that succeed
        // and then an info request that fails.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(RULES));
        server.enqueue(new MockResponse().setResponseCode(500));
        ModAppsStyle13Activity activity = Robolectric.buildActivity(ModAppsStyle13Activity.class).setup().get();

        SignInActivityHelper.resolveSignInRule(activity, "a1", "mine", (response, rule) -> results.addAll(Arrays.asList(response, rule)));
        waitForResults();
        // A failed rule download still runs the callback, with null for both response and rule.
        assertEquals(Arrays.asList(null, null), results);

        results.clear();
        SignInActivityHelper.resolveSignInRule(activity, "a1", "mine", (response, rule) -> results.addAll(Arrays.asList(response, rule)));
        waitForResults();
        // Even though the rules loaded, a failed info request also reports two nulls.
        assertEquals(Arrays.asList(null, null), results);
    }

    private void waitForResults() throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, stopping as soon as the callback has
        // added anything.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            // Runs the main looper's queued tasks so results delivered on the main thread reach
            // the callback.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
