/*
 * Builds one section view from the SectionDataForDiagnosisInfo at a given position. buildView
 * inflates a fresh section layout and binds the title and the two list layouts onto this builder's
 * fields. It then walks the section's entries twice, adding Recommendation entries to one list and
 * General entries to the other as icon-and-text rows bound through ItemWitIconData.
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
import fluo.android.ui.activity.DiagnosisRecosActivity;
import fluo.android.util.ColorUtils;
import fluo.android.util.Utils;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisInfo;

import java.util.List;

import timber.log.Timber;

public class DiagnosisRecosSectionViewBuilder {

    int layoutResourceId;
    Context context;
    /**
     * These three fields are rebound to the newly inflated view on every buildView call, so they
     * only point at the section built last.
     */
    @InjectView(R.id.list_insurance_reco) LinearLayout insuranceRecoListLayout;
    @InjectView(R.id.list_criteria) LinearLayout insuranceCriteriaListLayout;
    @InjectView(R.id.title) TextView sectionTitleView;
    Diagnosis diagnosis;

    List<DiagnosisRecosActivity.SectionDataForDiagnosisInfo> data;

    public DiagnosisRecosSectionViewBuilder(Context context, Diagnosis diagnosis, List<DiagnosisRecosActivity.SectionDataForDiagnosisInfo> data) {
        this.diagnosis = diagnosis;
        this.layoutResourceId = R.layout.item_diagnosis_covers_criterias;
        this.context = context;
        this.data = data;
    }

    /**
     * convertView is ignored and a new section layout is inflated on each call, so rows appended
     * below never pile onto an earlier call's rows; context must be an Activity for the cast.
     */
    public View buildView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(layoutResourceId, parent, false);
        // Binding must happen before the title and list fields are used, so that they refer to the
        // view just inflated.
        ButterKnife.inject(this, view);

        DiagnosisRecosActivity.SectionDataForDiagnosisInfo sectionData = data.get(position);
        Timber.d("category=" + sectionData.getName() + " items quantity=" + sectionData.getDiagnosisInfos().size());

        // An empty or null name hides the title with GONE, so it takes no space.
        if (TextUtils.isEmpty(sectionData.getName())) {
            sectionTitleView.setVisibility(View.GONE);
        } else {
            sectionTitleView.setVisibility(View.VISIBLE);
            sectionTitleView.setText(sectionData.getName());
        }

        int idx = 0;
        for (DiagnosisInfo diagnosisInfo : sectionData.getDiagnosisInfos()) {
            if (diagnosisInfo.getType() == DiagnosisInfo.DiagnosisInfoTypeEnum.Recommendation) {
                idx++;
                // A divider goes before every recommendation except the first: three
                // recommendations give row, divider, row, divider, row.
                if (idx>1) {
                    View dividerView = inflater.inflate(R.layout.layout_divider_grey, insuranceRecoListLayout, false);
                    insuranceRecoListLayout.addView(dividerView);
                }

                View recoView = inflater.inflate(R.layout.item_name_with_icon, insuranceRecoListLayout, false);
                ItemWitIconData itemWitIconData = new ItemWitIconData();
                ButterKnife.inject(itemWitIconData, recoView);

                itemWitIconData.textView.setText(Html.fromHtml(Utils.formatText(diagnosisInfo.getMessage(),false)));
                itemWitIconData.iconView.setImageResource(R.drawable.reco);

                insuranceRecoListLayout.addView(recoView);
            }
        }


        // The criteria list counts its own rows.
        idx = 0;
        for (DiagnosisInfo diagnosisInfo : sectionData.getDiagnosisInfos()) {
            // Entries of any other type are skipped here, as in the loop above, so an entry
            // appears in at most one of the two lists.
            if (diagnosisInfo.getType() == DiagnosisInfo.DiagnosisInfoTypeEnum.General) {
                idx++;
                if (idx>1) {
                    View dividerView = inflater.inflate(R.layout.layout_divider_grey, insuranceCriteriaListLayout, false);
                    insuranceCriteriaListLayout.addView(dividerView);
                }

                View recoView = inflater.inflate(R.layout.item_name_with_icon, insuranceCriteriaListLayout, false);
                ItemWitIconData itemWitIconData = new ItemWitIconData();
                ButterKnife.inject(itemWitIconData, recoView);

                String msg;
                // An excluded criterion keeps its message but gains a leading exclusion label, a
                // red filter and the unchecked icon; an included one shows the plain message with
                // a green filter and the checked icon.
                if (diagnosisInfo.isIncluded()) {
                    msg = diagnosisInfo.getMessage();
                } else {
                    msg = "*Exclus* : " + diagnosisInfo.getMessage();
                }
                itemWitIconData.textView.setText(Html.fromHtml(Utils.formatText(msg,false)));
                itemWitIconData.iconView.setImageResource(diagnosisInfo.isIncluded() ? R.drawable.gen_checked : R.drawable.gen_unchecked);
                itemWitIconData.iconView.setColorFilter(diagnosisInfo.isIncluded() ? ColorUtils.getGreenColor(context) : ColorUtils.getRedColor(context));

                insuranceCriteriaListLayout.addView(recoView);
            }
        }


        return view;
    }

    /**
     * Holds the icon and text views of one row; ButterKnife.inject fills it right after the row is
     * inflated.
     */
    class ItemWitIconData {
        @InjectView(R.id.item_icon) ImageView iconView;
        @InjectView(R.id.item_name) TextView textView;
    }

}
