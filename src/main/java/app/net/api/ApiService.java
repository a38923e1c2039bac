/*
 * Single generic POST: the caller supplies the full URL, all headers and a raw body.
 */
package app.net.api;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @POST
    Call<ApiResponse> postRequest(@Url String url, @HeaderMap Map<String, String> map, @Body RequestBody body);
}
