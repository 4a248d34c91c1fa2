/*
 * Binds the intro activity's message text view and add-card button from the source and casts each
 * to its widget type; reset sets both back to null. If either id is missing, findRequiredView
 * fails with the quoted field name.
 */
package fluo.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * A class file for view binder on Butterknife library.
 */
public class UserCardIntroActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserCardIntroActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, fluo.android.R.id.message_user_card_intro, "field 'messageIntroView'");
    target.messageIntroView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, fluo.android.R.id.button_add_card, "field 'actionAddCardButton'");
    target.actionAddCardButton = (android.widget.Button) view;
  }

  public static void reset(UserCardIntroActivity target) {
    target.messageIntroView = null;
    target.actionAddCardButton = null;
  }
}
