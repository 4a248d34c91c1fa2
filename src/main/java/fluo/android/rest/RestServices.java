package fluo.android.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit.RestAdapter;

public class RestServices {
    /**
     * All services share this endpoint and use Jackson for conversion, so the Jackson annotations
     * on the DTOs apply.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.app-backend.example/app")
        .setConverter(new JacksonConverter(new ObjectMapper()))
        .build();

    /**
     * Created once for each RestServices instance.
     */
    private final ApiClientService apiClientService = restAdapter
        .create(ApiClientService.class);

    public ApiClientService getApiClientService() {
	return apiClientService;
    }

}
