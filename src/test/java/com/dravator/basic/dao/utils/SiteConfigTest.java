/*
 * Tests SiteConfig's loading of site info with its fallback to the cache, the choice of on-demand
 * detail screens by AppConfig's detail types, and the event SiteIdHolder posts on reset. Network
 * calls go to a MockWebServer through RetrofitManager's local server property. Results arrive
 * through a callback or an EventBus subscriber and are polled for while the main looper is idled.
 */
package com.dravator.basic.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.SiteInfoManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SiteConfigTest {
    private final List<Object> results = new ArrayList<>();

    @Test
    public void loadsTheSiteInfoAndFallsBackToTheCachedOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        // Only one response is queued; the second load finds the server shut down.
        server.enqueue(new MockResponse().setBody("{\"siteId\":\"7\",\"siteName\":\"City news\"}"));
        server.start();
        // Cleared in finally, so later tests are not redirected.
        System.setProperty(RetrofitManager.LOCAL_SERVER_PROPERTY, server.getHostName() + ":" + server.getPort());
        try {
            loadSiteInfo(context);
            assertEquals("/json/config/site.sitejson", server.takeRequest().getPath());
            assertEquals("City news", ((RequestSiteInfoResult) results.get(0)).getSiteName());
            // A successful load is expected to cache the parsed info in SiteInfoManager.
            assertEquals("7", new SiteInfoManager(context).getCachedSiteInfo().getSiteId());

            results.clear();
            // With the server down the request fails, so the second load has to fall back to the
            // info cached by the first.
            server.shutdown();
            loadSiteInfo(context);
            assertEquals("City news", ((RequestSiteInfoResult) results.get(0)).getSiteName());
        } finally {
            System.clearProperty(RetrofitManager.LOCAL_SERVER_PROPERTY);
            // Reached even when an assertion fails before the earlier shutdown.
            server.shutdown();
        }
    }

    @Test
    public void resolvesTheVodPathByTheDetailTypes() {
        try {
            // With both detail types at 0, type 1 maps to the plain vod detail page.
            assertEquals("/rft/RftVodDetailActivity", SiteConfig.resolveVodPath(1));
            AppConfig.vodDetailType = 1;
            // vodDetailType 1 moves type 1 to the page with comments but leaves type 2 on the
            // plain vod page until radioVodDetailType is set.
            assertEquals("/rft/RftVodDetailHaveCommentActivity", SiteConfig.resolveVodPath(1));
            assertEquals("/rft/RftVodDetailActivity", SiteConfig.resolveVodPath(2));
            AppConfig.radioVodDetailType = 1;
            assertEquals("/rft/RftRadioVodDetailActivity", SiteConfig.resolveVodPath(2));
        } finally {
            // The AppConfig fields are static, so they are reset to keep them from leaking into
            // other tests.
            AppConfig.vodDetailType = 0;
            AppConfig.radioVodDetailType = 0;
        }
    }

    @Test
    public void resetSiteIdPostsTheResetId() {
        SiteIdHolder.siteId = "12";
        // EventBus delivers on the posting thread by default, so onSiteIdEvent has filled results
        // before this test is unregistered.
        EventBus.getDefault().register(this);
        try {
            SiteIdHolder.resetSiteId();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The reset is expected to post "0", whatever the previous id was.
        assertEquals("0", ((SiteIdHolder.SiteIdEvent) results.get(0)).getSiteId());
    }

    @Subscribe
    public void onSiteIdEvent(SiteIdHolder.SiteIdEvent event) {
        results.add(event);
    }

    private void loadSiteInfo(Context context) throws InterruptedException {
        SiteConfig.loadSiteInfo(context, result -> {
            results.add(result);
            // The callback is a Kotlin function type, so the lambda has to return Unit.
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
