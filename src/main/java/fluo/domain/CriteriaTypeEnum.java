/*
 * Enumerates criterion kinds, each with a code, a display label, a category and an order value,
 * though only the order is exposed; the two predicates group the amount constants.
 */
package fluo.domain;

public enum CriteriaTypeEnum {

    FREE("free", "Général", "gen", 2),
    ACTIVITY("activity", "Activité", "gen", 5),
    LOCATION("location", "Lieu", "gen", 5),
    AMOUNT("amount", "Montant", "amount", 1),
    AMOUNT_MIN("amount_min", "Franchise", "amount", 1),
    AMOUNT_MAX("amount_max", "Plafond", "amount", 1),
    DURATION("duration", "Durée", "gen", 5),
    ITEM("item", "Objet", "gen", 5),
    PERSON("person", "Personne", "gen", 4),
    CAUSE("cause", "Cause", "gen", 3)
    ;


    private String code;
    private String label;
    private String category;
    /**
     * Values repeat across constants (ACTIVITY, LOCATION, DURATION and ITEM all use 5), so order
     * alone does not identify one.
     */
    private int order;

    CriteriaTypeEnum(String code, String label, String category, int order) {
        this.code = code;
        this.label = label;
        this.category = category;
        this.order = order;
    }

    public int getOrder() {
        return order;
    }

    /**
     * True for AMOUNT, AMOUNT_MIN and AMOUNT_MAX, the three constants whose category is "amount".
     */
    public boolean isAmountKind() {
        return this.equals(AMOUNT) || isAmountMaxOrMin();
    }

    public boolean isAmountMaxOrMin(){
        return this.equals(AMOUNT_MAX) || this.equals(AMOUNT_MIN);
    }

}
