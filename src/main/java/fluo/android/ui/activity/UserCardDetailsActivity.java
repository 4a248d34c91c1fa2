/*
 * Shows one user card or a bare product, with its description and one row for each insurance type
 * the product covers today. onCreate picks the card from intent extras, paints the card and its
 * description, then builds the insurance rows. onResume repaints the card and description from the
 * user service when a card index is known. Taps become events on the default EventBus, and the
 * onEvent methods open the edit, details or covers screens. product must be set before either
 * display method runs, since both dereference it.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.database.repository.InsuranceTypeRepository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.event.UserCardEditClickEvent;
import fluo.android.event.UserCardInsuranceDetailsClickEvent;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.service.UserService;
import fluo.android.util.Utils;
import fluo.domain.Cover;
import fluo.domain.Insurance;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.Product;
import fluo.domain.Provider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Shows a user card, its description and the active insurances of its product.
 */
public class UserCardDetailsActivity extends AbstractFluoActivity {

    @InjectView(R.id.userCardLayout)
    TableLayout userCardLayout;
    @InjectView(R.id.img)
    ImageView cardImage;
    @InjectView(R.id.textViewItem)
    TextView cardText;
    @InjectView(R.id.textViewDetail)
    TextView cardDescription;
    @InjectView(R.id.userCardDescriptionDivider)
    View userCardDescriptionDividerView;
    @InjectView(R.id.userCardDescription)
    TextView userCardDescriptionTextView;
    @InjectView(R.id.list_insurance)
    LinearLayout insuranceListView;
    @InjectView(R.id.message_no_insurance)
    TextView messageNoInsuranceTextView;

    @Inject
    FluoApplication fluoApplication;
    @Inject
    UserService userService;
    @Inject
    ProductRepository productRepository;
    @Inject
    InsuranceTypeRepository insuranceTypeRepository;

