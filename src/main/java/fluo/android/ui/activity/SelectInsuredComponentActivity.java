/*
 * Lists the insured components of one insurance type and lets the user drill down one level before
 * opening a diagnosis answer. onCreate reads the type (through the base class), an optional
 * selected UUID and a level from the intent. It then calls init to fill the items list from the
 * repository and binds that list to the list view through an adapter. The click listener reads the
 * same items list by position, so init must run before the adapter and listener are set up.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import fluo.android.R;
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.ui.adapter.InsuredComponentAdapter;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SelectInsuredComponentActivity extends AbstractFluoActivity {

    @InjectView(R.id.listView) ListView listView;

    private List<InsuredComponent> items;
    @Inject InsuredComponentRepository insuredComponentRepository;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_select_component);

        // Without an insurance type nothing can be loaded, so the screen closes right away.
        if (getInsuranceTypeEnum() == null) {
            Timber.e("Activity started without intent");
            finish();
        } else {
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setTitle(getInsuranceTypeEnum().getLabel());
            getActionBar().setIcon(getInsuranceTypeEnum().getDrawable());
            final String selectedUUID = getIntent().getStringExtra(IntentParamEnum.selectedUUID.getKey());
            // Level defaults to 1 when the extra is absent, so a first screen started without it
            // counts as level 1.
            final int level = getIntent().getIntExtra(IntentParamEnum.level.getKey(), 1);

            init(getInsuranceTypeEnum(), selectedUUID);

            setTitle(getInsuranceTypeEnum().getLabel());
            InsuredComponentAdapter adapter = new InsuredComponentAdapter(this, items);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    final InsuredComponent insuredComponent = items.get(position);
                    // Example: at level 1, a component with children opens this screen again at
                    // level 2, rooted on that component. At level 2, or for a component without
                    // children, the diagnosis screen opens instead, so nesting stops after two
                    // levels.
                    if (level < 2 && insuredComponent.hasChild()) {
                        Intent intent = new Intent(SelectInsuredComponentActivity.this, SelectInsuredComponentActivity.class);
                        intent.putExtra(IntentParamEnum.selectedUUID.getKey(), insuredComponent.getId());
                        intent.putExtra(IntentParamEnum.level.getKey(), level + 1);
                        intent.putExtra(IntentParamEnum.insuranceType.getKey(), getInsuranceTypeEnum().name());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SelectInsuredComponentActivity.this, DiagnosisAnswerActivity.class);
                        intent.putExtra(IntentParamEnum.id.getKey(), insuredComponent.getId());
                        intent.putExtra(IntentParamEnum.insuranceType.getKey(), getInsuranceTypeEnum().name());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * With a selected UUID, the chosen component itself is the first row, its name suffixed with "
     * (tout)", followed by its ordered children. Without one, the rows are the ordered children of
     * the type's question root. The rename is applied to the object the repository returned.
     */
    private void init(InsuranceTypeEnum type, String selectedUUID) {
        items = new ArrayList<>();
        InsuredComponent root;
        if (selectedUUID != null) {
            root = insuredComponentRepository.findByUUID(selectedUUID);
            root.setName(root.getName() + " (tout)");
            items.add(root);
        } else {
            root = insuredComponentRepository.findQuestion(type);
        }
        items.addAll(root.getChildrenOrdered());
    }

}
