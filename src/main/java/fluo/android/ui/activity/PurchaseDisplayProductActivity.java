/*
 * Shows the product chosen in the application's current diagnosis and leads on to buying it. If
 * the diagnosis or the insurance type is missing, onCreate logs and finishes. Otherwise it fills
 * the product card and description, then lists the product's covers. The list comes either from a
 * custom description builder found by id, or from matching the insurance type's main cover types
 * against the product's insurances. A click on the standard cover list posts a
 * PurchaseMainCoversClickEvent, which onEvent turns into a launch of DiagnosisMainCoversActivity;
 * the purchase button launches PurchaseActivity.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.event.DiagnosisCoversEvent;
import fluo.android.event.PurchasePriceRedirectEvent;
import fluo.android.service.UserService;
import fluo.android.util.ColorUtils;
import fluo.android.util.Utils;
import fluo.business.DiagnosisBuilderFinder;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisBuilder;
import fluo.diagnosis.DiagnosisBuilderCustomInterface;
import fluo.domain.Cover;
import fluo.domain.CoverType;
import fluo.domain.Insurance;
import fluo.domain.InsuredComponent;
import fluo.domain.Product;
import fluo.exception.FluoRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PurchaseDisplayProductActivity extends AbstractFluoActivity {
	/**
	 * Holds the views of one item_diagnosis_cover row; a new instance is bound to each inflated
	 * row.
	 */
	class CoverViewData {
        @InjectView(R.id.coverStatus) ImageView statusIcon;
        @InjectView(R.id.coverName) TextView mainCoverName;
        @InjectView(R.id.coverDetail) TextView mainCoverDetails;
	}

    /**
     * Holds the views of one custom product description row, bound to that row only.
     */
    class ProductDescriptionItemData {
        @InjectView(R.id.item_icon) ImageView itemIcon;
        @InjectView(R.id.item_name) TextView itemName;
        @InjectView(R.id.item_description) TextView itemDetails;
    }

    /**
     * Carries the diagnosis built for this product and the id of the clicked view from the
     * cover-list listener to onEvent.
     */
    class PurchaseMainCoversClickEvent {
        private final Diagnosis diagnosis;
        private final int viewId;

        public PurchaseMainCoversClickEvent(Diagnosis diagnosis, int viewId) {
            this.diagnosis = diagnosis;
            this.viewId = viewId;
        }

        public Diagnosis getDiagnosis() {
            return diagnosis;
        }

        public int getViewId() {
            return viewId;
        }
    }

    @Inject FluoApplication fluoApplication;
    @Inject UserService userService;
    @Inject DiagnosisBuilderFinder diagnosisBuilderFinder;

	@InjectView(R.id.productLayout) TableLayout productLayout;
	@InjectView(R.id.img) ImageView cardImage;
	@InjectView(R.id.textViewItem) TextView cardText;
	@InjectView(R.id.textViewDetail) TextView cardDescription;
    @InjectView(R.id.divider) View dividerView;

    @InjectView(R.id.item_description) TextView productDescription;
    @InjectView(R.id.title_main_insurance_covers) TextView mainCoversTitle;
	@InjectView(R.id.list_insurance_main_covers) LinearLayout mainCoverListLayout;
	@InjectView(R.id.button_purchase) Button purchaseButton;

    /**
     * Set once from the application in onCreate; the purchase listener and onEvent read it later.
     */
    private Diagnosis diagnosis;

    /**
     * Only clicks on the cover list itself act, and any other view id is ignored. The event's
     * diagnosis, built for this product alone, becomes the application's current diagnosis. The
     * DiagnosisCoversEvent instead carries the diagnosis read in onCreate.
     */
    public void onEvent(PurchaseMainCoversClickEvent event) {
        final Diagnosis diagnosisProductToPurchase = event.getDiagnosis();
        if (event.getViewId() == R.id.list_insurance_main_covers) {
            eventBus.post(new DiagnosisCoversEvent(diagnosis));
            final Intent intent = new Intent(PurchaseDisplayProductActivity.this, DiagnosisMainCoversActivity.class);
            fluoApplication.setCurrentDiagnosis(diagnosisProductToPurchase);
            // This extra is just true. The diagnosis itself is not put in the intent; it was
            // stored on the application two lines above.
            intent.putExtra(IntentParamEnum.diagnosis.getKey(), true);
            intent.putExtra(IntentParamEnum.insuranceType.getKey(), getInsuranceTypeEnum().name());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_subscribe_00_product, true);

		// Everything below needs this diagnosis and an insurance type; if either is missing, the
		// else branch at the end finishes the activity.
		diagnosis = fluoApplication.getCurrentDiagnosis();
		if (getInsuranceTypeEnum() != null && diagnosis != null) {
			getActionBar().setHomeButtonEnabled(true);
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
			getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());

            // The card fields and both click listeners below all read this product.
            final Product productToPurchase = diagnosis.getPurchase().getProduct();

            cardImage.setImageDrawable(Utils.findProductDrawable(this, productToPurchase));
			cardText.setText(productToPurchase.getProductLabelAndExtension());
            cardText.setTextColor(Color.BLACK);
			cardDescription.setText(productToPurchase.getProvider().getName());
            cardDescription.setTextColor(Color.DKGRAY);

            // A null or empty description hides both the divider and the text view, so no blank
            // gap remains.
            if (TextUtils.isEmpty(productToPurchase.getDescription())) {
                dividerView.setVisibility(View.GONE);
                productDescription.setVisibility(View.GONE);
            }
            else {
                dividerView.setVisibility(View.VISIBLE);
                productDescription.setVisibility(View.VISIBLE);
                // The formatted description is rendered as HTML.
                productDescription.setText(Html.fromHtml(Utils.formatText(productToPurchase.getDescription(), true)));
            }

            final DiagnosisBuilder diagnosisBuilder = fluoApplication.getDiagnosisBuilder();
            // A second diagnosis is built for this product alone, with null and three empty lists,
            // reusing the insurance type and the selected insured components. Only the standard
            // cover-list listener uses it.
            final Diagnosis diagnosisProductToPurchase = diagnosisBuilder.buildDiagnosis(productToPurchase, null, diagnosis.getInsuranceType(), diagnosis.getSelectedInsuredComponents(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());

            // A product with a builder id gets its rows from that custom builder; any other
            // product gets the standard main-cover rows.
            if (StringUtils.isNotEmpty(productToPurchase.getDiagnosisBuilderId())) {

                DiagnosisBuilderCustomInterface diagnosisBuilderCustom = null;
                // A lookup failure is logged, not rethrown. The builder stays null, so the else
                // branch below hides the cover section.
                try {
                    diagnosisBuilderCustom = diagnosisBuilderFinder.findGenerator(productToPurchase.getDiagnosisBuilderId());
                } catch (FluoRuntimeException e) {
                    Timber.e("DiagnosisBuilder '" + productToPurchase.getDiagnosisBuilderId() + "' not found", e);
                }
                if (diagnosisBuilderCustom != null) {
                    // The title is hidden but the list stays visible to hold the custom rows. No
                    // click listener is attached in this branch, so these rows do not open the
                    // covers screen.
                    mainCoversTitle.setVisibility(View.GONE);

                    final LayoutInflater inflater = getLayoutInflater();
                    // Each map is read through its "title" and "details" keys; a missing key
                    // yields null from the map.
                    final List<Map<String, String>> productDescription = diagnosisBuilderCustom.getProductDescription(productToPurchase, diagnosis.getInsuranceType());

                    // Each item adds two children, a grey divider and then the row, so 3 items
                    // give 6 views in the list.
                    for (Map<String, String> productDescItem : productDescription) {
                        // divider
                        View rowView = inflater.inflate(R.layout.layout_divider_grey, mainCoverListLayout, false);
                        mainCoverListLayout.addView(rowView);

                        // row content
                        rowView = inflater.inflate(R.layout.item_name_description_multiline_with_icon_small, mainCoverListLayout, false);
                        ProductDescriptionItemData productDescriptionItemData = new ProductDescriptionItemData();
                        // Binding against rowView limits the id lookups to this row.
                        ButterKnife.inject(productDescriptionItemData, rowView);
                        mainCoverListLayout.addView(rowView);

                        // Every custom row gets the green ok icon, since the maps carry no status.
                        productDescriptionItemData.itemIcon.setImageResource(R.drawable.ok);
                        productDescriptionItemData.itemIcon.setColorFilter(ColorUtils.getGreenColor(this));
                        productDescriptionItemData.itemName.setText(productDescItem.get("title"));
                        productDescriptionItemData.itemDetails.setText(productDescItem.get("details"));
                    }
                }
                else {
                    // Without a builder the whole cover section disappears, but the card, the
                    // description and the purchase button still work.
                    mainCoversTitle.setVisibility(View.GONE);
                    mainCoverListLayout.setVisibility(View.GONE);
                }
            }
            else {

                final View.OnClickListener clickListenerMainCovers = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener sits on the list layout, so v.getId() is the list's own id,
                        // which is the id onEvent checks for.
                        final PurchaseMainCoversClickEvent event = new PurchaseMainCoversClickEvent(diagnosisProductToPurchase, v.getId());
                        EventBus.getDefault().post(event);
                    }
                };
                mainCoverListLayout.setOnClickListener(clickListenerMainCovers);

                final LayoutInflater inflater = getLayoutInflater();
                View rowView;
                // One row per main cover type of the insurance type, in that order, whether or not
                // the product covers it.
                for (CoverType coverType : diagnosis.getInsuranceType().getMainCoverTypes()) {
                    Cover cover = null;
                    // The first insurance that offers a cover of this type wins. With insurances
                    // I1 and I2 where only I2 has it, the row uses I2's cover.
                    for (Insurance insurance : productToPurchase.getAllInsurances(diagnosis.getInsuranceType())) {
                        cover = insurance.getCoverOfType(coverType);
                        if (cover != null) {
                            break;
                        }
                    }

                    rowView = inflater.inflate(R.layout.item_diagnosis_cover, mainCoverListLayout, false);

                    CoverViewData coverViewData = new CoverViewData();
                    ButterKnife.inject(coverViewData, rowView);

                    mainCoverListLayout.addView(rowView);

                    // A matched cover shows its own name with a green ok icon. An unmatched type
                    // falls back to the cover type's name with a red ko icon. Details stay hidden
                    // in both cases.
                    coverViewData.mainCoverName.setText(cover != null ? cover.getName() : coverType.getName());
                    coverViewData.mainCoverDetails.setVisibility(View.GONE);
                    if (cover != null) {
                        coverViewData.statusIcon.setImageResource(R.drawable.ok);
                        coverViewData.statusIcon.setColorFilter(ColorUtils.getGreenColor(this));
                    } else {
                        coverViewData.statusIcon.setImageResource(R.drawable.ko);
                        coverViewData.statusIcon.setColorFilter(ColorUtils.getRedColor(this));
                    }
                }

            }
			final View.OnClickListener clickListenerPurchaseButton = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					eventBus.post(new PurchasePriceRedirectEvent(diagnosis));
					final Intent intent = new Intent(PurchaseDisplayProductActivity.this, PurchaseActivity.class);
					// PurchaseActivity receives plain strings: the provider name, the product
					// label with its extension, and the insurance type's enum name.
					intent.putExtra(IntentParamEnum.provider.getKey(), productToPurchase.getProvider().getName());
					intent.putExtra(IntentParamEnum.productToPurchase.getKey(), productToPurchase.getProductLabelAndExtension());
					intent.putExtra(IntentParamEnum.insuranceType.getKey(), getInsuranceTypeEnum().name());

                    List<InsuredComponent> selectedInsuredComponents = diagnosis.getSelectedInsuredComponents();
                    // Only the first selected insured component's name is passed. With components
                    // A and B, only A's name goes; with none, or a null list, the extra is absent.
                    if (selectedInsuredComponents != null && selectedInsuredComponents.size() > 0) {
                        final InsuredComponent insuredComponent = selectedInsuredComponents.get(0);
                        final String insuredComponentName = insuredComponent.getName();
                        intent.putExtra(IntentParamEnum.insuredComponent.getKey(), insuredComponentName);
                    }

					startActivity(intent);
				}
			};
			purchaseButton.setOnClickListener(clickListenerPurchaseButton);

		} else {
			// Reached when the diagnosis or the insurance type is missing; finish closes the
			// activity instead of showing an empty screen.
			Timber.e("Activity started without intent");
			finish();
		}
	}

}
