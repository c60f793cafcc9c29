package eu.ralravik.RalraVik_cz.data;

import eu.ralravik.RalraVik_cz.sportList.Dependency;
import eu.ralravik.RalraVik_cz.sportList.DependencyConfig;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.sportList.dependency.DependencyResolver;

/**
 * One league (tournament stage) of the event heap. Leagues are the same object for the same id, so
 * they compare by identity.
 */
public class LeagueEntity {

    /**
     * There is no equals or hashCode, so two objects with the same id are different keys in maps
     * and sets.
     */
    private final String id;
    private int sportId;
    private String name;
    private String countryName;
    private boolean top;

    public LeagueEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    /**
     * Looked up by id at every call, so it follows setSportId.
     */
    public Sport getSport() {
        return Sports.getById(sportId);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * True for a popular (top) league, listed first in the league list.
     */
    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public DependencyResolver getDependencyResolver() {
        // The resolver depends on the sport, so setSportId must be called before rows of this
        // league are built.
        return Dependency.getForConfig(DependencyConfig.forSport(getSport()));
    }
}
