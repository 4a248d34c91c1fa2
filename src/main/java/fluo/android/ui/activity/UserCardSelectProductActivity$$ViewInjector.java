/*
 * Binds the product activity's list view from the source. findRequiredView fails with the quoted
 * field name if the id is missing, and reset clears the field.
 */
package fluo.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * A class file for view binder on Butterknife library.
 */
public class UserCardSelectProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserCardSelectProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, fluo.android.R.id.listView, "field 'productListView'");
    target.productListView = (android.widget.ListView) view;
  }

  public static void reset(UserCardSelectProductActivity target) {
    target.productListView = null;
  }
}
