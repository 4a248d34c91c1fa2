/*
 * Binds each Diagnosis in the list to one result card. A card has a product header, a colour-coded
 * summary message, one row per main cover, up to six short detail sections and share buttons.
 * getView re-injects the adapter's own view fields into the row being bound and fills them from
 * the diagnosis. It also attaches listeners that capture that diagnosis, and taps on the card
 * sections post a DiagnosisAnswerClickEvent on the default EventBus. The detail texts come from
 * private builders that join names taken from the product's insurances, the main covers and their
 * criteria, capping or de-duplicating names as they go. The Context must be an Activity, and
 * showSectionInsuredComponents decides whether some sections appear.
 */
package fluo.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.widget.LikeView;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import de.greenrobot.event.EventBus;

import fluo.android.R;
import fluo.android.event.DiagnosisAnswerClickEvent;
import fluo.android.ui.activity.AbstractFacebookableActivty;
import fluo.android.util.ColorUtils;
import fluo.android.util.Utils;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisCover;
import fluo.diagnosis.DiagnosisInfo;
import fluo.diagnosis.DiagnosisMessage;
import fluo.diagnosis.DiagnosisUtils;
import fluo.domain.Cover;
import fluo.domain.Criteria;
import fluo.domain.CriteriaTypeEnum;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredActivity;
import fluo.domain.InsuredComponent;
import fluo.domain.InsuredItem;
import fluo.domain.InsuredLocation;
import fluo.domain.InsuredPerson;
import fluo.domain.Product;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * List of results for a diagnosis.
 */
public class DiagnosisAnswerAdapter extends ArrayAdapter<Diagnosis> {
    
    /**
     * These fields live on the adapter, not on a per-row holder, and getView re-injects them on
     * every call. Outside getView they therefore point at whichever row was bound last.
     */
    @InjectView(R.id.productLayout) TableLayout productLayout;
    @InjectView(R.id.img) ImageView cardImage;
    @InjectView(R.id.textViewItem) TextView cardText;
    @InjectView(R.id.textViewDetail) TextView cardDescription;
    
    @InjectView(R.id.diagnosisAnswerSummaryItem) LinearLayout diagnosisAnswerSummaryItemLayout;
    @InjectView(R.id.diagnosisSummaryMessage) TextView               diagnosisSummaryMessageView;
    @InjectView(R.id.diagnosisSummaryMainCoverList) LinearLayout     diagnosisSummaryMainCoverListLayout;
    
    @InjectView(R.id.diagnosisAnswerRecommendations) LinearLayout     itemRecosMajorCriteriasLayout;
    @InjectView(R.id.diagnosisAnswerInsuredItemsItem) LinearLayout    itemInsuredItemsLayout;
    @InjectView(R.id.diagnosisAnswerInsuredActivitiesItem) LinearLayout    itemInsuredActivitiesLayout;
    @InjectView(R.id.diagnosisAnswerInsuredPersonsItem) LinearLayout  itemInsuredPersonsLayout;
    @InjectView(R.id.diagnosisAnswerInsuredLocationsItem) LinearLayout  itemInsuredLocationsLayout;
    @InjectView(R.id.diagnosisAnswerInsuredDurationsItem) LinearLayout  itemInsuredDurationsLayout;
    
    @InjectView(R.id.button_purchase) Button     purchaseButton;
    
    @InjectView(R.id.like_view) LikeView facebookLikeButton;
    @InjectView(R.id.button_facebook_share) Button facebookShareButton;
    @InjectView(R.id.button_twitter_share) Button twitterShareButton;

    /**
     * Must be an Activity, because getView casts it to get a LayoutInflater. The Facebook share
     * click also casts it to AbstractFacebookableActivty.
     */
    Context context;
    /**
     * Used to inflate rows when no recycled view is passed in. It has the same value given to the
     * super constructor.
     */
    int layoutResourceId = R.layout.item_diagnosis_answer;
    /**
     * The same list handed to ArrayAdapter. getView reads it by position, so changes to the list
     * show up on the next bind.
     */
    List<Diagnosis> data = null;
    /**
     * When false, the insured items and insured activities sections stay hidden, and so does the
     * locations section for TRAVEL diagnoses. A change only reaches a row when getView binds that
     * row again.
     */
    boolean showSectionInsuredComponents = false;
    
    public DiagnosisAnswerAdapter(Context context, List<Diagnosis> data) {
        super(context, R.layout.item_diagnosis_answer, data);
        this.context = context;
        this.data = data;
    }

    public boolean isShowSectionInsuredComponents() {
        return showSectionInsuredComponents;
    }

