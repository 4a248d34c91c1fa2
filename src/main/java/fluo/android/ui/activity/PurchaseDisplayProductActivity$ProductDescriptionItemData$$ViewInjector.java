/*
 * Binds the icon, name and details views of one product description row into a
 * ProductDescriptionItemData holder, and reset clears them. The activity passes each inflated row
 * as the source.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class PurchaseDisplayProductActivity$ProductDescriptionItemData$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.PurchaseDisplayProductActivity.ProductDescriptionItemData target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'itemIcon'");
    target.itemIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = (TextView) view;
    // item_description is also the id of the activity's own description. Looking it up in the row
    // view gives each row its own details view.
    view = finder.findRequiredView(source, R.id.item_description, "field 'itemDetails'");
    target.itemDetails = (TextView) view;
  }

  public static void reset(fluo.android.ui.activity.PurchaseDisplayProductActivity.ProductDescriptionItemData target) {
    target.itemIcon = null;
    target.itemName = null;
    target.itemDetails = null;
  }
}
