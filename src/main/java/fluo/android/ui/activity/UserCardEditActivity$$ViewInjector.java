/*
 * Binds the six view fields of UserCardEditActivity to views found under the given source, and
 * clears them again. inject must run after the layout is in place, because each lookup is a
 * required one: Butter Knife raises an error naming the quoted field when an id is absent.
 */
package fluo.android.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class UserCardEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserCardEditActivity target, Object source) {
    target.providerImageView = (ImageView) finder.findRequiredView(source, R.id.imgProvider, "field 'providerImageView'");
    target.providerTextView = (TextView) finder.findRequiredView(source, R.id.textProvider, "field 'providerTextView'");
    target.productImageView = (ImageView) finder.findRequiredView(source, R.id.imgProduct, "field 'productImageView'");
    target.productTextView = (TextView) finder.findRequiredView(source, R.id.textProduct, "field 'productTextView'");
    target.expirationDateButton = (Button) finder.findRequiredView(source, R.id.button_expirationDate, "field 'expirationDateButton'");
    target.validateButton = (Button) finder.findRequiredView(source, R.id.button_validate, "field 'validateButton'");
  }

  /**
   * Sets all six view fields back to null, dropping the references that inject stored.
   */
  public static void reset(UserCardEditActivity target) {
    target.providerImageView = null;
    target.providerTextView = null;
    target.productImageView = null;
    target.productTextView = null;
    target.expirationDateButton = null;
    target.validateButton = null;
  }
}