    public void setShowSectionInsuredComponents(boolean showSectionInsuredComponents) {
        this.showSectionInsuredComponents = showSectionInsuredComponents;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // Throws ClassCastException if the adapter was built with a non-Activity context such as
        // the application context.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        
        // Recycled rows keep what the previous diagnosis left in them. Because of this, every
        // section below sets its visibility in both branches, and the cover list is cleared before
        // it is refilled.
        if(convertView == null) {
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }
        
        // Inject views
        ButterKnife.inject(this, convertView);
        
        // get the diagnosis message
        final Diagnosis diagnosis = data.get(position);
        // Only the first message is used. The list must not be empty.
        final DiagnosisMessage diagnosisMessage = diagnosis.getMessages().get(0);

        // The product is read without a null check. Its label, its provider name and its
        // insurances are all used below.
        final Product product = diagnosis.getProduct();
        
        // image
        Drawable d = Utils.findProductDrawable(this.context, product);
        // When no drawable is found, setImageDrawable is skipped.
        if(d != null) {
            cardImage.setImageDrawable(d);
        }
        
        // header
        this.cardText.setText(product.getProductLabelAndExtension());
        this.cardText.setTextColor(Color.BLACK);
        
        // description
        this.cardDescription.setText(product.getProvider().getName());
        this.cardDescription.setTextColor(Color.DKGRAY);
        
        // Event when user click for more information
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiagnosisAnswerClickEvent event = new DiagnosisAnswerClickEvent(diagnosis, v.getId());
                EventBus.getDefault().post(event);
            }
        };
        // All nine targets share one listener. The event carries the tapped view's id, so a
        // subscriber can tell which part of the card was tapped for this diagnosis.
        this.productLayout.setOnClickListener(clickListener);
        this.diagnosisAnswerSummaryItemLayout.setOnClickListener(clickListener);
        this.itemRecosMajorCriteriasLayout.setOnClickListener(clickListener);
        this.itemInsuredItemsLayout.setOnClickListener(clickListener);
        this.itemInsuredActivitiesLayout.setOnClickListener(clickListener);
        this.itemInsuredPersonsLayout.setOnClickListener(clickListener);
        this.itemInsuredLocationsLayout.setOnClickListener(clickListener);
        this.itemInsuredDurationsLayout.setOnClickListener(clickListener);
        this.purchaseButton.setOnClickListener(clickListener);
        
        // Get the message label
        Resources res = context.getResources();
        // The message key is used as the name of a string resource in the fluo.android package.
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws the
        // NotFoundException caught below.
        int messageId = res.getIdentifier(diagnosisMessage.getKey(), "string", "fluo.android"); 
        String diagnosisMessageLabel = null;
        // On a missing resource the error is logged, the label stays null and the formatting step
        // is skipped.
        try {
            diagnosisMessageLabel = res.getString(messageId);
        } catch(Resources.NotFoundException e) {
            Timber.e("key '" + diagnosisMessage.getKey() + "' not found", e);
        }
        if (diagnosisMessageLabel != null) {
            // The resource string has a format placeholder. A RatingCoverageNo message fills it
            // with the insurance type name, and any other rating fills it with a component name.
            if(Diagnosis.DiagnosisRatingEnum.RatingCoverageNo.equals(diagnosisMessage.getRating())) {
                diagnosisMessageLabel = String.format(diagnosisMessageLabel, diagnosis.getInsuranceType().getName());
            } else {
                // we choose arbitrarily to use the first insured component
                List<InsuredComponent> selectedInsuredComponents = diagnosis.getSelectedInsuredComponents();
                // get(0) throws IndexOutOfBoundsException if the diagnosis has no selected insured
                // components.
                diagnosisMessageLabel = String.format(diagnosisMessageLabel, selectedInsuredComponents.get(0).getName());
            }
        }
        // final is needed for use in the listeners below
        final String computedSocialMessage = diagnosisMessageLabel;
        // Logs the key together with the final text, which may be null when the resource was
        // missing.
        Timber.i("Diagnosis message key %s = %s", diagnosisMessage.getKey(), computedSocialMessage);
        
        // LightingColorFilter multiplies each RGB channel by the matching channel of Color.GRAY
        // and adds nothing, so both share button backgrounds are drawn darker. The same filter
        // instance is applied to both backgrounds.
        final LightingColorFilter grey = new LightingColorFilter(Color.GRAY, 0);
        facebookShareButton.getBackground().setColorFilter(grey);
        // A View holds a single OnClickListener, so this listener is replaced when the Facebook
        // share listener is set further down.
        facebookShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        
        twitterShareButton.getBackground().setColorFilter(grey);
        twitterShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tweet is the fixed prefix followed by the message computed above, captured
                // when the row was bound.
                TweetComposer.Builder builder  = new TweetComposer.Builder(context).text("Avec @exampleapp je sais que " +  computedSocialMessage);
                builder.show();
            }
        });
        
        // Define share with Facebook
        facebookShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast happens at click time. It fails with ClassCastException if the hosting
                // Activity does not extend AbstractFacebookableActivty.
                AbstractFacebookableActivty activity = (AbstractFacebookableActivty) context;
                activity.getFacebookService().publishFeedDialog("Avec ExampleApp je sais que " + computedSocialMessage);
            }
        });
        
        // Like button
        facebookLikeButton.setObjectId("https://www.facebook.com/exampleapp");
        // The like target and button style are set again on every bind, so recycled rows always
        // end up in the same state.
        facebookLikeButton.setLikeViewStyle(LikeView.Style.BUTTON);
        
        // The summary text is the message body, not the resource label used for sharing. It goes
        // through Utils.formatText and is then rendered as HTML.
        this.diagnosisSummaryMessageView.setText(Html.fromHtml(Utils.formatText(diagnosisMessage.getMessage(), false)));
        // Summary colour: Full and FullLimited give green, Partial gives orange, and every other
        // rating, including RatingCoverageNo, gives red. Cover rows below class FullLimited as
        // orange instead.
        if (diagnosisMessage.getRating().equals(Diagnosis.DiagnosisRatingEnum.RatingCoverageFull) ||
                diagnosisMessage.getRating().equals(Diagnosis.DiagnosisRatingEnum.RatingCoverageFullLimited)) {
            this.diagnosisSummaryMessageView.setTextColor(ColorUtils.getGreenColor(context));
        } else if (diagnosisMessage.getRating().equals(Diagnosis.DiagnosisRatingEnum.RatingCoveragePartial)) {
            this.diagnosisSummaryMessageView.setTextColor(ColorUtils.getOrangeColor(context));
        }
        else {
            this.diagnosisSummaryMessageView.setTextColor(ColorUtils.getRedColor(context));	
        }
        
        // Clearing first keeps a recycled row from showing the previous diagnosis's covers
        // together with the new ones.
        this.diagnosisSummaryMainCoverListLayout.setVisibility(View.VISIBLE);
        this.diagnosisSummaryMainCoverListLayout.removeAllViews();
        for (DiagnosisCover diagnosisCover : diagnosis.getDiagnosisMainCovers()) {
            // Passing the parent gives the cover row its layout parameters. attachToRoot is false,
            // so the row is added only after it is filled.
            View coverView = inflater.inflate(R.layout.item_diagnosis_cover, diagnosisSummaryMainCoverListLayout, false);
            
            // store our view references in this inner view data class, allowing the methods
            // to operate directly against our cover and not on outer collections
            CoverViewData coverViewData = new CoverViewData();
            // Each cover row gets its own holder, so the three fields refer to this row's views
            // only.
            ButterKnife.inject(coverViewData, coverView);
            
            // The cover may be null. Only the name falls back to the cover type; everything else
            // here reads the DiagnosisCover itself.
            Cover cover = diagnosisCover.getCover();
            if (cover != null) {
                coverViewData.mainCoverName.setText(cover.getName());
            } else {
                // If no cover, use the cover type
                coverViewData.mainCoverName.setText(diagnosisCover.getCoverType().getName());
            }
    
            // An empty or null rating message hides the detail line entirely. For that reason the
            // colour branches below only tint the details when a message exists.
            if (!TextUtils.isEmpty(diagnosisCover.getRatingMessage())) {
                coverViewData.mainCoverDetails.setText(Html.fromHtml(Utils.formatText(diagnosisCover.getRatingMessage(), false)));
                coverViewData.mainCoverDetails.setVisibility(View.VISIBLE);
            } else {
                coverViewData.mainCoverDetails.setVisibility(View.GONE);
            }
            
            // Icon choice: Full gives the ok icon in green, FullLimited or Partial give the
            // warning icon in orange, and any other rating gives the ko icon in red.
            if (diagnosisCover.getRating().equals(Diagnosis.DiagnosisRatingEnum.RatingCoverageFull)) {
                coverViewData.statusIcon.setImageResource(R.drawable.ok);
                coverViewData.statusIcon.setColorFilter(ColorUtils.getGreenColor(context));
    
                if (!TextUtils.isEmpty(diagnosisCover.getRatingMessage())) {
                    coverViewData.mainCoverDetails.setTextColor(ColorUtils.getGreenColor(getContext()));
                }
            } else if (diagnosisCover.getRating().equals(Diagnosis.DiagnosisRatingEnum.RatingCoverageFullLimited) 
                    || diagnosisCover.getRating().equals(Diagnosis.DiagnosisRatingEnum.RatingCoveragePartial)){
                coverViewData.statusIcon.setImageResource(R.drawable.warning);
                coverViewData.statusIcon.setColorFilter(ColorUtils.getOrangeColor(context));
    
                if (!TextUtils.isEmpty(diagnosisCover.getRatingMessage())) {
                    coverViewData.mainCoverDetails.setTextColor(ColorUtils.getOrangeColor(getContext()));
                }
            } else {
                coverViewData.statusIcon.setImageResource(R.drawable.ko);
                coverViewData.statusIcon.setColorFilter(ColorUtils.getRedColor(context));
    
                // The appearance is reset first and the strike-through flag is added to the
                // current paint flags afterwards. A not-covered name ends up in normal style and
                // crossed out.
                coverViewData.mainCoverName.setTextAppearance(getContext(), R.style.text_normal);
                coverViewData.mainCoverName.setPaintFlags(coverViewData.mainCoverName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                
                if (!TextUtils.isEmpty(diagnosisCover.getRatingMessage())) {
                    coverViewData.mainCoverDetails.setTextColor(ColorUtils.getRedColor(getContext()));
                }
            }
            
            // The cover row is added only after it is fully filled, so it reaches the list in its
            // final state.
            diagnosisSummaryMainCoverListLayout.addView(coverView);
        }
                
        // If insurance is not applicable, hide the insurance detail
        if (diagnosisMessage.getRating().equals(Diagnosis.DiagnosisRatingEnum.RatingCoverageNo)) {
            // A RatingCoverageNo diagnosis keeps only the header, the summary and the cover rows,
            // and hides all six detail sections.
            this.itemRecosMajorCriteriasLayout.setVisibility(View.GONE);
            this.itemInsuredItemsLayout.setVisibility(View.GONE);
            this.itemInsuredActivitiesLayout.setVisibility(View.GONE);
            this.itemInsuredPersonsLayout.setVisibility(View.GONE);
            this.itemInsuredLocationsLayout.setVisibility(View.GONE);
            this.itemInsuredDurationsLayout.setVisibility(View.GONE);
        } else {
            // recommendation insurance
            String shortDescRecosMajorCriterias = buildDescriptionForRecosMajorCriterias(diagnosis);
            // The recommendation builder returns null when the diagnosis has no infos or none of
            // the searched kinds, so the section hides in both cases.
            if (!TextUtils.isEmpty(shortDescRecosMajorCriterias)) {
                this.itemRecosMajorCriteriasLayout.setVisibility(View.VISIBLE);
                
                // Injects onto the section layout itself, which holds its own item_name and
                // item_description children. A fresh holder is made for each section on each bind.
                ItemShortDescriptionData itemShortDescriptionData = new ItemShortDescriptionData();
                ButterKnife.inject(itemShortDescriptionData, this.itemRecosMajorCriteriasLayout);
                itemShortDescriptionData.itemName.setText(context.getResources().getText(R.string.diagnosis_recommendations));
                itemShortDescriptionData.itemShortDescription.setText(Html.fromHtml(Utils.formatText(shortDescRecosMajorCriterias, false)));
            } else {
                this.itemRecosMajorCriteriasLayout.setVisibility(View.GONE);
            }
            
            // insured items
            String sectionName = getInsuredItemsSectionName(diagnosis.getInsuranceType());
            // The section name is non-empty only for PURCHASE and CAR_RENTAL. This section
            // therefore needs both the flag and one of those two types.
            if (isShowSectionInsuredComponents() && !TextUtils.isEmpty(sectionName)) {
                this.itemInsuredItemsLayout.setVisibility(View.VISIBLE);
                
                ItemShortDescriptionData itemShortDescriptionData = new ItemShortDescriptionData();
                ButterKnife.inject(itemShortDescriptionData, this.itemInsuredItemsLayout);               
                itemShortDescriptionData.itemName.setText(sectionName);

                String shortDescInsuredItems = buildDescriptionGenericForInsuredItems(diagnosis);
                itemShortDescriptionData.itemShortDescription.setText(Html.fromHtml(Utils.formatText(shortDescInsuredItems, false)));
            } else {
                this.itemInsuredItemsLayout.setVisibility(View.GONE);
            }
            
            // mountain insurance                
            String sectionNameMountain = getInsuredActivitiesSectionName(diagnosis.getInsuranceType());
            // The activities name is non-empty only for MOUNTAIN, so this section appears only for
            // mountain diagnoses with the flag set.
            if (isShowSectionInsuredComponents() && !TextUtils.isEmpty(sectionNameMountain)) {
                this.itemInsuredActivitiesLayout.setVisibility(View.VISIBLE);
                
                ItemShortDescriptionData itemShortDescriptionData = new ItemShortDescriptionData();
                ButterKnife.inject(itemShortDescriptionData, this.itemInsuredActivitiesLayout);               
                itemShortDescriptionData.itemName.setText(sectionNameMountain);

                String shortDescInsuredActivities = buildDescriptionGenericForInsuredActivities(diagnosis);
                itemShortDescriptionData.itemShortDescription.setText(Html.fromHtml(Utils.formatText(shortDescInsuredActivities, false)));
            } else {
                this.itemInsuredActivitiesLayout.setVisibility(View.GONE);
            }

            // insured persons insurance
            String shortDescInsuredPersons = buildDescriptionForInsuredPersons(diagnosis);
            // Persons do not depend on the flag. They appear whenever the first covering insurance
            // lists at least one person.
            if (!TextUtils.isEmpty(shortDescInsuredPersons)) {
                this.itemInsuredPersonsLayout.setVisibility(View.VISIBLE);
                
                ItemShortDescriptionData itemShortDescriptionData = new ItemShortDescriptionData();
                ButterKnife.inject(itemShortDescriptionData, this.itemInsuredPersonsLayout);
                itemShortDescriptionData.itemName.setText(context.getResources().getText(R.string.diagnosis_insuredPersons));
                itemShortDescriptionData.itemShortDescription.setText(Html.fromHtml(Utils.formatText(shortDescInsuredPersons, false)));
            } else {
                this.itemInsuredPersonsLayout.setVisibility(View.GONE);
            }
            
            // insured location insurance
            if (InsuranceTypeEnum.TRAVEL.getFullCode().equals(diagnosis.getInsuranceType().getCode()) && !showSectionInsuredComponents) {
                // Only TRAVEL diagnoses depend on the flag here. Every other type shows locations
                // whenever the built text is non-empty.
                this.itemInsuredLocationsLayout.setVisibility(View.GONE);
            } else {
                String shortDescInsuredLocations = buildDescriptionForInsuredLocations(diagnosis);
                if (!TextUtils.isEmpty(shortDescInsuredLocations)) {
                    this.itemInsuredLocationsLayout.setVisibility(View.VISIBLE);
                    
                    ItemShortDescriptionData itemShortDescriptionData = new ItemShortDescriptionData();
                    ButterKnife.inject(itemShortDescriptionData, this.itemInsuredLocationsLayout);
                    itemShortDescriptionData.itemName.setText(context.getResources().getText(R.string.diagnosis_insuredLocations));
                    itemShortDescriptionData.itemShortDescription.setText(Html.fromHtml(Utils.formatText(shortDescInsuredLocations, false)));
                } else {
                    this.itemInsuredLocationsLayout.setVisibility(View.GONE);
                }
            }
            
            // insured duration insurance
            String shortDescInsuredDurations = buildDescriptionForInsuredDurations(diagnosis);
            // Durations also ignore the flag and show whenever any DURATION criteria text was
            // built.
            if (!TextUtils.isEmpty(shortDescInsuredDurations)) {
                this.itemInsuredDurationsLayout.setVisibility(View.VISIBLE);
                
                ItemShortDescriptionData itemShortDescriptionData = new ItemShortDescriptionData();
                ButterKnife.inject(itemShortDescriptionData, this.itemInsuredDurationsLayout);
                itemShortDescriptionData.itemName.setText(context.getResources().getText(R.string.diagnosis_insuredDurations));
                itemShortDescriptionData.itemShortDescription.setText(Html.fromHtml(Utils.formatText(shortDescInsuredDurations, false)));
            } else {
                this.itemInsuredDurationsLayout.setVisibility(View.GONE);
            }
        }
        
        // change purchase button visibility
        if (diagnosis.getPurchase() == null && diagnosisMessage.getRating().equals(Diagnosis.DiagnosisRatingEnum.RatingCoverageFull)) {
            this.purchaseButton.setVisibility(View.GONE);
        } else {
            this.purchaseButton.setVisibility(View.VISIBLE);
        }
        
        // the purchase button is always hidden
        this.purchaseButton.setVisibility(View.GONE);
        
        // Returns the same view instance it was given when recycling, now rebound to this
        // position.
        return convertView;
    }
    
    /**
     * Returns an empty string for every type other than PURCHASE and CAR_RENTAL, which makes the
     * caller hide the section. findInsuranceTypeEnum must not return null here, since switching on
     * a null enum throws NullPointerException.
     */
    private String getInsuredItemsSectionName(InsuranceType insuranceType) {
        String sectionName = "";
        
        switch (insuranceType.findInsuranceTypeEnum()) {
            case PURCHASE:
                sectionName = context.getResources().getText(R.string.diagnosis_insuredItems_purchase).toString();
                break;
            case CAR_RENTAL:
                sectionName = context.getResources().getText(R.string.diagnosis_insuredItems_car_rental).toString();
                break;
            default:
                break;
        }
        
        return sectionName;
    }

    /**
     * Unlike the switch above, the equals call also tolerates a null enum, and a null simply gives
     * the empty name.
     */
    private String getInsuredActivitiesSectionName(InsuranceType insuranceType) {
        String sectionName = "";
        
        if (InsuranceTypeEnum.MOUNTAIN.equals(insuranceType.findInsuranceTypeEnum())) {
            sectionName = context.getResources().getText(R.string.diagnosis_insuredActivities).toString();
        }
        
        return sectionName;
    }

    /**
     * index counts names written across all insurances and covers, and appendComponentsToMessage
     * stops once it passes 4, so at most five names appear. Example: one insurance with A, B, C
     * excluding D, then a second with E, F. This gives "A, B, C sauf D" at index 4, then ", E"
     * reaches index 5 and stops, for "A, B, C sauf D, E".
     */
    private String buildDescriptionGenericForInsuredItems(Diagnosis diagnosis) {
        String shortDescInsuredItems = null;

        // When the product has no insurances of this type the method returns null. Insurances
        // without items give an empty string instead.
        List<Insurance> insurances = diagnosis.getProduct().getAllInsurances(diagnosis.getInsuranceType());
        if (insurances.size() > 0) {
            StringBuffer sb = new StringBuffer();
            int index = 0;
            for (Insurance ins : insurances) {
                Set<InsuredItem> insuredItemsIncluded = ins.getInsuredItemsOrdered();
                // The separator is written only when earlier names exist and the cap is not yet
                // reached. This keeps a dangling comma from following a capped list.
                if (index > 0 && index <= 4 && insuredItemsIncluded.size() > 0) {
                    sb.append(", ");
                }
                // Passes the running count in and takes the updated count back; the helper writes
                // nothing once the count exceeds 4.
                index = appendComponentsToMessage(sb, index, insuredItemsIncluded);

                Set<InsuredItem> insuredItemsExcluded = ins.getInsuredItemsExcluded();
                // Exclusions are introduced by " sauf " and count toward the same five-name cap.
                if (index <= 4 && insuredItemsExcluded.size() > 0) {
                    sb.append(" sauf ");
                    index = appendComponentsToMessage(sb, index, insuredItemsExcluded);
                }
            }

            // Cover names are added only when the insurances left room. Each cover with any items
            // opens a " - CoverName : " group.
            if (index <= 4) {
                for (DiagnosisCover diagnosisCover : diagnosis.getDiagnosisMainCovers()) {
                    Cover cover = diagnosisCover.getCover();
                    if (cover != null) {
                        Set<InsuredItem> insuredItemsIncluded = cover.getInsuredItemsOrdered();
                        Set<InsuredItem> insuredItemsExcluded = cover.getInsuredItemsExcluded();
                        // A cover with neither included nor excluded items writes no header, and
                        // its calls below append nothing.
                        if (insuredItemsIncluded.size() > 0 || insuredItemsExcluded.size() > 0) {
                            if (index > 0) {
                                sb.append(" - ");
                            }
                            sb.append(cover.getName()).append(" : ");
                        }
                        index = appendComponentsToMessage(sb, index, insuredItemsIncluded);
                        if (index <= 4 && insuredItemsExcluded.size() > 0) {
                            sb.append(" sauf ");
                            index = appendComponentsToMessage(sb, index, insuredItemsExcluded);
                        }
                    }
                }
            }

            // The result may be an empty string when no insurance or cover listed an item.
            shortDescInsuredItems = sb.toString();
        } else {
            shortDescInsuredItems = null;
        }
        
        return shortDescInsuredItems;
    }

    /**
     * Follows the same steps and the same five-name cap as the insured items builder, reading
     * activity sets instead of item sets.
     */
    private String buildDescriptionGenericForInsuredActivities(Diagnosis diagnosis) {
        String shortDescInsuredActivities = null;

        // When the product has no insurances of this type the method returns null, and the caller
        // hands that to Utils.formatText.
        List<Insurance> insurances = diagnosis.getProduct().getAllInsurances(diagnosis.getInsuranceType());
        if (insurances.size() > 0) {
            StringBuffer sb = new StringBuffer();
            int index = 0;
            for (Insurance ins : insurances) {
                Set<InsuredActivity> insuredActivitiesIncluded = ins.getInsuredActivitiesOrdered();
                if (index > 0 && index <= 4 && insuredActivitiesIncluded.size() > 0) {
                    sb.append(", ");
                }
                index = appendComponentsToMessage(sb, index, insuredActivitiesIncluded);

                Set<InsuredActivity> insuredActivitiesExcluded = ins.getInsuredActivitiesExcluded();
                if (index <= 4 && insuredActivitiesExcluded.size() > 0) {
                    sb.append(" sauf ");
                    index = appendComponentsToMessage(sb, index, insuredActivitiesExcluded);
                }
            }

            if (index <= 4) {
                for (DiagnosisCover diagnosisCover : diagnosis.getDiagnosisMainCovers()) {
                    Cover cover = diagnosisCover.getCover();
                    if (cover != null) {
                        Set<InsuredActivity> insuredActivitiesIncluded = cover.getInsuredActivitiesOrdered();
                        Set<InsuredActivity> insuredActivitiesExcluded = cover.getInsuredActivitiesExcluded();
                        if (insuredActivitiesIncluded.size() > 0 || insuredActivitiesExcluded.size() > 0) {
                            if (index > 0) {
                                sb.append(" - ");
                            }
                            sb.append(cover.getName()).append(" : ");
                        }
                        index = appendComponentsToMessage(sb, index, insuredActivitiesIncluded);
                        if (index <= 4 && insuredActivitiesExcluded.size() > 0) {
                            sb.append(" sauf ");
                            index = appendComponentsToMessage(sb, index, insuredActivitiesExcluded);
                        }
                    }
                }
            }

            shortDescInsuredActivities = sb.toString();
        } else {
            shortDescInsuredActivities = null;
        }
        
        return shortDescInsuredActivities;
    }

    /**
     * Appends names from one set and returns the updated global count. It writes ", " only between
     * names of this set, and separators between sets are left to the caller. Example: index 3 with
     * X, Y, Z writes "X, Y" and returns 5.
     */
    private int appendComponentsToMessage(StringBuffer sb, int index, Set<? extends InsuredComponent> insuredComponents) {
        // Once the count is past 4, nothing is written and the count comes back unchanged.
        if (index <= 4) {
            int internalIdx = 0;
            for (InsuredComponent insuredComponent : insuredComponents) {
                if (internalIdx > 0) {
                    sb.append(", ");
                }
                sb.append(insuredComponent.getName());

                index++;
                internalIdx++;
                // The check runs after the increment, so the name that takes the count from 4 to 5
                // is still written before the loop stops.
                if (index > 4) {
                    break;
                }
            }
        }
        // The returned count never exceeds 5, because the loop stops as soon as it gets there.
        return index;
    }

    /*
     * Build the description for the insured persons
     */
    private String buildDescriptionForInsuredPersons(Diagnosis diagnosis) {
        // Stays null when no insurance covers a component, and becomes an empty string when the
        // first insurance lists no persons. The caller hides the section in both cases.
        String shortDescInsuredPersons = null;
        
        // Only the first covering insurance supplies the persons. Persons of the other insurances
        // are not listed.
        List<Insurance> insurances = diagnosis.getInsurancesCoveringAtLeastOneComponent();
        if (insurances.size() > 0) {
            Set<InsuredPerson> insuredPersons = insurances.get(0).getInsuredPersonsOrdered();
            StringBuffer sb = new StringBuffer();
            int index = 0;
            for (InsuredPerson insuredPerson : insuredPersons) {
                if (index > 0) {
                    sb.append(", ");
                }
                sb.append(insuredPerson.getName());
                index++;
                // Like the component helper, this stops after the fifth name has been written.
                if (index > 4) {
                    break;
                }
            }
            shortDescInsuredPersons = sb.toString();
        }
        return shortDescInsuredPersons;
    }
    
    /*
     * Recommendations for diagnosis
     */
    private String buildDescriptionForRecosMajorCriterias(Diagnosis diagnosis) {
        // The result is either null or one message, never a list. Each pass below takes the first
        // matching info in list order.
        String shortDescRecosMajorCriterias = null;
        StringBuffer result = new StringBuffer();
        // With no infos at all there is nothing to rank, so the method returns null.
        if (diagnosis.getInfos().size() == 0) {
            return shortDescRecosMajorCriterias;
        }

        // Priority 1 : excluded general term
        DiagnosisInfo diagInfo = null;
        for (DiagnosisInfo diagnosisInfo : diagnosis.getInfos()) {
            if (diagnosisInfo.getType().equals(DiagnosisInfo.DiagnosisInfoTypeEnum.General)) {
                if (!diagnosisInfo.isIncluded()) {
                    diagInfo = diagnosisInfo;
                    break;
                }
            }
        }

        // Priority 2 : recommendation
        if (diagInfo == null) {
            // Reached only when no excluded general info exists. A recommendation then wins over
            // an included general info.
            for (DiagnosisInfo diagnosisInfo : diagnosis.getInfos()) {
                if (diagnosisInfo.getType().equals(DiagnosisInfo.DiagnosisInfoTypeEnum.Recommendation)) {
                    diagInfo = diagnosisInfo;
                    break;
                }
            }
        }
        // Priority 3 : included general term
        if (diagInfo == null) {
            // Last resort. If all infos are of other types, diagInfo stays null and null is
            // returned.
            for (DiagnosisInfo diagnosisInfo : diagnosis.getInfos()) {
                if (diagnosisInfo.getType().equals(DiagnosisInfo.DiagnosisInfoTypeEnum.General)) {
                    if (diagnosisInfo.isIncluded()) {
                        diagInfo = diagnosisInfo;
                        break;
                    }
                }
            }
        }

        if (diagInfo != null) {
            if (diagInfo.getType() == DiagnosisInfo.DiagnosisInfoTypeEnum.General) {
                // The + binds before ?:, so an excluded general info gets the "*exclus* : " prefix
                // and an included one gets nothing. A recommendation never reaches this line.
                result.append(diagInfo.isIncluded() ? "" : "*exclus*" + " : ");
            }
            result.append(diagInfo.getMessage());
            shortDescRecosMajorCriterias = result.toString();
        }
        
        return shortDescRecosMajorCriterias;
    }

    /**
     * Returns null when no insurance covers a component. Otherwise it returns the joined text,
     * which may be empty.
     */
    private String buildDescriptionForInsuredLocations(Diagnosis diagnosis) {
        // Insurances are processed in list order. The first one also carries the main covers, as
        // the comment inside the loop explains.
        List<Insurance> insurances = diagnosis.getInsurancesCoveringAtLeastOneComponent();
        if (insurances.size() == 0) {
            return null;
        }

        StringBuffer sb = new StringBuffer();

        // The name set is shared by all insurances and covers, so each location name, included or
        // excluded, is written at most once in the whole text.
        Set<String> insuredLocationNames = new HashSet<>();
        for (Insurance insurance : insurances) {
            // classic term
            Set<InsuredLocation> insuredLocations = insurance.getInsuredLocationsOrdered();
            Set<InsuredLocation> insuredLocationsExcluded = insurance.getInsuredLocationsExcluded();

            // Example with an empty buffer, included A and B and excluded C: this writes "A, B,
            // sauf C".
            buildMessageWithInsuredComponents(sb, insuredLocations, insuredLocationsExcluded, insuredLocationNames);
            
            // diagnosis cover
            for (DiagnosisCover diagnosisCover : diagnosis.getDiagnosisMainCovers()) {
                // The main covers are written once, with the first insurance. Covers rated
                // RatingCoverageNo are skipped. The rest are read through getCover() with no null
                // check, so they must carry a cover.
                if (insurance != insurances.get(0) || diagnosisCover.getRating() == Diagnosis.DiagnosisRatingEnum.RatingCoverageNo) {
                    continue;
                }
                
                // Cover locations come from getInsuredLocations, not from the ordered variant used
                // for insurances.
                Set<InsuredLocation> locationsIncluded = diagnosisCover.getCover().getInsuredLocations();
                Set<InsuredLocation> locationsExcluded = diagnosisCover.getCover().getInsuredLocationsExcluded();
                // A cover with no locations adds neither a separator nor its name.
                if (locationsIncluded.size() <= 0 && locationsExcluded.size() <= 0) {
                    continue;
                }
                
                if (sb.length() > 0 ) {
                    sb.append(" - ");
                }
                sb.append(diagnosisCover.getCover().getName() + " : ");
                
                buildMessageWithInsuredComponents(sb, locationsIncluded, locationsExcluded, insuredLocationNames);
            }
            
            // scopes
            for (Criteria criteria : insurance.getCriterias()) {
                // LOCATION criteria of every insurance follow its names, each joined by " - "
                // through buildMessageWithCriteria.
                if (criteria.getType() == CriteriaTypeEnum.LOCATION) {
                    buildMessageWithCriteria(sb, criteria);
                }
            }
        }

        // Returns an empty string when no location names or LOCATION criteria were found, and the
        // caller then hides the section.
        return sb.toString();
    }

    /**
     * Lists each insurance's DURATION criteria, then those of every main cover not rated
     * RatingCoverageNo. The cover loop runs inside the insurance loop, for the first insurance
     * only. Returns null only when no insurance covers a component.
     */
    private String buildDescriptionForInsuredDurations(Diagnosis diagnosis) {
        List<Insurance> insurances = diagnosis.getInsurancesCoveringAtLeastOneComponent();
        if (insurances.size() == 0) {
            return null;
        }

        StringBuffer sb = new StringBuffer();

        for (Insurance insurance : insurances) {
            // scopes
            for (Criteria criteria : insurance.getCriterias()) {
                // Insurance criteria come first for each insurance. Within a list they keep the
                // order getCriterias returns.
                if (criteria.getType() == CriteriaTypeEnum.DURATION) {
                    buildMessageWithCriteria(sb, criteria);
                }
            }
            
            // The same first-insurance and rating filter as in the locations builder decides which
            // covers contribute their criteria.
            for (DiagnosisCover diagnosisCover : diagnosis.getDiagnosisMainCovers()) {
                if (insurance != insurances.get(0) || diagnosisCover.getRating() == Diagnosis.DiagnosisRatingEnum.RatingCoverageNo) {
                    continue;
                }
                
                // getCover() is read without a null check here too.
                for (Criteria criteria : diagnosisCover.getCover().getCriterias()) {
                    if (criteria.getType() == CriteriaTypeEnum.DURATION) {
                        buildMessageWithCriteria(sb, criteria);
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * Appends one criterion in the " - " joined format shared by the location and duration texts.
     */
    private void buildMessageWithCriteria(StringBuffer sb, Criteria criteria) {
        // The separator depends only on whether the buffer already has text, so the first
        // criterion of the whole text gets none.
        if (sb.length() > 0 ) {
            sb.append(" - ");
        }

        // An excluded criterion gets the "*exclus* : " marker that the recommendation text also
        // uses.
        if (!criteria.isIncluded()) {
            sb.append("*exclus* : ");
        }
        sb.append(DiagnosisUtils.buildCriteriaName(criteria));
    }

    /**
     * Writes the included names, then the excluded ones, skipping any name already in
     * insuredComponentNames and adding each written name to it. An excluded name that was already
     * written as included is therefore dropped.
     */
    private int buildMessageWithInsuredComponents(StringBuffer sb,
            Set<? extends InsuredComponent> insuredComponents,
            Set<? extends InsuredComponent> insuredComponentsExcluded,
            Set<String> insuredComponentNames) {
        // Starting at 1 when the buffer already has text makes the first included name get a ", "
        // in front, separating it from what precedes.
        int idx = 0;
        if (sb.length() > 0) {
            idx = 1;
        }
        // Iterates in the order the given set yields its names.
        for (InsuredComponent item : insuredComponents) {
            if (!insuredComponentNames.contains(item.getName())) { // avoid duplicating included components
                if (idx > 0) {
                    sb.append(", ");
                }
                sb.append(item.getName());
                idx++;
                insuredComponentNames.add(item.getName());
            }
        }
        
        // The "sauf" prefix comes with the first excluded name written, and gets a leading comma
        // only when something precedes it in this call or in sb.
        if (insuredComponentsExcluded.size() > 0) {
            int idy = 0;
            for (InsuredComponent item : insuredComponentsExcluded) {
                if (!insuredComponentNames.contains(item.getName())) { // avoid duplicating excluded components
                    if (idy > 0) {
                        sb.append(", ");
                    } else if (idx > 0) {
                        sb.append(", sauf ");
                    } else {
                        sb.append("sauf ");
                    }
                    sb.append(item.getName());
                    idy++;
                    insuredComponentNames.add(item.getName());
                }
            }
        }
        
        // Returns the count of included names written here, plus one when the buffer was not empty
        // on entry.
        return idx;
    }
    
	/**
	 * Holds one detail section's title and text views. getView injects it onto the section layout
	 * each time the section is shown.
	 */
	class ItemShortDescriptionData {
		@InjectView(R.id.item_name) TextView itemName;
		@InjectView(R.id.item_description) TextView itemShortDescription;
	}
	
	/**
	 * Holds the status icon, name and detail views of one inflated cover row, so each row is
	 * filled through its own references.
	 */
	class CoverViewData {
		@InjectView(R.id.coverStatus) ImageView statusIcon;
		@InjectView(R.id.coverName) TextView mainCoverName;
		@InjectView(R.id.coverDetail) TextView mainCoverDetails;
	}	
}
