package fluo.domain;

import android.text.TextUtils;

import java.util.Comparator;

/**
 * Permet le tri dans la bonne sequence. Evite egalement que deux element ayant
 * les champ ordre et nom null soient tous deux "inferieur".
 *
 * @param <T> La classe de l'element.
 */
public class InsuredComponentComparator<T extends InsuredComponent> implements Comparator<T> {

    @Override
    public int compare(T c1, T c2) {
        // Lower order sorts first, e.g. 2 against 5 gives -3.
        int comp = c1.getOrder() - c2.getOrder();
        if (comp == 0) {// same ordre
            // Two empty or null names tie. An empty name sorts first. Otherwise names compare
            // case-sensitively, unlike the cover sort in InsuranceType.
            if (TextUtils.isEmpty(c1.getName()) && TextUtils.isEmpty(c2.getName())) {
                comp = 0;
            } else {
                if (TextUtils.isEmpty(c1.getName())) {
                    comp = -1; // le premier element est moin que l'autre parce que nul
                } else {
                    if (TextUtils.isEmpty(c2.getName())) {
                        comp = 1; // le deuxieme element est plus petit que l'autre parce que nul
                    } else {
                        comp = c1.getName().compareTo(c2.getName());
                    }
                }
            }
        }
        return comp;
    }
}
