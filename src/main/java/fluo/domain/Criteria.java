package fluo.domain;

import android.text.TextUtils;

/**
 * Cover criteria entity.
 */
public class Criteria {

    private long pk;

    private String id;

    private String name;

    private String description;
    
    private boolean included;

    private boolean major;

    private String typeStr;

    private String valueComparatorStr;

    private String value;

    private String valueUnit;

    private long insuranceId;

    private long coverId;

    /** @generated */
    public Criteria() {
    }

    /** @generated */
    public Criteria(long pk, String id, String name, String description, boolean included, boolean major, String typeStr, String valueComparatorStr,
            String value, String valueUnit, long insuranceId, long coverId) {
        this.pk = pk;
        this.id = id;
        this.name = name;
        this.description = description;
        this.included = included;
        this.major = major;
        this.typeStr = typeStr;
        this.valueComparatorStr = valueComparatorStr;
        this.value = value;
        this.valueUnit = valueUnit;
        this.insuranceId = insuranceId;
        this.coverId = coverId;
    }

    public String getName() {
        return name;
    }
    
    public String getTypeStr() {
        return typeStr;
    }

    public String getValueComparatorStr() {
        return valueComparatorStr;
    }

    public String getValue() {
        return value;
    }

    public String getValueUnit() {
        return valueUnit;
    }

    @Override
    public String toString() {
        return "Criteria [id=" + id + ", name=" + name + ", description=" + description + ", included=" + included + ", major=" + major + ", type=" + getType() + ", valueComparator=" + getValueComparator() + ", value=" + value + ", valueUnit=" + valueUnit + "]";
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        Criteria criteria = (Criteria) o;

        if (id != null ? !id.equals(criteria.id) : criteria.id != null) {
            return false;
        }

        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        if (id != null) {
            return id.hashCode();
        } else {
            return 0;
        }
    }

    public ValueComparatorEnum getValueComparator() {
        return getValueComparatorStr() != null ? ValueComparatorEnum.valueOf(getValueComparatorStr()) : null;
    }

    public CriteriaTypeEnum getType() {
        return getTypeStr() != null ? CriteriaTypeEnum.valueOf(getTypeStr()) : null;
    }

    public boolean isMajor() {
        return major;
    }

    public boolean isIncluded() {
        return included;
    }

    public int getValueAsInt() {
        int result = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                System.out.println("Error when parsing int value of criteriaName=" + name + " criteriaType=" + getType() + " - intValue=" + value + " - exception=" + ex);
            }
        }
        return result;
    }

}
