/*
 * Lists the service info types from the repository and routes a tap to the next screen. onCreate
 * posts a navigation event with no selection, loads the types into items and binds them to the
 * list through ServiceInfoTypeAdapter. The click listener reads the same items list, so list
 * positions map straight to entries.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import fluo.android.R;
import fluo.android.database.repository.ServiceInfoTypeRepository;
import fluo.android.event.ServiceInfoNavEvent;
import fluo.android.ui.adapter.ServiceInfoTypeAdapter;
import fluo.domain.ServiceInfoType;

import java.util.List;

import javax.inject.Inject;

public class ServiceInfoTypeActivity extends AbstractFluoActivity {
    @Inject
    ServiceInfoTypeRepository serviceInfoTypeRepository;

    @InjectView(R.id.listView)
    ListView listView;

    /**
     * Shared between the adapter and the click listener; it is loaded once, in onCreate.
     */
    List<ServiceInfoType> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_service_info_type, false);

        eventBus.post(new ServiceInfoNavEvent(null, null, null));

        items = serviceInfoTypeRepository.getServiceInfoTypes();

        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        ServiceInfoTypeAdapter serviceInfoTypeAdapter = new ServiceInfoTypeAdapter(this, items);
        listView.setAdapter(serviceInfoTypeAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items directly, which holds only while the adapter shows that
                // same list in the same order.
                ServiceInfoType selectedItem = items.get(position);
                Intent intent;
                // Types aggregated at the INSURANCE level go first to the insurance-type chooser;
                // all other types open ServiceInfoActivity directly. Either screen receives the
                // type's id. A null aggregation level makes String.compareTo throw
                // NullPointerException.
                if ("INSURANCE".compareTo(selectedItem.getAggregationLevel()) == 0) {
                    intent = new Intent(ServiceInfoTypeActivity.this, ServiceInfoInsuranceTypeActivity.class);
                } else {
                    intent = new Intent(ServiceInfoTypeActivity.this, ServiceInfoActivity.class);
                }
                intent.putExtra(IntentParamEnum.id.getKey(), selectedItem.getId());
                startActivity(intent);
            }
        });
    }

}
