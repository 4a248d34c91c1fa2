/*
 * Turns events posted on the default EventBus into Google Analytics hits through one shared
 * Tracker created in the constructor. Each onEventBackgroundThread handler builds a dotted screen
 * name from the event's data, sets it on the tracker, and sends an app-view hit; most attach
 * custom dimensions such as question, product and provider. Two handlers send event hits. The
 * screen name and user id are stored on the tracker itself, so they stay and go with every later
 * hit until replaced, including hits sent through trackView or getgTracker. The constructor must
 * run before events are posted, because registering is what makes the handlers receive them.
 */
package fluo.android.service;

import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.greenrobot.event.EventBus;

import fluo.android.DiagnosisDataWorker;
import fluo.android.FluoApplication;
import fluo.android.event.ConnectEvent;
import fluo.android.event.DiagnosisAnswerCoversClickEvent;
import fluo.android.event.DiagnosisCoversEvent;
import fluo.android.event.DiagnosisInsuredActivityEvent;
import fluo.android.event.DiagnosisInsuredDurationEvent;
import fluo.android.event.DiagnosisInsuredItemEvent;
import fluo.android.event.DiagnosisInsuredLocationEvent;
import fluo.android.event.DiagnosisInsuredPersonEvent;
import fluo.android.event.DiagnosisRecosEvent;
import fluo.android.event.DiagnosisStartEvent;
import fluo.android.event.PurchaseDisplayProductEvent;
import fluo.android.event.PurchaseNotAvailableEvent;
import fluo.android.event.PurchasePriceRedirectEvent;
import fluo.android.event.ServiceInfoNavEvent;
import fluo.android.event.TutorialInfoEvent;
import fluo.android.event.UserCardEvent;
import fluo.android.event.VisitCallUsLinkEvent;
import fluo.android.event.VisitChatEvent;
import fluo.android.event.VisitDiagEvent;
import fluo.android.event.VisitHomeEvent;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.util.StringUtils;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisUtils;
import fluo.domain.InsuredComponent;
import fluo.domain.Product;
import fluo.domain.ServiceInfoType;

import org.apache.commons.collections.CollectionUtils;

import timber.log.Timber;

public class AnalyticsService {
   
    
    /**
     * Library instance for the application; it sets how often queued hits from trackers made from
     * it are dispatched.
     */
    private GoogleAnalytics gAnalytics; 
    
    /**
     * Single tracker shared by every handler; the screen name and &uid set on it persist, so each
     * handler sets its own screen name before sending.
     */
    private Tracker gTracker;
    
    ////////////////////////////////////////////////////////////////////////////
    // CONSTANTS (custom dimension indexes)
   public static int DIMENSION_ERROR =1;
   /**
    * Custom dimension slots passed to setCustomDimension; each index has to match the slot set up
    * for the property, and the same index is reused across handlers so their values land in the
    * same report column.
    */
   public static int DIMENSION_PRODUCT =2;
   public static int DIMENSION_PROVIDER =3;
   public static int DIMENSION_DIAG_QUESTION =4;
   public static int DIMENSION_DIAG_ANSWER =5;
   public static int DIMENSION_CARDS =6;
    ////////////////////////////////////////////////////////////////////////////

    
    public AnalyticsService(FluoApplication fluoApplication )
    {
        gAnalytics = GoogleAnalytics.getInstance(fluoApplication);
        // Queued hits are sent in batches every 30 seconds instead of one by one.
        gAnalytics.setLocalDispatchPeriod(30);
        
        // Every hit sent through gTracker goes to the property id given here.
        gTracker = gAnalytics.newTracker("UA-00000000-0");
        
        // Registration scans this object's onEvent methods, so each matching post on the default
        // bus reaches it from now on. onEventBackgroundThread methods run off the main thread, or
        // on the posting thread if that is already a background one.
        EventBus.getDefault().register(this);
    }

