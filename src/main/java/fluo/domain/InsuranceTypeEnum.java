/*
 * Lists the insurance type kinds, each with a display label, a drawable resource and an order
 * value. It also derives the code string that stored insurance types are matched against.
 */
package fluo.domain;

import fluo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Facilite la manipulation des intsurance type.
 */
public enum InsuranceTypeEnum {
    
    TRAVEL("Voyage", R.drawable.insurance_travel_not_selected, 2),
    MOUNTAIN("Neige et montagne", R.drawable.insurance_mountain_not_selected, 1),
    CAR_RENTAL("Location de voiture", R.drawable.insurance_car_rental_not_selected, 3),
    PURCHASE("Achat", R.drawable.insurance_purchase_not_selected, 4),
    ASSISTANCE("Assistance", R.drawable.insurance_health_not_selected, 99),
    UNKNOWN("NA", R.drawable.no_image, 100);
    private String label;
    private int drawable;
    private int order;

    private InsuranceTypeEnum(String label, int drawable, int order) {
        this.label = label;
        this.drawable = drawable;
        this.order = order;
    }

    public String getLabel() {
        return label;
    }

    public String getFullCode() {
        // For example, CAR_RENTAL gives "insurance_car_rental"; InsuranceType compares its code
        // against this string.
        return new StringBuilder().append("insurance_").append(name().toLowerCase()).toString();
    }
    
    public int getDrawable() {
        return drawable;
    }

    /**
     * A fixed sequence that matches the order values 1, 2, 3, 4 and 99; UNKNOWN is left out, and
     * editing an order value does not change this list.
     */
    public static List<InsuranceTypeEnum> valuesOrdered() {
        List<InsuranceTypeEnum> result = new ArrayList<>();
        result.add(MOUNTAIN);
        result.add(TRAVEL);
        result.add(CAR_RENTAL);
        result.add(PURCHASE);
        result.add(ASSISTANCE);
        return result;
    }
}
