/*
 * Tells the user that no insurance product is available for the current insurance type. onCreate
 * reads the application's current diagnosis. If both the diagnosis and an insurance type are
 * present, it sets up the action bar and fills the message view; otherwise it logs and finishes.
 */
package fluo.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.InjectView;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.service.UserService;
import fluo.android.util.Utils;
import fluo.diagnosis.Diagnosis;

import javax.inject.Inject;

import org.apache.commons.collections.CollectionUtils;

import timber.log.Timber;

public class PurchaseNotAvailableActivity extends AbstractFluoActivity {

	@Inject FluoApplication fluoApplication;
    @Inject UserService userService;

	private Diagnosis diagnosis;

    @InjectView(R.id.message) TextView messageView;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_subscribe_not_available);

        diagnosis = fluoApplication.getCurrentDiagnosis();

        // Both values are needed, because the title and the message use the insurance type and the
        // message may also read the diagnosis.
        if (getInsuranceTypeEnum() != null && diagnosis != null) {
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
            getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());

            String msg;
            // With no selected insured components, whether null or empty, the message names only
            // the insurance type. Otherwise it also names the first selected component, so
            // components A and B give a message naming A.
            if (CollectionUtils.isEmpty(diagnosis.getSelectedInsuredComponents())) {
                msg = String.format("Aucun produit d'assurance *%s* n'est actuellement disponible.", getInsuranceTypeEnum().getLabel());
            }
            else {
                msg = String.format("Aucun produit d'assurance *%s* n'est actuellement disponible pour *%s*.", getInsuranceTypeEnum().getLabel(), diagnosis.getSelectedInsuredComponents().get(0).getName());
            }

            // The formatted message is rendered as HTML.
            messageView.setText(Html.fromHtml(Utils.formatText(msg, false)));
        }
        else {
            Timber.e("Activity started without intent");
            finish();
        }
    }

}
