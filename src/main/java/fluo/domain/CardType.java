/*
 * Describes a bank card type whose values are set by the full constructor and read through
 * getters. The diagnosis builder reads the network from getTypeName and the card line from
 * getTitle.
 */
package fluo.domain;

public class CardType {

    private long pk;

    private String id;
    private int order;

    private String code;
    private String name;
    private String title;
    private String subTitle;
    private String type;

    private boolean propertyPaiement;
    private boolean propertyRetrait;

    public CardType() {
        super();
    }

    public CardType(long pk,
                    String id,
                    int order,
                    String code,
                    String name,
                    String title,
                    String subTitle,
                    String type,
                    boolean propertyPaiement,
                    boolean propertyRetrait) {
        this.pk = pk;
        this.id = id;
        this.order = order;
        this.code = code;
        this.name = name;
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.propertyPaiement = propertyPaiement;
        this.propertyRetrait = propertyRetrait;
    }

    public int getOrder() {
        return order;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getType() {
        return type;
    }

    /**
     * Alias of getType. The AIG builder compares this value ignoring case with "VISA" and
     * "MASTERCARD", while the title it pairs with is compared exactly.
     */
    public String getTypeName() {
        return getType();
    }
}
