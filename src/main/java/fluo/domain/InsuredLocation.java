/*
 * InsuredComponent subtype for locations, reporting the class name "InsuredLocation" and returning
 * null from toStringChild.
 */
package fluo.domain;

public class InsuredLocation extends InsuredComponent {

    @Override
    public String getClassName() {
        return "InsuredLocation";
    }

	@Override
	public String toStringChild() {
		return null;
	}
}
