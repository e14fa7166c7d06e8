/*
 * A Retrofit call that fetches the site config raw, keeping the HTTP status and the unparsed body.
 */
package api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SiteApiService {

    @GET
    Observable<Response<ResponseBody>> getSiteConfig(@Url String url);
}
