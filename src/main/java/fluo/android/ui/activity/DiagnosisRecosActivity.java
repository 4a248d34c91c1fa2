/*
 * Shows the current diagnosis's infos grouped into sections, one per category, inside a
 * LinearLayout. onCreate checks the insurance type and sets up the action bar. Only when the
 * diagnosis intent flag is true does it fetch the diagnosis from the application and group its
 * infos with getDiagnosisInfos: uncategorised infos first, then each category in the order
 * getInfosCategories returns. Sections with no infos are dropped. Each remaining section becomes
 * one view, built by DiagnosisRecosSectionViewBuilder and appended to recosCriteriasListLayout.
 */
package fluo.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.ui.adapter.DiagnosisRecosSectionViewBuilder;
import fluo.diagnosis.Diagnosis;
import fluo.diagnosis.DiagnosisInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DiagnosisRecosActivity extends AbstractFluoActivity {

    @Inject
    FluoApplication fluoApplication;

    @InjectView(R.id.list_recos_criterias)
    LinearLayout recosCriteriasListLayout;

    /**
     * Set only in onCreate when the intent flag is true; while it is null, getDiagnosisInfos
     * returns an empty list.
     */
    Diagnosis diagnosis;

    /*
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_diagnosis_answer_recos);

        // Without an insurance type the activity finishes before touching the action bar, so the
        // label and icon calls below never see null.
        if (getInsuranceTypeEnum() == null) {
            Timber.e("Activity started without intent");
            finish();
        } else {

            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayHomeAsUpEnabled(true);

            getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
            getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());

            // If the flag is missing or false, no sections are added and the list stays empty.
            if (getIntent().getBooleanExtra(IntentParamEnum.diagnosis.getKey(), false)) {

                diagnosis = this.fluoApplication.getCurrentDiagnosis();
                if (diagnosis == null) {
                    Timber.e("Activity started without diagnosis");
                    finish();
                    return;
                }

                List<SectionDataForDiagnosisInfo> sectionDatas = new ArrayList<SectionDataForDiagnosisInfo>();
                // Passing null selects infos whose category is null or empty; they form an unnamed
                // first section.
                List<DiagnosisInfo> generalDiagInfo = getDiagnosisInfos(null);
                if (generalDiagInfo.size() > 0) {
                    sectionDatas.add(new SectionDataForDiagnosisInfo(null, generalDiagInfo));
                }
                for (String infoCategory : diagnosis.getInfosCategories()) {
                    List<DiagnosisInfo> catDiagInfo = getDiagnosisInfos(infoCategory);
                    if (catDiagInfo.size() > 0) {
                        sectionDatas.add(new SectionDataForDiagnosisInfo(infoCategory, catDiagInfo));
                    }
                }
                DiagnosisRecosSectionViewBuilder recosSectionViewBuilder = new DiagnosisRecosSectionViewBuilder(this, diagnosis, sectionDatas);
                // idx counts 0, 1, 2 in the same order as sectionDatas, the list the builder
                // received in its constructor.
                int idx = 0;
                for (SectionDataForDiagnosisInfo info : sectionDatas) {
                    View newView = recosSectionViewBuilder.buildView(idx++, null, recosCriteriasListLayout);
                    recosCriteriasListLayout.addView(newView);
                }
            }
        }

    }

    /**
     * Filters the diagnosis infos in their stored order. A null or empty category matches only
     * infos whose category is null or empty; any other value matches by exact, case-sensitive
     * equality. Example: with infos of categories null, "A", "" and "A", passing null yields the
     * first and third, and passing "A" yields the second and fourth.
     */
    private List<DiagnosisInfo> getDiagnosisInfos(String infoCategory) {

        List<DiagnosisInfo> result = new ArrayList<DiagnosisInfo>();

        if (diagnosis != null) {
            for (DiagnosisInfo diagnosisInfo : diagnosis.getInfos()) {
                if (TextUtils.isEmpty(infoCategory)) {
                    if (TextUtils.isEmpty(diagnosisInfo.getCategory())) {
                        result.add(diagnosisInfo);
                    }
                } else {
                    if (infoCategory.equals(diagnosisInfo.getCategory())) {
                        result.add(diagnosisInfo);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Holds one section: its category name, null for the uncategorised section, and the infos in
     * it.
     */
    public class SectionDataForDiagnosisInfo {
        public String name;
        public List<DiagnosisInfo> diagnosisInfos;

        public SectionDataForDiagnosisInfo(String name, List<DiagnosisInfo> diagnosisInfos) {
            super();
            this.name = name;
            this.diagnosisInfos = diagnosisInfos;
        }

        public String getName() {
            return this.name;
        }

        public List<DiagnosisInfo> getDiagnosisInfos() {
            return this.diagnosisInfos;
        }
    }
}
