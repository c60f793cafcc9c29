/*
 * Supplies tennis as both the only sport and the default; getSports builds a new one-element set
 * on every call.
 */
package eu.ralravik.RalraVik_cz.sportList;

import java.util.HashSet;
import java.util.Set;

public class SportsGetter implements Sports.SportGetter {

    @Override
    public Set<SportType> getSports() {
        return new HashSet<SportType>() {{
            add(SportType.TENNIS);
        }};
    }

    @Override
    public SportType getDefaultSport() {
        return SportType.TENNIS;
    }
}
