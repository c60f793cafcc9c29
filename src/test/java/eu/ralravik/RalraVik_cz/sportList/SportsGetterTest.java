package eu.ralravik.RalraVik_cz.sportList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import eu.ralravik.javalib.mvp.league.page.model.LeaguePageModel;
import eu.ralravik.javalib.mvp.league.page.model.LeaguePageModelFactoryImpl;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SportsGetterTest {

    @Test
    public void tennisBuildOffersOnlyTennisAndLeaguePageModelKeepsItsHeader() {
        assertEquals(Collections.singleton(SportType.TENNIS), new SportsGetter().getSports());
        Sport tennis = Sports.getDefaultSport();
        assertEquals(Collections.singletonList(tennis), Sports.getAll());
        assertSame(tennis, Sports.getById(2));
        assertNull(Sports.getById(1));
        assertEquals("Tennis", tennis.getName());
        assertEquals("No matches today.", tennis.getTrans(1));
        assertSame(Dependency.getForConfig(DependencyConfig.forSport(tennis)), Dependency.getForConfig(DependencyConfig.forSport(tennis)));

        LeaguePageModel model = new LeaguePageModelFactoryImpl().make("France", 7, "French Open", "2026", 3, 7, "Men");
        assertEquals("France French Open 2026 3/7 Men", model.getCountryName() + " " + model.getLeagueName() + " " + model.getSeason()
                + " " + model.getStage() + "/" + model.getRoundCount() + " " + model.getName());
    }
}
