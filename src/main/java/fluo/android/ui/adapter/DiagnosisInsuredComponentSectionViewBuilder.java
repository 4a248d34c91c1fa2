/*
 * Builds one section view of the diagnosis insured-components screen from a
 * SectionDataForComponentsAndCriterias entry. buildView inflates the section layout and injects
 * its views into this builder's own fields. It then fills the components list with included and
 * then excluded components, and the criteria list with criteria. createView turns each entry into
 * an icon row: a green checked icon when included, a red unchecked one otherwise. Because the
 * fields are rebound on every buildView call, they always point at the most recently built
 * section.
 */
package fluo.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fluo.android.R;
import fluo.android.ui.activity.DiagnosisInsuredComponentsActivity.SectionDataForComponentsAndCriterias;
import fluo.android.util.ColorUtils;
import fluo.android.util.Utils;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisUtils;
import fluo.domain.Criteria;
import fluo.domain.InsuredComponent;

import java.util.List;

import timber.log.Timber;

public class DiagnosisInsuredComponentSectionViewBuilder {

  @InjectView(R.id.list_components)LinearLayout insuranceComponentListLayout;

  @InjectView(R.id.list_criteria) LinearLayout insuranceCriteriaListLayout;

  @InjectView(R.id.title)TextView sectionTitleView;

  Context context;
  Diagnosis diagnosis;
  int layoutResourceId;
  List<SectionDataForComponentsAndCriterias> data;

  /**
   * The layout is fixed to item_diagnosis_insured_components, and data is indexed by the position
   * passed to buildView.
   */
  public DiagnosisInsuredComponentSectionViewBuilder(Context context, Diagnosis diagnosis,
      List<SectionDataForComponentsAndCriterias> data) {
    this.diagnosis = diagnosis;
    this.layoutResourceId = R.layout.item_diagnosis_insured_components;
    this.context = context;
    this.data = data;
  }

  /**
   * convertView is not reused, so every call inflates a fresh layout. position must be a valid
   * index into data.
   */
  public View buildView(int position, View convertView, ViewGroup parent) {
    // The context must be an Activity, or this cast throws.
    final LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();

    View view;

    view = inflater.inflate(this.layoutResourceId, parent, false);

    // Rebinds this builder's fields to the new view, so the loops below add rows to this section's
    // lists and not to an earlier one.
    ButterKnife.inject(this, view);

    final SectionDataForComponentsAndCriterias sectionData = data.get(position);

    Timber.d("category=" + sectionData.getName() + " items quantity=" + sectionData.getCriterias()
        .size());
    // An empty or null section name hides the title entirely rather than leaving a blank line.
    if (TextUtils.isEmpty(sectionData.getName())) {
      sectionTitleView.setVisibility(View.GONE);
    } else {
      sectionTitleView.setVisibility(View.VISIBLE);
      sectionTitleView.setText(sectionData.getName());
    }
    // idx counts items across all three loops, so a divider goes before every item except the
    // first overall. For example, with one included component, no excluded ones and two criteria:
    // idx 1 gets no divider, while idx 2 and 3 each get a divider in the criteria list, including
    // before its first criterion.
    int idx = 0;
    View dividerView;

    for (final InsuredComponent insuredComponent : sectionData.getIncludedComponents()) {
      idx++;
      if (idx > 1) {
        dividerView = inflater.inflate(R.layout.layout_divider_grey, insuranceComponentListLayout, false);
        insuranceComponentListLayout.addView(dividerView);
      }

      View componentView = inflater.inflate(R.layout.item_name_with_icon, insuranceComponentListLayout, false);
      final ItemWitIconData itemWitIconData = new ItemWitIconData();
      ButterKnife.inject(itemWitIconData, componentView);
      insuranceComponentListLayout.addView(createView(inflater, true, insuredComponent.getName()));
    }

    for (final InsuredComponent insuredComponent : sectionData.getExcludedComponents()) {
      idx++;
      if (idx > 1) {
        dividerView = inflater.inflate(R.layout.layout_divider_grey, insuranceComponentListLayout, false);
        insuranceComponentListLayout.addView(dividerView);
      }

      View componentView = inflater.inflate(R.layout.item_name_with_icon, insuranceComponentListLayout, false);
      final ItemWitIconData itemWitIconData = new ItemWitIconData();
      ButterKnife.inject(itemWitIconData, componentView);
      insuranceComponentListLayout.addView(createView(inflater, false, insuredComponent.getName()));
    }

    for (final Criteria criteria : sectionData.getCriterias()) {
      idx++;
      if (idx > 1) {
        dividerView = inflater.inflate(R.layout.layout_divider_grey, insuranceCriteriaListLayout, false);
        insuranceCriteriaListLayout.addView(dividerView);
      }
      String msg = DiagnosisUtils.buildCriteriaName(criteria);
      // Excluded criteria keep their red icon and also get a text prefix, which formatText turns
      // into markup.
      if (!criteria.isIncluded()){
        msg = "*Exclus* : "+msg;
      }
      insuranceCriteriaListLayout.addView(createView(inflater, criteria.isIncluded(), msg));
    }

    return view;
  }

  /**
   * Inflates one icon row with its own holder. isIncluded picks both the drawable and the tint:
   * green checked or red unchecked.
   */
  private View createView(LayoutInflater inflater, boolean isIncluded, String msg){
    View newView = inflater.inflate(R.layout.item_name_with_icon, insuranceCriteriaListLayout, false);
    ItemWitIconData itemWitIconData = new ItemWitIconData();
    ButterKnife.inject(itemWitIconData, newView);
    // msg goes through Utils.formatText with false before Html.fromHtml, so the row shows the
    // resulting markup rather than the raw string.
    itemWitIconData.textView.setText(Html.fromHtml(Utils.formatText(msg,false)));
    itemWitIconData.iconView.setImageResource(isIncluded ? R.drawable.gen_checked : R.drawable.gen_unchecked);
    itemWitIconData.iconView.setColorFilter(isIncluded ? ColorUtils.getGreenColor(context) : ColorUtils.getRedColor(context));
    return newView;
  }

  /**
   * Non-static holder for the two views of one row; createView makes a new one for each row.
   */
  class ItemWitIconData {
    @InjectView(R.id.item_icon)ImageView iconView;
    @InjectView(R.id.item_name)TextView textView;
  }
}
