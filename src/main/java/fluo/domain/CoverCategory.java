package fluo.domain;

public class CoverCategory {

    /** @generated */
    private long pk;

    /** @generated */
    private String id;

    /** @generated */
    private String name;
    
    /** @generated */
    private int order;
    
    /** @generated */
    public CoverCategory() {
    }

    public CoverCategory(long pk, String id, String name, int order) {
        super();
        this.pk = pk;
        this.id = id;
        this.name = name;
        this.order = order;
    }

    @Override
    public String toString() {
        return "CoverCategory [id=" + id + ", name=" + name + ", order=" + order + "]";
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

        CoverCategory that = (CoverCategory) o;

        if (id != null ? !id.equals(that.id) : that.id != null) {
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
}
