/*
 * Binds ProductArrayAdapter's imgView to the required view with id img in source, casting it to
 * ImageView, and reset clears it to null.
 */
package fluo.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import fluo.android.R;

public class ProductArrayAdapter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductArrayAdapter target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'imgView'");
    target.imgView = (ImageView) view;
  }

  public static void reset(ProductArrayAdapter target) {
    target.imgView = null;
  }
}
