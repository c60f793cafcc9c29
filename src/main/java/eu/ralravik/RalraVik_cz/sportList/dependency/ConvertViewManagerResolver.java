/*
 * Builds and caches the view managers that turn league, participant and event data into list rows
 * for a duel sport. Each manager joins a filler, which writes model fields into a view holder,
 * with a holder factory and a view factory that inflates or creates the row view. The league
 * header, participant and event managers are made lazily under the object's lock and then reused,
 * so a second request returns the same instance. Event managers are kept per tab and last-in-table
 * flag. The standings headers are built anew on every call, and the My Teams sub header is null.
 */
package eu.ralravik.RalraVik_cz.sportList.dependency;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.ParticipantModel;
import eu.ralravik.RalraVik_cz.utils.TabTypes;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfig;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListDuelViewHolder;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventViewModel;
import eu.ralravik.RalraVik_cz.view.event.list.item.GamesPartFiller;
import eu.ralravik.RalraVik_cz.view.event.list.item.TimeModel;
import eu.ralravik.RalraVik_cz.view.event.list.item.part.DuelEventScoreFiller;
import eu.ralravik.RalraVik_cz.view.event.list.item.part.StageTimeAndDividerFiller;
import eu.ralravik.RalraVik_cz.view.league.LeagueHeaderViewHolder;
import eu.ralravik.RalraVik_cz.view.standings.LeagueHeaderConvertViewManager;
import eu.ralravik.RalraVik_cz.view.util.ClassViewHolderFactory;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManagerImpl;
import eu.ralravik.RalraVik_cz.view.util.InflaterViewFactory;
import eu.ralravik.RalraVik_cz.view.util.ViewFactory;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;
import eu.ralravik.javalib.data.standingsList.StandingLeagueModel;
import eu.ralravik.javalib.utils.time.TimeDateFormatter;
import eu.ralravik.javalib.utils.time.TimeZoneProviderImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The row view managers of a duel sport (tennis). Each manager is made once and shared.
 */
public class ConvertViewManagerResolver {

    /**
     * Made on the first forLeagueHeader call and then shared by the league header, My Games league
     * row and My Teams league row.
     */
    private ConvertViewManager<LeagueEntity> leagueHeader;
    /**
     * Made on the first forMyTeamsParticipant call and reused after that.
     */
    private ConvertViewManager<ParticipantModel> participant;
    /**
     * Event row managers keyed by "<tab>_<lastInTable>", e.g. "MATCHES_true" or "MYGAMES_false",
     * so at most one manager exists per tab and flag pair.
     */
    private final Map<String, ConvertViewManager<EventEntity>> events = new HashMap<>();

    /**
     * The header of a league's standings, on the popular leagues background.
     */
    public ConvertViewManager<StandingLeagueModel> forStandingsLeagueListHeader() {
        // Not cached: each call builds a new manager, so two calls return two different instances.
        return new LeagueHeaderConvertViewManager(true);
    }

    /**
     * The league header above a standing's stages, on the all leagues background.
     */
    public ConvertViewManager<StandingLeagueModel> forStandingsStageListLeagueHeader() {
        return new LeagueHeaderConvertViewManager(false);
    }

    /**
     * Null: a tennis tournament has no sub header under its My Teams league header.
     */
    public ConvertViewManager<LeagueEntity> forMyTeamsEventListLeagueSubHeader() {
        // Returns null rather than a manager, so any use of this result needs a null check.
        return null;
    }

    /**
     * League name with its country below.
     */
    public synchronized ConvertViewManager<LeagueEntity> forLeagueHeader() {
        // The method is synchronized, so two threads making the first call still build only one
        // manager.
        if (leagueHeader == null) {
            // The filler copies the league and country names, the holder is built from the
            // LeagueHeaderViewHolder class, and the view is inflated from
            // league_header_view_holder.
            leagueHeader = new ConvertViewManagerImpl<>(new ViewHolderFiller<LeagueHeaderViewHolder, LeagueEntity>() {
                @Override
                public void fillHolder(Context context, LeagueHeaderViewHolder holder, LeagueEntity league) {
                    holder.leagueName.setText(league.getName());
                    holder.countryName.setText(league.getCountryName());
                }
            }, new ClassViewHolderFactory<>(LeagueHeaderViewHolder.class), new InflaterViewFactory(R.layout.league_header_view_holder));
        }
        return leagueHeader;
    }

    /**
     * Returns the same shared instance as forLeagueHeader, so the two rows look alike.
     */
    public ConvertViewManager<LeagueEntity> forMyGamesLeagueRow() {
        return forLeagueHeader();
    }

    public ConvertViewManager<LeagueEntity> forMyTeamsLeagueRow() {
        return forLeagueHeader();
    }

    /**
     * The followed participant's name.
     */
    public synchronized ConvertViewManager<ParticipantModel> forMyTeamsParticipant() {
        // Same lazy pattern as the league header, under the same object lock.
        if (participant == null) {
            // The row view is a bare TextView made in code by TextRowHolder.VIEW_FACTORY, not an
            // inflated layout.
            participant = new ConvertViewManagerImpl<>(new ViewHolderFiller<TextRowHolder, ParticipantModel>() {
                @Override
                public void fillHolder(Context context, TextRowHolder holder, ParticipantModel model) {
                    holder.text.setText(model.getName());
                }
            }, new ClassViewHolderFactory<>(TextRowHolder.class), TextRowHolder.VIEW_FACTORY);
        }
        return participant;
    }

