/*
 * Shows which insured persons the first covering insurance of the current diagnosis includes, and
 * which person-type criteria apply. onCreate collects the PERSON criteria of that insurance and
 * gets a text per person from computeCriteriaForPerson. It then builds one row per person with
 * buildView, with grey dividers between rows. Matching removes criteria from the shared list, so
 * only unmatched criteria reach the lower criteria list. The activity finishes early when the
 * insurance type or diagnosis is missing, or when no insurance covers.
 */
package fluo.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.util.ColorUtils;
import fluo.android.util.Utils;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisUtils;
import fluo.domain.Criteria;
import fluo.domain.CriteriaTypeEnum;
import fluo.domain.Insurance;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredPerson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DiagnosisInsuredPersonsActivity extends AbstractFluoActivity {

	/**
	 * Holder for one criteria row, filled by ButterKnife.inject against the inflated view.
	 */
	class ItemWitIconData {
		@InjectView(R.id.item_icon)
		ImageView iconView;
		@InjectView(R.id.item_name)
		TextView textView;
	}

	/**
	 * Holder for one person row, with an extra description line for the criteria matched to that
	 * person.
	 */
	class PersonData {
		@InjectView(R.id.item_icon)
		ImageView personIconView;
		@InjectView(R.id.item_name)
		TextView personTextView;
		@InjectView(R.id.item_description)
		TextView personDescriptionView;
	}

	@InjectView(R.id.list_insured_person)
	LinearLayout insuredPersonListLayout;
	@InjectView(R.id.list_criteria)
	LinearLayout criteriaListLayout;

	@Inject
	FluoApplication fluoApplication;
	/**
	 * Read from the application in onCreate; null there makes the activity finish before any view
	 * is built.
	 */
	Diagnosis diagnosis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState,
				R.layout.activity_diagnosis_answer_insured_persons);

		diagnosis = fluoApplication.getCurrentDiagnosis();

		if ((getInsuranceTypeEnum() == null) || (diagnosis == null)) {
			Timber.e("Activity started without intent");
			finish();
		} else {
			getActionBar().setHomeButtonEnabled(true);
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
			getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());

			// Only the first covering insurance is shown, so an empty list would make get(0) fail;
			// finishing here avoids that.
			if (diagnosis.getInsurancesCoveringAtLeastOneComponent().size() == 0) {
				Timber.e("unexpected case - page 'insuredPersons' should be displayed ONLY if at least one insurance covers.");
				finish();
				return;
			}

			LayoutInflater inflater = getLayoutInflater();
			final Insurance insurance = diagnosis
					.getInsurancesCoveringAtLeastOneComponent().get(0);
			final List<InsuredPerson> insuredPersons = new ArrayList<>(
					insurance.getInsuredPersonsOrdered());
			// This list is changed by computeCriteriaForPerson, which removes each criterion it
			// matches; what is left feeds the criteria list at the end.
			final List<Criteria> criterias = new ArrayList<>();
			for (Criteria criteria : insurance.getCriteriasList()) {
				if (CriteriaTypeEnum.PERSON.equals(criteria.getType())) {
					criterias.add(criteria);
				}
			}
			// Texts are computed in person order, so criteriasComputed.get(idx) below pairs each
			// person with their own text.
			final List<String> criteriasComputed = new ArrayList<>();
			for (InsuredPerson person : insuredPersons) {
				criteriasComputed.add(computeCriteriaForPerson(person,
						criterias));
			}

			int idx = 0;
			boolean containsCompagnonVoyage = false;
			for (InsuredPerson insuredPerson : insuredPersons) {
				String criteria = criteriasComputed.get(idx);
				// A divider goes before every row except the first, giving n-1 dividers for n
				// persons.
				if (idx > 0) {
					View dividerView = inflater.inflate(
							R.layout.layout_divider_grey, insuredPersonListLayout, false);
					insuredPersonListLayout.addView(dividerView);
				}
				View personView = buildView(inflater,
						insuredPerson.getName(), true, criteria);
				insuredPersonListLayout.addView(personView);

				if (insuredPerson.getName().equalsIgnoreCase(
						"compagnon de voyage")) {
					containsCompagnonVoyage = true;
				}
				++idx;
			}

			// For car rental, travel and mountain insurances, a companion row is added as not
			// included, with no description. It is skipped when a person already has that name,
			// compared case-insensitively.
			if (!containsCompagnonVoyage
					&& (getInsuranceTypeEnum()
							.equals(InsuranceTypeEnum.CAR_RENTAL)
							|| getInsuranceTypeEnum().equals(
									InsuranceTypeEnum.TRAVEL) || getInsuranceTypeEnum()
							.equals(InsuranceTypeEnum.MOUNTAIN))) {
				// idx equals the number of person rows added, so the divider is left out only when
				// the list is still empty.
				if (idx > 0) {
					View dividerView = inflater.inflate(
							R.layout.layout_divider_grey, insuredPersonListLayout, false);
					insuredPersonListLayout.addView(dividerView);
				}
				View personView = buildView(inflater, "compagnon de voyage",
						false, null);
				insuredPersonListLayout.addView(personView);
				++idx;
			}

			for (Criteria criteria : criterias) {
				View criteriaView = inflater.inflate(
						R.layout.item_name_with_icon_card_background,
						criteriaListLayout, false);
				ItemWitIconData itemWitIconData = new ItemWitIconData();
				ButterKnife.inject(itemWitIconData, criteriaView);
				// Excluded criteria get a marked prefix before Utils.formatText turns the text
				// into HTML.
				itemWitIconData.textView
						.setText(Html.fromHtml(Utils.formatText(((criteria
								.isIncluded()) ? "" : "*Exclus* : ")
								+ DiagnosisUtils.buildCriteriaName(criteria),
								false)));
				itemWitIconData.iconView
						.setImageResource((criteria.isIncluded()) ? R.drawable.criteria_included
								: R.drawable.criteria_excluded);
				criteriaListLayout.addView(criteriaView);
			}
		}
	}

	/**
	 * Inflates one person row without attaching it to the layout, so the caller adds it. included
	 * picks a green checked icon or a red unchecked one.
	 */
	private View buildView(LayoutInflater inflater,
			String insuredPersonName, boolean included, String criteria) {
		View personView = inflater.inflate(
				R.layout.item_name_description_multiline_with_icon_small,
				insuredPersonListLayout, false);
		PersonData personData = new PersonData();
		ButterKnife.inject(personData, personView);
		if (included) {
			personData.personIconView
					.setImageResource(R.drawable.gen_checked);
			personData.personIconView.setColorFilter(ColorUtils
					.getGreenColor(this));
		} else {
			personData.personIconView
					.setImageResource(R.drawable.gen_unchecked);
			personData.personIconView.setColorFilter(ColorUtils
					.getRedColor(this));
		}
		personData.personTextView.setText(Html.fromHtml(Utils
				.formatText(insuredPersonName, false)));
		// An empty or null criteria text hides the description line instead of leaving a blank
		// gap.
		if (TextUtils.isEmpty(criteria)) {
			personData.personDescriptionView.setVisibility(View.GONE);
			Timber.d("insuredPerson=" + insuredPersonName
					+ " - criteriaHtml=NONE");
		} else {
			personData.personDescriptionView.setVisibility(View.VISIBLE);
			String htmlText = Utils.formatText(criteria, false);
			Timber.d("insuredPerson=" + insuredPersonName
					+ " - criteriaHtml=" + htmlText);
			personData.personDescriptionView.setText(Html
					.fromHtml(htmlText));
		}
		return personView;
	}

	/**
	 * Links criteria to a person by comparing the person's name tokens, case-insensitively, with
	 * the leading tokens of each criterion name. Counting stops at the first mismatch. That count
	 * of tokens is then cut from the start of buildCriteriaName's output. For example, person
	 * "Conjoint" and criterion "Conjoint marié" give idx 1, leaving "marié".
	 */
	private String computeCriteriaForPerson(InsuredPerson person,
			List<Criteria> criterias) {
		StringBuffer sbCriterias = new StringBuffer();
		String[] insuredPersonNameTokens = person.getName().split("\\s+");
		List<Criteria> toRemove = new ArrayList<>();
		for (Criteria criteria : criterias) {
			String[] criteriaNameTokens = criteria.getName().split("\\s+");
			int idx = 0;
			for (String token : insuredPersonNameTokens) {
				// The length check stops a person name with more tokens than the criterion name
				// from indexing past that array.
				if ((criteriaNameTokens.length > idx)
						&& criteriaNameTokens[idx].equalsIgnoreCase(token)) {
					++idx;
				} else {
					break;
				}
			}
			// A match on just the first token is enough; a criterion whose first token differs
			// stays in the list for later persons.
			if (idx != 0) {
				toRemove.add(criteria);
				String[] criteriaNameComputedTokens = DiagnosisUtils
						.buildCriteriaName(criteria).split("\\s+");
				String[] remainingTokens = Arrays.copyOfRange(
						criteriaNameComputedTokens, idx,
						criteriaNameComputedTokens.length);
				String criteriaComputed = TextUtils.join(" ", remainingTokens);
				// Several matched criteria go on separate lines of one description.
				if (sbCriterias.length() > 0) {
					sbCriterias.append("\n");
				}
				if (!criteria.isIncluded()) {
					sbCriterias.append("Exclus - ");
				}
				sbCriterias.append(criteriaComputed);
			}
		}
		// Removal happens after the loop, because removing inside the for-each over criterias
		// would throw ConcurrentModificationException. It shrinks the caller's list, so later
		// persons can't match these criteria.
		for (Criteria criteria : toRemove) {
			criterias.remove(criteria);
		}

		Timber.i("insuredPerson=" + person.getName() + " - criteriaText="
				+ sbCriterias);
		return sbCriterias.toString();
	}
}
