/*
 * Data holder for a phone number entry with its cost and country, set once through the constructor
 * and read back through three getters.
 */
package fluo.domain;

public class PhoneInfo {

    private long pk;
    private String id;
    private String number;
    private String cost;
    private String country;
    /**
     * Nullable reference to a service info record; unlike pk, it may be absent.
     */
    private Long serviceInfoId;


    public PhoneInfo() {
    }

    public PhoneInfo(long pk, String id, String number, String cost, String country, Long serviceInfoId) {
        this.pk = pk;
        this.id = id;
        this.number = number;
        this.cost = cost;
        this.country = country;
        this.serviceInfoId = serviceInfoId;
    }

    public String getNumber() {
        return number;
    }

    public String getCost() {
        return cost;
    }

    public String getCountry() {
        return country;
    }
}
