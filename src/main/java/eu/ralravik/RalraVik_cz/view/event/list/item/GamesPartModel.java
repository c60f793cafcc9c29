package eu.ralravik.RalraVik_cz.view.event.list.item;

/**
 * Points of both sides in the running game; null when there is no game in progress.
 */
public interface GamesPartModel {
    /**
     * Either side may be null on its own; the filler hides the part only when both are.
     */
    String getHome();

    String getAway();
}
