/*
 * Shows what one insurance type covers for a chosen card product and offers to start a diagnosis
 * for it. onCreate reads the product id and insurance type from the launching intent and loads the
 * product and insurance type. It then builds a diagnosis from the type's ordered question
 * components and renders it through the diagnosis answer adapter into the bound layout, hiding the
 * summary parts that do not apply here. The diagnosis button passes the stored insurance type on
 * to the insured component selection screen.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.ui.adapter.DiagnosisAnswerAdapter;
import fluo.android.util.Utils;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisBuilder;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredComponent;
import fluo.domain.Product;

import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

public class UserCardInsuranceDetailsActivity extends AbstractFacebookableActivty {

  @Inject
  FluoApplication fluoApplication;
  @Inject
  ProductRepository productRepository;
  View insuranceDescriptionView;
  LinearLayout diagContentView = null;
  TextView messageDiagnosisView;
  Button diagnosisButton;
  @Inject
  InsuredComponentRepository insuredComponentRepository;

  /**
   * Set in onCreate from the intent and read again by onClickStartDiagnosis.
   */
  private InsuranceTypeEnum insuranceTypeEnum;
  private Product product;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // The bound view fields are used right after this call, so they must be in place by the time
    // it returns.
    super.onCreate(savedInstanceState, R.layout.activity_user_card_insurance_details);
    Timber.i("display insurance %s", getIntent().getStringExtra(IntentParamEnum.insuranceType.getKey()));

    String productId = getIntent().getStringExtra(IntentParamEnum.productId.getKey());
    // Without a product id there is nothing to show, so the activity closes and the fields below
    // stay unset.
    if (productId == null) {
      finish();
    } else {
      product = productRepository.findByProductId(productId);
      // The extra must hold the exact name of an InsuranceTypeEnum constant; valueOf throws for
      // any other text and for a missing extra.
      insuranceTypeEnum = InsuranceTypeEnum.valueOf(getIntent().getStringExtra(IntentParamEnum.insuranceType.getKey()));

      final InsuranceType insuranceType = fluoApplication.getRepository().getInsuranceTypeRepository().findByCode(insuranceTypeEnum.getFullCode());

      this.setTitle(product.getProductLabelAndExtension());
      // build the graphic description
      final ImageView imageViewIcon = (ImageView)insuranceDescriptionView.findViewById(R.id.item_icon);
      final Drawable insuranceTypeDrawable = Utils.findInsuranceTypeDrawable(this, insuranceType);
      // Uses GONE rather than INVISIBLE, so an insurance type with no drawable leaves no empty gap
      // beside its name.
      if (insuranceTypeDrawable != null) {
        imageViewIcon.setVisibility(View.VISIBLE);
        imageViewIcon.setImageDrawable(insuranceTypeDrawable);
        imageViewIcon.setColorFilter(getResources().getColor(R.color.dark_grey));
      } else {
        imageViewIcon.setVisibility(View.GONE);
      }
      // add text
      TextView textViewItem = (TextView) insuranceDescriptionView.findViewById(R.id.item_name);
      textViewItem.setText(insuranceType.getName());

      // load questions
      InsuredComponent rootComponent = insuredComponentRepository.findQuestion(insuranceType.findInsuranceTypeEnum());

      // Only the product, the insurance type and the root's ordered child components are given;
      // every other input is passed as null.
      final Diagnosis diag = new DiagnosisBuilder().buildDiagnosis(
          product, null, insuranceType, rootComponent.getChildrenOrdered(), null, null, null);

      // To display in diagnosis summary, we have to use the adapter
      DiagnosisAnswerAdapter adapter = new DiagnosisAnswerAdapter(this, Arrays.asList(diag));
      adapter.setShowSectionInsuredComponents(true);
      // The diagnosis layout itself is passed as the view to reuse and the returned view is
      // discarded. The summary therefore appears only if the adapter fills the view it is given.
      adapter.getView(0, diagContentView, null);
      // remove the diagnosis summary information item (day spent, price...)
      diagContentView.findViewById(R.id.productLayout).setVisibility(View.GONE);
      diagContentView.findViewById(R.id.button_purchase).setVisibility(View.GONE);

      // remove top-divider
      View diagnosisSummary = diagContentView.findViewById(R.id.diagnosisAnswerSummaryItem);
      if (diagnosisSummary != null) {
        View view_diagnosis_divider = diagnosisSummary.findViewById(R.id.divider);
        view_diagnosis_divider.setVisibility(View.GONE);

        // change display of section header
        TextView diagnosisSummaryMessage = (TextView)diagnosisSummary.findViewById(R.id.diagnosisSummaryMessage);
        diagnosisSummaryMessage.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        diagnosisSummaryMessage.setTextColor(getResources().getColor(R.color.actionBar));
        diagnosisSummaryMessage.setText(getResources().getText(R.string.diagnosis_mainCovers));

        LinearLayout mainCoversLayout = (LinearLayout)diagnosisSummary.findViewById(R.id.diagnosisSummaryMainCoverList);

        if (mainCoversLayout != null) {
          int childCount = mainCoversLayout.getChildCount();
          // Recolours the cover detail text in each main cover row; rows without a coverDetail
          // view are left as they are.
          for (int i = 0; i < childCount; i++) {
            View mainCoverView = mainCoversLayout.getChildAt(i);
            TextView coverDetailView = (TextView)mainCoverView.findViewById(R.id.coverDetail);
            if (coverDetailView != null) {
              coverDetailView.setTextColor(getResources().getColor(R.color.dark_grey));
            }
          }
        }
      }

      // set the warning message
      String warningText = "";
      // Insurance types other than these four keep the empty string, so the warning text view ends
      // up blank.
      switch (insuranceTypeEnum) {
        case MOUNTAIN:
          warningText = getResources().getText(R.string.warning_diagnosis_mountain).toString();
        break;
        case CAR_RENTAL:
          warningText = getResources().getText(R.string.warning_diagnosis_car_rental).toString();
        break;
        case PURCHASE:
           warningText = getResources().getText(R.string.warning_diagnosis_purchase).toString();
        break;
        case TRAVEL:
          warningText = getResources().getText(R.string.warning_diagnosis_travel).toString();
        break;
      }
      // formatText runs before Html.fromHtml, so its output is read as HTML markup.
      messageDiagnosisView.setText(Html.fromHtml(Utils.formatText(warningText, false)));

    }
  }

  public void onClickStartDiagnosis() {
    Intent intent = new Intent(this, SelectInsuredComponentActivity.class);
    // Sends the enum's constant name under the same key that onCreate reads it from, so the next
    // screen gets the type this one displayed.
    intent.putExtra(IntentParamEnum.insuranceType.getKey(), insuranceTypeEnum.name());
    this.startActivity(intent);
  }
}
