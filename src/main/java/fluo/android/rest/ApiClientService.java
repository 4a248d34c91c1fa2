/*
 * Declares the backend's REST calls as a Retrofit interface that RestAdapter turns into an
 * implementation; each method returns void and hands its result or failure to the Callback
 * asynchronously, with {id} filled from the @Path argument and @Body objects converted by the
 * adapter's Jackson converter.
 */
package fluo.android.rest;

import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.rest.dto.user.PersonDTO;
import fluo.android.rest.dto.user.UserAccountDTO;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;

public interface ApiClientService {

    @GET("/users/{id}/cards/list")
    void getAllPersonCards(@Path("id") String id, Callback<List<PersonCardDTO>> callback);
    
    /**
     * Uses the same path as the GET above but posts the full card list, and the callback receives
     * the list the server sends back.
     */
    @POST("/users/{id}/cards/list")
    void updateAllPersonCards(@Path("id") String id, @Body List<PersonCardDTO> body, Callback<List<PersonCardDTO>> callback);

    @POST("/users/account")
    void createOrUpdateUser(@Body UserAccountDTO body,
            Callback<UserAccountDTO> callback);

    @POST("/users/{id}")
    void updatePerson(@Path("id") String id, @Body PersonDTO body,
            Callback<PersonDTO> callback);
    	
    /**
     * The response body is read as a flat string-to-string map.
     */
    @GET("/app/app_android_version")
    void checkAppCompatibility(Callback<Map<String, String>> callback);
    
    // Must NOT use gzip encoding
    @POST("/stats/connect")
    @Headers("Accept-Encoding: ")
    void statsConnect(@Body Map<String, String> body,
            Callback<Void> callback);

    @POST("/stats/event")
    void statsEvent(@Body Map<String, String> body,
            Callback<Object> callback);

    @POST("/users/{id}/log/diagnosis")
    void logDiagnosis(@Path("id") String id, @Body Map<String, String> body, Callback<Object> callback);
}
