/*
 * Holds fax details for one country, tied to a service record through serviceInfoId and to a
 * greenDAO row through pk. Fields are set only by the full constructor, while the no-argument one
 * leaves them at defaults. Equality and hashing rest on id alone.
 */
package fluo.domain;

/**
 * Informations relatives au fax
 *
 */
public class FaxInfo {

    /** <i>Plain attribute</i>
     *  PK for greenDAO.
     */
    private long pk;

    /** FaxInfo ID */
    private String id;

    /**
     * FaxInfo number
     */
    private String number;

    /**
     * FaxInfo Cost
     */
    private String cost;

    /**
     * Pays auquel s'applique l'info
     */
    private String country;

    /**
     * Service auquel la ServiceInfo s'applique
     */
    private Long serviceInfoId;

    public FaxInfo() {
    }

    public FaxInfo(long pk, String id, String number, String cost, String country, Long serviceInfoId) {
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

    @Override
    public String toString() {
        return "FaxInfo [id=" + id + ", number=" + number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FaxInfo faxInfo = (FaxInfo) o;

        // Two instances with equal ids, or both with null ids, count as equal even when pk,
        // number, cost or country differ.
        if (id != null ? !id.equals(faxInfo.id) : faxInfo.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }
}
