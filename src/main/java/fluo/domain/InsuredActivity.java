package fluo.domain;

/**
 * REPRESENTE UNE ACTIVITE A RISQUE COUVERTE PAR UNE POLICE
 */
public class InsuredActivity extends InsuredComponent {


    /**
     * Label that heads InsuredComponent.toString output. A null toStringChild adds nothing.
     */
    @Override
    public String getClassName() {
        return "InsuredActivity";
    }

    @Override
    public String toStringChild() {
        return null;
    }
}
