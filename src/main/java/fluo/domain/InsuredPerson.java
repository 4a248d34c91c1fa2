/*
 * InsuredComponent subtype for persons whose toStringChild adds its personType, for example
 * "personType=null" when unset.
 */
package fluo.domain;

public class InsuredPerson extends InsuredComponent {

    private PersonType personType;


	@Override
    public String getClassName() {
        return "InsuredPerson";
    }

	@Override
	public String toStringChild() {
		return "personType=" + personType;
	}
}
