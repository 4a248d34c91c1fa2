/*
 * InsuredComponent subtype for items; it names itself "InsuredItem" and contributes no extra text
 * (null) to toStringChild.
 */
package fluo.domain;

public class InsuredItem extends InsuredComponent {

    @Override
    public String getClassName() {
        return "InsuredItem";
    }

    @Override
    public String toStringChild() {
        return null;
    }

}
