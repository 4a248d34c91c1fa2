package fluo.android.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;

public class RestServices {
    /**
     * All services share this endpoint and use Jackson for conversion, so the Jackson annotations
     * on the DTOs apply. The system property fluo.api.endpoint, when set, replaces the endpoint.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint(System.getProperty("fluo.api.endpoint", "https://api.app-backend.example/app"))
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