    /**
     * The duel row: start time or score divider, both names, games of the last set and the current
     * game. Rows last in their table are selected and draw the table's closing border as their
     * background. One manager per tab and last-in-table flag.
     */
    public synchronized ConvertViewManager<EventEntity> forEvent(EventListConvertViewManagerConfig config) {
        // For example, the MATCHES tab with a row last in its table gives "MATCHES_true".
        String key = config.getTab() + "_" + config.isLastInTable();
        ConvertViewManager<EventEntity> manager = events.get(key);
        if (manager == null) {
            // Built only when the key is missing; later calls with the same tab and flag reuse
            // this manager.
            manager = makeEventManager(config.getTab(), config.isLastInTable());
            events.put(key, manager);
        }
        return manager;
    }

    /**
     * Static because the manager depends only on tab and lastInTable; they are final so the
     * anonymous fillers can read them. One score filler and one time filler serve every row this
     * manager fills.
     */
    private static ConvertViewManager<EventEntity> makeEventManager(final TabTypes tab, final boolean lastInTable) {
        final DuelEventScoreFiller scoreFiller = new DuelEventScoreFiller(new GamesPartFiller());
        // Shows the start time only when the model marks it visible. A hidden view only gets its
        // visibility set, so its earlier text is left in place.
        final StageTimeAndDividerFiller timeFiller = new StageTimeAndDividerFiller(new ViewHolderFiller<TextView, TimeModel>() {
            @Override
            public void fillHolder(Context context, TextView view, TimeModel model) {
                view.setVisibility(model.getVisibility());
                if (model.getVisibility() == View.VISIBLE) {
                    // The start time is read as seconds and formatted as a time in the zone given
                    // by TimeZoneProviderImpl.
                    view.setText(TimeDateFormatter.TIME.getInTZFromSeconds(TimeZoneProviderImpl.getInstance(), model.getStartTime()));
                }
            }
        });
        return new ConvertViewManagerImpl<>(new ViewHolderFiller<DuelEventHolder, EventEntity>() {
            @Override
            public void fillHolder(Context context, DuelEventHolder holder, EventEntity event) {
                holder.homeName.setText(event.getHomeName());
                holder.awayName.setText(event.getAwayName());
                // Selection and background are set in both cases, so a reused row view drops the
                // border and selection of an earlier last-in-table row. A background resource of 0
                // removes the background.
                holder.root.setSelected(lastInTable);
                holder.root.setBackgroundResource(lastInTable ? R.drawable.event_list_row_last_in_table : 0);
                // The score filler works on the event's model; its GamesPartFiller handles the
                // games of the current part.
                scoreFiller.fillHolder(context, holder, event.getModel());
                // The time filler gets a view model built from the event model and the tab, so the
                // same event can show differently on each tab.
                timeFiller.fillHolder(context, holder, new EventViewModel(event.getModel(), tab));
            }
        }, new ClassViewHolderFactory<>(DuelEventHolder.class), new InflaterViewFactory(R.layout.event_list_duel_row));
    }

    /**
     * Views of the duel row.
     */
    public static class DuelEventHolder extends EventListDuelViewHolder {
        public final View root;
        public final TextView homeName;
        public final TextView awayName;

        /**
         * All views are looked up once here. startTime, scoreDivider and the result and score
         * fields are inherited fields that the shared score and time fillers are given through
         * this holder.
         */
        public DuelEventHolder(View root) {
            this.root = root;
            homeName = (TextView) root.findViewById(R.id.event_row_home_name);
            awayName = (TextView) root.findViewById(R.id.event_row_away_name);
            startTime = (TextView) root.findViewById(R.id.event_row_start_time);
            scoreDivider = root.findViewById(R.id.event_row_score_divider);
            homeResultSummary = (TextView) root.findViewById(R.id.event_row_home_result_summary);
            awayResultSummary = (TextView) root.findViewById(R.id.event_row_away_result_summary);
            homeScorePartGame = (TextView) root.findViewById(R.id.event_row_home_score_part_game);
            awaysScorePartGame = (TextView) root.findViewById(R.id.event_row_away_score_part_game);
        }
    }

    /**
     * A row that is one text view.
     */
    public static class TextRowHolder {
        /**
         * Builds the row in code: a TextView with equal padding on all four sides of eight times
         * borderThin, e.g. a 2 px borderThin gives 16 px of padding.
         */
        public static final ViewFactory VIEW_FACTORY = new ViewFactory() {
            @Override
            public View makeView(Context context, ViewGroup parent) {
                TextView view = new TextView(context);
                int padding = context.getResources().getDimensionPixelSize(R.dimen.borderThin) * 8;
                view.setPadding(padding, padding, padding, padding);
                return view;
            }
        };

        public final TextView text;

        /**
         * The view must be the TextView that VIEW_FACTORY made; any other view fails this cast.
         */
        public TextRowHolder(View view) {
            text = (TextView) view;
        }
    }
}
