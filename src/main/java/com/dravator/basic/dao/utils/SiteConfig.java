/*
 * Answers per-build variant questions and also hosts two helpers, the VOD detail route choice and
 * the site-info load. Most checks compare one fixed id string against one or two listed ids
 * through TextUtils.equals. Composite checks OR other checks together, and isVariant54 and
 * isVariant78 read AppConfig instead. For site info, loadSiteInfo subscribes to fetchSiteInfo,
 * which downloads the site JSON, caches the raw text and the parsed result through
 * SiteInfoManager, and falls back to the cached info on error. The result reaches a Kotlin
 * Function1 callback on the main thread.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import api.SiteApiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.SiteInfoManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

// Each check compares this build's customer id with a known one.
public class SiteConfig {
    /**
     * Uses the two-id form, where a match with either listed id gives true. isVariant47, 28, 72,
     * 81, 52, 53, 56 and 58 follow the same form.
     */
    public static boolean isVariant08() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "de9b18923d70b8277c349c5a4fa3b0d5") ||
                TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "5b8132b712137857d86383d9dd14910d");
    }

    public static boolean isVariant47() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "029c8ca3f9dcb80cc3dbd0a3358f81db") ||
                TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "47d7330955b81173ef1cd4125d69b665");
    }

    public static boolean isVariant28() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "c5e9b3a9d229544a722d29e304e3bab7") ||
                TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "6102cfe658bb44efe36436dd323cc3bf");
    }

    public static boolean isVariant72() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "e1f79ef9aaa12f7c8755088a6c34dd52") ||
                TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "3f72496ea3c9e74b08f2f593e590b025");
    }

    public static boolean isVariant01() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "d11a50e441bffb4f1d006398fc698101");
    }

    /**
     * Besides its direct callers, this check picks the sign-in rules host in SignInActivityHelper
     * and decides whether SiteIdHolder returns the stored site id.
     */
    public static boolean isVariant02() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "b570e9f6080e192673d131fe46a0c70b");
    }

    public static boolean isVariant03() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "7019e27786bff95bdfba6631e0b93f46");
    }

    public static boolean isVariant04() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "cb077e3b3d4c54855f84c74cd8d62a21");
    }

    public static boolean isVariant05() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "8a7739243ed61f52b46da305a037f172");
    }

    public static boolean isVariant06() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "3326fc3a4bc62c959b864e1910587572");
    }

    public static boolean isVariant07() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "66fee12278b072c6a87341343793743b");
    }

    public static boolean isVariant09() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "9c3970cbd853bb46d38ef8e622b508ec");
    }

    public static boolean isVariant81() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "265c3bd31406aaff5aea72d0486928f7") || TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "16326ab595e42e799b7c590c3ce297ed");
    }

    /**
     * True if any of thirteen checks holds, and evaluation stops at the first true one. It
     * includes isVariant18, which ORs isVariant21 and isVariant20, so a build matching isVariant21
     * also counts here.
     */
    public static boolean isVariant76() {
        return isVariant06() || isVariant18() || isVariant79() || isVariant72() || isVariant17() || isVariant16() || isVariant41() || isVariant03() || isVariant73() || isVariant51() || isVariant01() || isVariant80() || isVariant49();
    }

    public static boolean isVariant10() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "13799ec6090baec2d952971599a77f94");
    }

    /**
     * Picks a route path. vodType 1 gets the comment page only when AppConfig.getVodDetailType()
     * is 1, and vodType 2 gets the radio page only when AppConfig.getRadioVodDetailType() is 1.
     * Every other combination keeps the default. For example, vodType 2 with a radio detail type
     * of 0 returns "/rft/RftVodDetailActivity", and vodType 3 always does.
     */
    public static String resolveVodPath(int vodType) {
        String vodDetailPath = "/rft/RftVodDetailActivity";
        if(vodType == 1 && AppConfig.getVodDetailType() == 1){
            vodDetailPath = "/rft/RftVodDetailHaveCommentActivity";
        }else if(vodType == 2 && AppConfig.getRadioVodDetailType() == 1){
            vodDetailPath = "/rft/RftRadioVodDetailActivity";
        }
        return vodDetailPath;
    }

    public static boolean isVariant11() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "5c0978a1d1f09c7c3f4b49ec23457b2a");
    }

    public static boolean isVariant12() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "f5c29c60d08d2246bc1646e3ef9e6860");
    }

    /**
     * True when either isVariant15 or isVariant14 matches. Changing either of those ids changes
     * this result too.
     */
    public static boolean isVariant13() {
        return isVariant15() || isVariant14();
    }

    public static boolean isVariant14() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "9e703dd05a708d3c77150a650f6e0e44");
    }

    public static boolean isVariant15() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "3b963cdebe404278ec8e157d5075629d");
    }

    public static boolean isVariant16() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "a4523b648d5ae4ec66fd62472943b1a3");
    }

    public static boolean isVariant17() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "ccef6488e8b881cdafb1d49c4af4fa55");
    }

    /**
     * Groups isVariant21 and isVariant20. It is reused by isVariant19 and isVariant76, so both of
     * those see these ids too.
     */
    public static boolean isVariant18() {
        return isVariant21() || isVariant20();
    }

    /**
     * Covers three ids in total: those of isVariant21, isVariant20 and isVariant36.
     */
    public static boolean isVariant19() {
        return isVariant18() || isVariant36();
    }

    public static boolean isVariant20() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "8512408cff50417498970739537d1a32");
    }

    /**
     * Its id also feeds isVariant18, isVariant19 and isVariant76, and it picks the test host for
     * sign-in rules in SignInActivityHelper.
     */
    public static boolean isVariant21() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "a685a846293995a9a6f89077fc0ddad1");
    }

    public static boolean isVariant22() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "b0e9b1706cd37e7584dab9ea562d5dd6");
    }

    public static boolean isVariant23() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "22a7d27f3d0d76c4044ac96755912f4e");
    }

    public static boolean isVariant24() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "36e4dbbcc6173b060405c65681424dc2");
    }

    public static boolean isVariant25() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "42f7d9d297e3f6af3a1b61bf7eec105c");
    }

    public static boolean isVariant26() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "df141da3195ac71e06a5fb753fea2e98");
    }

    public static boolean isVariant27() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "3fd346af19d1d2153eb0e368ebc41dbb");
    }

    /**
     * Lists the same id as isVariant48, so these two always return the same value.
     */
    public static boolean isVariant29() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "b24dddf30e1509708ced47750259336e");
    }

    public static boolean isVariant30() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "5fb24998fda45679097c4d2726f06727");
    }

    /**
     * Unlike the sign-in requests, this subscription has no lifecycle binding and keeps no
     * Disposable. fetchSiteInfo already turns errors into the cached value, so onError here only
     * sees a failure of that fallback itself. For example, Observable.just rejects a null cached
     * value, and onError then reads the cache again and hands that value to the callback.
     */
    public static void loadSiteInfo(Context context, final Function1<RequestSiteInfoResult, Unit> callback) {
        SiteConfig.fetchSiteInfo(context, RetrofitManager.getInstance().getRetrofit())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestSiteInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        SiteInfoManager siteInfoManager = new SiteInfoManager(context);
                        callback.invoke(siteInfoManager.getCachedSiteInfo());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(RequestSiteInfoResult result) {
                        callback.invoke(result);
                    }
                });
    }
    /**
     * Returns a cold Observable, so nothing is downloaded until it is subscribed to. A
     * non-successful response or a missing body yields a freshly constructed RequestSiteInfoResult
     * and saves nothing to the cache.
     */
    public static Observable<RequestSiteInfoResult> fetchSiteInfo(Context context, Retrofit retrofit) {
        return retrofit.create(SiteApiService.class)
                .getSiteConfig("https://config.example/json/config/site.sitejson")
                .map(new Function<Response<ResponseBody>, RequestSiteInfoResult>() {
                    @Override
                    public RequestSiteInfoResult apply(Response<ResponseBody> response) throws Exception {
                        RequestSiteInfoResult result = new RequestSiteInfoResult();
                        if (response.isSuccessful() && response.body() != null) {
                            // string() reads and closes the body, so the text is read once and
                            // reused for both saving and parsing.
                            String json = response.body().string();
                            SiteInfoManager siteInfoManager = new SiteInfoManager(context);
                            siteInfoManager.saveSiteJson(json);
                            // The raw JSON is already saved at this point. If Gson throws while
                            // parsing, the error goes to onErrorResumeNext, and saveSiteInfo is
                            // skipped.
                            result = new Gson().fromJson(json, RequestSiteInfoResult.class);
                            siteInfoManager.saveSiteInfo(result);
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Observable<? extends RequestSiteInfoResult>>() {
                    @Override
                    public Observable<? extends RequestSiteInfoResult> apply(Throwable e) throws Exception {
                        SiteInfoManager siteInfoManager = new SiteInfoManager(context);
                        return Observable.just(siteInfoManager.getCachedSiteInfo());
                    }
                });

    }

    /**
     * True when either isVariant33 or isVariant35 matches.
     */
    public static boolean isVariant31() {
        return isVariant33() || isVariant35();
    }

    public static boolean isVariant32() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "936a71dff07b2b2b90aba41db02971d8");
    }

    public static boolean isVariant33() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "6ea2ff495ef741f13c3bdca3b6597473");
    }

    public static boolean isVariant34() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "bf0912d4fd8155a4ee2715f7fe1a5328");
    }

    public static boolean isVariant35() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "050957fdcdff244c415656f8924b923f");
    }

    public static boolean isVariant36() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "b4933fbb82f70f1828688d7f8369993b");
    }

    public static boolean isVariant37() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "0eafd9001a37654420cbd67ab92a5fea");
    }

    /**
     * True for the id of isVariant36 or that of isVariant68.
     */
    public static boolean isVariant38() {
        return isVariant36() || isVariant68();
    }

    public static boolean isVariant39() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "f2dbd617229a2c6fd264a5c57ec836f9");
    }

    /**
     * ORs isVariant36 with isVariant53. isVariant53 covers two ids, so this check covers three.
     */
    public static boolean isVariant40() {
        return isVariant36() || isVariant53();
    }

    public static boolean isVariant41() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "a1b3cf3995ce6bd2fed6789faa000512");
    }

    public static boolean isVariant42() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "ea3af047a016883c0d66f10476cf8a06");
    }

    public static boolean isVariant43() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "43f8a9ce3f258ebe2af7bf6c1f304fc1");
    }

    public static boolean isVariant44() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "19e925ed6b36cd3b2bb5dfa3af3571c2");
    }


    public static boolean isVariant45() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "229160a107ba4397e7186855725df758");
    }

    public static boolean isVariant46() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "faf666e31474b3cd98b02f69259be555");
    }

    public static boolean isVariant48() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "b24dddf30e1509708ced47750259336e");
    }

    public static boolean isVariant49() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "4c066da1a6a38dcb1dc8faefffddda6d");
    }

    public static boolean isVariant50() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "3f5b5b1c1e772a8a48717d95c194226f");
    }

    public static boolean isVariant51() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "0886c02faeda80a61ca323147c0582ea");
    }

    public static boolean isVariant52() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "c55693f6e045e33145c92906e1378be2") || TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "56a32ce0b5fe1d0de1b5b6ce01c47667");
    }

    /**
     * Its second listed id is the one isVariant77 checks, so whenever isVariant77 is true, this
     * check and isVariant40 are true as well.
     */
    public static boolean isVariant53() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "57140971316c2dbf979fc9c776b7e5d6") || TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "7618de414fb8f8b8825337fdfc3e53a0");
    }

    /**
     * The result comes from AppConfig rather than from an id comparison.
     */
    public static boolean isVariant54() {
        return AppConfig.isVariant54Enabled();
    }

    public static boolean isVariant55() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "22deb570bcdb45bce1ae2b6be0386aa5");
    }

    public static boolean isVariant56() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "fc01a19af187e7b202ce4efe70be804c") || TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "2b7f22b98880b0679ec4d5389d826143");
    }

    public static boolean isVariant57() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "af673892c0cac8391f4fa9f1b2a39f5a");
    }

    public static boolean isVariant58() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "46258747988d128104e8007a75f45ccc") || TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "b1ae23699848c5088a97bc11dd3426e3");
    }

    public static boolean isVariant59() {
        // Returns false for every build.
        return false;
    }

    public static boolean isVariant60() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "9ec189c90d373e9965c8efa0be2fee4e");
    }

    public static boolean isVariant61() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "bc862147aba7fe5516a9a2b29ac082be");
    }

    public static boolean isVariant62() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "c67d680312e1cfe151f45446fcc2c4f7");
    }

    public static boolean isVariant63() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "8290ffb1fa29de44327bc7b71ab086dd");
    }

    public static boolean isVariant64() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "8926b3a5ccbef922c13be0d60af0c2a1");
    }

    public static boolean isVariant65() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "4ed17ebc852973d82fe85f5a0ce78f4d");
    }

    public static boolean isVariant66() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "3cb73448a6ac4cbd730db267c696c314");
    }

    public static boolean isVariant67() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "b8ae1d100d8d88442bf7fb823d4f7858");
    }

    public static boolean isVariant68() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "b3f7d718225567b784cb2b93e72c6954");
    }

    public static boolean isVariant69() {
        // Both arguments are the same string, so this returns true.
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "f699554e64ee3c9d1e0c73b76625d624");
    }

    public static boolean isVariant70() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "a4fa1f9df0ac716188e255c3d11aad64");
    }

    public static boolean isVariant71() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "667cce0c4e14590721bf97272bd6eb50");
    }

    public static boolean isVariant73() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "1bfcd352d9be3e2a3b16451328b2a4fc");
    }

    public static boolean isVariant78() {
        // Like isVariant54, this reads an AppConfig flag instead of comparing ids.
        return AppConfig.isVariant78Enabled();
    }

    public static boolean isVariant74() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "174a69b480468152c1d19b4c8cc61a98");
    }

    public static boolean isVariant75() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "df213a2fa47869661a8b74cfef8669b8");
    }

    public static boolean isVariant77() {
        // Checks a single id that isVariant53 also lists.
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "7618de414fb8f8b8825337fdfc3e53a0");
    }

    public static boolean isVariant79() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "0dc136bc050b07eea216830de0bf8582");
    }

    public static boolean isVariant80() {
        return TextUtils.equals("f699554e64ee3c9d1e0c73b76625d624", "46078b50a73a9823292b3a37ebfb4909");
    }

}
