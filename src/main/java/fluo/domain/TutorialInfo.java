/*
 * Holds one tutorial entry with its name, code and details text, plus an ordering number and two
 * optional section values set only through the full constructor.
 */
package fluo.domain;

public class TutorialInfo {
    private long pk;
    private String id;

    private int order;
    /**
     * Boxed, so null means no section value was stored. These fields have no getter.
     */
    private Integer sectionInfo;
    private Integer sectionIntro;

    private String name;
    private String code;
    private String details;

    /**
     * The no-argument constructor leaves every reference field null and sets pk and order to zero.
     */
    public TutorialInfo() {
    }

    public TutorialInfo(long pk, String id, int order, Integer sectionInfo, Integer sectionIntro, String name, String code, String details) {
        this.pk = pk;
        this.id = id;
        this.order = order;
        this.sectionInfo = sectionInfo;
        this.sectionIntro = sectionIntro;
        this.name = name;
        this.code = code;
        this.details = details;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }
}
