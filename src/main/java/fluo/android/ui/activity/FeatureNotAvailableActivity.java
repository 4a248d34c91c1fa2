/*
 * Tells the user that no insurance product is available and invites them to ask to be notified.
 * onCreate requires an insurance type and sets up the action bar from it. When the diagnosis
 * intent flag is true, it reads the current diagnosis from the application, and a missing
 * diagnosis finishes the activity. The message names the first selected insured component when
 * there is one, otherwise only the insurance type, and passes through Utils.formatText and
 * Html.fromHtml before display.
 */
package fluo.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.InjectView;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.util.Utils;
import fluo.diagnosis.Diagnosis;
import fluo.domain.InsuredComponent;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FeatureNotAvailableActivity extends AbstractFluoActivity {

    @Inject
    FluoApplication fluoApplication;

    @InjectView(R.id.message_not_available)
    TextView messageView;
    
    Diagnosis diagnosis;

    /*
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_feature_not_available);

        if (getInsuranceTypeEnum() == null) {
            Timber.e("Activity started without intent");
            finish();
        } else {

            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayHomeAsUpEnabled(true);

            getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
            getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());

            // With the flag absent or false, messageView is left untouched.
            if (getIntent().getBooleanExtra(IntentParamEnum.diagnosis.getKey(), false)) {

                diagnosis = this.fluoApplication.getCurrentDiagnosis();

            	if (diagnosis == null) {
            		Timber.e("Activity started without diagnosis");
            		finish();
            	} else {
            		
            		List<InsuredComponent> insuredComponents = diagnosis.getSelectedInsuredComponents();
            		String msg;
            		// Only get(0) is named even when several components are selected; an empty
            		// list falls back to the wording with the type alone.
            		if (insuredComponents.size() == 0) {
            			msg = String.format("Aucun produit n'est actuellement disponible.\n\nSi vous souhaitez être informé quand une assurance *%s* sera disponible, cliquez sur le bouton ci-dessous.",  diagnosis.getInsuranceType().getName());
            		} else {
            			msg = String.format("Aucun produit n'est actuellement disponible pour %s.\n\nSi vous souhaitez être informé quand une assurance *%s* sera disponible, cliquez sur le bouton ci-dessous.", insuredComponents.get(0).getName(), diagnosis.getInsuranceType().getName());
            		}
            		messageView.setText(Html.fromHtml(Utils.formatText(msg, false)));
            		
            	}
            	
            }
        }

    }

}
