/*
 * Sends usage records to the app's backend through ApiClientService when certain events are posted
 * on the default EventBus. It sends one stats record per connect, one record per diagnosis in a
 * result and one record per covers click. Each handler reads the current person from UserService
 * and builds a flat string map for the request; requests are asynchronous and their outcome is
 * only logged. Both fields are filled by member injection after the constructor has registered the
 * object, so injection must finish before any of these events are posted.
 */
package fluo.android.service;

import android.os.Build;

import de.greenrobot.event.EventBus;

import fluo.android.DiagnosisDataWorker;
import fluo.android.FluoApplication;
import fluo.android.event.BusinessLogDiagnosisAnswerCoversClickEvent;
import fluo.android.event.ConnectEvent;
import fluo.android.rest.ApiClientService;
import fluo.android.rest.dto.user.PersonDTO;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisUtils;
import fluo.domain.InsuredComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class BusinessLogService {
    
    
    ////////////////////////////////////////////////////////////////////////////
    // SCOPED DEPENDENCIES
    ////////////////////////////////////////////////////////////////////////////
   
    @Inject
    ApiClientService apiClientService;
    @Inject
    UserService userService;
  
  
    public BusinessLogService(FluoApplication fluoApplication) {
        
        EventBus.getDefault().register(this);
    }
    
    
    /**
     * An absent person id is sent as an empty string; osVersion is the SDK level as text (API 19
     * gives "19"), and appVersion is a fixed literal.
     */
    public void onEventBackgroundThread(ConnectEvent event) {
        PersonDTO person =userService.getPerson();
        
        Map<String,String> data= new HashMap<String,String>();
        data.put("deviceId",person.getDeviceId());
        data.put("personId",person.getId()!=null? person.getId() :"");
        
        data.put("osVersion","" +Build.VERSION.SDK_INT);
        data.put("osName","android");
        data.put("appVersion","182");
        
        // Retrofit runs the request asynchronously and then calls success or failure; a failure is
        // only logged with its URL and cause, and the request is not retried.
        apiClientService.statsConnect(data, new retrofit.Callback<Void>() {
            @Override
            public void success(Void aVoid, Response response) {
                Timber.i("statsConnect", response);
            }

            @Override
            public void failure(RetrofitError error) {
                Throwable cause=error.getCause();
                Timber.e(cause,"statsConnect failure - url=%s cause=%s",  error.getUrl(), cause);
            }
        });
    }


    /**
     * Each diagnosis in the result becomes its own logDiagnosis request, so a result of three
     * diagnoses sends three requests.
     */
    public void onEventBackgroundThread(DiagnosisDataWorker.DiagnosisTaskResult diagnosisResult) {

        PersonDTO person =userService.getPerson();

        // Every diagnosis of the result is logged
        for ( final Diagnosis diagnosis: diagnosisResult.result) {

            Map<String, String> data = new HashMap<String, String>();

            StringBuffer question = new StringBuffer();
            int i = 0;
            // Joins the component names with commas, for example A and B give "A,B"; the counter
            // skips the comma before the first name, and an empty list gives an empty question.
            for (InsuredComponent ic : diagnosis.getSelectedInsuredComponents()) {
                if (i > 0)
                    question.append(",");
                question.append(ic.getName());
                i++;
            }
            data.put("question",question.toString());
            // Uses the same rating message as the analytics summary, but for every diagnosis
            // rather than only the top-rated one.
            data.put("answer", DiagnosisUtils.buildRatingMessage(diagnosis));

            data.put("insuranceType", diagnosis.getInsuranceType().getCode());
            data.put("product", diagnosis.getProduct().getProductLabelAndExtension());
            data.put("provider", diagnosis.getProduct().getProvider().getName());

            apiClientService.logDiagnosis(person.getId(), data, new retrofit.Callback<Object>() {
                @Override
                public void success(Object aVoid, Response response) {
                    Timber.i("logDiagnosis", response);
                }

                @Override
                public void failure(RetrofitError error) {
                    Timber.e("logDiagnosis failure - url=%s cause=%s", error.getUrl(), error.getCause());
                }
            });
        }
    }

    
    /**
     * Mirrors the analytics click hit, with the same category, an action name built by LogUtils
     * from the insurance type and suffix, and the label, plus the person id and OS name.
     */
    public void onEventBackgroundThread(BusinessLogDiagnosisAnswerCoversClickEvent event) {
        
        PersonDTO person =userService.getPerson();
        
        Map<String,String> data= new HashMap<String,String>();
        data.put("personId",person.getId()!=null? person.getId() :"");
        data.put("osName","android");
        
        data.put("category","action");
        data.put("action", LogUtils.buildDiagnosisActionName(event.getInsuranceType(),event.getActionSuffix()));
        data.put("label",event.getLabel());
        
   

        apiClientService.statsEvent(data, new retrofit.Callback<Object>() {
            @Override
            public void success(Object aVoid, Response response) {
                Timber.i("logEvent", response);
            }

            @Override
            public void failure(RetrofitError error) {
                Timber.e("logEvent failure - url=%s cause=%s", error.getUrl(), error.getCause());
            }
        });
    }
}
