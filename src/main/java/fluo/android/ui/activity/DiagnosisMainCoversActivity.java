/*
 * Shows the covers of the current diagnosis in two sections: one for the diagnosed insurance type
 * and, when that type includes a common insurance, one for the first common insurance type active
 * today. onCreate checks the intent and the diagnosis held by FluoApplication, builds one row per
 * cover type with DiagnosisMainCoverViewBuilder, and records whether each row is a main cover in
 * two parallel Boolean lists. Rows that are not main covers start hidden. The toggle button flips
 * displayAllCovers, posts two click events on the default EventBus, and shows every row or only
 * the main ones using those lists and counts.
 */
package fluo.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.event.BusinessLogDiagnosisAnswerCoversClickEvent;
import fluo.android.event.DiagnosisAnswerCoversClickEvent;
import fluo.android.ui.adapter.DiagnosisMainCoverViewBuilder;
import fluo.android.util.Utils;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisCover;
import fluo.domain.Cover;
import fluo.domain.CoverType;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuredComponent;
import fluo.domain.ProductTypeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections.CollectionUtils;

import timber.log.Timber;

public class DiagnosisMainCoversActivity extends AbstractFluoActivity {

    @InjectView(R.id.button_toggle_all_covers)
    Button toggleAllCoversButton;
    @InjectView(R.id.title_main_insurance_covers)
    TextView titleMainInsuranceCoversView;
    @InjectView(R.id.description_main_insurance_covers)
    TextView descriptionMainInsuranceCoversView;
    @InjectView(R.id.list_main_insurance_covers)
    LinearLayout mainInsuranceCoverListLayout;
    @InjectView(R.id.title_common_insurance_covers)
    TextView titleCommonInsuranceCoversView;
    @InjectView(R.id.description_common_insurance_covers)
    TextView descriptionCommonInsuranceCoversView;
    @InjectView(R.id.list_common_insurance_covers)
    LinearLayout commonInsuranceCoverListLayout;

    @Inject
    FluoApplication fluoApplication;

    /**
     * Toggle state: false shows only main covers, true shows every row; it starts false, so the
     * first view shows essentials only.
     */
    boolean displayAllCovers = false;
    /**
     * One flag per child of mainInsuranceCoverListLayout, in the same order; true marks a main
     * cover. The toggle reads it by child index, so each addView to that layout must be paired
     * with one add here.
     */
    List<Boolean> mainInsuranceCoverListIsMain = new ArrayList<Boolean>();
    /**
     * Number of true entries in mainInsuranceCoverListIsMain, counted once at the end of onCreate;
     * zero makes the essentials view hide the whole section.
     */
    int qtyMainCoversInMain = 0;
    /**
     * Same pairing rule as mainInsuranceCoverListIsMain, for the children of
     * commonInsuranceCoverListLayout.
     */
    List<Boolean> commonInsuranceCoverListIsMain = new ArrayList<Boolean>();
    /**
     * Main-cover count for the common section, computed once at the end of onCreate.
     */
    int qtyMainCoversInCommon = 0;

    /**
     * Set from FluoApplication only when the intent flag is present; the toggle listener and all
     * row building read it.
     */
    Diagnosis diagnosis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is passed to the parent's onCreate, and the view fields are used right after,
        // so they must already be bound when it returns.
        super.onCreate(savedInstanceState, R.layout.activity_insurance_details);

        // Without an insurance type the action bar cannot be set up, so the activity logs and
        // closes.
        if (getInsuranceTypeEnum() == null) {
            Timber.e("Activity started without intent");
            finish();
        } else {
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
            getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());

