/*
 * Shows, for one product and one insurance type taken from the intent, whether each cover type of
 * that insurance type is covered. onCreate checks the intent step by step. It then matches cover
 * types against the product's active insurances of that type, producing a list of DiagnosisCover
 * entries. Finally it asks DiagnosisMainCoverViewBuilder for one view per entry and appends each
 * view to the list layout.
 */
package fluo.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.ui.adapter.DiagnosisMainCoverViewBuilder;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisCover;
import fluo.domain.Cover;
import fluo.domain.CoverType;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuredComponent;
import fluo.domain.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UserCardInsuranceCoversActivity extends AbstractFluoActivity {

    @InjectView(R.id.list_insurance_all_covers) LinearLayout insuranceCoverListLayout;
    @Inject FluoApplication fluoApplication;
    @Inject ProductRepository productRepository;
    @Inject InsuredComponentRepository insuredComponentRepository;
    private Product product;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_insurance_cover_list);

        // Each failed check logs and finishes, and the nesting keeps the rest of onCreate from
        // running after it.
        if (getInsuranceTypeEnum() == null) {
            Timber.e("Activity started without intent");
            finish();
        } else {
            String productId = getIntent().getStringExtra(IntentParamEnum.productId.getKey());
            if (productId == null) {
                Timber.e("Activity started with no productId");
                finish();
            } else {
                product = productRepository.findByProductId(productId);
                if (product == null) {
                    Timber.e("Activity started with unknown productId="+productId);
                    finish();
                } else {

                    // Resolved from the enum's full code; the same InsuranceType drives the active
                    // insurance filter, the cover type order and the question lookup below.
                    InsuranceType insuranceType = fluoApplication.getRepository().getInsuranceTypeRepository().findByCode(getInsuranceTypeEnum().getFullCode());

                    getActionBar().setHomeButtonEnabled(true);
                    getActionBar().setDisplayHomeAsUpEnabled(true);
                    getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
                    getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());

                    // add the covers
                    List<Insurance> insurances = product.getActiveInsurancesOfType(insuranceType);
                    List<DiagnosisCover> covers = new ArrayList<>();
                    // Yields exactly one entry per cover type, in the order of
                    // getCoverTypesOrdered. The first insurance in list order that holds a cover
                    // of the type supplies it with full rating; if none does, the entry gets the
                    // no-coverage rating and no cover. Example: with types A and B, insurance I1
                    // covering B and I2 covering A and B, A comes from I2 and B from I1. With no
                    // active insurances, every entry is rated no coverage.
                    for (CoverType coverType: insuranceType.getCoverTypesOrdered()) {
                        boolean coverFound = false;
                        for (Insurance insurance: insurances) {
                            // After a match, the flag stops the scan at the start of the next
                            // pass, so later insurances cannot replace the chosen cover.
                            if (coverFound) {
                                break;
                            }
                            Cover cover = insurance.getCoverOfType(coverType);
                            if (cover != null) {
                                DiagnosisCover dc = new DiagnosisCover();
                                dc.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageFull);
                                dc.setCover(cover);
                                dc.setCoverType(coverType);
                                covers.add(dc);
                                coverFound = true;
                            }
                        }
                        if (!coverFound) {
                            DiagnosisCover dc = new DiagnosisCover();
                            dc.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageNo);
                            dc.setCoverType(coverType);
                            covers.add(dc);
                        }
                    }

                    // display other covers diagnosis screens
                    InsuredComponent rootComponent = insuredComponentRepository.findQuestion(insuranceType.findInsuranceTypeEnum());
                    DiagnosisMainCoverViewBuilder otherCoversAdapter = new DiagnosisMainCoverViewBuilder(
                            this,
                            insuranceType,
                            rootComponent!=null? rootComponent.getChildrenOrdered(): new ArrayList<InsuredComponent>(),
                            covers,
                            false);

                    // The loop runs over covers.size(), building one view per DiagnosisCover entry
                    // with no view to reuse and appending them in list order.
                    for (int idx = 0; idx < covers.size(); idx++) {
                        View newView = otherCoversAdapter.buildView(idx, null, insuranceCoverListLayout);
                        insuranceCoverListLayout.addView(newView);
                    }
                }
            }
        }
    }
}
