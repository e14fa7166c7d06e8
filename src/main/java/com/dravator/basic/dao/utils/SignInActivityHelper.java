/*
 * Finds the sign-in rule for a scene, loads sign-in activity info for it, and builds the sign-in
 * H5 page URL. resolveSignInRule downloads the rule list from a JSON config whose test or
 * production host SiteConfig chooses, then picks a rule with findRule. It then chains to
 * fetchSignInInfo and fetchSimpleInfo, which post the activityId and the rule id. Both requests
 * run on the io scheduler, deliver on the main thread and are bound through
 * LifecycleBinder.bindLifecycle, so a context that is not a LifecycleProvider throws before
 * anything is subscribed. Failures reach SignInCallback as (null, null), and success delivers the
 * response together with its rule.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import api.SignInApiService;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SignInActivityHelper {

    /**
     * Holds 0, the same as typeDefault. buildActivityUrlWithParams treats 0 as its default case
     * and returns the plain URL.
     */
    public static int typeUnused = 0;
    /**
     * 签到
     */
    public static int typeSignIn = 1;
    /**
     * 补签
     */
    public static int typeRepair = 2;
    /**
     * Has no initializer, so it starts at 0.
     */
    public static int typeDefault;

    /**
     * Called once per request chain on the main thread. The response argument is null on every
     * failure path, so implementations must check it before use.
     */
    public interface SignInCallback {
        void onResult(SignInActivityResponse response, ActivitySignInRuleBean rule);
    }

    /**
     * Walks the rules in list order and returns the first one whose shareInfo scene list has a
     * code equal to scene. Rules without shareInfo or without a scene list are skipped. An empty
     * scene, or a null or empty list, returns null. For example, scene "home" with no matching
     * code also returns null.
     */
    public static ActivitySignInRuleBean findRuleByScene(String scene, List<ActivitySignInRuleBean> list) {
        if (!TextUtils.isEmpty(scene) && list != null && list.size() > 0) {
            for (ActivitySignInRuleBean item : list) {
                if (item.getShareInfo() != null) {
                    List<ActivitySignInRuleBean.SceneBean> sceneBeans = item.getShareInfo().getSceneList();
                    if (sceneBeans != null) {
                        for (ActivitySignInRuleBean.SceneBean sceneBean : sceneBeans) {
                            if (TextUtils.equals(scene, sceneBean.getCode())) {
                                return item;
                            }
                        }
                    }
                }
            }
            // The personal center falls back to the first rule
            if (TextUtils.equals(scene, "personalCenter")) {
                // The list is non-empty here, because the outer check required size > 0.
                return list.get(0);
            }
        }
        return null;
    }

    public static String buildActivityUrl(int type, String activityId) {
        // Passes no repairDate, which only type 2 reads.
        return buildActivityUrlWithParams(type, activityId, null);
    }

    /**
     * Type 1 adds type, type 2 also adds repairDate, and type 3 drops activityId and adds
     * showOutlinkMenu=0. Any other value, 0 included, gives the plain URL. For activityId "a1" and type 1 the query is
     * "?activityId=a1&cid=YOUR_CID&type=1".
     */
    public static String buildActivityUrlWithParams(int type, String activityId, String repairDate) {
        // Built first so that the default branch returns it unchanged.
        String url = "https://activity.example/statics/cloud-signIn-h5/index.html#/?activityId=" + activityId + "&" + "cid=YOUR_CID";
        switch (type) {
            case 1:
                url = "https://activity.example/statics/cloud-signIn-h5/index.html#/?activityId=" + activityId + "&cid=YOUR_CID&type=" + type;
                break;
            case 2:
                // repairDate is appended without URL encoding. For activityId a1 and repairDate d,
                // the URL ends "&type=2&repairDate=d".
                url = "https://activity.example/statics/cloud-signIn-h5/index.html#/?activityId=" + activityId + "&cid=YOUR_CID&type=" + type + "&repairDate=" + repairDate;
                break;
            case 3:
                url = "https://activity.example/statics/cloud-signIn-h5/index.html#/?cid=YOUR_CID&type=" + type + "&showOutlinkMenu=0";
                break;
            default:
                break;
        }
        return url;
    }

    /**
     * rule must not be null, because its id is read while the request is built. A failed request
     * reports (null, null).
     */
    public static void fetchSimpleInfo(Context context, String activityId, ActivitySignInRuleBean rule, SignInCallback callback) {
        // The full endpoint URL is passed per call, together with activityId and the rule id.
        RetrofitManager.getInstance().create(SignInApiService.class)
                .getSimpleInfoById("https://signapi.example/signapi/sign/getSimpleInfoById ", activityId, rule.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(LifecycleBinder.bindLifecycle(context))
                .subscribe(new Observer<SignInActivityResponse>() {
                    // The Disposable is not kept. Only the lifecycle transformer ends this
                    // subscription early.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(null, null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(SignInActivityResponse response) {
                        // A non-null response is paired with the same rule that the request was
                        // made for.
                        if (response != null) {
                            callback.onResult(response, rule);
                        } else {
                            callback.onResult(null, null);
                        }
                    }
                });
    }

    public static void resolveSignInRule(Context context, String activityId, String scene, SignInCallback callback) {
        // Builds matching isVariant02, isVariant75 or isVariant21 read rules from the test host,
        // and all others read from the production host.
        String configPath = (SiteConfig.isVariant02() || SiteConfig.isVariant75() || SiteConfig.isVariant21())
                ?
                /*测试环境*/
                "https://oss-test.example/sign/activity/YOUR_CID/publish/index.json"
                :
                /*生产环境*/
                "https://oss.example/sign/activity/YOUR_CID/publish/index.json";
        RetrofitManager.getInstance().create(SignInApiService.class).getSignInRules(configPath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(LifecycleBinder.bindLifecycle(context))
                .subscribe(new Observer<List<ActivitySignInRuleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(null, null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<ActivitySignInRuleBean> list) {
                        // A null rule comes from an empty scene, an empty or null list, or no
                        // match outside personalCenter. It ends the chain with (null, null), and
                        // no second request is sent.
                        ActivitySignInRuleBean rule = findRule(scene, list);
                        if (rule != null) {
                            fetchSignInInfo(context, activityId, rule, callback);
                        } else {
                            callback.onResult(null, null);
                        }
                    }
                });
    }

    /**
     * Delegates directly to fetchSimpleInfo, so the rule must be non-null here as well.
     */
    public static void fetchSignInInfo(Context context, String activityId, ActivitySignInRuleBean rule, SignInCallback callback) {
        fetchSimpleInfo(context, activityId, rule,callback);
    }

    public static ActivitySignInRuleBean findRule(String scene, List<ActivitySignInRuleBean> list) {
        return findRuleByScene(scene, list);
    }
}