    private PersonCardDTO userCard;
    /**
     * -1 means no card index is known. onResume reloads and repaints only when the index is 0 or
     * more, and the edit handler passes it on unchanged.
     */
    private int cardIndex = -1;
    private Product product;
    private Provider provider;
    /**
     * Stays null for a product opened without a card, which skips the expiry notice.
     */
    private Date expirationDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_user_card_details, true);
        final String productId = getIntent().getStringExtra(IntentParamEnum.productId.getKey());
        cardIndex = getIntent().getIntExtra(IntentParamEnum.card_index.getKey(), -1);
        final String cardUUID = getIntent().getStringExtra(IntentParamEnum.cardUUID.getKey());


        final List<PersonCardDTO> userCards = userService.getUserCards();
        // Extras are tried in a fixed order: productId first, then a non-empty cardUUID matched
        // against each card's id, then card_index if it lies within the list. With none of these
        // the activity finishes before drawing anything.
        if (productId != null) {
            this.product = productRepository.findByProductId(productId);
            provider = product.getProvider();
        } else if (!TextUtils.isEmpty(cardUUID)) {
            for (PersonCardDTO personCardDTO : userCards) {
                if (cardUUID.equals(personCardDTO.getId())) {
                    this.userCard = personCardDTO;
                    break;
                }

            }
            // A UUID that matches no card ends the activity, which returns before any view is
            // touched.
            if (userCard == null) {
                Timber.e("No card found: cardUUID=" + cardUUID);
                finish();
                return;
            }
        } else if ((cardIndex >= 0) && (cardIndex < userCards.size())) {
            this.userCard = userCards.get(cardIndex);
        } else {
            Timber.e("No card selected: productId=<null> and card_index=" + cardIndex);
            finish();
            return;
        }
        // Only the card paths set userCard. With productId alone it stays null, and product and
        // provider come from the repository instead.
        if (userCard != null) {
            expirationDate = userCard.getExpirationDate();
            product = userCard.getProduct();
            provider = product.getProvider();
        }

        displayCard();
        displayCardDescription();

        // Counts the insurance rows added so far. It decides where dividers go and, at the end,
        // whether the empty message shows.
        int idxInsurance = 0;
        final LayoutInflater inflater = this.getLayoutInflater();
        Timber.i("product insurances=%d", product.getInsurancesOrdered().size());
        // Rows follow the order of InsuranceTypeEnum.valuesOrdered, one per type. Each row gathers
        // the product's insurances that are active today and whose type resolves to that enum; a
        // type with none adds nothing.
        for (final InsuranceTypeEnum insuranceTypeEnum : InsuranceTypeEnum.valuesOrdered()) {
            List<Insurance> insurances = new ArrayList<>();
            for (Insurance ins : product.getInsurances()) {
                if (ins.isActiveToday()) {
                    if (ins.getType().findInsuranceTypeEnum().equals(insuranceTypeEnum)) {
                        insurances.add(ins);
                    }
                }
            }
            if (insurances.size() == 0) {
                continue;
            }
            // A divider goes before every row except the first, so three rows get two dividers.
            if (idxInsurance > 0) {
                View divider = inflater.inflate(R.layout.layout_divider_grey, insuranceListView, false);
                insuranceListView.addView(divider);
            }

            Timber.i("product insuranceTypeName=%s insuranceName", insurances.get(0).getName(), insuranceTypeEnum.getLabel());

            View childView = inflater.inflate(R.layout.item_name_description_with_icon_large, insuranceListView, false);
            ImageView imageViewIcon = (ImageView) childView.findViewById(R.id.item_icon);
            // The icon is looked up from the stored insurance type for this enum. When there is no
            // drawable, the icon is removed from the layout instead of being left blank.
            Drawable insuranceTypeDrawable = Utils.findInsuranceTypeDrawable(
                    this, insuranceTypeRepository.findByInsuranceTypeEnum(insuranceTypeEnum));
            if (insuranceTypeDrawable != null) {
                imageViewIcon.setVisibility(View.VISIBLE);
                imageViewIcon.setImageDrawable(insuranceTypeDrawable);
                imageViewIcon.setColorFilter(getResources().getColor(R.color.dark_grey));
            } else {
                imageViewIcon.setVisibility(View.GONE);
            }
            TextView textViewItem = (TextView) childView.findViewById(R.id.item_name);
            textViewItem.setText(insuranceTypeEnum.getLabel());
            StringBuffer coverNames = new StringBuffer();
            // idx counts covers across all insurances of the type, so the separator is skipped
            // only before the first name. For example, covers A and B of one insurance and C of
            // another give "A, B, C".
            int idx = 0;
            for (Insurance ins : insurances) {
                for (Cover cover : ins.getCoversOrdered()) {
                    if(idx > 0) {
                        coverNames.append(", ");
                    }
                    coverNames.append(cover.getName());
                    idx++;
                }
            }
            TextView textViewDetail = (TextView) childView.findViewById(R.id.item_description);
            textViewDetail.setText(coverNames);
            textViewDetail.setTextColor(Color.DKGRAY);

            insuranceListView.addView(childView);

            View.OnClickListener clickListenerOnInsurance = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first insurance of the row is sent, and the handler uses its type
                    // to choose the next screen.
                    UserCardInsuranceDetailsClickEvent event = new UserCardInsuranceDetailsClickEvent(insurances.get(0));
                    EventBus.getDefault().post(event);
                }
            };

            childView.setOnClickListener(clickListenerOnInsurance);
            idxInsurance++;
        }

        // Shows the no-insurance message only when no type produced a row.
        if (idxInsurance == 0) {
            messageNoInsuranceTextView.setVisibility(View.VISIBLE);
        } else {
            messageNoInsuranceTextView.setVisibility(View.GONE);
        }

    }

    // Event management


    public void onEvent(UserCardEditClickEvent event) {
        // Handles the event posted by the card click listener set in displayCard. It passes the
        // current cardIndex, which is -1 if the card was not chosen by index.
        Intent intent = new Intent(this, UserCardEditActivity.class);
        intent.putExtra(IntentParamEnum.card_index.getKey(), cardIndex);
        startActivity(intent);
    }

    public void onEvent(UserCardInsuranceDetailsClickEvent event) {
        Timber.i("insurance selected: %s", event.getInsurance().getType().getName());
        // Common types open the covers screen and the others open the details screen. Both receive
        // the product id and the enum constant's name of the tapped insurance type.
        if (!event.getInsurance().getType().isCommon()) {
            Intent intent = new Intent(this, UserCardInsuranceDetailsActivity.class);
            intent.putExtra(IntentParamEnum.productId.getKey(), product.getId());
            intent.putExtra(IntentParamEnum.insuranceType.getKey(), event.getInsurance().getType().findInsuranceTypeEnum().name());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, UserCardInsuranceCoversActivity.class);
            intent.putExtra(IntentParamEnum.productId.getKey(), product.getId());
            intent.putExtra(IntentParamEnum.insuranceType.getKey(), event.getInsurance().getType().findInsuranceTypeEnum().name());
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume: cardIndex=%d", cardIndex);
        // Rereads the card at cardIndex each time the activity returns to the front, for example
        // after UserCardEditActivity, and repaints the card and description. Android also calls
        // this right after onCreate, so both are painted twice on first start.
        if (cardIndex >= 0) {
            userCard = userService.getUserCards().get(cardIndex);
            expirationDate = userCard.getExpirationDate();
            Timber.i("onResume: expirationDate=%s", expirationDate);
            product = userCard.getProduct();
            provider = product.getProvider();

            displayCard();
            displayCardDescription();
        }
    }

    /**
     * Builds the text from an optional expiry notice followed by the product description. If both
     * are absent, the description block, its text and its divider are hidden. Otherwise the text
     * goes through Utils.formatText and Html.fromHtml, and the block becomes tappable.
     */
    private void displayCardDescription() {
        String description = "";
        if (expirationDate != null) {
            DateTime dateTime = new DateTime(expirationDate);
            // Moves to the first day of the next month at midnight. A card therefore counts as
            // valid through its whole expiration month and as expired from the start of the
            // following month.
            DateTime expiration = dateTime.plusMonths(1).withDayOfMonth(1).withTime(0, 0, 0, 0);
            if (expiration.isBeforeNow()) {
                description = "Attention, *la carte a expiré*.\n";
            }
        }
        if (!TextUtils.isEmpty(product.getDescription())) {
            description += product.getDescription();
        }

        if (TextUtils.isEmpty(description)) {
            this.findViewById(R.id.userCardDescriptionLayout).setVisibility(View.GONE);
            userCardDescriptionTextView.setVisibility(View.GONE);
            userCardDescriptionDividerView.setVisibility(View.GONE);

        } else {
            this.findViewById(R.id.userCardDescriptionLayout).setVisibility(View.VISIBLE);
            userCardDescriptionTextView.setVisibility(View.VISIBLE);
            userCardDescriptionTextView.setText(Html.fromHtml(Utils.formatText(description, true)));
            userCardDescriptionDividerView.setVisibility(View.VISIBLE);
            addDescriptionClickListener();
        }
    }

    private void displayCard() {
        View.OnClickListener clickListenerOnCard = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new UserCardEditClickEvent());
            }
        };

        // Tapping the card posts UserCardEditClickEvent, which onEvent in this class handles.
        userCardLayout.setOnClickListener(clickListenerOnCard);

        cardImage.setImageDrawable(Utils.findProductDrawable(this, product));
        cardText.setText(product.getProductLabelAndExtension());
        cardText.setTextColor(Color.BLACK);

        // A product opened without a card shows its provider alone.
        cardDescription.setText(userCard != null ? Utils.buildUserCardProviderAndExpirationDate(userCard) : provider.getName());
        cardDescription.setTextColor(Color.DKGRAY);
    }


    /**
     * Toggles the description between a clipped height with a fade image on top and its full
     * height. The fade image's visibility serves as the current state.
     */
    private void addDescriptionClickListener() {
        RelativeLayout descriptionLayout = (RelativeLayout) this.findViewById(R.id.userCardDescriptionLayout);
        descriptionLayout.setClickable(true);
        descriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView descriptionTextView = (TextView) v.findViewById(R.id.userCardDescription);
                ImageView descriptionFadeView = (ImageView) v.findViewById(R.id.userCardDescription_alpha);
                if (descriptionFadeView.getVisibility() == View.VISIBLE) {
                    // user wants to read the whole text
                    descriptionFadeView.setVisibility(View.INVISIBLE);
                    // Integer.MAX_VALUE lifts the height limit, so the text takes as many lines as
                    // it needs.
                    descriptionTextView.setMaxHeight(Integer.MAX_VALUE);
                } else {
                    // user wants to read the first lines only
                    DisplayMetrics metrics = v.getContext().getResources().getDisplayMetrics();
                    float dp = 100;
                    // Converts 100 dp to pixels, rounded to nearest. Density 2.0 gives 200.5,
                    // truncated to 200; density 1.5 gives 150.
                    int pixels = (int) (metrics.density * dp + 0.5f);
                    descriptionTextView.setMaxHeight(pixels);
                    descriptionFadeView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
