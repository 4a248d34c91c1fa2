package fluo.domain;

/**
 * REPRESENTE UNE CAUSE A RISQUE OU PERTE COUVERTE
 */
public class InsuredCause extends InsuredComponent {

    /**
     * Label that heads InsuredComponent.toString output. A null toStringChild adds nothing.
     */
    @Override
    public String getClassName() {
        return "InsuredCause";
    }

    @Override
    public String toStringChild() {
        return null;
    }
}
