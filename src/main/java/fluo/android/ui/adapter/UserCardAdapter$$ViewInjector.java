/*
 * Binds the adapter's imgView field to the view with id img found in source through the finder,
 * and reset sets that field back to null.
 */
package fluo.android.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class UserCardAdapter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.adapter.UserCardAdapter target, Object source) {
    View view;
    view = finder.findRequiredView(source, fluo.android.R.id.img, "field 'imgView'");
    target.imgView = (android.widget.ImageView) view;
  }

  public static void reset(fluo.android.ui.adapter.UserCardAdapter target) {
    target.imgView = null;
  }
}
