/*
 * Picks one diagnosis builder from the injected implementations by checking whether each one's
 * fully qualified runtime class name ends with the given identifier.
 */
package fluo.business;

import fluo.diagnosis.DiagnosisBuilderCustomInterface;
import fluo.exception.FluoRuntimeException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@Named
public class DiagnosisBuilderFinder {

    @Inject
    private List<DiagnosisBuilderCustomInterface> implementations = new ArrayList<>();

    public DiagnosisBuilderCustomInterface findGenerator(String identifier) {
        for (DiagnosisBuilderCustomInterface implem : implementations) {
            // The first match in injection order is returned, so a suffix shared by two classes
            // yields the earlier one.
            if (implem.getClass().getName().endsWith(identifier)) {
                return implem;
            }
        }
        throw new FluoRuntimeException("02", "diagnosis builder '" + identifier + "' not found.");
    }


    public List<DiagnosisBuilderCustomInterface> getImplementations() {
        return implementations;
    }
}
