/*
 * Lists the names of intent extras read by these activities. Each constant's key is the same text
 * as its name, and getKey returns that text for putExtra and get...Extra calls.
 */
package fluo.android.ui.activity;

public enum IntentParamEnum {
    back_home("back_home"),
    back_userCards("back_userCards"),
    card_index("card_index"),
    productId("productId"),
    providerId("providerId"),
    provider("provider"),
    insuredComponent("insuredComponent"),
    productToPurchase("productToPurchase"),
    insuranceType("insuranceType"),
    criteriaType("criteriaType"),
    componentType("componentType"),
    diagnosis("diagnosis"),
    title("title"),
    level("level"),
    id("id"),
    selectedUUID("selectedUUID"),
    cardUUID("cardUUID");

    private String key;
    
    IntentParamEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