            // The rows are built only when the intent carries the diagnosis flag as true;
            // otherwise the screen keeps just the action bar setup.
            if (getIntent().getBooleanExtra(IntentParamEnum.diagnosis.getKey(), false)) {
                diagnosis = fluoApplication.getCurrentDiagnosis();

                // A flag without a current diagnosis in FluoApplication also closes the activity,
                // before any listener or row exists.
                if (diagnosis == null) {
                    Timber.e("Activity started without diagnosis");
                    finish();
                } else {
                    toggleAllCoversButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click flips the state and then applies it; both branches post
                            // the same two event types and differ only in the "view_all" or
                            // "view_main" value.
                            displayAllCovers = !displayAllCovers;
                            if (displayAllCovers) {
                                DiagnosisAnswerCoversClickEvent event = new DiagnosisAnswerCoversClickEvent(diagnosis.getInsuranceType(), "view_all");
                                EventBus.getDefault().post(event);
                                BusinessLogDiagnosisAnswerCoversClickEvent eventBusinessLog = new BusinessLogDiagnosisAnswerCoversClickEvent(diagnosis.getInsuranceType(), "view_all");
                                EventBus.getDefault().post(eventBusinessLog);
                                ((Button) v).setText("Voir les garanties essentielles");


                                // Display all
                                showSectionMainInsurance();
                                showSectionCommonInsurance();

                                // Every row becomes visible, including the non-main ones that
                                // start hidden.
                                for (int i = 0; i < mainInsuranceCoverListLayout.getChildCount(); i++) {
                                    mainInsuranceCoverListLayout.getChildAt(i).setVisibility(View.VISIBLE);
                                }
                                for (int i = 0; i < commonInsuranceCoverListLayout.getChildCount(); i++) {
                                    commonInsuranceCoverListLayout.getChildAt(i).setVisibility(View.VISIBLE);
                                }
                            } else {
                                DiagnosisAnswerCoversClickEvent event = new DiagnosisAnswerCoversClickEvent(diagnosis.getInsuranceType(), "view_main");
                                EventBus.getDefault().post(event);
                                BusinessLogDiagnosisAnswerCoversClickEvent eventBusinessLog = new BusinessLogDiagnosisAnswerCoversClickEvent(diagnosis.getInsuranceType(), "view_main");
                                EventBus.getDefault().post(eventBusinessLog);
                                ((Button) v).setText("Voir toutes les garanties");

                                // With no main cover in the section, hiding the whole section
                                // avoids showing a title over an empty list.
                                if (qtyMainCoversInMain == 0) {
                                    hideSectionMainInsurance();
                                } else {
                                    for (int i = 0; i < mainInsuranceCoverListLayout.getChildCount(); i++) {
                                        // Uses the flag at the same index as the child; the lists
                                        // must stay in step with the layout's children or get(i)
                                        // misreads or throws.
                                        if (mainInsuranceCoverListIsMain.get(i)) {
                                            mainInsuranceCoverListLayout.getChildAt(i).setVisibility(View.VISIBLE);
                                        } else {
                                            mainInsuranceCoverListLayout.getChildAt(i).setVisibility(View.GONE);
                                        }
                                    }
                                }

                                // The common section follows the same rule, using its own count
                                // and flag list.
                                if (qtyMainCoversInCommon == 0) {
                                    hideSectionCommonInsurance();
                                } else {
                                    for (int i = 0; i < commonInsuranceCoverListLayout.getChildCount(); i++) {
                                        if (commonInsuranceCoverListIsMain.get(i)) {
                                            commonInsuranceCoverListLayout.getChildAt(i).setVisibility(View.VISIBLE);
                                        } else {
                                            commonInsuranceCoverListLayout.getChildAt(i).setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    });

                    // Builder over the diagnosis' main covers; buildView(idx, ...) builds the row
                    // for the main cover at that index in getDiagnosisMainCovers, and true is the
                    // flag that differs from the builders for other covers.
                    DiagnosisMainCoverViewBuilder mainCoverAdapter = new DiagnosisMainCoverViewBuilder(this, diagnosis.getInsuranceType(), diagnosis.getSelectedInsuredComponents(), diagnosis.getDiagnosisMainCovers(), true);

                    // Rows not shown as main covers are collected here and only built after the
                    // loop, so in each layout the main-cover rows always come before them.
                    List<DiagnosisCover> otherCovers = new ArrayList<DiagnosisCover>();
                    List<DiagnosisCover> otherCoversInsuranceCommon = new ArrayList<DiagnosisCover>();
                    // Walks the type's cover types in order. Example: ordered types A, B, C with
                    // only B main gives the B row now and rows for A and C later, so the children
                    // are B, A, C with flags true, false, false.
                    for (CoverType coverType : diagnosis.getInsuranceType().getCoverTypesOrdered()) {

                        if (diagnosis.getMainCoverTypes().contains(coverType)) {
                            // Finds the first main cover of this type and builds its row; if none
                            // matches, this cover type gets no row and no flag.
                            for (int idx = 0; idx < diagnosis.getDiagnosisMainCovers().size(); idx++) {
                                if (coverType.equals(diagnosis.getDiagnosisMainCovers().get(idx).getCoverType())) {
                                    View newView = mainCoverAdapter.buildView(idx, null, mainInsuranceCoverListLayout);
                                    mainInsuranceCoverListLayout.addView(newView);
                                    mainInsuranceCoverListIsMain.add(true);
                                    break;
                                }
                            }

                        } else {
                            Cover cover = null;

                            // A cover type that is not main is rated full when some cover covering
                            // at least one selected component has that type, and rated as no
                            // coverage otherwise.
                            for (Cover coverIdx : diagnosis.getCoversCoveringAtLeastOneComponent()) {
                                if (coverIdx.getType().equals(coverType)) {
                                    cover = coverIdx;
                                    break;
                                }
                            }

                            // For the no-coverage case, no cover is set and only the rating and
                            // cover type are filled.
                            DiagnosisCover diagnosisCover = new DiagnosisCover();
                            if (cover != null) {
                                diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageFull);
                                diagnosisCover.setCover(cover);
                            } else {
                                diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageNo);
                            }
                            diagnosisCover.setCoverType(coverType);
                            otherCovers.add(diagnosisCover);
                        }
                    }

                    // Stays null and the message stays empty unless a common insurance is found;
                    // both feed the common section below.
                    InsuranceType insuranceTypeCommon = null;
                    String insuranceTypeCommonMessageInsuredLocations = "";
                    if (diagnosis.getInsuranceType().isIncludeCommon()) {
                        // Takes the type of the first insurance of the product that is common and
                        // active today; any further common insurances with another type are not
                        // looked at.
                        for (Insurance insurance : diagnosis.getProduct().getInsurances()) {
                            if ((insurance.getType().isCommon()) && (insurance.isActiveToday())) {
                                insuranceTypeCommon = insurance.getType();
                                break;
                            }
                        }

                        if (insuranceTypeCommon != null) {
                            // All active insurances of the chosen common type; they decide which
                            // search is used for covers and whether the locations message exists.
                            List<Insurance> commonInsurances = diagnosis.getProduct().getActiveInsurancesOfType(insuranceTypeCommon);

                            // Compare covers against the selected components only if a common insurance insures that kind of component
                            boolean checkCoversAgainstSelectedComponents = false;
                            // Only the first selected component is checked. Its entity type code
                            // picks which list of the common insurances must be non-empty; with no
                            // selected component, or a code outside these five, the flag stays
                            // false.
                            if (CollectionUtils.isNotEmpty(diagnosis.getSelectedInsuredComponents())) {
                                InsuredComponent component = diagnosis.getSelectedInsuredComponents().get(0);

                                if (component.getEntityType() == 13) {
                                    for (Insurance insurance : commonInsurances) {
                                        if (CollectionUtils.isNotEmpty(insurance.getInsuredActivities())) {
                                            checkCoversAgainstSelectedComponents = true;
                                            break;
                                        }
                                    }
                                } else if (component.getEntityType() == 15) {
                                    for (Insurance insurance : commonInsurances) {
                                        if (CollectionUtils.isNotEmpty(insurance.getInsuredItems())) {
                                            checkCoversAgainstSelectedComponents = true;
                                            break;
                                        }
                                    }
                                } else if (component.getEntityType() == 16) {
                                    for (Insurance insurance : commonInsurances) {
                                        if (CollectionUtils.isNotEmpty(insurance.getInsuredLocations())) {
                                            checkCoversAgainstSelectedComponents = true;
                                            break;
                                        }
                                    }
                                } else if (component.getEntityType() == 17) {
                                    for (Insurance insurance : commonInsurances) {
                                        if (CollectionUtils.isNotEmpty(insurance.getInsuredPersons())) {
                                            checkCoversAgainstSelectedComponents = true;
                                            break;
                                        }
                                    }
                                } else if (component.getEntityType() == 14) {
                                    for (Insurance insurance : commonInsurances) {
                                        if (CollectionUtils.isNotEmpty(insurance.getInsuredCauses())) {
                                            checkCoversAgainstSelectedComponents = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            // The locations message is built only when exactly one active common
                            // insurance exists; with two or more it stays empty.
                            if (commonInsurances.size() == 1) {
                                Insurance commonIns = commonInsurances.get(0);

                                if (CollectionUtils.isNotEmpty(commonIns.getInsuredLocations())) {
                                    // The location names are wrapped in asterisks, and an
                                    // excluded-locations part is appended only when included
                                    // locations exist; the text is later joined to the description
                                    // and passed through Utils.formatText.
                                    insuranceTypeCommonMessageInsuredLocations = "Couvre *" + Utils.buildStringWithSelectedLocations(commonIns.getInsuredLocations()) + "*";
                                    if (CollectionUtils.isNotEmpty(commonIns.getInsuredLocationsExcluded())) {
                                        insuranceTypeCommonMessageInsuredLocations += " sauf *" + Utils.buildStringWithSelectedLocations(commonIns.getInsuredLocationsExcluded()) + "*";
                                    }
                                }
                            }

                            // Builds the common section's rows in the common type's cover order.
                            for (CoverType coverType : insuranceTypeCommon.getCoverTypesOrdered()) {
                                // A cover type that is a main cover type of the diagnosed
                                // insurance type either reuses that main cover's row builder or,
                                // when the diagnosis has no main cover of that type, gets no row
                                // at all.
                                if (diagnosis.getInsuranceType().getMainCoverTypes().contains(coverType)) {
                                    if (diagnosis.getMainCoverTypes().contains(coverType)) {
                                        for (int idx = 0; idx < diagnosis.getDiagnosisMainCovers().size(); idx++) {
                                            if (coverType.equals(diagnosis.getDiagnosisMainCovers().get(idx).getCoverType())) {
                                                // The main-cover builder builds a second view for
                                                // the same index, now into the common list, so the
                                                // same main cover can appear in both sections.
                                                View newView = mainCoverAdapter.buildView(idx, null, commonInsuranceCoverListLayout);
                                                commonInsuranceCoverListLayout.addView(newView);
                                                commonInsuranceCoverListIsMain.add(true);
                                                break;
                                            }
                                        }
                                    }


                                } else {
                                    Cover coverCovering = null;
                                    // When the flag is false, the first cover of this type found
                                    // in any active common insurance counts, in insurance order;
                                    // when true, only covers covering at least one selected
                                    // component count.
                                    if (!checkCoversAgainstSelectedComponents) {
                                        loop:
                                        for (Insurance commonIns : commonInsurances) {
                                            if (coverCovering != null) {
                                                break;
                                            }
                                            for (Cover cover : commonIns.getCovers()) {
                                                if (cover.getType().equals(coverType)) {
                                                    coverCovering = cover;
                                                    break loop;
                                                }
                                            }
                                        }
                                    } else {
                                        for (Cover cover : diagnosis.getCoversCoveringAtLeastOneComponent()) {
                                            if (cover.getType().equals(coverType)) {
                                                coverCovering = cover;
                                                break;
                                            }
                                        }
                                    }

                                    // Rating follows the same rule as for the main section: full
                                    // with the found cover, or no coverage without one.
                                    DiagnosisCover diagnosisCover = new DiagnosisCover();
                                    if (coverCovering != null) {
                                        diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageFull);
                                        diagnosisCover.setCover(coverCovering);
                                    } else {
                                        diagnosisCover.setRating(Diagnosis.DiagnosisRatingEnum.RatingCoverageNo);
                                    }
                                    diagnosisCover.setCoverType(coverType);
                                    otherCoversInsuranceCommon.add(diagnosisCover);
                                }
                            }
                        }
                    }

                    // The section is shown when it has main-cover rows or other covers to add.
                    // Example: no main rows and two other covers still shows it here, though the
                    // check at the end may hide it again.
                    if (otherCovers.size() != 0 || mainInsuranceCoverListLayout.getChildCount() != 0) {

                        titleMainInsuranceCoversView.setVisibility(View.VISIBLE);
                        titleMainInsuranceCoversView.setText(diagnosis.getInsuranceType().getName());

                        // A description is shown only for a CARD product whose type has a
                        // non-empty description; it is run through Utils.formatText and then read
                        // as HTML.
                        if ((diagnosis.getProduct().getType().equals(ProductTypeEnum.CARD)) && (!TextUtils.isEmpty(diagnosis.getInsuranceType().getDescription()))) {
                            descriptionMainInsuranceCoversView.setVisibility(View.VISIBLE);
                            descriptionMainInsuranceCoversView.setText(Html.fromHtml(Utils.formatText(diagnosis.getInsuranceType().getDescription(), false)));
                        } else {
                            descriptionMainInsuranceCoversView.setVisibility(View.GONE);
                        }

                        mainInsuranceCoverListLayout.setVisibility(View.VISIBLE);

                        // The builder for other covers gets otherCovers and false; idx indexes
                        // that list.
                        DiagnosisMainCoverViewBuilder otherCoversAdapter = new DiagnosisMainCoverViewBuilder(this, diagnosis.getInsuranceType(), diagnosis.getSelectedInsuredComponents(), otherCovers, false);
                        for (int idx = 0; idx < otherCovers.size(); idx++) {
                            View newView = otherCoversAdapter.buildView(idx, null, mainInsuranceCoverListLayout);
                            // Rows that are not main covers follow the current toggle state, so
                            // with the starting false they are added hidden.
                            if (displayAllCovers) {
                                newView.setVisibility(View.VISIBLE);
                            } else {
                                newView.setVisibility(View.GONE);
                            }
                            mainInsuranceCoverListLayout.addView(newView);
                            // Records false for each added row, keeping the flag list matched to
                            // the layout's children.
                            mainInsuranceCoverListIsMain.add(false);
                        }
                    } else {
                        hideSectionMainInsurance();
                    }

                    // Rows in the common list or covers in this list exist only when a common type
                    // was found, so insuranceTypeCommon is not null inside this branch.
                    if (otherCoversInsuranceCommon.size() != 0 || commonInsuranceCoverListLayout.getChildCount() != 0) {

                        titleCommonInsuranceCoversView.setVisibility(View.VISIBLE);
                        titleCommonInsuranceCoversView.setText(insuranceTypeCommon.getName());

                        if ((diagnosis.getProduct().getType().equals(ProductTypeEnum.CARD)) && (!TextUtils.isEmpty(insuranceTypeCommon.getDescription()))) {
                            descriptionCommonInsuranceCoversView.setVisibility(View.VISIBLE);
                            String desc = insuranceTypeCommon.getDescription();
                            // The locations message, when not empty, follows the description after
                            // a blank line.
                            if (!TextUtils.isEmpty(insuranceTypeCommonMessageInsuredLocations)) {
                                desc += "\n\n" + insuranceTypeCommonMessageInsuredLocations;
                            }
                            descriptionCommonInsuranceCoversView.setText(Html.fromHtml(Utils.formatText(desc, false)));
                        } else {
                            descriptionCommonInsuranceCoversView.setVisibility(View.GONE);
                        }

                        commonInsuranceCoverListLayout.setVisibility(View.VISIBLE);

                        DiagnosisMainCoverViewBuilder otherCoversCommonAdapter = new DiagnosisMainCoverViewBuilder(this, diagnosis.getInsuranceType(), diagnosis.getSelectedInsuredComponents(), otherCoversInsuranceCommon, false);
                        for (int idx = 0; idx < otherCoversInsuranceCommon.size(); idx++) {
                            View newView = otherCoversCommonAdapter.buildView(idx, null, commonInsuranceCoverListLayout);
                            if (displayAllCovers) {
                                newView.setVisibility(View.VISIBLE);
                            } else {
                                newView.setVisibility(View.GONE);
                            }
                            commonInsuranceCoverListLayout.addView(newView);
                            commonInsuranceCoverListIsMain.add(false);
                        }
                    } else {
                        hideSectionCommonInsurance();
                    }

                    // Counting only after every row is added gives the totals the toggle listener
                    // later uses.
                    for (Boolean value : mainInsuranceCoverListIsMain) {
                        if (value) {
                            qtyMainCoversInMain++;
                        }
                    }

                    // A section with no main cover is hidden on first display even when it has
                    // other rows; showing all covers makes it visible again.
                    if (qtyMainCoversInMain == 0) {
                        hideSectionMainInsurance();
                    }

                    for (Boolean value : commonInsuranceCoverListIsMain) {
                        if (value) {
                            qtyMainCoversInCommon++;
                        }
                    }

                    // Same rule for the common section, with its own count.
                    if (qtyMainCoversInCommon == 0) {
                        hideSectionCommonInsurance();
                    }
                }
            }
        }
    }

    /**
     * Hides title, description and list together, leaving their content in place so
     * showSectionMainInsurance can bring them back.
     */
    private void hideSectionMainInsurance() {
        titleMainInsuranceCoversView.setVisibility(View.GONE);
        descriptionMainInsuranceCoversView.setVisibility(View.GONE);
        mainInsuranceCoverListLayout.setVisibility(View.GONE);
    }

    /**
     * A section whose layout has no children stays hidden. Otherwise title and list are made
     * visible, and the description too when it has a text.
     */
    private void showSectionMainInsurance() {
        if (mainInsuranceCoverListLayout.getChildCount() > 0) {
            titleMainInsuranceCoversView.setVisibility(View.VISIBLE);
            // The description text is set only in the CARD branch of onCreate, so for other
            // products it stays hidden here too.
            descriptionMainInsuranceCoversView.setVisibility(TextUtils.isEmpty(descriptionMainInsuranceCoversView.getText()) ? View.GONE : View.VISIBLE);
            mainInsuranceCoverListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the common section's three views together, keeping their content for
     * showSectionCommonInsurance.
     */
    private void hideSectionCommonInsurance() {
        titleCommonInsuranceCoversView.setVisibility(View.GONE);
        descriptionCommonInsuranceCoversView.setVisibility(View.GONE);
        commonInsuranceCoverListLayout.setVisibility(View.GONE);
    }

    /**
     * A section whose layout has no children stays hidden. Otherwise title and list are made
     * visible, and the description too when it has a text.
     */
    private void showSectionCommonInsurance() {
        if (commonInsuranceCoverListLayout.getChildCount() > 0) {
            titleCommonInsuranceCoversView.setVisibility(View.VISIBLE);
            // The common description is filled only in the CARD branch of onCreate, so an empty
            // text keeps it hidden.
            descriptionCommonInsuranceCoversView.setVisibility(TextUtils.isEmpty(descriptionCommonInsuranceCoversView.getText()) ? View.GONE : View.VISIBLE);
            commonInsuranceCoverListLayout.setVisibility(View.VISIBLE);
        }
    }
}
