/*
 * Retrofit calls for the sign-in activity; each takes its whole address through @Url and returns
 * an RxJava2 Observable of the parsed body.
 */
package api;

import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SignInApiService {

    @GET
    Observable<List<ActivitySignInRuleBean>> getSignInRules(@Url String url);

    /**
     * activityId and ruleId are added as query parameters to the given URL.
     */
    @GET
    Observable<SignInActivityResponse> getSimpleInfoById(@Url String url, @Query("activityId") String activityId, @Query("ruleId") String ruleId);
}
