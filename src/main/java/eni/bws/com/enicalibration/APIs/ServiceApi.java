/*
 * Declares two Retrofit POST calls that each put a caller-given string into the URL path, send a
 * request body, and hand back the raw response body unparsed.
 */
package eni.bws.com.enicalibration.APIs;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ServiceApi {

    @POST("SelectWellBeingQuestions/{login}")
    Call<ResponseBody> login(@Path("login") String login, @Body RequestBody user);

    @POST("Registration/Get/{login1}")
    Call<ResponseBody> login1(@Path("login1") String login, @Body RequestBody user);

}
