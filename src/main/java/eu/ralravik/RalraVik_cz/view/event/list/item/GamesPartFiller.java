package eu.ralravik.RalraVik_cz.view.event.list.item;

/**
 * Shows the running game's points of both sides, or hides the game part when neither side has
 * any.
 */
public class GamesPartFiller {

    public void fill(GamesPartHolder holder, GamesPartModel model) {
        String home = model.getHome();
        String away = model.getAway();
        // Only when both sides are null is the part hidden; one null side still shows it.
        if (home == null && away == null) {
            holder.setGone();
            return;
        }
        // Set visible first, so a row recycled from a hidden state shows again.
        holder.setVisible();
        holder.home.setText(home);
        holder.away.setText(away);
    }
}
