/*
 * Shows a card intro screen with the action bar hidden, a fixed message and a button that starts
 * provider selection. Back presses are ignored, so that button is the only way forward.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import fluo.android.R;
import fluo.android.database.repository.ProviderRepository;
import fluo.android.util.Utils;

import javax.inject.Inject;

public class UserCardIntroActivity extends AbstractFluoActivity {

  @Inject
  ProviderRepository providerRepository;
  TextView messageIntroView;
  Button actionAddCardButton;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.activity_user_card_intro);
    getActionBar().setDisplayHomeAsUpEnabled(false);
    getActionBar().hide();

    // The text passes through formatText and then Html.fromHtml, so it is rendered as HTML.
    messageIntroView.setText(Html.fromHtml(Utils.formatText(
        "Pour savoir si vous êtes couvert par l'assurance de votre carte bancaire, ajoutez une carte.\n\n"
      + "Le numéro de votre carte bancaire n'est pas demandé.",
        false)));

    actionAddCardButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(UserCardIntroActivity.this, UserCardSelectProviderActivity.class);
        // Starts provider selection with back_home set to true. The product selection screen
        // likewise forwards back_home unchanged to the card edit screen.
        intent.putExtra(IntentParamEnum.back_home.getKey(), true);
        UserCardIntroActivity.this.startActivity(intent);
      }
    });
  }

  @Override
  public void onBackPressed() {
    // disable it
  }
}
