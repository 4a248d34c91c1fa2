/*
 * Lists a provider's card products in sorted order and opens the card edit screen for the one
 * tapped. onCreate requires a providerId extra. It loads that provider, sorts a copy of its
 * product list and shows it through ProductArrayAdapter. The tap listener forwards the product id,
 * the back_userCards and back_home flags and, when present, the insurance type read in onCreate.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import fluo.android.R;
import fluo.android.database.repository.ProviderRepository;
import fluo.android.ui.adapter.ProductArrayAdapter;
import fluo.domain.CardType;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.Product;
import fluo.domain.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UserCardSelectProductActivity extends AbstractFluoActivity {

  @Inject
  ProviderRepository providerRepository;
  ListView productListView;

  private Provider provider;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.list_product);
    this.setTitle("Choisir une carte");

    final String providerId = getIntent().getStringExtra(IntentParamEnum.providerId.getKey());
    if (providerId == null) {
      Timber.e("Activity started without providerId");
      finish();
    } else {
      // Both flags default to false when the extra is absent; this screen only passes them on and
      // never uses them itself.
      boolean back_userCards = getIntent().getBooleanExtra(IntentParamEnum.back_userCards.getKey(), false);
      boolean back_home = getIntent().getBooleanExtra(IntentParamEnum.back_home.getKey(), false);
      InsuranceTypeEnum insuranceType = getInsuranceTypeEnum();

      provider = providerRepository.findByProviderId(providerId);

      // Sorting a new ArrayList leaves the provider's own product collection in its original
      // order.
      final List<Product> productList = new ArrayList<Product>(provider.getProducts());
      // sort products by card type, card order and formula
      Collections.sort(productList, new Comparator<Product>() {
        @Override
        public int compare(final Product o1, final Product o2) {
          final CardType cardType1 = o1.getCardType();
          final CardType cardType2 = o2.getCardType();
          // Compares card type first, then card order, then formula, and an empty formula sorts
          // before any non-empty one. For example, two products with the same type and order and
          // formulas empty and B give -1, so the empty one comes first.
          int val = cardType1.getType().compareTo(cardType2.getType());
          if (val == 0) {
            // This is the difference of the two order values; only its sign matters to the sort.
            val = cardType1.getOrder() - cardType2.getOrder();
          }
          if (val == 0) {
            if (TextUtils.isEmpty(o1.getFormula()))
              val = TextUtils.isEmpty(o2.getFormula()) ? 0 : -1;
            else if (TextUtils.isEmpty(o2.getFormula()))
              val = 1;
            else
              val = o1.getFormula().compareTo(o2.getFormula());
          }
          return val;
        }
      });

      // display products
      ProductArrayAdapter adapter = new ProductArrayAdapter(this, R.layout.item_generic_with_image, productList);
      // connect to layout
      productListView.setAdapter(adapter);

      productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
          // The adapter holds Product items, so this cast matches the list set above.
          final Product itemAtPosition = (Product)adapterView.getItemAtPosition(position);

          Timber.i("select product %s", itemAtPosition.getProductLabelAndExtension());

          Intent intent = new Intent(UserCardSelectProductActivity.this, UserCardEditActivity.class);
          // The product id is sent under the productId key, the same key the insurance details
          // screen reads.
          intent.putExtra(IntentParamEnum.productId.getKey(), itemAtPosition.getId());
          intent.putExtra(IntentParamEnum.back_userCards.getKey(), back_userCards);
          intent.putExtra(IntentParamEnum.back_home.getKey(), back_home);

          // The extra is left out entirely when getInsuranceTypeEnum returned null.
          if (insuranceType != null) {
            intent.putExtra(IntentParamEnum.insuranceType.getKey(), insuranceType.name());
          }
          UserCardSelectProductActivity.this.startActivity(intent);
        }
      });
    }
  }
}
