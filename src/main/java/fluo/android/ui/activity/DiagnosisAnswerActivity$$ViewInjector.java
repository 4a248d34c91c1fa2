/*
 * ButterKnife view binding for DiagnosisAnswerActivity: inject looks up five views by id in source
 * through the finder and casts each one into its matching field, while reset sets the same five
 * fields to null. findRequiredView fails when an id is absent, and the quoted field name is used
 * in that failure message. A layout lacking any of these ids therefore stops the binding.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisAnswerActivity$$ViewInjector
{
    /**
     * Binds the views of the given activity.
     */
    public static void inject(ButterKnife.Finder finder, final DiagnosisAnswerActivity target, Object source){
        // One View variable is reused for every lookup; each cast assumes the layout element
        // really is that widget type, otherwise a ClassCastException is thrown.
        View view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar)view;

        view = finder.findRequiredView(source, R.id.list_diagnosis_answer, "field 'diagnosisAnswerList'");
        target.diagnosisAnswerList = (ListView)view;

        view = finder.findRequiredView(source, R.id.section_no_card, "field 'sectionNoCardLayout'");
        target.sectionNoCardLayout = (LinearLayout)view;

        view = finder.findRequiredView(source, R.id.button_add_card, "field 'addCardButton'");
        target.addCardButton = (Button)view;

        view = finder.findRequiredView(source, R.id.button_purchase, "field 'purchaseButton'");
        target.purchaseButton = (Button)view;
    }

    /**
     * Clears the bound views of the given activity.
     */
    public static void reset(DiagnosisAnswerActivity target){
        target.progressBar = null;
        target.diagnosisAnswerList = null;
        target.sectionNoCardLayout = null;
        target.addCardButton = null;
        target.purchaseButton = null;
    }
}
