/*
 * Holds descriptive data about an actor, set through the all-fields constructor, with equality and
 * hashing based solely on id.
 */
package fluo.domain;

public class ActorInfo {

    private long pk;

    private String id;
    private int order;

    private String code;
    private String name;
    private String description;
    private String typeStr;

    public ActorInfo() {
        super();
    }

    public ActorInfo(long pk,
                     String id,
                     int order,
                     String code,
                     String name,
                     String description,
                     String typeStr) {
        this.pk = pk;
        this.id = id;
        this.order = order;
        this.code = code;
        this.name = name;
        this.description = description;
        this.typeStr = typeStr;
    }

    /**
     * Only id is compared, so two instances with null ids are equal. The getClass test means a
     * subclass instance never equals an ActorInfo.
     */
    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		   if ((o == null) || (getClass() != o.getClass())) return false;

		// use business key to evaluate equality
		ActorInfo actorInfo = (ActorInfo) o;

		if (id != null ? !id.equals(actorInfo.id) : actorInfo.id != null) return false;

		return true;
	}


	@Override
	public int hashCode() {
 		return (id != null ? id.hashCode() : 0);
	}
	
}
