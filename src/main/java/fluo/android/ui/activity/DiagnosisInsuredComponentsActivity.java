/*
 * Shows, for the current diagnosis, the criteria of one type and the included and excluded insured
 * components of one type, grouped into named sections. onCreate reads both types and the title
 * from the intent. If the diagnosis flag is set, it takes the application's current diagnosis,
 * calls buildSections, and adds one view per section to the list layout. buildSections gathers
 * items through extractComponentsAndCriterias, which reads the two type fields set in onCreate, so
 * both must run after those fields are assigned.
 */
package fluo.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.ui.adapter.DiagnosisInsuredComponentSectionViewBuilder;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisCover;
import fluo.diagnosis.DiagnosisUtils;
import fluo.domain.Cover;
import fluo.domain.Criteria;
import fluo.domain.CriteriaTypeEnum;
import fluo.domain.Insurance;
import fluo.domain.InsuredComponent;
import fluo.domain.InsuredComponentTypeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DiagnosisInsuredComponentsActivity extends AbstractFluoActivity {

	/**
	 * Package-private so the view injector can assign it.
	 */
	LinearLayout criteriasListLayout;

	TextView titleView;

	private String title;

	/**
	 * Package-private so the inject adapter can assign it before onCreate uses it.
	 */
	@Inject
	FluoApplication fluoApplication;

	Diagnosis diagnosis;

	private CriteriaTypeEnum criteriaTypeEnum;

	/**
	 * Stays null when the intent passes "na", so no components are gathered from insurances.
	 */
	private InsuredComponentTypeEnum insuredComponentTypeEnum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_diagnosis_answer_insured_components);
		String criteriaType = getIntent().getStringExtra(IntentParamEnum.criteriaType.getKey());
		String componentType = getIntent().getStringExtra(IntentParamEnum.componentType.getKey());
		// finish() does not stop this method, so the rest of setup sits in the else branch.
		if (getInsuranceTypeEnum() == null || TextUtils.isEmpty(criteriaType) || TextUtils.isEmpty(componentType)) {
			Timber.e("Activity started without intent");
			finish();
		} else {
			// valueOf throws IllegalArgumentException unless the extra exactly matches a constant
			// name.
			criteriaTypeEnum = CriteriaTypeEnum.valueOf(criteriaType);
			// "na" in any letter case means no component type, so only criteria are collected from
			// insurances.
			if (!componentType.equalsIgnoreCase("na")){
				insuredComponentTypeEnum = InsuredComponentTypeEnum.valueOf(componentType);
			}

			title = getIntent().getStringExtra(IntentParamEnum.title.getKey());
			titleView.setText(title);
			getActionBar().setHomeButtonEnabled(true);
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
			getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());

			// Without this flag, only the title and action bar are set and no sections are shown.
			if (getIntent().getBooleanExtra(IntentParamEnum.diagnosis.getKey(), false)) {
				diagnosis = fluoApplication.getCurrentDiagnosis();
				if (diagnosis == null) {
					Timber.e("Activity started without diagnosis");
					finish();
					// The return is needed because buildSections would otherwise read a null
					// diagnosis.
					return;
				}

				List<SectionDataForComponentsAndCriterias> sectionDatas = buildSections();

				DiagnosisInsuredComponentSectionViewBuilder sectionViewBuilder = new DiagnosisInsuredComponentSectionViewBuilder(this, diagnosis, sectionDatas);

				for (int i = 0 ;i < sectionDatas.size() ; i++){
					// Each section index becomes one view, built with no recycled view and the
					// list layout as parent.
					View newView = sectionViewBuilder.buildView(i, null, criteriasListLayout);
					criteriasListLayout.addView(newView);
				}

			}

		}
	}

	/**
	 * Sections come in a fixed order: at most one unnamed section for non-common insurances, then
	 * one per cover not rated RatingCoverageNo, then at most one for common insurances. A section
	 * whose three lists are all empty is dropped.
	 */
	private List<SectionDataForComponentsAndCriterias> buildSections(){
		List<SectionDataForComponentsAndCriterias> result = new ArrayList<>();

		List<Cover> covers = new ArrayList<>();
		for (DiagnosisCover diagCover : diagnosis.getDiagnosisMainCovers()) {
			covers.add(diagCover.getCover());
		}

		boolean declareInsurancePropertiesAtCoverLevel = DiagnosisUtils.shouldDeclareInsurancePropertiesAtCoverLevel(diagnosis.getInsurancesCoveringAtLeastOneComponent(), diagnosis.getMainCovers());

		List<Criteria> mainInsuranceCriterias = new ArrayList<>();
		List<InsuredComponent> mainInsuranceComponentsIncluded = new ArrayList<>();
		List<InsuredComponent> mainInsuranceComponentsExcluded = new ArrayList<>();

		// When insurance properties are not declared per cover, every non-common insurance is
		// merged into one section with an empty name. The contains checks inside the helper keep
		// each item once across insurances.
		if (!declareInsurancePropertiesAtCoverLevel){
			for (Insurance ins : diagnosis.getInsurancesCoveringAtLeastOneComponent()){
				if (!ins.getType().isCommon()) {
					extractComponentsAndCriterias(mainInsuranceCriterias, mainInsuranceComponentsIncluded, mainInsuranceComponentsExcluded, ins);
				}
			}
			if (mainInsuranceCriterias.size() > 0 || mainInsuranceComponentsIncluded.size() > 0 || mainInsuranceComponentsExcluded.size() > 0){
				result.add(new SectionDataForComponentsAndCriterias("", mainInsuranceCriterias, mainInsuranceComponentsIncluded, mainInsuranceComponentsExcluded));
			}

		}

		for (DiagnosisCover diagnosisCover : diagnosis.getDiagnosisMainCovers()){
			// The constant is on the left, so a cover with a null rating still counts as covered
			// and gets a section.
			if(!Diagnosis.DiagnosisRatingEnum.RatingCoverageNo.equals(diagnosisCover.getRating())){
				List<InsuredComponent> coverComponentsIncluded = new ArrayList<>();
				List<InsuredComponent> coverComponentsExcluded = new ArrayList<>();
				List<Criteria> coverCriterias = new ArrayList<>();

				// Per cover, the cover's own insurance is read into the lists first, and the
				// cover's components are then added only if not already present.
				if (declareInsurancePropertiesAtCoverLevel) {
					extractComponentsAndCriterias(coverCriterias, coverComponentsIncluded, coverComponentsExcluded, diagnosisCover.getCover().getInsurance());
				}
				for (InsuredComponent insComp : diagnosisCover.getCover().getInsuredComponentsIncluded(insuredComponentTypeEnum)){
					if (!coverComponentsIncluded.contains(insComp)){
						coverComponentsIncluded.add(insComp);
					}
				}
				for (InsuredComponent insComp : diagnosisCover.getCover().getInsuredComponentsExcluded(insuredComponentTypeEnum)){
					if (!coverComponentsExcluded.contains(insComp)){
						coverComponentsExcluded.add(insComp);
					}
				}
				// Only criteria of the requested type are kept, in the order the cover returns
				// them.
				for (Criteria criteria : diagnosisCover.getCover().getCriteriasOrdered()){
					if (criteriaTypeEnum.equals(criteria.getType())) {
						coverCriterias.add(criteria);
					}
				}
				if (coverCriterias.size() > 0 || coverComponentsIncluded.size() > 0 || coverComponentsExcluded.size() > 0){
					result.add(new SectionDataForComponentsAndCriterias(diagnosisCover.getCoverName(), coverCriterias,
							coverComponentsIncluded, coverComponentsExcluded));
				}
			}
		}
		List<Criteria> commonInsuranceCriterias = new ArrayList<>();
		List<InsuredComponent> commonInsuranceComponentsIncluded = new ArrayList<>();
		List<InsuredComponent> commonInsuranceComponentsExcluded = new ArrayList<>();
		// If several common insurances match, the last one's name labels the merged section. The
		// name stays null only when none match, and then no section is added.
		String commonInsuranceName = null;

		for (Insurance ins : diagnosis.getInsurancesCoveringAtLeastOneComponent()){
			if (ins.getType().isCommon()){
				commonInsuranceName = ins.getType().getName();
				extractComponentsAndCriterias(commonInsuranceCriterias, commonInsuranceComponentsIncluded, commonInsuranceComponentsExcluded, ins);
			}
		}
		if (commonInsuranceCriterias.size() > 0 || commonInsuranceComponentsIncluded.size() > 0 || commonInsuranceComponentsExcluded.size() > 0){
			result.add(new SectionDataForComponentsAndCriterias(commonInsuranceName, commonInsuranceCriterias, commonInsuranceComponentsIncluded, commonInsuranceComponentsExcluded));
		}
		return result;
	}

	/**
	 * Appends to the caller's lists instead of returning new ones, using contains so repeated
	 * items are skipped. For example, two insurances that both include component A add A once.
	 * Components are read only when a component type is set; criteria are always filtered by
	 * criteriaTypeEnum.
	 */
	private void extractComponentsAndCriterias(List<Criteria> mainInsuranceCriterias, List<InsuredComponent> mainInsuranceComponentsIncluded, List<InsuredComponent> mainInsuranceComponentsExcluded, Insurance ins) {
		if (insuredComponentTypeEnum != null){
			for (InsuredComponent insComp : ins.getInsuredComponentsIncluded(insuredComponentTypeEnum)) {
				if (!mainInsuranceComponentsIncluded.contains(insComp)) {
					mainInsuranceComponentsIncluded
							.add(insComp);
				}
			}
			for (InsuredComponent insComp : ins.getInsuredComponentsExcluded(insuredComponentTypeEnum)) {
				if (!mainInsuranceComponentsExcluded.contains(insComp)) {
					mainInsuranceComponentsExcluded
							.add(insComp);
				}
			}
		}
		for (Criteria criteria : ins.getCriterias()) {
			if (criteriaTypeEnum.equals(criteria.getType()) && !mainInsuranceCriterias.contains(criteria)) {
				mainInsuranceCriterias.add(criteria);
			}
		}
	}

	/**
	 * Inner class holding one section's label and its three lists by reference. The constructor
	 * replaces the initial empty lists with the caller's lists, and the section view builder reads
	 * them through the getters.
	 */
	public class SectionDataForComponentsAndCriterias {
		public String name;
		public List<Criteria> criterias = new ArrayList<>();
		public List<InsuredComponent> includedComponents = new ArrayList<>();
		public List<InsuredComponent> excludedComponents = new ArrayList<>();
		public SectionDataForComponentsAndCriterias(String name, List<Criteria> criterias, List<InsuredComponent> includedComponents, List<InsuredComponent> excludedComponents) {
			super();
			this.name = name;
			this.criterias = criterias;
			this.includedComponents = includedComponents;
			this.excludedComponents = excludedComponents;
		}
		public String getName() {
			return name;
		}
		public List<Criteria> getCriterias() {
			return criterias;
		}
		public List<InsuredComponent> getIncludedComponents() {
			return includedComponents;
		}
		public List<InsuredComponent> getExcludedComponents() {
			return excludedComponents;
		}
	}
}
