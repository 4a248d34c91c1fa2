/*
 * Binds the three views of ServiceInfoInsuranceTypeActivity from the source by id and casts each
 * one to its field's widget type; reset clears the same fields.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class ServiceInfoInsuranceTypeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ServiceInfoInsuranceTypeActivity target, Object source) {
        View view;
        // Each lookup is required, so a layout missing one of these ids fails here instead of
        // leaving a field null; the quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.list_insurance, "field 'insuranceListView'");
        target.insuranceListView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.item_description, "field 'detail'");
        target.detail = (TextView) view;
        view = finder.findRequiredView(source, R.id.service_info_description, "field 'serviceInfoDescription'");
        target.serviceInfoDescription = (TextView) view;
    }

    /**
     * Drops the view references so the activity does not keep holding them.
     */
    public static void reset(ServiceInfoInsuranceTypeActivity target) {
        target.insuranceListView = null;
        target.detail = null;
        target.serviceInfoDescription = null;
    }
}