    /**
     * Returns the shared tracker, so hits sent elsewhere carry the same user id and current screen
     * name.
     */
    public Tracker getgTracker() {
        return gTracker;
    }
    
    
    /**
     * Sets the screen name and sends a bare app-view hit with no custom dimensions; the name stays
     * on the tracker for later hits.
     */
    public void trackView(String value)
    {
        gTracker.setScreenName(value);
        gTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    
    // Capture the user id on connect
    public void onEventBackgroundThread(ConnectEvent connectEvent) {
        
        Timber.i("Connect event");

        // &uid is set only for a non-empty person id; once set it tags every later hit. An empty
        // id leaves any earlier id in place.
        if (!TextUtils.isEmpty(connectEvent.getPersonId())) {
            gTracker.set("&uid", connectEvent.getPersonId());
        }
    }

    
    /**
     * Example: an added card with product P and provider R gives card.add.<token of P>.<token of
     * R>. Added takes precedence over edited, and edited over deleted. If no flag is true the
     * action part is skipped, giving card.<token of P>.<token of R>.
     */
    public void onEventBackgroundThread(UserCardEvent userCardEvent) {
        String screenName="card.";
        
        if(userCardEvent.isAdded())
            screenName+="add.";
        else if(userCardEvent.isEdited())
            screenName+="modify.";
        else if(userCardEvent.isDeleted())
            screenName+="remove.";
        
        PersonCardDTO cardDTO = userCardEvent.getCardDTO();
        screenName +=StringUtils.convertToGoogleAnalyticsToken(cardDTO.getCacheProductName());
        screenName +="." +StringUtils.convertToGoogleAnalyticsToken(cardDTO.getCacheProviderName());
        
        gTracker.setScreenName(screenName);
        // Build and send the appView event.
        HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
        // Product and provider appear both in the screen name and in their own dimensions, using
        // the same token conversion.
        appViewBuilder.setCustomDimension(DIMENSION_PRODUCT, StringUtils.convertToGoogleAnalyticsToken(cardDTO.getCacheProductName()));
        appViewBuilder.setCustomDimension(DIMENSION_PROVIDER,StringUtils.convertToGoogleAnalyticsToken(cardDTO.getCacheProviderName()));
        gTracker.send(appViewBuilder.build());
        
    }

    /**
     * Start diagnosis by selecting a type
     * @param diagnosisStartEvent
     */
    public void onEventBackgroundThread(DiagnosisStartEvent diagnosisStartEvent) {

        // Builds diag.<token of type label>.question; for example, a type labelled L gives
        // diag.<token of L>.question.
        String screenName="diag.";
        
        screenName +=StringUtils.convertToGoogleAnalyticsToken(diagnosisStartEvent.getInsuranceType().getLabel());
        screenName +=".question";

        gTracker.setScreenName(screenName);

        // Build and send the appView event.
        HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
        // A missing insured component becomes an empty string before conversion, so the question
        // dimension is always set.
        String insuredCompoent = diagnosisStartEvent.getInsuredCompoent() == null ? "" : diagnosisStartEvent.getInsuredCompoent().getName();
        appViewBuilder.setCustomDimension(DIMENSION_DIAG_QUESTION, StringUtils.convertToGoogleAnalyticsToken(insuredCompoent));
        gTracker.send(appViewBuilder.build());

    }

    /**
     * End of diagnosis by retrieving top rated diagnosis
     * @param diagnosisResult
     */
    
    public void onEventBackgroundThread(DiagnosisDataWorker.DiagnosisTaskResult diagnosisResult) {


        // The screen name is diag.<token of type label>.answer.<rating message of the top-rated
        // diagnosis>; the message is appended raw, without token conversion.
        String screenName="diag.";
        screenName +=StringUtils.convertToGoogleAnalyticsToken(diagnosisResult.insuranceTypeEnum.getLabel());
        screenName +=".answer.";
        

        // TOP rated
        Diagnosis topRated=null;
        // Keeps the first diagnosis with the highest rating; the comparison is strict, so with
        // ratings 3, 5, 5 the second entry wins. Later steps read topRated directly, so result
        // must hold at least one diagnosis.
        for ( final Diagnosis diagnosis: diagnosisResult.result){
            if(topRated==null)
                topRated= diagnosis;
            else if(diagnosis.getRating() > topRated.getRating())
                topRated= diagnosis;
        }
        
        // The same message serves as the screen suffix, the answer dimension and the event label.
        String answer= DiagnosisUtils.buildRatingMessage(topRated);
        

        screenName +=answer;
        gTracker.setScreenName(screenName);

        // Build and send the appView event.
        HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
        String insuredCompoent ="";
        // Only the first selected insured component is reported; a null or empty list leaves the
        // dimension as the token of an empty string.
        if( !CollectionUtils.isEmpty(topRated.getSelectedInsuredComponents()))
        {
            insuredCompoent =topRated.getSelectedInsuredComponents().get(0).getName();
        }
        appViewBuilder.setCustomDimension(DIMENSION_DIAG_QUESTION, StringUtils.convertToGoogleAnalyticsToken(insuredCompoent));
        appViewBuilder.setCustomDimension(DIMENSION_DIAG_ANSWER, answer);
        appViewBuilder.setCustomDimension(DIMENSION_PRODUCT, StringUtils.convertToGoogleAnalyticsToken(topRated.getProduct().getProductLabelAndExtension()));
        appViewBuilder.setCustomDimension(DIMENSION_PROVIDER, StringUtils.convertToGoogleAnalyticsToken(topRated.getProduct().getProvider().getName()));
        // Number of diagnoses in the result as a decimal string; for example, three diagnoses give
        // "3".
        appViewBuilder.setCustomDimension(DIMENSION_CARDS, "" +  (diagnosisResult.result != null ? diagnosisResult.result.size() : 0));
        gTracker.send(appViewBuilder.build());

        // Build and send EVENT (summary)
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // Summary event: category action, an action name built by LogUtils from the top-rated
        // insurance type name with no suffix, the rating message as label and value 1, so summed
        // values count results.
        eventBuilder.setCategory("action")
                .setAction(LogUtils.buildDiagnosisActionName(topRated.getInsuranceType().getName(),null))
                .setLabel(answer)
                .setValue(1);
        gTracker.send(eventBuilder.build());
    }

    /**
     * The seven page handlers differ only in the suffix passed to trackDiagnosisPage; for example,
     * this one yields diag.<type token>.answer.main_covers.
     */
    public void onEventBackgroundThread(DiagnosisCoversEvent diagnosisCoversEvent) {

        trackDiagnosisPage(diagnosisCoversEvent.getDiagnosis(), "main_covers");
    }

    public void onEventBackgroundThread(DiagnosisInsuredPersonEvent diagnosisInsuredPersonEvent) {

        trackDiagnosisPage(diagnosisInsuredPersonEvent.getDiagnosis(), "insuredPersons");
    }
    public void onEventBackgroundThread(DiagnosisInsuredLocationEvent diagnosisInsuredLocationEvent) {

        trackDiagnosisPage(diagnosisInsuredLocationEvent.getDiagnosis(), "insuredLocations");
    }

    public void onEventBackgroundThread(DiagnosisInsuredItemEvent diagnosisInsuredItemEvent) {
        trackDiagnosisPage(diagnosisInsuredItemEvent.getDiagnosis(), "insuredItems");
    }
    public void onEventBackgroundThread(DiagnosisInsuredActivityEvent diagnosisInsuredActivityEvent) {
        trackDiagnosisPage(diagnosisInsuredActivityEvent.getDiagnosis(), "insuredActivities");
    }
    public void onEventBackgroundThread(DiagnosisInsuredDurationEvent diagnosisInsuredDurationEvent) {
        trackDiagnosisPage(diagnosisInsuredDurationEvent.getDiagnosis(), "insuredDurations");
    }
    public void onEventBackgroundThread(DiagnosisRecosEvent diagnosisRecosEvent) {
        trackDiagnosisPage(diagnosisRecosEvent.getDiagnosis(), "recommendations");
    }

    /**
     * Sets diag.<token of type label>.answer.<end> as the screen name and sends question, product
     * and provider dimensions, with no answer or card-count dimension. The label comes from
     * findInsuranceTypeEnum on the diagnosis's insurance type, not from an event field.
     */
    private void trackDiagnosisPage(Diagnosis diagnosis, String end) {


        String screenName="diag.";
        
        screenName +=StringUtils.convertToGoogleAnalyticsToken(diagnosis.getInsuranceType().findInsuranceTypeEnum().getLabel());
        screenName +=".answer." + end ;
        

        
        gTracker.setScreenName(screenName);

        // Build and send the appView event.
        HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
        String insuredCompoent ="";
        if( !CollectionUtils.isEmpty(diagnosis.getSelectedInsuredComponents()))
        {
            insuredCompoent =diagnosis.getSelectedInsuredComponents().get(0).getName();
        }
        appViewBuilder.setCustomDimension(DIMENSION_DIAG_QUESTION, StringUtils.convertToGoogleAnalyticsToken(insuredCompoent));
        appViewBuilder.setCustomDimension(DIMENSION_PRODUCT, StringUtils.convertToGoogleAnalyticsToken(diagnosis.getProduct().getProductLabelAndExtension()));
        appViewBuilder.setCustomDimension(DIMENSION_PROVIDER, StringUtils.convertToGoogleAnalyticsToken(diagnosis.getProduct().getProvider().getName()));

        gTracker.send(appViewBuilder.build());

     
    }



    /**
     * The screen name is subscribe.<token of question type label>.not_available. Product and
     * provider come from the diagnosis itself, while the two purchase handlers below read them
     * from diagnosis.getPurchase().
     */
    public void onEventBackgroundThread(PurchaseNotAvailableEvent event) {

            String screenName="subscribe.";

            Diagnosis diagnosis= event.getDiagnosis();

            screenName +=StringUtils.convertToGoogleAnalyticsToken(diagnosis.getInsuranceType().getQuestionType().getLabel());
            screenName +=".not_available" ;



            gTracker.setScreenName(screenName);

            // Build and send the appView event.
            HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
            String insuredCompoent ="";
            if( !CollectionUtils.isEmpty(diagnosis.getSelectedInsuredComponents()))
            {
                insuredCompoent =diagnosis.getSelectedInsuredComponents().get(0).getName();
            }
            appViewBuilder.setCustomDimension(DIMENSION_DIAG_QUESTION, StringUtils.convertToGoogleAnalyticsToken(insuredCompoent));
            appViewBuilder.setCustomDimension(DIMENSION_PRODUCT, StringUtils.convertToGoogleAnalyticsToken(diagnosis.getProduct().getProductLabelAndExtension()));
            appViewBuilder.setCustomDimension(DIMENSION_PROVIDER, StringUtils.convertToGoogleAnalyticsToken(diagnosis.getProduct().getProvider().getName()));

            gTracker.send(appViewBuilder.build());


    }

    /**
     * Same shape as the not-available handler but with suffix .00_product. Product and provider
     * come from the purchase attached to the diagnosis, so getPurchase() must return a value here.
     */
    public void onEventBackgroundThread(PurchaseDisplayProductEvent event) {

        String screenName="subscribe.";

        Diagnosis diagnosis= event.getDiagnosis();

        screenName +=StringUtils.convertToGoogleAnalyticsToken(diagnosis.getInsuranceType().getQuestionType().getLabel());
        screenName +=".00_product" ;



        gTracker.setScreenName(screenName);

        // Build and send the appView event.
        HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
        String insuredCompoent ="";
        if( !CollectionUtils.isEmpty(diagnosis.getSelectedInsuredComponents()))
        {
            insuredCompoent =diagnosis.getSelectedInsuredComponents().get(0).getName();
        }
        appViewBuilder.setCustomDimension(DIMENSION_DIAG_QUESTION, StringUtils.convertToGoogleAnalyticsToken(insuredCompoent));
        appViewBuilder.setCustomDimension(DIMENSION_PRODUCT, StringUtils.convertToGoogleAnalyticsToken(diagnosis.getPurchase().getProduct().getProductLabelAndExtension()));
        appViewBuilder.setCustomDimension(DIMENSION_PROVIDER, StringUtils.convertToGoogleAnalyticsToken(diagnosis.getPurchase().getProduct().getProvider().getName()));

        gTracker.send(appViewBuilder.build());


    }
    /**
     * Same as the product display handler except for the .01_price_redirect suffix; product and
     * provider again come from the purchase.
     */
    public void onEventBackgroundThread(PurchasePriceRedirectEvent event) {

        String screenName="subscribe.";

        Diagnosis diagnosis= event.getDiagnosis();

        screenName +=StringUtils.convertToGoogleAnalyticsToken(diagnosis.getInsuranceType().getQuestionType().getLabel());
        screenName +=".01_price_redirect" ;



        gTracker.setScreenName(screenName);

        // Build and send the appView event.
        HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
        String insuredCompoent ="";
        if( !CollectionUtils.isEmpty(diagnosis.getSelectedInsuredComponents()))
        {
            insuredCompoent =diagnosis.getSelectedInsuredComponents().get(0).getName();
        }
        appViewBuilder.setCustomDimension(DIMENSION_DIAG_QUESTION, StringUtils.convertToGoogleAnalyticsToken(insuredCompoent));
        appViewBuilder.setCustomDimension(DIMENSION_PRODUCT, StringUtils.convertToGoogleAnalyticsToken(diagnosis.getPurchase().getProduct().getProductLabelAndExtension()));
        appViewBuilder.setCustomDimension(DIMENSION_PROVIDER, StringUtils.convertToGoogleAnalyticsToken(diagnosis.getPurchase().getProduct().getProvider().getName()));

        gTracker.send(appViewBuilder.build());


    }

    
    public void onEventBackgroundThread(TutorialInfoEvent tutorialInfoEvent){
        
        // Uses the title when it is non-empty, otherwise the code; for example, an empty title and
        // code X give info.tutorial.<token of X>.
        trackView( "info." +"tutorial."+ StringUtils.convertToGoogleAnalyticsToken(TextUtils.isEmpty(tutorialInfoEvent.getTitle()) ? tutorialInfoEvent.getCode() : tutorialInfoEvent.getTitle()));
    }
    

    
  /**
   * Sends only an event hit and no screen view, so the tracker's current screen name is left
   * unchanged. The action name uses the event's own insurance type and suffix.
   */
  public void onEventBackgroundThread(DiagnosisAnswerCoversClickEvent event) {
        
        // Build and send the click as event
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.setCategory("action")
                .setAction(LogUtils.buildDiagnosisActionName(event.getInsuranceType(),event.getActionSuffix()))
                .setLabel(event.getLabel())
                .setValue(1);
        gTracker.send(eventBuilder.build());
    }
    

  /**
   * Trace: code C with aggregation level insurance (in any case), an insurance type labelled L and
   * a product gives info.practical.C.insuranceType.<token of L>.product.details. Another
   * aggregation level with no product gives info.practical.C.product. With no service info type
   * the name stays info.practical, even when a product is present.
   */
  public void onEventBackgroundThread(ServiceInfoNavEvent serviceInfoNavEvent)
  {
      String screenName = "info.practical";
      ServiceInfoType serviceInfoType = serviceInfoNavEvent.getServiceInfoType();
      Product product = serviceInfoNavEvent.getProduct();
      
      if(serviceInfoType!=null)
      {
          screenName +="." + serviceInfoType.getCode();
          
          // If the aggregation level is INSURANCE but no insurance type enum is given, the name
          // ends at .insuranceType with no .product part.
          if( "INSURANCE".equalsIgnoreCase(serviceInfoType.getAggregationLevel()))
          {
              screenName +=".insuranceType";
              if(serviceInfoNavEvent.getInsuranceTypeEnum()!=null)
              {
                  screenName +="." + StringUtils.convertToGoogleAnalyticsToken(serviceInfoNavEvent.getInsuranceTypeEnum().getLabel());
                  screenName +=".product";
              }
          }
          else{
              screenName +=".product";
          }
          
          if(product!=null)
          {
              screenName +=".details";
          }
      }
      
      gTracker.setScreenName(screenName);
      HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
      // Product and provider dimensions are set whenever a product is given, whether or not a
      // service info type was present.
      if(product!=null)
      {
          String productName = StringUtils.convertToGoogleAnalyticsToken(product.getProductLabelAndExtension());
          String providerName = StringUtils.convertToGoogleAnalyticsToken(product.getProvider().getName());
          
          appViewBuilder.setCustomDimension(DIMENSION_PRODUCT, productName);
          appViewBuilder.setCustomDimension(DIMENSION_PROVIDER,providerName);
      }
      gTracker.send(appViewBuilder.build());
  }
  

    /**
     * The four visit handlers send fixed screen names through trackView, with no dimensions.
     */
    public void onEventBackgroundThread(VisitHomeEvent event) {

        trackView("home");

    }
    public void onEventBackgroundThread(VisitCallUsLinkEvent event) {

        trackView("call");

    }
    public void onEventBackgroundThread(VisitChatEvent event) {

        trackView("chat");

    }

    public void onEventBackgroundThread(VisitDiagEvent event) {

        trackView("diag");

    }

}
