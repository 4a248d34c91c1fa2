/*
 * Plain data holder for a lexicon entry: a numeric pk plus string id, name, description and code,
 * filled only through the constructor since it has no getters or setters.
 */
package fluo.domain;

public class LexiconInfo {

	private long pk;
	private String id;
	private String name;
	private String description;
    private String code;

	public LexiconInfo() {
	}

    public LexiconInfo(long pk, String id, String name, String description, String code) {
        this.pk = pk;
        this.id = id;
        this.name = name;
        this.description = description;
        this.code = code;
    }

}
